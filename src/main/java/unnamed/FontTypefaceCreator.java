/*
 * Builds platform Typeface objects from font descriptions with the android.graphics.fonts API. Two
 * factory methods turn a list of font entries, from resource ids or from content URIs, into one
 * FontFamily, skipping entries that fail with IOException. They then use pickBestFont and
 * fontStyleDistance to find the family member closest to the requested style flags. A third method
 * builds a single-font family from a resource id, and any other failure makes a factory return
 * null rather than throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FontTypefaceCreator extends AdapterContext {
    // Picks the font of the family whose style is closest to the requested bold/italic flags.
    public static Font pickBestFont(final FontFamily fontFamily, final int n) {
        // Bit 0x1 of n asks for weight 700 instead of 400 and bit 0x2 for italic slant; for
        // example, n = 3 requests weight 700 italic.
        final FontStyle fontStyle = new FontStyle(((n & 0x1) != 0x0) ? 700 : 400, ((n & 0x2) != 0x0) ? 1 : 0);
        // Starts from the first font, so the family must be non-empty; both callers return early
        // when no font was added.
        Font bestFont = fontFamily.getFont(0);
        int bestDistance = fontStyleDistance(fontStyle, bestFont.getStyle());
        for (int i = 1; i < fontFamily.getSize(); ++i) {
            final Font font = fontFamily.getFont(i);
            final int distance = fontStyleDistance(fontStyle, font.getStyle());
            // Strict less-than keeps the earlier font when two fonts tie.
            if (distance < bestDistance) {
                bestFont = font;
                bestDistance = distance;
            }
        }
        return bestFont;
    }

    public static int fontStyleDistance(final FontStyle fontStyle, final FontStyle fontStyle2) {
        // Each full 100 of weight difference counts 1 and a slant mismatch counts 2, and integer
        // division drops remainders. For example, against a request for 700 upright, a 400 italic
        // font scores 3 + 2 = 5, a 600 upright font scores 1 and a 750 upright font scores 0.
        return Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100 + ((fontStyle.getSlant() == fontStyle2.getSlant()) ? 0 : 2);
    }

    @Override
    public final Typeface createFromFontInfo(final Context context, final FontRequestInfo fontRequestInfo, final Resources resources, final int n) {
        try {
            final FontFileInfo[] entries = fontRequestInfo.entries;
            // Stays null until the first font builds, because FontFamily.Builder must start from a
            // font.
            FontFamily.Builder builder = null;
            for (final FontFileInfo fontFileInfo : entries) {
                try {
                    // An entry whose font fails with IOException is skipped and the loop moves on;
                    // any other exception, here or when building the family, reaches the outer
                    // catch and the whole call returns null.
                    final Font build = new Font.Builder(resources, fontFileInfo.resourceId).setWeight(fontFileInfo.weight).setSlant(fontFileInfo.italic ? 1 : 0).setTtcIndex(fontFileInfo.ttcIndex).setFontVariationSettings(fontFileInfo.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(build);
                    }
                    else {
                        builder.addFont(build);
                    }
                }
                catch (IOException ex) {}
            }
            // Every entry failed, or there were none, so no family can be built.
            if (builder == null) {
                return null;
            }
            final FontFamily build2 = builder.build();
            // The typeface style is taken from the best-matching font, so the requested flags
            // choose among styles that actually exist in the family.
            return new Typeface.CustomFallbackBuilder(build2).setStyle(pickBestFont(build2, n).getStyle()).build();
        }
        catch (Exception ex2) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontFiles(final Context context, final FontRequestFile[] array, final int n) {
        final ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (final FontRequestFile fontRequestFile : array) {
                // try-with-resources closes each descriptor when its iteration ends; a null
                // descriptor is skipped and, being null, is not closed.
                try (final ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontRequestFile.uri, "r", null)) {
                    if (openFileDescriptor == null) {
                        continue;
                    }
                    // Unlike the resource path, file-based fonts get no font variation settings.
                    final Font build = new Font.Builder(openFileDescriptor).setWeight(fontRequestFile.weight).setSlant(fontRequestFile.italic ? 1 : 0).setTtcIndex(fontRequestFile.ttcIndex).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(build);
                    }
                    else {
                        builder.addFont(build);
                    }
                }
                catch (IOException ex) {}
            }
            if (builder == null) {
                return null;
            }
            final FontFamily build2 = builder.build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(pickBestFont(build2, n).getStyle()).build();
        }
        catch (Exception ex2) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResourceId(final Context context, final Resources resources, final int n, final String s, final int n2) {
        try {
            // The family and its style come from this one font alone.
            final Font build = new Font.Builder(resources, n).build();
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(build).build()).setStyle(build.getStyle()).build();
        }
        catch (Exception ex) {
            return null;
        }
    }
}
