/*
 * Server reply for the exercise request: the BaseResponse fields plus the ExerciseEntity in data.
 */
package com.telvavex.hbb.data.exercise.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class ExerciseResponse extends BaseResponse {

    private ExerciseEntity data;

    public ExerciseEntity getData() {
        return data;
    }
}
