/*
 * Decides which content URIs it handles and builds a keyed loader for each. Kind 0 takes any
 * content URI. Kind 1 takes those without a "video" path segment and fetches thumbnails. Any other
 * kind takes those with that segment and fetches frames. Kinds 1 and 2 keep the application
 * context, and other kinds keep the context given.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriModelLoader implements ItemViewFactory {
    public final int kind;
    public final Context context;

    public UriModelLoader(Context context, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.context = context.getApplicationContext();
            } break;
            case 2: {
                this.context = context.getApplicationContext();
            } break;

            default: {
                this.context = context;
            }
        }
    }

    @Override
    public final boolean accepts(Object model) {
        boolean accepted = true;
        switch (this.kind) {
            // Every branch casts the model to Uri, so any other model type throws
            // ClassCastException.
            case 0: {
                return BuildChecks.isContentUri(((Uri) model));
            }
            case 1: {
                Uri media = (Uri) model;
                if (BuildChecks.isContentUri(media) && !media.getPathSegments().contains("video")) {
                    return accepted;
                }
                accepted = false;
                return accepted;
            }
            default: {
                Uri uri = (Uri) model;
                if (BuildChecks.isContentUri(uri) && uri.getPathSegments().contains("video")) {
                    return accepted;
                }
                accepted = false;
                return accepted;
            }
        }
    }

    @Override
    public final ValueHolder createItemView(Object source, int width, int height, OptionsKey options) {
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) source;
                // Kind 0 accepts any size and fetches the URI directly.
                return new ValueHolder(new Timestamp(uri), new UriFetcher(0, this.context, uri));
            }
            case 1: {
                Uri uri = (Uri) source;
                // thumbnails only for small target sizes
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    return new ValueHolder(new Timestamp(uri), LoaderFactory.create(this.context, uri, new ThumbnailProvider(this.context.getContentResolver())));
                }
                return null;
            }
            default: {
                Uri uri = (Uri) source;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Long l = (Long) options.getValue(com.bumptech.glide.load.resource.bitmap.b.d);
                    // The default kind also needs the option read from options to be present and
                    // equal to -1. Otherwise it returns null, as an oversized request does.
                    if (l != null && l.longValue() == -1) {
                        return new ValueHolder(new Timestamp(uri), LoaderFactory.create(this.context, uri, new FrameProvider(this.context.getContentResolver())));
                    }
                }
                return null;
            }
        }
    }
}
