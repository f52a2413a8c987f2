/*
 * Builds readable track labels from a CaptionFormat using the media3 UI string resources.
 * getTrackName first works out the track type from the mime type, codecs and dimensions. A video
 * label joins role, resolution and bitrate. An audio label joins language and role, channel layout
 * and bitrate. Any other track uses language and role only. All parts are combined through
 * joinNonEmpty with the exo_item_list format. Through CursorSource it also creates a
 * ResourceViewFactory for Uri to InputStream requests.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.ui.R;

import java.io.InputStream;
import java.util.Locale;

public final class TrackNameFormatter implements TrackLabelProvider, CursorSource {
    public final Resources resources;

    /**
     * The int only decides whether resources.getClass() runs first. That call throws on a null
     * Resources, so every value except 1 fails fast on null.
     */
    public TrackNameFormatter(Resources resources, int i) {
        switch (i) {
            case 1:
                this.resources = resources;
                break;
            default:
                resources.getClass();
                this.resources = resources;
                break;
        }
    }

    public String buildTrackLabel(CaptionFormat format) {
        String str = format.language;
        String str2 = format.label;
        String strE = "";
        // Empty tags and the undetermined tag "und" produce no language name.
        if (!TextUtils.isEmpty(str) && !"und".equals(str)) {
            Locale localeForLanguageTag = Locale.forLanguageTag(str);
            // On SDK 24 and above, the DISPLAY locale category decides the language the name is
            // written in.
            Locale localeDefault = FlagRegistry.sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            strE = localeForLanguageTag.getDisplayName(localeDefault);
            if (!TextUtils.isEmpty(strE)) {
                try {
                    // Upper-cases the first code point in the display locale, e.g. "français"
                    // becomes "Français", while a surrogate pair stays intact.
                    int iOffsetByCodePoints = strE.offsetByCodePoints(0, 1);
                    strE = strE.substring(0, iOffsetByCodePoints).toUpperCase(localeDefault) + strE.substring(iOffsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                }
            } else {
                strE = "";
            }
        }
        String strJoinNonEmpty = joinNonEmpty(strE, getRoleLabel(format));
        // When neither language nor role gives text, the format's own label is used, or "" if that
        // is empty too.
        return TextUtils.isEmpty(strJoinNonEmpty) ? TextUtils.isEmpty(str2) ? "" : str2 : strJoinNonEmpty;
    }

    public String getRoleLabel(CaptionFormat format) {
        int i = format.roleFlags;
        int i2 = format.roleFlags;
        Resources resources = this.resources;
        // Role bits checked: 2 alternate, 4 supplementary, 8 commentary, and 1088 (64 | 1024),
        // where either bit gives closed captions. For example, roleFlags 6 gives alternate joined
        // with supplementary.
        String string = (i & 2) != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        if ((i2 & 4) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((i2 & 8) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((i2 & 1088) != 0) {
            return joinNonEmpty(string, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return string;
    }

    public String getTrackName(CaptionFormat format) {
        String strJoinNonEmpty;
        String str = format.sampleMimeType;
        int i = format.bitrate;
        int i2 = format.channelCount;
        int i3 = format.height;
        int i4 = format.width;
        // -1 means the mime type did not decide the type. A video codec then gives 2 and an audio
        // codec gives 1. With no width and no height, a known channel count or sample rate gives 1
        // and otherwise -1. Any known dimension gives 2.
        int iI = MimeTypes.getTrackType(str);
        if (iI == -1) {
            if (MimeTypes.getVideoMimeType(format.codecs) != null) {
                iI = 2;
            } else if (MimeTypes.getAudioMimeType(format.codecs) != null) {
                iI = 1;
            } else if (i4 == -1 && i3 == -1) {
                iI = (i2 == -1 && format.sampleRate == -1) ? -1 : 1;
            } else {
                iI = 2;
            }
        }
        Resources resources = this.resources;
        if (iI == 2) {
            String strGetRoleLabel = getRoleLabel(format);
            // Resolution appears only when both width and height are known.
            String string = (i4 == -1 || i3 == -1) ? "" : resources.getString(R.string.exo_track_resolution, Integer.valueOf(i4), Integer.valueOf(i3));
            // Bits per second are converted to megabits, e.g. 2500000 becomes 2.5.
            String string2 = i != -1 ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(i / 1000000.0f)) : "";
            strJoinNonEmpty = joinNonEmpty(strGetRoleLabel, string, string2);
        } else if (iI == 1) {
            String strBuildTrackLabel = buildTrackLabel(format);
            // Channels map as follows: below 1 gives nothing, 1 mono, 2 stereo, 6 or 7 5.1
            // surround, 8 7.1 surround, and 3 to 5 or more than 8 plain surround.
            String strString = (i2 == -1 || i2 < 1) ? "" : i2 == 1 ? resources.getString(R.string.exo_track_mono) : i2 == 2 ? resources.getString(R.string.exo_track_stereo) : (i2 == 6 || i2 == 7) ? resources.getString(R.string.exo_track_surround_5_point_1) : i2 == 8 ? resources.getString(R.string.exo_track_surround_7_point_1) : resources.getString(R.string.exo_track_surround);
            String string2 = i != -1 ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(i / 1000000.0f)) : "";
            strJoinNonEmpty = joinNonEmpty(strBuildTrackLabel, strString, string2);
        } else {
            strJoinNonEmpty = buildTrackLabel(format);
        }
        // An empty result falls back to an "unknown" label, which includes the language when the
        // language is not blank.
        if (strJoinNonEmpty.length() != 0) {
            return strJoinNonEmpty;
        }
        String str2 = format.language;
        return (str2 == null || str2.trim().isEmpty()) ? resources.getString(R.string.exo_track_unknown) : resources.getString(R.string.exo_track_unknown_name, str2);
    }

    /**
     * Skips empty parts; the first non-empty part is the seed and each later one is nested. For
     * example, A, B, C gives item_list(item_list(A, B), C).
     */
    public String joinNonEmpty(String... strArr) {
        String string = "";
        for (String str : strArr) {
            if (str.length() > 0) {
                if (TextUtils.isEmpty(string)) {
                    string = str;
                } else {
                    string = this.resources.getString(R.string.exo_item_list, string, str);
                }
            }
        }
        return string;
    }

    @Override // unnamed.CursorSource
    public ItemViewFactory createFactory(BackendRequest request) {
        // The factory gets this formatter's resources plus the Uri-to-InputStream result that the
        // request builds.
        return new ResourceViewFactory(this.resources, request.build(Uri.class, InputStream.class));
    }
}
