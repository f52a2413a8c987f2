package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A resource transformation for {@link Bitmap Bitmaps}.
 */
public abstract class BitmapTransformation implements BitmapTransformer {

	@Override
	public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
		// Width and height must each be positive or Target.SIZE_ORIGINAL. Otherwise this throws
		// before any bitmap is touched.
		if (!GlideUtil.isValidDimensions(outWidth, outHeight)) {
			throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or"
					+ " height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
		}
		// The running Glide instance's pool is handed on so transformBitmap can reuse bitmaps.
		BitmapPool pool = com.bumptech.glide.Glide.get(context).bitmapPool;
		Bitmap toTransform = (Bitmap) resource.get();

		// Integer.MIN_VALUE asks for the bitmap's own size.
		int destWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
		int destHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
		Bitmap transformed = transformBitmap(pool, toTransform, destWidth, destHeight);

		final Resource result;
		// An unchanged bitmap keeps its original resource. A new one is wrapped with the pool so
		// it can go back there on release.
		if (toTransform.equals(transformed)) {
			result = resource;
		}
		else {
			result = BitmapResource.obtain(pool, transformed);
		}
		return result;
	}

	/**
	 * Returns a {@link Bitmap} with the transformation applied to {@code toTransform}.
	 *
	 * @param pool        The {@link BitmapPool} of the running Glide instance.
	 * @param toTransform The {@link Bitmap} to transform.
	 * @param outWidth    The width of the output.
	 * @param outHeight   The height of the output.
	 * @return The transformed Bitmap; if it equals {@code toTransform}, the incoming resource is returned as is.
	 */
	public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
