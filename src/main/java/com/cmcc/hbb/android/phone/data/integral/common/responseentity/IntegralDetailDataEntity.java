package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import java.util.List;

/** One page of the integral history, newest first, with the user's current total. */
public class IntegralDetailDataEntity {
    private int total;
    private List<IntegralDetailEntity> items;

    public int getTotal() {
        return total;
    }

    public List<IntegralDetailEntity> getItems() {
        return items;
    }
}
