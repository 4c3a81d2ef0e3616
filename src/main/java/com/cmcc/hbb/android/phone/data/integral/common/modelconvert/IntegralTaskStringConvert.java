/*
 * Lets greenDAO store an integral task entity in one string column. On write, JsonParser.toJson
 * turns the entity into JSON text, and on read, JsonParser.parse turns the stored text back into
 * an IntegralTaskDataEntity.
 */
package com.cmcc.hbb.android.phone.data.integral.common.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 积分任务实体类与string之间的自动转换类,greenDao使用
 */
public class IntegralTaskStringConvert implements PropertyConverter<IntegralTaskDataEntity,String> {
    @Override
    public IntegralTaskDataEntity convertToEntityProperty(String databaseValue) {
        return JsonParser.parse(databaseValue, IntegralTaskDataEntity.class);
    }

    @Override
    public String convertToDatabaseValue(IntegralTaskDataEntity entityProperty) {
        return JsonParser.toJson(entityProperty);
    }
}
