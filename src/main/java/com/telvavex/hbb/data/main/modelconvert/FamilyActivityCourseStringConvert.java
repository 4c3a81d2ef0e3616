/*
 * Lets greenDAO store a list of family activity course entities in one text column as JSON,
 * serialised through JsonParser on save and parsed back on load.
 */
package com.telvavex.hbb.data.main.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FamilyActivityCourseStringConvert implements PropertyConverter<List<FamilyActivityCourseEntity>, String> {

    @Override
    public List<FamilyActivityCourseEntity> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the generic element type, so the elements parse
        // as FamilyActivityCourseEntity.
        return JsonParser.parse(databaseValue,new TypeToken<List<FamilyActivityCourseEntity>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<FamilyActivityCourseEntity> entityProperty) {
        return JsonParser.toJson(entityProperty);
    }

}
