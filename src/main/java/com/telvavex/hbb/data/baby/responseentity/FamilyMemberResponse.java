package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import java.util.List;

/**
 * Reply of the family member query: the parents bound to a child.
 */
public class FamilyMemberResponse extends BaseResponse {
    private List<FamilyMemberModel> data;

    public List<FamilyMemberModel> getData() {
        return data;
    }
}
