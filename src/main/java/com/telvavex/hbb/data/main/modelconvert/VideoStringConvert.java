/*
 * Lets greenDAO store a VideoEntity in one text column as JSON: convertToDatabaseValue serialises
 * it on save and convertToEntityProperty parses it back on load.
 */
package com.telvavex.hbb.data.main.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

public class VideoStringConvert implements PropertyConverter<VideoEntity,String> {
    @Override
    public VideoEntity convertToEntityProperty(String databaseValue) {
        return JsonParser.parse(databaseValue,VideoEntity.class);
    }

    @Override
    public String convertToDatabaseValue(VideoEntity entityProperty) {
        return JsonParser.toJson(entityProperty);
    }
}
