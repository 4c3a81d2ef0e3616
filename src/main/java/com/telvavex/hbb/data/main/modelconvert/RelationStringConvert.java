/*
 * Lets greenDAO store a single RelationEntity in one text column as a JSON string, written through
 * JsonParser on save and parsed back into RelationEntity on load.
 */
package com.telvavex.hbb.data.main.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.main.entity.RelationEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RelationStringConvert implements PropertyConverter<RelationEntity, String> {

    @Override
    public RelationEntity convertToEntityProperty(String databaseValue) {
        return JsonParser.parse(databaseValue,RelationEntity.class);
    }

    @Override
    public String convertToDatabaseValue(RelationEntity entityProperty) {
        return JsonParser.toJson(entityProperty);
    }

}
