/*
 * Has only a getter, so data is filled only by deserialising the server's reply.
 */
package com.telvavex.hbb.data.config.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.TeacherDynamicConfigEntity;

/**
 * Reply of a teacher's dynamic config, in data.
 */
public class TeacherDynamicResponse extends BaseResponse {

    private TeacherDynamicConfigEntity data;

    public TeacherDynamicConfigEntity getData() {
        return data;
    }
}
