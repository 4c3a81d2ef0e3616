/*
 * Response body of the class-teachers request: the base response fields plus the teacher list in
 * data, which has a getter but no setter here.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.List;

/** The teachers of the current child's classes. */
public class ClassTeacherListResponse extends BaseResponse {
    private List<TeacherEntity> data;

    public List<TeacherEntity> getData() {
        return data;
    }
}
