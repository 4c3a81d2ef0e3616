package com.telvavex.hbb.data.auth.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of a registration: the password the server gave the new account, and in data the text
 * shown to the user and multi_role ("1" when the phone already has another role's account, so the
 * app does not log in by itself; "0" otherwise).
 */
public class RegisterResponse extends BaseResponse {

    private String password;
    private DataEntity data;

    public String getPassword() {
        return password;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String msg;
        private String multi_role;

        public String getMsg() {
            return msg;
        }

        public String getMulti_role() {
            return multi_role;
        }
    }
}
