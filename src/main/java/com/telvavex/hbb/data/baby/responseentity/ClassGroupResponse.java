/*
 * Wraps the reply of BabyApi.getMoments. The list sits in a field named moments, not data as in
 * ClassClassGroupResponse.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import java.util.List;

/**
 * Reply of the class moments query.
 */
public class ClassGroupResponse extends BaseResponse {
    private List<ClassGroupEntity> moments;

    public List<ClassGroupEntity> getMoments() {
        return moments;
    }
}
