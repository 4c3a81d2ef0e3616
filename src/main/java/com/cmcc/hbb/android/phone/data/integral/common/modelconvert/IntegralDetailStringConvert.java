/*
 * Lets greenDAO store an integral detail entity in one string column. On write, JsonParser.toJson
 * turns the entity into JSON text, and on read, JsonParser.parse turns the stored text back into
 * an IntegralDetailDataEntity.
 */
package com.cmcc.hbb.android.phone.data.integral.common.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 积分详情实体类与string之间的自动转换类,greendao使用
 */
public class IntegralDetailStringConvert implements PropertyConverter<IntegralDetailDataEntity, String>{

    @Override
    public IntegralDetailDataEntity convertToEntityProperty(String databaseValue) {
        return JsonParser.parse(databaseValue, IntegralDetailDataEntity.class);
    }

    @Override
    public String convertToDatabaseValue(IntegralDetailDataEntity entityProperty) {
        return JsonParser.toJson(entityProperty);
    }
}
