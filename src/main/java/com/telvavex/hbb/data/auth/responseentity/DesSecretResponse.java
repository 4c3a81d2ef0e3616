package com.telvavex.hbb.data.auth.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of the test environment's key service (only its result codes are read).
 */
public class DesSecretResponse extends BaseResponse {
}
