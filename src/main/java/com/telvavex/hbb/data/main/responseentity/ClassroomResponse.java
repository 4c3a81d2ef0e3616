package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * Reply of the class feed query: a page of class-group moments.
 */
public class ClassroomResponse extends BaseResponse {
    private List<ClassGroupEntity> moments;

    public List<ClassGroupEntity> getMoments() {
        return moments;
    }
}
