package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import java.util.List;

/** A group of tasks under one title (daily tasks, growth tasks ...). */
public class IntegralTaskItemEntity {
    private String title;
    private List<IntegralTaskEntity> list;

    public String getTitle() {
        return title;
    }

    public List<IntegralTaskEntity> getList() {
        return list;
    }
}
