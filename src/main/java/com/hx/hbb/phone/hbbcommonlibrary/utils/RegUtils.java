package com.hx.hbb.phone.hbbcommonlibrary.utils;

import java.util.regex.Pattern;

/**
 * Format checks of the codes typed on the register and password screens, made before any
 * request is sent. (Phone numbers and passwords are checked by RegexUtils.)
 */
public final class RegUtils {

    /** SMS verification code: 4 to 6 digits. */
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{4,6}$");
    /** Picture (captcha) code: 4 to 6 letters or digits. */
    private static final Pattern PIC_CODE = Pattern.compile("^[A-Za-z0-9]{4,6}$");

    private RegUtils() {
    }

    /** @return whether the text is a well-formed SMS code; null or blank text is not */
    public static boolean checkSmsCode(String code) {
        return code != null && SMS_CODE.matcher(code).matches();
    }

    /** @return whether the text is a well-formed picture code; null or blank text is not */
    public static boolean checkPicCode(String code) {
        return code != null && PIC_CODE.matcher(code).matches();
    }
}
