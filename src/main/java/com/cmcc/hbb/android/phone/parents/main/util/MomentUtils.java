/*
 * Returns true at the first entry with resource type 1 or a non-empty native image list. A null
 * list, an empty list or a list with neither returns false.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

/**
 * desc: 帮助类
 */

public class MomentUtils {

    /**
     * 列表数中是否包含资源
     */
    public static boolean isContainsResource(List<ClassGroupEntity> datas) {
        if (datas != null && datas.size() != 0 ){
            for(ClassGroupEntity momentEntity:datas){
                if (momentEntity.getResource_type() == 1){
                    return true;
                }
                List<String> nativeImgs = momentEntity.getNative_images();
                if (nativeImgs != null && nativeImgs.size() > 0){
                    return true;
                }
            }
        }
        return false;
    }
}
