/*
 * Wraps the reply of BabyApi.getClassGroupDatas. No list is created here, so data is null unless
 * the reply fills it.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * Reply of the class group list query.
 */
public class ClassClassGroupResponse extends BaseResponse {
    private List<ClassClassGroupDataEntity> data;

    public List<ClassClassGroupDataEntity> getData() {
        return data;
    }
}
