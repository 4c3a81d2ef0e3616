package com.cmcc.hbb.android.phone.common_data.constant;

/**
 * Settings of the data layer: log switch, JSON keys of the reply envelope, the keys used to
 * encrypt user data and to sign file requests, and counters the screens share.
 */
public class CommonConstants {

    /** Debug logging (KLog and the OkHttp body logger). The app turns it off at start. */
    public static boolean sLogDebug = true;

    /** Key of the envelope field that carries DES-encrypted data, in bodies and in GET queries. */
    public static final String ENCRYPT_KEY = "encrypt_data";

    /** Envelope fields of a failed reply. */
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MESSAGE = "error_msg";

    /**
     * error_code the server sends when the access token is no longer valid because the account
     * logged in elsewhere. Such a reply makes NetResReqControll post a LoginConflictEvent.
     */
    public static final int ERROR_CODE_LOGIN_CONFLICT = 10100008;

    /**
     * DES key of the user data sent to and from the API (8 bytes are used). The original keys are
     * redacted, so this is a setting: the server side must use the same value.
     */
    public static String USER_DATA_SECRET_KEY = "hbbUdKey";

    /** Prefix of the file-server signature: key = md5(FILE_SECRET_KEY + time). A setting too. */
    public static String FILE_SECRET_KEY = "hbbFileKey";

    /** "time=...&key=..." parameters appended to file-server requests (set at data layer init). */
    public static String ex_para = "";

    /** Failed dynamic-config loads in a row; the login screen acts after 3. */
    public static int DYNAMIC_CONFIG_FAILURE_COUNT = 0;
}
