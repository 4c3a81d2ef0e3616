package com.cmcc.hbb.android.phone.common_data.utils.jpinyin;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin, through the platform's ICU "Han-Latin" transliteration. Each Han
 * character becomes one syllable, put after the separator when something precedes it; other
 * characters are kept as they are.
 */
public class PinyinHelper {
    private static Transliterator sHanToLatin;

    public static String convertToPinyinString(String str, String separator, PinyinFormat format) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            i += Character.charCount(cp);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                if (sb.length() > 0 && separator != null) {
                    sb.append(separator);
                }
                sb.append(transliterator().transliterate(ch).trim());
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static synchronized Transliterator transliterator() {
        if (sHanToLatin == null) {
            // Latin-ASCII drops the tone marks (WITHOUT_TONE).
            sHanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sHanToLatin;
    }
}
