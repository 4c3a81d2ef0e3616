/*
 * Builds one new ClassGroupEntity per growup timeline record, using the record's id as the moment
 * id and passing the rest to a shared converter.
 */
package com.telvavex.hbb.data.baby.mapper;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class GrowupTimelineClassGroupMapper {
    public static List<ClassGroupEntity> mapper(List<GrowupTimelineModel> timelineModels){
        List<ClassGroupEntity> entities= new ArrayList<>();
        // Null or empty input returns an empty list; otherwise the output keeps input order and
        // length.
        if(timelineModels!=null&&timelineModels.size()>0){
            ClassGroupEntity entity;
            for (GrowupTimelineModel model : timelineModels) {
                entity=new ClassGroupEntity();
                entity.setMoment_id(model.get_id());
                // marks the entity as built from a growup timeline record
                entity.extra_type = 1;
                // Hands the model and the partly filled entity to the shared converter, after
                // moment id and extra_type are set.
                DataConvertorUtils.convertModelToEntity(model,entity);
                entities.add(entity);
            }
        }
        return entities;
    }
}
