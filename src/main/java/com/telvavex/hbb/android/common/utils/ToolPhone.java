package com.telvavex.hbb.android.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Phone numbers and passwords of the login screens, and dialling.
 */
public class ToolPhone {

    private static final String TEL_SCHEME = "tel:";
    /** Any password that was ever accepted: 6 to 16 characters without spaces. */
    private static final Pattern LOGIN_PWD = Pattern.compile("^\\S{6,16}$");

    public static boolean judgePhone(String phone) {
        return RegexUtils.checkPhone(phone);
    }

    /**
     * Login only checks the form loosely, so passwords set under older rules still get through;
     * the server decides.
     */
    public static boolean judgePassword(String pwd) {
        return pwd != null && LOGIN_PWD.matcher(pwd).matches();
    }

    /**
     * A new password must follow the current rule (see RegexUtils.checkPwd).
     */
    public static boolean judgePasswordWhenChange(String pwd) {
        return RegexUtils.checkPwd(pwd);
    }

    /**
     * Opens the dialler with the number filled in; the user still presses call.
     */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        dial(context, Uri.parse(TEL_SCHEME + phone.trim()));
    }

    /**
     * A "tel:" link of a web page opens the dialler and gives true; any other url gives false and
     * is left to the caller.
     */
    public static boolean callPhoneByUrl(Context context, String url) {
        if (url == null || !url.toLowerCase().startsWith(TEL_SCHEME)) {
            return false;
        }
        dial(context, Uri.parse(url));
        return true;
    }

    private static void dial(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No dialler (a tablet): nothing to open.
            e.printStackTrace();
        }
    }
}
