package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * The logged-in principal (principal client role "2").
 */
public class AuthPrincipalEntity implements Serializable {
    public String phone;

    public String getPhone() {
        return phone;
    }
}
