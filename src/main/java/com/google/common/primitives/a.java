/*
 * Static helpers for int values: wrapping an int array as a list, narrowing a long strictly or by
 * clamping, copying a collection of numbers into a new int array, and parsing decimal text to an
 * Integer. The parser builds a long before narrowing, so text that fits a long but not an int
 * yields null instead of a wrapped value.
 */
package com.google.common.primitives;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.ThrowHelper;
import unnamed.ClientFactory;
import unnamed.Digits;

public abstract class a {
    public static List a(int... backingArray) {
        if (backingArray.length == 0) {
            // An empty argument gets the shared empty list; otherwise the list is given bounds 0
            // and the array length.
            return Collections.EMPTY_LIST;
        }
        return new Ints$IntArrayAsList(0, backingArray.length, backingArray);
    }

    public static int b(long value) {
        int result = (int) value;
        // Casting and comparing back detects loss: 3000000000L casts to -1294967296, which
        // differs, so the range error path runs.
        if (result == value) {
            return result;
        }
        ThrowHelper.throwIllegalArgument(ClientFactory.format("Out of range: %s", value));
        return 0;
    }

    public static int c(long value) {
        // Clamps instead of failing: 5000000000L gives Integer.MAX_VALUE.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static int[] d(Collection collection) {
        if (collection instanceof Ints$IntArrayAsList) {
            Ints$IntArrayAsList list = (Ints$IntArrayAsList) collection;
            // Copies only this list's slice, from index i up to j of its backing array h.
            return Arrays.copyOfRange(list.h, list.i, list.j);
        }
        Object[] boxedArray = collection.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            Object obj = boxedArray[i];
            // A null element throws NullPointerException here.
            obj.getClass();
            array[i] = ((Number) obj).intValue();
        }
        return array;
    }

    public static Integer e(String string) {
        // Null text throws here. Empty text, a lone minus sign or a non-digit first character
        // leave parse null, so the method returns null.
        string.getClass();
        Long parse = null;
        if (!string.isEmpty()) {
            boolean negative = string.charAt(0) == '-';
            int index = negative ? 1 : 0;
            if (index != string.length()) {
                char first = string.charAt(index);
                int position = index + 1;
                // Characters at 128 or above count as non-digits, and only table values 0 to 9 are
                // accepted.
                byte digit = first < '\u0080' ? Digits.asciiDigits[first] : -1;
                if (digit >= 0 && digit < 10) {
                    // Accumulate negatively so that Long.MIN_VALUE stays representable
                    long accum = -digit;
                    boolean valid = true;
                    while (position < string.length()) {
                        char c = string.charAt(position++);
                        byte next = c < '\u0080' ? Digits.asciiDigits[c] : -1;
                        // The bound is Long.MIN_VALUE divided by ten; below it, multiplying by ten
                        // would overflow.
                        if (next < 0 || next >= 10 || accum < -922337203685477580L) {
                            valid = false;
                            break;
                        }
                        long shifted = accum * 10L;
                        // Ensures that subtracting this digit cannot pass Long.MIN_VALUE.
                        if (shifted < Long.MIN_VALUE + next) {
                            valid = false;
                            break;
                        }
                        accum = shifted - next;
                    }
                    if (valid) {
                        if (negative) {
                            parse = accum;
                        } else if (accum != Long.MIN_VALUE) {
                            parse = -accum;
                        }
                    }
                }
            }
        }
        // For example, "2147483648" fits a long but not an int and returns null, while "-12"
        // returns -12.
        if (parse == null || parse.longValue() != parse.intValue()) {
            return null;
        }
        return Integer.valueOf(parse.intValue());
    }
}
