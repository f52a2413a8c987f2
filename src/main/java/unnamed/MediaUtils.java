/*
 * Static helpers for media and networking: parsing motion-photo XMP and its container directories,
 * reading ID3 tags and seek tables from media bytes, decoding UTF-8 byte groups and escaping
 * bytes, building HTTP form and session requests around a shared user agent, rotating bitmaps by
 * EXIF orientation, and small collection and view lookups. parseMotionPhotoXmp drives
 * parseContainerItems and the tag and attribute helpers. Both form builders encode fields with
 * UrlEncoder and call buildUserAgent. Two device feature lookups are cached in static Boolean
 * fields after their first use. Instances exist only through subclasses, and kind selects the
 * Converter text in toString.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.ParserException;

import com.google.android.gms.internal.atv_ads_framework.zzcn;
import com.google.android.gms.internal.measurement.zzic;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.common.collect.ImmutableList;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.chrono.ISOChronology;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class MediaUtils implements TypeProvider {

    /**
     * Null until isSupportedTvDevice first runs, then holding the cached lookup; being static, the
     * cache is shared by every caller for the life of the process.
     */
    public static Boolean hasWatchFeature;
    public static Boolean hasCnFeature;
    public static Boolean hasLeanbackFeature;
    public static Boolean hasTvFeature;
    public static final ThreadPool pool2;
    public static final ThreadPool pool3;
    public static final String[] MOTION_PHOTO_KEYS;
    public static final String[] MOTION_PHOTO_TIMESTAMP_KEYS;
    public static final String[] MICRO_VIDEO_OFFSET_KEYS;

    /**
     * Always 3, since the only constructor assigns it, and toString switches on it.
     */
    public final int kind;

    public MediaUtils() {
        kind = 3;
    }

    /**
     * Returns null when the first rdf:Description has none of the flag keys, when its flag is a
     * number other than 1, or when no segments result; a non-numeric flag, timestamp or offset
     * throws NumberFormatException from the parse calls.
     */
    public static MotionPhotoInfo parseMotionPhotoXmp(String xmpString) throws IOException, XmlPullParserException {
        // The factory keeps its default namespace setting, under which getName returns the
        // prefixed name, so every comparison uses full names such as Container:Directory.
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xmpString));
        // The first event after the document start must be the x:xmpmeta start tag, or the parse
        // fails with ParserException.
        parser.next();
        if (!isStartTagNamed(parser, "x:xmpmeta")) {
            throw ParserException.a("Couldn't find xmp metadata", null);
        }
        List items = ImmutableList.of();
        // Long.MIN_VALUE + 1 marks an unknown presentation timestamp and stays in place unless a
        // timestamp key gives a value other than -1.
        long timestampUs = -9223372036854775807L;
        // Each pass reads one event before testing it, so after a directory parse the event tested
        // against x:xmpmeta is that directory's end tag.
        while (true) {
            parser.next();
            if (isStartTagNamed(parser, "rdf:Description")) {
                int i = 0;
                while (true) {
                    // If all four flag keys are absent on this description, the whole parse ends
                    // with null, even when a container directory would follow.
                    if (i >= 4) {
                        return null;
                    }
                    // Keys are tried in array order and the first one present decides: a value of
                    // 1 continues, and any other number returns null.
                    String xmlAttribute = getXmlAttribute(parser, MOTION_PHOTO_KEYS[i]);
                    if (xmlAttribute != null) {
                        if (Integer.parseInt(xmlAttribute) != 1) {
                            return null;
                        }
                        int i2 = 0;
                        while (true) {
                            if (i2 < 4) {
                                String xmlAttribute2 = getXmlAttribute(parser, MOTION_PHOTO_TIMESTAMP_KEYS[i2]);
                                if (xmlAttribute2 != null) {
                                    // A stored -1 maps to the same unknown marker as an absent
                                    // key.
                                    timestampUs = Long.parseLong(xmlAttribute2);
                                    if (timestampUs == -1) {
                                        timestampUs = -9223372036854775807L;
                                    }
                                    break;
                                } else {
                                    i2++;
                                }
                            } else {
                                timestampUs = -9223372036854775807L;
                                break;
                            }
                        }
                        int i3 = 0;
                        while (true) {
                            if (i3 < 2) {
                                String xmlAttribute3 = getXmlAttribute(parser, MICRO_VIDEO_OFFSET_KEYS[i3]);
                                if (xmlAttribute3 != null) {
                                    // The offset goes into the first MotionPhotoSegment slot, the
                                    // one parseContainerItems fills from Length. For example, an
                                    // offset of 2048 yields [image/jpeg (0, 0), video/mp4 (2048,
                                    // 0)].
                                    long j = Long.parseLong(xmlAttribute3);
                                    items = ImmutableList.of(new MotionPhotoSegment(0L, 0L, "image/jpeg"), new MotionPhotoSegment(j, 0L, "video/mp4"));
                                    break;
                                } else {
                                    i3++;
                                }
                            } else {
                                // Without an offset key the list is emptied, which gives a null
                                // result unless a later directory refills it.
                                items = ImmutableList.of();
                                break;
                            }
                        }
                        break;
                    } else {
                        i++;
                    }
                }
            } else if (isStartTagNamed(parser, "Container:Directory")) {
                // A directory replaces any items found so far, so the last directory in the
                // document wins.
                items = parseContainerItems(parser, "Container", "Item");
            } else if (isStartTagNamed(parser, "GContainer:Directory")) {
                items = parseContainerItems(parser, "GContainer", "GContainerItem");
            }
            if (isEndTagNamed(parser, "x:xmpmeta")) {
                break;
            }
        }
        if (items.isEmpty()) {
            return null;
        }
        // The timestamp always comes from the rdf:Description attributes, even when the segments
        // come from a directory.
        return new MotionPhotoInfo(timestampUs, items, 2);
    }

    static {
        pool2 = new ThreadPool(2);
        pool3 = new ThreadPool(3);
        // Array order sets the lookup priority: in each group, the first key present on the
        // element is used.
        MOTION_PHOTO_KEYS = new String[]{"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
        MOTION_PHOTO_TIMESTAMP_KEYS = new String[]{"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
        MICRO_VIDEO_OFFSET_KEYS = new String[]{"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG.
     */
    public static boolean isStartTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG.
     */
    public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    /**
     * Linear scan comparing full prefixed names. It returns the first match, or null when the
     * attribute is absent. It also returns null when the current event is not a start tag, because
     * getAttributeCount is then -1.
     */
    public static String getXmlAttribute(XmlPullParser parser, String attributeName) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(attributeName)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Reads events up to the end tag of containerPrefix:Directory and collects one segment per
     * item as (Length, Padding, Mime). The item tag name uses containerPrefix while the attribute
     * names use itemPrefix: with GContainer and GContainerItem, the tag GContainer:Item is read
     * through keys such as GContainerItem:Mime.
     */
    public static ImmutableList parseContainerItems(XmlPullParser parser, String containerPrefix, String itemPrefix) throws IOException, XmlPullParserException {
        ImmutableList.Builder builder = ImmutableList.builder();
        String itemTag = containerPrefix.concat(":Item");
        String directoryTag = containerPrefix.concat(":Directory");
        // next() runs before the end check, so the directory's own start tag is skipped rather
        // than tested as an item.
        do {
            parser.next();
            if (isStartTagNamed(parser, itemTag)) {
                String mimeKey = itemPrefix.concat(":Mime");
                String semanticKey = itemPrefix.concat(":Semantic");
                String lengthKey = itemPrefix.concat(":Length");
                String paddingKey = itemPrefix.concat(":Padding");
                String mime = getXmlAttribute(parser, mimeKey);
                String semantic = getXmlAttribute(parser, semanticKey);
                long j = 0;
                String length = getXmlAttribute(parser, lengthKey);
                String padding = getXmlAttribute(parser, paddingKey);
                // An item missing Mime or Semantic throws away every item collected so far and
                // returns an empty list.
                if (mime == null || semantic == null) {
                    return ImmutableList.of();
                }
                // An absent Length or Padding counts as 0, so an item with only Mime and Semantic
                // becomes (0, 0, mime).
                long j2 = length != null ? Long.parseLong(length) : 0L;
                if (padding != null) {
                    j = Long.parseLong(padding);
                }
                builder.add(new MotionPhotoSegment(j2, j, mime));
            }
        } while (!isEndTagNamed(parser, directoryTag));
        return builder.build();
    }

    /**
     * Peeks consecutive ID3 tags at the current input position, parses only the first, and leaves
     * the input skipped past all of them. Returns null when there is no tag or when the first tag
     * parses to no entries. When ignoreId3 is true, the parser gets a null filter instead of
     * Id3Parser.DEFAULT_FILTER.
     */
    public static EntryList readId3Metadata(PeekableInput input, boolean ignoreId3) {
        FrameFilter frameFilter = ignoreId3 ? null : Id3Parser.DEFAULT_FILTER;
        // The 10-byte header holds three identifier bytes, three bytes that are skipped, and a
        // four-byte synchsafe size.
        ByteBuffer2 header = new ByteBuffer2(10);
        EntryList entryList = null;
        int i = 0;
        while (true) {
            try {
                // peekFully reports the end of input with an EOFException it does not declare
                if (false) {
                    throw (EOFException) null;
                }
                input.peekFully(0, header.data, 10);
            } catch (EOFException e) {
                break;
            }
            header.setPosition(0);
            // 4801587 is "ID3" read as a 24-bit big-endian value
            if (header.readUnsignedInt24() != 4801587) {
                break;
            }
            header.skipBytes(3);
            int synchSafeInt = header.readSynchSafeInt();
            // The synchsafe size excludes the 10-byte header, so a size of 100 spans 110 bytes of
            // input.
            int i2 = synchSafeInt + 10;
            if (entryList == null) {
                // The header already peeked is copied to the front and the body is peeked in after
                // it, so the parser sees the whole tag from its first byte.
                byte[] tagData = new byte[i2];
                System.arraycopy(header.data, 0, tagData, 0, 10);
                input.peekFully(10, tagData, synchSafeInt);
                entryList = new Id3Parser(frameFilter).parse(i2, tagData);
            } else {
                // Later tags are peeked into a throwaway array only to move the peek position past
                // them.
                input.peekFully(0, new byte[synchSafeInt], synchSafeInt);
            }
            i += i2;
        }
        // Peeking consumes nothing, so resetting and then skipping the summed length puts the read
        // position after the last tag, or leaves it unchanged when i is 0.
        input.resetPeekPosition();
        input.skipFully(i);
        if (entryList == null || entryList.entries.length == 0) {
            return null;
        }
        return entryList;
    }

    /**
     * For example, name offset with value -5 gives the message "offset (-5) must be >= 0"; zero
     * and positive values pass silently.
     */
    public static void checkNonNegative(long value, String name) {
        if (value < 0) {
            StringBuilder sb = new StringBuilder(name.length() + 36);
            sb.append(name);
            sb.append(" (");
            sb.append(value);
            sb.append(") must be >= 0");
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Skips one byte, reads a 24-bit body length, then reads one 18-byte point per step: an 8-byte
     * sample number, an 8-byte offset and two skipped bytes. For example, a length of 54 allows 3
     * points. A sample number of -1 ends the table early, and both arrays are cut to the points
     * read so far.
     */
    public static SeekTable parseSeekTable(ByteBuffer2 byteBuffer) {
        byteBuffer.skipBytes(1);
        int unsignedInt24 = byteBuffer.readUnsignedInt24();
        // position marks where the body ends; the final skip moves there whatever the loop
        // consumed, which covers the -1 early exit and any leftover bytes when the length is not a
        // multiple of 18.
        long position = byteBuffer.position + unsignedInt24;
        int i = unsignedInt24 / 18;
        long[] sampleNumbers = new long[i];
        long[] offsets = new long[i];
        for (int i2 = 0; i2 < i; i2++) {
            long sampleNumber = byteBuffer.readLong();
            if (sampleNumber == -1) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i2);
                offsets = Arrays.copyOf(offsets, i2);
                break;
            }
            sampleNumbers[i2] = sampleNumber;
            offsets[i2] = byteBuffer.readLong();
            byteBuffer.skipBytes(2);
        }
        byteBuffer.skipBytes((int) (position - byteBuffer.position));
        return new SeekTable(13, sampleNumbers, offsets);
    }

    /**
     * Elements above index i2 are removed only where filter.apply is true, elements from i through
     * i2 - 1 are always removed, and the element at i2 stays. For example, [a, b, c, d, e] with i
     * 1 and i2 3 tests only e, then removes c and b, leaving [a, d] plus e if e did not match.
     */
    public static void removeRangeIf(List list, ElementFilter filter, int i, int i2) {
        // Both loops run from high index to low, so each removal shifts only elements already
        // handled and the remaining indices stay valid.
        for (int size = list.size() - 1; size > i2; size--) {
            if (filter.apply(list.get(size))) {
                list.remove(size);
            }
        }
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            list.remove(i3);
        }
    }

    /**
     * Escapes each byte for display inside quotes. Quotes, the backslash and the seven C control
     * characters get their backslash letter. Other bytes outside 32 to 126 become a backslash plus
     * three octal digits, and printable bytes pass through unchanged.
     */
    public static String escapeBytes(zzcn byteString) {
        StringBuilder sb = new StringBuilder(byteString.h());
        for (int i = 0; i < byteString.h(); i++) {
            byte value = byteString.f(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Bytes are signed, so 128 to 255 arrive negative and fall under value <
                        // 32. The masks then yield the right octal digits: byte -1 prints \377 and
                        // byte 1 prints \001.
                        if (value < 32 || value > 126) {
                            sb.append('\\');
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            break;
                        } else {
                            sb.append((char) value);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * True when the cn.google feature is present and the device is either not legacy according to
     * BuildChecks or runs API 30 or later. Each feature lookup runs at most once while its static
     * field is still null.
     */
    public static boolean isSupportedTvDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Boolean bool = hasWatchFeature;
        if (bool == null) {
            bool = packageManager.hasSystemFeature("android.hardware.type.watch");
            hasWatchFeature = bool;
        }
        Boolean bool2 = hasCnFeature;
        if (bool2 == null) {
            bool2 = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            hasCnFeature = bool2;
        }
        return bool2.booleanValue() && (!BuildChecks.isLegacyDevice() || Build.VERSION.SDK_INT >= 30);
    }

    /**
     * Lead bytes below -62, which include 0xC0 and 0xC1, would give overlong forms and are
     * rejected, as is a second byte that is not a continuation byte. For example, 0xC3 0xA9 gives
     * (3 << 6) | 41 = 233, which is U+00E9.
     */
    public static void decode2ByteUtf8(byte b, byte b2, char[] chars, int i) throws zzic {
        if (b < -62 || isNotContinuationByte(b2)) {
            throw zzic.c();
        }
        chars[i] = (char) (((b & 31) << 6) | (b2 & 63));
    }

    public static void decode3ByteUtf8(byte b, byte b2, byte b3, char[] chars, int i) throws zzic {
        // Rejects lead 0xE0 (-32) followed by a second byte below 0xA0, which is overlong, and
        // lead 0xED (-19) with a second byte of 0xA0 or more, which would encode a surrogate. For
        // example, 0xE2 0x82 0xAC gives (2 << 12) | (2 << 6) | 44 = 8364, which is U+20AC.
        if (isNotContinuationByte(b2) || ((b == -32 && b2 < -96) || ((b == -19 && b2 >= -96) || isNotContinuationByte(b3)))) {
            throw zzic.c();
        }
        chars[i] = (char) (((b & 15) << 12) | ((b2 & 63) << 6) | (b3 & 63));
    }

    public static void decode4ByteUtf8(byte b, byte b2, byte b3, byte b4, char[] chars, int i) throws zzic {
        // The shifted sum is zero only for lead and second-byte pairs whose code point falls from
        // U+10000 to U+10FFFF; other pairs, including overlong forms, throw.
        if (isNotContinuationByte(b2) || (((b << 28) + (b2 + 112)) >> 30) != 0 || isNotContinuationByte(b3) || isNotContinuationByte(b4)) {
            throw zzic.c();
        }
        int i2 = ((b & 7) << 18) | ((b2 & 63) << 12) | ((b3 & 63) << 6) | (b4 & 63);
        // The code point becomes a surrogate pair written at i and i + 1, so chars needs two free
        // slots. 55232 is 0xD800 minus (0x10000 >> 10), and 56320 is 0xDC00. For example, U+1F600
        // (128512) gives 125 + 55232 = 55357 and 512 + 56320 = 56832.
        chars[i] = (char) ((i2 >>> 10) + 55232);
        chars[i + 1] = (char) ((i2 & 1023) + 56320);
    }

    /**
     * Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything above -65 is
     * not one.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Joins a fixed app name, a slash, the version name, "(AndroidTV " with the Android version, a
     * semicolon, the device model and a fixed closing suffix, with no separators beyond these
     * literals.
     */
    public static String buildUserAgent(Context context) {
        String versionName = AppInfo.getVersionName(context);
        StringBuilder sb = new StringBuilder();
        sb.append("HamiVideo");
        sb.append("/");
        sb.append(versionName);
        sb.append("(AndroidTV ");
        sb.append(AppInfo.getAndroidVersion());
        sb.append(";");
        return StringUtils.appendAll(sb, Build.MODEL, ") OKHTTP/3.12.2");
    }

    /**
     * Returns an unbuilt RequestBuilder for a POST form carrying user agent, profile, app version,
     * nonce, timestamp, optional bearer token, app id and content type headers; the caller builds
     * and sends it. Form fields follow the map's insertion order.
     */
    public static RequestBuilder buildAuthenticatedFormRequest(Context context, String url, String token, LinkedHashMap formData) {
        RequestBuilder requestBuilder = new RequestBuilder(7);
        requestBuilder.url(url);
        String userAgent = buildUserAgent(context);
        ((HeaderBuilder) requestBuilder.headers).add("User-Agent", userAgent);
        ((HeaderBuilder) requestBuilder.headers).add("X-ClientSupport-UserProfile", "1");
        String versionName = "";
        try {
            // A missing package leaves the version header as an empty string instead of failing.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {}
        ((HeaderBuilder) requestBuilder.headers).add("X-HamiVideo-App-Ver", versionName);
        // Each call gets a fresh random UUID as its nonce and the current Unix time in whole
        // seconds; for example, 1234567 ms becomes 1234.
        String nonce = UUID.randomUUID().toString();
        ((HeaderBuilder) requestBuilder.headers).add("X-Nonce", nonce);
        long timestamp = System.currentTimeMillis() / 1000;
        String unixTimestamp = Long.toString(timestamp);
        ((HeaderBuilder) requestBuilder.headers).add("X-Unix-TimeStamp", unixTimestamp);
        // The Authorization header is added only for a non-empty token, as "Bearer " followed by
        // the token.
        if (!TextUtils.isEmpty(token)) {
            String bearerToken = StringUtils.concat("Bearer ", token);
            ((HeaderBuilder) requestBuilder.headers).add("Authorization", bearerToken);
        }
        // Model names containing MOD in any letter case, such as xmod1, send androidtv_mod; every
        // other model sends androidtv.
        boolean isModDevice = Build.MODEL.toUpperCase().contains("MOD");
        if (isModDevice) {
            ((HeaderBuilder) requestBuilder.headers).add("X-HamiVideo-App-Id", "androidtv_mod");
        } else {
            ((HeaderBuilder) requestBuilder.headers).add("X-HamiVideo-App-Id", "androidtv");
        }
        ArrayList<String> encodedKeys = new ArrayList<>();
        ArrayList<String> encodedValues = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) formData.entrySet()) {
            String key = (String) entry.getKey();
            String value = entry.getValue().toString();
            // Keys and values are percent-encoded with the same reserved set and flags. A null key
            // or value goes to ThrowHelper.throwNullPointer, and the method then returns null.
            if (key != null) {
                if (value != null) {
                    encodedKeys.add(UrlEncoder.encode(key, 0, key.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
                    encodedValues.add(UrlEncoder.encode(value, 0, value.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
                } else {
                    ThrowHelper.throwNullPointer("value == null");
                    return null;
                }
            } else {
                ThrowHelper.throwNullPointer("name == null");
                return null;
            }
        }
        // The two lists stay index-aligned, so the i-th key pairs with the i-th value in the body.
        requestBuilder.method("POST", new EncodedFormBody(encodedKeys, encodedValues));
        ((HeaderBuilder) requestBuilder.headers).add("Content-Type", "application/x-www-form-urlencode");
        return requestBuilder;
    }

    /**
     * Decodes the first i bytes of data, then reads the EXIF Orientation tag from the full array
     * and rotates to match; undecodable data throws ParserException. Orientation 6 or 7 rotates 90
     * degrees, 3 or 4 rotates 180, and 5 or 8 rotates 270. Any other value, a missing tag or an
     * unparsable one leaves the bitmap as decoded.
     */
    public static Bitmap decodeOrientedBitmap(int i, byte[] data) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, i, null);
        if (bitmap == null) {
            throw ParserException.a("Could not decode image data", new IllegalStateException());
        }
        ExifReader exifReader;
        try (InputStream stream = new ByteArrayInputStream(data)) {
            exifReader = new ExifReader(stream);
        }
        ExifTag tag = exifReader.getTag("Orientation");
        int i2 = 1;
        if (tag != null) {
            try {
                i2 = tag.getValueAsInt(exifReader.byteOrder);
            } catch (NumberFormatException ignored) {
            }
        }
        int i3 = 90;
        if (i2 == 8 || i2 == 5) {
            i3 = 270;
        } else if (i2 == 3 || i2 == 4) {
            i3 = 180;
        } else if (i2 != 6 && i2 != 7) {
            i3 = 0;
        }
        // With no rotation the decoded bitmap is returned as is; otherwise a new rotated bitmap is
        // made, so a 400x300 image with orientation 6 comes back as 300x400.
        if (i3 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(i3);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Returns the attribute id passed in, not the resolved resource id, when the theme resolves
     * the attribute to a resource; a resourceId of 0 means no resource and yields fallbackId.
     */
    public static int resolveThemeAttribute(Context context, int idAndroidAttr, int fallbackId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(idAndroidAttr, typedValue, true);
        return typedValue.resourceId != 0 ? idAndroidAttr : fallbackId;
    }

    /**
     * Returns the first element in iteration order, or defaultValue when the collection is empty.
     */
    public static Object firstOrDefault(AbstractCollection collection, String defaultValue) {
        Iterator it = collection.iterator();
        if (it.hasNext()) {
            return it.next();
        }
        return defaultValue;
    }

    /**
     * Lists are read by index; an empty list logs a warning and returns null. Other iterables are
     * walked to the end, and an empty one throws NoSuchElementException from the first next()
     * under the Iterator contract.
     */
    public static Object lastElement(Iterable elements) {
        if (elements instanceof List) {
            List list = (List) elements;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            Logger3.logWarning();
            return null;
        }
        Iterator it = elements.iterator();
        Object next;
        do {
            next = it.next();
        } while (it.hasNext());
        return next;
    }

    /**
     * Checks only the toolbar's direct children and returns the first TextView whose text equals
     * title, or null when none matches.
     */
    public static TextView findToolbarTextView(MaterialToolbar toolbar, CharSequence title) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), title)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * Encodes the form the same way as buildAuthenticatedFormRequest but sends only the user agent
     * and profile headers, plus X-Session-Chsm for a non-empty token. The built request is bound
     * to a client from ClientFactory and returned through the flowable chain with
     * RequestSchedulers.DEFAULT.
     */
    public static io.reactivex.internal.operators.flowable.e buildFormPostRequest(Context context, String url, String token, LinkedHashMap formData) {
        HttpClient client = ClientFactory.createClient(context);
        ArrayList<String> encodedKeys = new ArrayList<>();
        ArrayList<String> encodedValues = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) formData.entrySet()) {
            String name = (String) entry.getKey();
            Objects.toString(entry.getValue());
            String key = (String) entry.getKey();
            String value = entry.getValue().toString();
            if (key != null) {
                if (value != null) {
                    encodedKeys.add(UrlEncoder.encode(key, 0, key.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
                    encodedValues.add(UrlEncoder.encode(value, 0, value.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
                } else {
                    ThrowHelper.throwNullPointer("value == null");
                    return null;
                }
            } else {
                ThrowHelper.throwNullPointer("name == null");
                return null;
            }
        }
        RequestBuilder requestBuilder = new RequestBuilder(7);
        requestBuilder.url(url);
        requestBuilder.method("POST", new EncodedFormBody(encodedKeys, encodedValues));
        String userAgent = buildUserAgent(context);
        ((HeaderBuilder) requestBuilder.headers).add("User-Agent", userAgent);
        ((HeaderBuilder) requestBuilder.headers).add("X-ClientSupport-UserProfile", "1");
        if (!TextUtils.isEmpty(token)) {
            ((HeaderBuilder) requestBuilder.headers).add("X-Session-Chsm", token);
        }
        HttpRequest request = requestBuilder.build();
        FlowableSource flowableSource = FlowableSource.create(client, request);
        MultiTargetHandler multiTargetHandler = new MultiTargetHandler(flowableSource, 10);
        int i = RequestChain.size;
        return new io.reactivex.internal.operators.flowable.a(multiTargetHandler).g(RequestSchedulers.DEFAULT);
    }

    /**
     * Same headers and chain as buildFormPostRequest, but sets no method or body on the builder.
     */
    public static io.reactivex.internal.operators.flowable.e buildSessionRequest(Context context, String url, String token) {
        HttpClient client = ClientFactory.createClient(context);
        RequestBuilder requestBuilder = new RequestBuilder(7);
        requestBuilder.url(url);
        String userAgent = buildUserAgent(context);
        ((HeaderBuilder) requestBuilder.headers).add("User-Agent", userAgent);
        ((HeaderBuilder) requestBuilder.headers).add("X-ClientSupport-UserProfile", "1");
        if (!TextUtils.isEmpty(token)) {
            ((HeaderBuilder) requestBuilder.headers).add("X-Session-Chsm", token);
        }
        HttpRequest request = requestBuilder.build();
        FlowableSource flowableSource = FlowableSource.create(client, request);
        MultiTargetHandler multiTargetHandler = new MultiTargetHandler(flowableSource, 10);
        int i = RequestChain.size;
        return new io.reactivex.internal.operators.flowable.a(multiTargetHandler).g(RequestSchedulers.DEFAULT);
    }

    /**
     * Reads the active network once per call, and no active network counts as unavailable; the
     * Boolean captured then is what ConnectivitySource receives.
     */
    public static io.reactivex.internal.operators.flowable.c observeNetworkAvailability(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        Boolean available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        int i = RequestChain.size;
        return new ConnectivitySource(available).g(SchedulerHolder.scheduler()).c(SchedulerHolder.scheduler());
    }

    /**
     * The argument is ignored; the result comes from ISOChronology.s0().
     */
    public ChronologyBase getChronology(Long value) {
        AtomicReference atomicReference = TimeSources.provider;
        return ISOChronology.s0();
    }

    /**
     * Returns the system clock in milliseconds; the argument plays no part.
     */
    public long nowMillis(Long value) {
        AtomicReference atomicReference = TimeSources.provider;
        return System.currentTimeMillis();
    }

    /**
     * Multiplies by one constant, rotates left by 15 bits and multiplies by another, all with
     * 32-bit wraparound; an input of 0 gives 0.
     */
    public static int mixHash(int bitmask) {
        return (int) (Integer.rotateLeft((int) (bitmask * (-862048943)), 15) * 461845907);
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first; masking with 255 handles
     * negative bytes, so {10, -1} gives 0aff and an empty array gives an empty string.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length + bytes.length);
        for (byte b : bytes) {
            int i = b & 255;
            int i2 = i >> 4;
            int i3 = i & 15;
            sb.append("0123456789abcdef".charAt(i2));
            sb.append("0123456789abcdef".charAt(i3));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Kind 3 prints "Converter[", then the getType() class name or null when there is no type,
        // then "]".
        switch (this.kind) {
            case 3:
                return StringUtils.appendAll(new StringBuilder("Converter["), getType() == null ? "null" : getType().getName(), "]");
            default:
                return super.toString();
        }
    }
}
