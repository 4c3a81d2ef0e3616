/*
 * String helpers for truncating, emptiness tests, whitespace trimming and converting full-width
 * characters to ASCII.
 */
package com.telvavex.hbb.android.common.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String substring2Length(String str, int maxLength) {
        int strLength;
        if (TextUtils.isEmpty(str)) {
            str = "";
        } else {
            strLength = str.length();
            if (strLength > maxLength) {
                str = str.substring(0, maxLength);
            }
        }
        return str;
    }

    public static String trimStr2Length(String str, int trimLength) {
        int strLength;
        if (TextUtils.isEmpty(str)) {
            str = "";
        } else {
            strLength = str.length();
            if (strLength > trimLength) {
                // Adds "..." after the cut, so "abcdef" with 3 becomes "abc...", and the result
                // can be three characters longer than trimLength.
                str = str.substring(0, trimLength) + "...";
            }
        }
        return str;
    }

    public static boolean isEmpty(CharSequence str) {
        // Besides null and zero length, the strings "null", "[]" and a single space count as
        // empty; those comparisons match only when str is a String.
        return (str == null || str.length() == 0 || str.equals("null") || str.equals("") || str.equals("[]") || str.equals(" "));
    }

    public static boolean isEquals(Object actual, Object expected) {
        return actual == expected || (actual == null ? expected == null : actual.equals(expected));
    }

    public static boolean isFilePath(String uri) {
        return !isEmpty(uri) && !uri.startsWith("http");
    }

    public static String trimLeft(String source) {
        return !TextUtils.isEmpty(source) ? source.replaceAll("^\\s*", "") : source;
    }

    public static String trimRight(String source) {
        return !TextUtils.isEmpty(source) ? source.replaceAll("\\s*$", "") : source;
    }

    public static String trim(String source) {
        return !TextUtils.isEmpty(source) ? source.replaceAll("^\\s*", "").replaceAll("\\s*$", "") : source;
    }

    public static String trimAll(String source) {
        return source.contains(" ") ? source.replace(" ", "") : source;
    }


    public static boolean isBlank(String source){
        return TextUtils.isEmpty(source) || TextUtils.isEmpty(StringUtils.trim(source));
    }

    //全角转半角
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000, and it maps to an ASCII space. Codes 65281 to
            // 65374 shift down by 65248 onto ASCII 33 to 126, so 65313 (U+FF21) becomes 65, 'A'.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static String subString(int length,String str){
        // Returns "" for an empty string or a length of 0 or less; a longer string is cut to
        // length and gets "...".
        if (!TextUtils.isEmpty(str) && length> 0){
            int length1 = str.length();
            if (length1 > length){
                str = str.substring(0,length) + "...";
            }
        }else {
            str = "";
        }
        return str;
    }
}
