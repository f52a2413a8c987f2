/*
 * Static helpers for an Android TV app, grouped loosely around device information, view styling,
 * text handling and time. Most methods are independent and need only a Context or View from the
 * caller. A few share internal steps: getDeviceId reads GSF_URI and GSF_ID_KEY, every background
 * setter ends in setBackground, both blur entry points run takeScreenshot and then blurBitmap, and
 * the public isCJK calls a per-code-point check that depends on the API level. Nothing keeps state
 * between calls except the constant fields.
 */
package com.galvonex.chttl;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.galvonex.hamivideoframework.util.LOG;

import hami.androidtv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.Character.UnicodeBlock;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class Utils {

    // ------------------------------------ Device Information -------------------------------------
    private static final String GSF_ID_KEY = "android_id";
    /**
     * GSF_URI and GSF_ID_KEY are used only by getDeviceId. It queries this content URI with
     * GSF_ID_KEY as the selection argument and reads column 1 of the first row as a decimal
     * number.
     */
    private static final Uri GSF_URI = Uri.parse("content://com.google.android.gsf.gservices");

    /**
     * Uses the Context overload below API 23 and the single-argument overload from API 23 on, so
     * callers can pass a style resource on any supported level.
     */
    public static void setTextStyle(Context context, TextView textView, int style){
        if(Build.VERSION.SDK_INT < 23){
            textView.setTextAppearance(context.getApplicationContext(), style);
        }else{
            textView.setTextAppearance(style);
        }
    }

    /**
     * Returns an empty string if the package manager cannot find this app's own package.
     */
    public static String getVersionName(Context context) {
        String versionName = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void showSoftInput(View editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it. A view without focus may
            // therefore get no keyboard.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token is taken from the view, so any view in the same window can close
            // the keyboard.
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * String.matches has to match the whole string, so the pattern is true only when the entire
     * text is one tag, such as "<br>" or "<a href='x'>". Text with mixed content, such as
     * "<b>x</b>", counts only if it contains the literal "<font color". Null or empty input gives
     * false.
     */
    public static boolean containsHtml(String str) {
        boolean isHtml = false;
        if (!TextUtils.isEmpty(str)) {
            if (str.matches("<(\\\"[^\\\"]*\\\"|'[^']*'|[^'\\\">])*>") || str.contains("<font color")) {
                isHtml = true;
            }
        }
        LOG.d("containsHtml: " + isHtml + ", text: " + str);
        return isHtml;
    }

    /**
     * FROM_HTML_MODE_LEGACY on API 24 and later keeps the parsing of the older single-argument
     * fromHtml, so output looks the same on all versions.
     */
    public static void setTextHtml(TextView text, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        } else {
            text.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Adding 0.5 before truncating rounds half up. For example, 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5 px.
     */
    public static int dpToPx(Context c, int dp) {
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Point getScreenSize(Context context) {
        Display display = ( (WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        // From API 17, getRealMetrics reports the full panel including system decorations. The
        // older getSize branch reports only the usable area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);
            point.set(realMetrics.widthPixels, realMetrics.heightPixels);
        } else {
            display.getSize(point);
        }
        return point;
    }

    public static String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getIpAddress() {
        return "";
    }

    /**
     * Builds an id by joining the Wi-Fi MAC (skipped when it is the placeholder
     * "02:00:00:00:00:00"), the Bluetooth address, ANDROID_ID, Build.SERIAL and the hex form of
     * the GSF value. Colons are removed and the result is hashed with Encoding.md5. StringBuilder
     * appends a null string as "null", so a missing source still changes the input. If MD5 is
     * unavailable, the method returns "".
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        // macAddress
        StringBuilder builder = new StringBuilder();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String macAddress = wifi.getConnectionInfo().getMacAddress();
        if (macAddress != null && !"02:00:00:00:00:00".equals(macAddress)) {
            builder.append(macAddress);
        }
        // bluetooth Mac
        String bluetoothMac = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
        builder.append(bluetoothMac);
        // androidId
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        builder.append(androidId);
        // serial number
        String serialNumber = Build.SERIAL;
        builder.append(serialNumber);
        // gsf id
        Cursor cursor = context.getContentResolver().query(GSF_URI, null, null, new String[]{GSF_ID_KEY}, null);
        // The cursor is closed on both paths.
        if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 2) {
            try {
                // The provider value is parsed as decimal and re-encoded as hex, so "255" becomes
                // "ff". Text that is not a number is logged and left out of the id.
                String gsfid = Long.toHexString(Long.parseLong(cursor.getString(1))); // This line must be placed in try-catch
                builder.append(gsfid);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        // deviceId
        String originalId = builder.toString().replace(":", "");
        try {
            deviceId = Encoding.md5(originalId);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * Same pipeline as getBlurredScreenBitmap, wrapped in a drawable that uses the context's
     * resources for density.
     */
    public static BitmapDrawable getBlurredScreenDrawable(Context context, View drawView) {
        Bitmap overlay = takeScreenshot(drawView);
        Bitmap blurredBitmap = blurBitmap(context, overlay);
        return new BitmapDrawable(context.getResources(), blurredBitmap);
    }

    public static Bitmap getBlurredScreenBitmap(Context context, View drawView) {
        Bitmap overlay = takeScreenshot(drawView);
        return blurBitmap(context, overlay);
    }

    public static Bitmap takeScreenshot(View v) {
        v.setDrawingCacheEnabled(true);
        // The bitmap is copied before the drawing cache is turned off, because turning it off can
        // release the cached bitmap.
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Blurs a 30% copy of the input, so the result is smaller than the source. A 1920x1080 input
     * comes back as 576x324. The radius of 10 acts on that small image, so after stretching back
     * up the blur covers about 33 source pixels.
     */
    public static Bitmap blurBitmap(Context context, Bitmap overlay) {

        float radius = 10;
        float scaleFactor = 0.3f;

        // Scale the bitmap down before blurring, and create an output bitmap of the same size
        int width = Math.round(overlay.getWidth() * scaleFactor);
        int height = Math.round(overlay.getHeight() * scaleFactor);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(overlay, width, height, false);
        // The output bitmap starts as a copy of the scaled input, giving the output allocation the
        // same size and config.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        // Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Create the in/out Allocations with the Renderscript and the in/out bitmaps
        Allocation allocationIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation allocationOut = Allocation.createFromBitmap(rs, outputBitmap);

        // Set the radius of the blur
        blurScript.setRadius(radius);

        // Perform the Renderscript
        blurScript.setInput(allocationIn);
        // forEach runs the blur from the input allocation into allocationOut. The pixels reach
        // outputBitmap only after the copyTo below.
        blurScript.forEach(allocationOut);

        // Copy the final bitmap created by the out Allocation to the outBitmap
        allocationOut.copyTo(outputBitmap);

        // Native RenderScript objects are destroyed only after copyTo, because the pixels must be
        // read out of the output allocation first.
        allocationIn.destroy();
        allocationOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }

    /**
     * setBackground exists from API 16. Older levels use the deprecated setBackgroundDrawable,
     * which does the same thing.
     */
    public static void setBackground(View view, Drawable drawable) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static String getColorAsString(Context context, int colorResToConvert) {
        // The mask drops the alpha byte. Example: opaque 0xFFED4997 gives "#ed4997".
        return String.format("#%06x", ContextCompat.getColor(context, colorResToConvert) & 0xFFFFFF);
    }

    public static void setGradientBackground(View view, int startColor, int centerColor) {
        // BL_TR runs the gradient from the bottom-left corner to the top-right corner. This
        // overload rounds corners by 24 px, while the overloads below use 8 px.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[] {startColor, centerColor});
        gradientDrawable.setCornerRadius(24);
        setBackground(view, gradientDrawable);
    }

    public static void setGradientBackground(View view, int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
        gradientDrawable.setCornerRadius(8);
        setBackground(view, gradientDrawable);
    }

    public static void setDefaultGradientBackground(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, getDefaultGradientColor());
        gradientDrawable.setCornerRadius(8);
        setBackground(view, gradientDrawable);
    }

    public static void setDefaultGradientBackground(View view, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, getDefaultGradientColor());
        gradientDrawable.setCornerRadius(8);
        setBackground(view, gradientDrawable);
    }

    /**
     * Index 0 is the bottom-left colour and index 1 is the top-right colour, matching the BL_TR
     * orientation used by the default setters.
     */
    public static int[] getDefaultGradientColor() {
        int bottomLeft = Color.rgb(237, 73, 151);
        int topRight = Color.rgb(200, 43, 68);
        return new int[] {bottomLeft, topRight};
    }

    /**
     * Corners are left square here, unlike the setGradientBackground family.
     */
    public static void applyGradientBackground(View view, int[] colors){
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT ,colors);
        Utils.setBackground(view, gradientDrawable);
    }

    public static void applyGradientBackground(View view, GradientDrawable.Orientation orientation, int[] colors){
        GradientDrawable gradientDrawable = new GradientDrawable(orientation ,colors);
        Utils.setBackground(view, gradientDrawable);
    }

    /**
     * The gradient runs diagonally from (0,0) to (measured text width, text size). With null
     * positions the colours are spaced evenly, and CLAMP repeats the end colours beyond that box.
     * The caller must pass the same text the view shows for the width to line up.
     */
    public static void applyGradientTextColor(TextView textView, String text, int textColors[]){
        float width = textView.getPaint().measureText(text);
        Shader textShader = new LinearGradient(0, 0, width, textView.getTextSize(),
                textColors,
                null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
    }

    public static void applyRaringBarColor(RatingBar bar, int color){
        // Assumes the progress drawable is a LayerDrawable with at least three layers. Layer 2 is
        // the one tinted with SRC_ATOP.
        LayerDrawable stars = (LayerDrawable) bar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Counts code points that fall outside the blocks listed in the private isCJK helper. The flag
     * is set when at least one such code point exists, so empty input gives false. Walking by code
     * point keeps surrogate pairs, such as Extension B characters, as single units.
     */
    public static boolean isCJK(String string) {
        boolean isCJKFlag = false;
        int offset = 0;
        int nonCjkCharCounter = 0;

        int length = string.length();
        while (offset < length) {
            int codePoint = Character.codePointAt(string, offset);
            offset += Character.charCount(codePoint);

            boolean result = isCJK(codePoint);
            if (!result) {
                nonCjkCharCounter++;
            }
        }
        if (nonCjkCharCounter > 0) {
            // it has non-CJK chars
            isCJKFlag = true;
        }

        return isCJKFlag;
    }

    private static boolean isCJK(int codepoint) {
        // From API 19 the longer block list is used, which adds Extensions C and D, strokes and
        // the enclosed ideographic supplement. Below that, only the shorter list is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return isCJK_API19(codepoint);
        }

        UnicodeBlock unicodeBlock = UnicodeBlock.of(codepoint);

        if (UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS.equals(unicodeBlock)
                || UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A.equals(unicodeBlock)
                || UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B.equals(unicodeBlock)
                || UnicodeBlock.CJK_COMPATIBILITY.equals(unicodeBlock)
                || UnicodeBlock.CJK_COMPATIBILITY_FORMS.equals(unicodeBlock)
                || UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS.equals(unicodeBlock)
                || UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT.equals(unicodeBlock)
                || UnicodeBlock.CJK_RADICALS_SUPPLEMENT.equals(unicodeBlock)
                || UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION.equals(unicodeBlock)
                || UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS.equals(unicodeBlock)
                || UnicodeBlock.KANGXI_RADICALS.equals(unicodeBlock)
                || UnicodeBlock.IDEOGRAPHIC_DESCRIPTION_CHARACTERS.equals(unicodeBlock)) {

            return true;
        } else {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isCJK_API19(int codePoint) {
        UnicodeBlock ub = UnicodeBlock.of(codePoint);
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D
                || ub == UnicodeBlock.CJK_COMPATIBILITY
                || ub == UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT
                || ub == UnicodeBlock.CJK_RADICALS_SUPPLEMENT
                || ub == UnicodeBlock.CJK_STROKES
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS
                || ub == UnicodeBlock.ENCLOSED_IDEOGRAPHIC_SUPPLEMENT
                || ub == UnicodeBlock.KANGXI_RADICALS
                || ub == UnicodeBlock.IDEOGRAPHIC_DESCRIPTION_CHARACTERS) {
            return true;
        }
        return false;
    }

    /**
     * "###,###,###" groups digits in threes. 1234567 becomes "1,234,567", with the separator taken
     * from the default locale.
     */
    public static String getCurrencyFormat(int number) {
        DecimalFormat myFormatter = new DecimalFormat("###,###,###");
        return myFormatter.format(number);
    }

    /**
     * Splits the list into ceil(size / partitionSize) lists in order. Size 7 with partitionSize 3
     * gives [0,1,2], [3,4,5] and [6]. An empty list gives an empty array, and a partitionSize of 0
     * throws ArithmeticException on the division.
     */
    public static <T> List<T>[] partition(List<T> list, int partitionSize) {
        int arraySize = list.size() / partitionSize;
        if (list.size() % partitionSize != 0) {
            arraySize += 1;
        }
        List<T>[] lists= new ArrayList[arraySize];

        for (int i=0; i<arraySize; i++) {
            lists[i]= new ArrayList<>();
        }

        for (int i=0; i<list.size(); i++) {
            // Integer division picks the target list. Item 5 with partitionSize 3 goes to list 1.
            lists[i/partitionSize].add(list.get(i));
        }
        return lists;
    }

    /**
     * True only when the active network is connected, is of mobile type, and the network operator
     * code equals the fixed value below.
     */
    public static boolean isConnectedBySim(Context context) {
        String simOperator;
        boolean isConnectedBySim = false;
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        simOperator = telManager.getNetworkOperator();
        NetworkInfo info = manager.getActiveNetworkInfo();
        if ((info != null) && info.isConnected() && (info.getType() == ConnectivityManager.TYPE_MOBILE)) {
            if ("46692".equals(simOperator)) {
                isConnectedBySim = true;
            }
        }
        return isConnectedBySim;
    }

    public static void hideView(View view) {
        // The animation is set before the visibility changes, so the view fades while moving to
        // GONE instead of vanishing at once.
        Animation disappearAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_gone);
        view.setAnimation(disappearAnim);
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        Animation appearAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_visible);
        view.setAnimation(appearAnim);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Expects Joda weekday numbers (Monday 1 through Sunday 7). Any other value returns an empty
     * string.
     */
    public static String getWeekday(Context context, int weekday) {
        String weekdayStr = "";
        switch (weekday) {
            case DateTimeConstants.MONDAY:
                weekdayStr = context.getString(R.string.MONDAY);
                break;
            case DateTimeConstants.TUESDAY:
                weekdayStr = context.getString(R.string.TUESDAY);
                break;
            case DateTimeConstants.WEDNESDAY:
                weekdayStr = context.getString(R.string.WEDNESDAY);
                break;
            case DateTimeConstants.THURSDAY:
                weekdayStr = context.getString(R.string.THURSDAY);
                break;
            case DateTimeConstants.FRIDAY:
                weekdayStr = context.getString(R.string.FRIDAY);
                break;
            case DateTimeConstants.SATURDAY:
                weekdayStr = context.getString(R.string.SATURDAY);
                break;
            case DateTimeConstants.SUNDAY:
                weekdayStr = context.getString(R.string.SUNDAY);
                break;
        }
        return weekdayStr;
    }

    private static final String SHARE_FILENAME = "share.png";

    /**
     * Writes the ImageView's bitmap to the app's external files directory under SHARE_FILENAME and
     * returns that path. Null is returned when the drawable is not a BitmapDrawable or an
     * exception is thrown.
     */
    public static String saveToFile(Context context, ImageView imageView) {
        String shareImgPath = null;
        try {
            if (imageView.getDrawable() instanceof BitmapDrawable){
                Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                File shareImgFile = new File(context.getExternalFilesDir(null), SHARE_FILENAME);
                saveToFile(bitmap, shareImgFile.getPath());
                shareImgPath = shareImgFile.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareImgPath;
    }

    /**
     * Any existing file is deleted first, and the bitmap is written as JPEG at quality 100. Any
     * exception is logged and reported as false.
     */
    public static boolean saveToFile(Bitmap bitmap, String fileName) {
        try {
            File imageFile = new File(fileName);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Decides orientation by display rotation alone, treating 90 and 270 degrees as landscape
     * without checking the screen size.
     */
    public static boolean isLandscape(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        return (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270);
    }

    public static boolean isRotationScreenEnabled(Context context) {
        int accelerometerRotation = 0;
        try {
            // If the setting is missing, the value stays 0, so the method returns false.
            accelerometerRotation = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return (accelerometerRotation == 1);
    }

    /**
     * Epoch time in whole seconds, truncated, as a decimal string.
     */
    public static String getCurrentTimeStamp() {
        long timestamp = new DateTime().getMillis();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timestamp);
        return String.valueOf(seconds);
    }

    /**
     * The argument must be epoch seconds as a decimal string, or parseLong throws. Returns true
     * only when more than 86400 seconds have passed, so exactly one day gives false.
     */
    public static boolean isOverDayInterval(String lastPlayTime) {
        long currentTimeStamp = Long.parseLong(getCurrentTimeStamp());
        long lastTimeStamp = Long.parseLong(lastPlayTime);
        // timestamps are in seconds
        return ((currentTimeStamp - lastTimeStamp) > 60 * 60 * 24);
    }

    /**
     * Assumes source is the tokens joined by exactly one character. With source "ab,cde" and
     * tokens ["ab","cde"], the spans are 0..2 and 3..6. A token's span ends at offset + index,
     * where index counts the separators before it.
     */
    public static void makeClickSpanText(final TextView view, String source, List<String> clickTokens, final OnSpanClickListener listener) {
        SpannableStringBuilder sb = new SpannableStringBuilder(source);

        int offset = 0;
        int start = 0;
        int index = 0;
        for (final String item : clickTokens) {
            offset += item.length();
            sb.setSpan(new ClickSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(item);
                    }
                }
            }, start, offset + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index++;
            // tokens are separated by one character
            start = offset + index;
        }
        // The touch listener routes taps to the ClickSpan objects. setText then installs the spans
        // built above.
        view.setOnTouchListener(new ClickableSpanTouchListener());
        // Specify the TextView's text with spannable text
        view.setText(sb);
    }

    /**
     * Array overload with the same span arithmetic as the List version. Each click passes the
     * token text to the listener.
     */
    public static void makeClickSpanText(final TextView view, String source, String clickTokens[], final OnSpanClickListener listener) {
        SpannableStringBuilder sb = new SpannableStringBuilder(source);

        int offset = 0;
        int start = 0;
        int index = 0;
        for (final String item : clickTokens) {
            offset += item.length();
            sb.setSpan(new ClickSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(item);
                    }
                }
            }, start, offset + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index++;
            // tokens are separated by one character
            start = offset + index;
        }
        view.setOnTouchListener(new ClickableSpanTouchListener());
        // Specify the TextView's text with spannable text
        view.setText(sb);
    }

    /**
     * Adds getLeft from the view and each ancestor up to the root, which gives the x position
     * relative to the root view. A view at left 10 inside a parent at left 20 whose parent is the
     * root returns 30.
     */
    public static int getRelativeLeft(View view) {
        if (view.getParent() == view.getRootView())
            return view.getLeft();
        else
            return view.getLeft() + getRelativeLeft((View)view.getParent());
    }
}
