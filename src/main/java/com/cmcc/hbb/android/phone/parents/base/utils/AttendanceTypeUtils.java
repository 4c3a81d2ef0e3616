/*
 * Maps integer type codes to display labels. The table is read once from a string-array resource
 * whose entries have the form "<code>_<label>", and the first getInstance call builds it.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;

/**
 *
 * >>> 安全排班打卡类型工具
 */

public class AttendanceTypeUtils {

    /**
     * instance is assigned after initTypeData fills sTypes.
     */
    private static volatile AttendanceTypeUtils instance = null;
    private static SparseArray<String> sTypes = new SparseArray<>();

    private AttendanceTypeUtils() {
    }

    public static AttendanceTypeUtils getInstance() {

        if (instance == null) {

            synchronized (AttendanceTypeUtils.class) {

                if (instance == null) {
                    initTypeData();
                    instance = new AttendanceTypeUtils();
                }
            }
        }

        return instance;
    }

    /**
     * Each entry is split on "_". For example, "3_Arrived" gives key 3 with text "Arrived". A
     * non-numeric prefix throws NumberFormatException and leaves instance null, so the next call
     * retries; entries already put are overwritten on that retry.
     */
    private static void initTypeData () {
        String[] filterArray = ParentApplication.getInstance().getResources().getStringArray(R.array.msg_center_safety_bus_type_arr);
        for (String s : filterArray){
            String [] strings = s.split("_");
            int labelType = Integer.parseInt(strings[0]);
            String text = strings[1];
            sTypes.put(labelType, text);
        }
    }

    /**
     * Returns null for a code that the array does not list.
     */
    @Nullable
    public String getTextByType (int type) {
        return sTypes.get(type);
    }
}
