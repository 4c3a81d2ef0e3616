package com.hx.hbb.phone.widget.util;

/**
 * Finds and removes emoji in text, code point by code point, so a surrogate pair is judged as one
 * character. Chinese text, letters, digits and punctuation are never taken for emoji.
 */
public class EmojiUtils {

    private EmojiUtils() {
    }

    /**
     * @return true when source holds at least one emoji code point
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * @return source without its emoji code points; source itself when it holds none
     */
    public static String filterEmoji(String source) {
        if (!containsEmoji(source)) {
            return source;
        }
        StringBuilder sb = new StringBuilder(source.length());
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            if (!isEmoji(codePoint)) {
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) // pictographs, emoticons, flags, transport
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // miscellaneous symbols, dingbats
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // watch, hourglass, media keys
                || (codePoint >= 0x2B05 && codePoint <= 0x2B55) // arrows, star, circle
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // flag tags
                || codePoint == 0x200D // zero width joiner of emoji sequences
                || codePoint == 0x20E3 // keycap
                || codePoint == 0xFE0F // emoji presentation selector
                || codePoint == 0x3030 || codePoint == 0x303D
                || codePoint == 0x3297 || codePoint == 0x3299;
    }
}
