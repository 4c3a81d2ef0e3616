package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * Reply of the search: one page of results and the total number of matches.
 */
public class SearchResultResponse extends BaseResponse {
    private int total;
    private List<SearchResultEntity> data;

    public int getTotal() {
        return total;
    }

    public List<SearchResultEntity> getData() {
        return data;
    }
}
