package com.telvavex.hbb.android.common.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types on the account screens.
 */
public class RegexUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** A password: 6 to 12 letters and digits only. */
    private static final Pattern PWD = Pattern.compile("^[A-Za-z0-9]{6,12}$");
    /** A display name: 1 to 20 Chinese characters, letters, digits or "_". */
    private static final Pattern USER_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,20}$");

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkPwd(String pwd) {
        return pwd != null && PWD.matcher(pwd).matches();
    }

    public static boolean checkUserName(String name) {
        return name != null && USER_NAME.matcher(name).matches();
    }
}
