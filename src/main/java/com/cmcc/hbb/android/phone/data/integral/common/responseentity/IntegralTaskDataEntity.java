package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import java.util.List;

/**
 * The user's integral: the total, the user's place in the ranking (integral_top), the number of
 * tasks not yet done and the task groups. Cached as JSON (IntegralTaskStringConvert).
 */
public class IntegralTaskDataEntity {
    private int total;
    private int integral_top;
    private int unfinish_total;
    private List<IntegralTaskItemEntity> items;

    public int getTotal() {
        return total;
    }

    public int getIntegral_top() {
        return integral_top;
    }

    public int getUnfinish_total() {
        return unfinish_total;
    }

    public List<IntegralTaskItemEntity> getItems() {
        return items;
    }
}
