package com.telvavex.hbb.data.classmoment.mapper;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.domain.classmoment.requestentity.ImageExifInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions of a published moment's pictures for the local class-group tables.
 */
public class ClassGroupMapper {

    /**
     * The stored names (path) of uploaded pictures, from their upload infos as JSON; an entry that
     * is no such JSON is taken as a name itself. Null gives an empty list.
     */
    public static List<String> imageInfolistTopathList(List<String> imageInfoJsons) {
        List<String> paths = new ArrayList<>();
        if (imageInfoJsons == null) {
            return paths;
        }
        for (String json : imageInfoJsons) {
            ImageExifInfo info = null;
            try {
                info = JsonParser.parse(json, ImageExifInfo.class);
            } catch (Exception e) {
                info = null;
            }
            paths.add(info != null && info.getPath() != null ? info.getPath() : json);
        }
        return paths;
    }
}
