/*
 * Lenient parsers that never throw: a bad or null string returns 0, or null for BigDecimal, and
 * the stack trace is printed. BigDecimal results are kept to at most two decimal places, rounded
 * half up.
 */
package com.galvonex.hamivideoframework.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class ValueParser {

    /**
     * Null, "12a" and out-of-range text such as "2147483648" all fail parsing and return 0, so 0
     * cannot be told apart from a failure.
     */
    public static int parseInt(String value) {
        int int_value = 0;
        try {
            int_value = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return int_value;
    }

    public static long parseLong(String value) {
        long long_value = 0;
        try {
            long_value = Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return long_value;
    }

    /**
     * Double.parseDouble trims surrounding whitespace, so " 1.5 " gives 1.5, while null throws
     * internally and returns 0.
     */
    public static double parseDouble(String value) {
        double double_value = 0;
        try {
            double_value = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return double_value;
    }

    public static float parseFloat(String value) {
        float float_value = 0;
        try {
            float_value = Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return float_value;
    }

    public static BigDecimal parseBigDecimal(String value) {
        BigDecimal big_decimal_value = null;
        try {
            big_decimal_value = new BigDecimal(value);
            // Only a scale above 2 is rounded: "1.005" becomes 1.01, while "1.5" keeps scale 1 and
            // is not padded to 1.50.
            if (big_decimal_value.scale() > 2) {
                big_decimal_value = big_decimal_value.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return big_decimal_value;
    }

    /**
     * A null argument throws NullPointerException on scale(), which is caught, so null is returned
     * unchanged.
     */
    public static BigDecimal roundBigDecimal(BigDecimal big_decimal_value) {
        try {
            if (big_decimal_value.scale() > 2) {
                big_decimal_value = big_decimal_value.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return big_decimal_value;
    }

    /**
     * The literal text "null" counts as empty along with null and "", for values that came through
     * as that string.
     */
    public static boolean isEmpty(String data) {
        return TextUtils.isEmpty(data) || "null".equals(data);
    }
}
