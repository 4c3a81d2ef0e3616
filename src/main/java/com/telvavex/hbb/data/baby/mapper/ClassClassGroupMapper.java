/*
 * Unwraps class-group records into the ClassGroupEntity each one carries, stamping the wrapper's
 * business type and business id onto that entity as its label type and moment id.
 */
package com.telvavex.hbb.data.baby.mapper;

import com.telvavex.hbb.data.baby.responseentity.ClassClassGroupDataEntity;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassClassGroupMapper {
    public static List<ClassGroupEntity> mapper(List<ClassClassGroupDataEntity> datas) throws Exception {
        List<ClassGroupEntity> classGroupModels = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (ClassClassGroupDataEntity dataEntity : datas) {
                ClassGroupEntity classGroupEntity = dataEntity.getBusiness_data();
                // Wrappers with no carried entity are dropped, so the result can be shorter than
                // the input; null or empty input returns an empty list.
                if (classGroupEntity != null) {
                    classGroupEntity.setLabel_type(dataEntity.getBusiness_type());
                    classGroupEntity.setMoment_id(dataEntity.getBusiness_id());
                    classGroupModels.add(classGroupEntity);
                }
            }
        }

        return classGroupModels;
    }
}
