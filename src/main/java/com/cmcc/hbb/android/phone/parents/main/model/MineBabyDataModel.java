package com.cmcc.hbb.android.phone.parents.main.model;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

/**
 * One row of "my babies": type 1 is a baby created by this account (main account), type 2 a baby
 * this account follows or joined by invitation.
 */
public class MineBabyDataModel {

    public int type;
    public StudentEntity realObj;
}
