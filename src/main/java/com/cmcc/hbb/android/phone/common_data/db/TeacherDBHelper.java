/*
 * Loads the teachers cached for the current school from the TEACHER_MODEL table and parses each
 * row's stored JSON into a TeacherEntity. It then rewrites each avatar through FileUrlUtils before
 * returning the list.
 */
package com.cmcc.hbb.android.phone.common_data.db;

import com.cmcc.hbb.android.phone.common_data.CommonDataHelper;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.model.TeacherModel;
import com.cmcc.hbb.android.phone.common_data.model.TeacherModelDao;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the teachers cached for the current school (TeacherInfoRepoImpl writes them).
 */
public class TeacherDBHelper {

    /** The cached teachers of GlobalConstants.schoolId, avatars as full URLs; empty when none. */
    public static List<TeacherEntity> getNativeTeacher() {
        List<TeacherEntity> teachers = new ArrayList<>();
        // GlobalConstants.schoolId is read at call time, so rows cached for any other school are
        // left out; no matching rows gives an empty list.
        List<TeacherModel> models = CommonDataHelper.getDaoSession().getTeacherModelDao().queryBuilder()
                .where(TeacherModelDao.Properties.School_id.eq(GlobalConstants.schoolId)).list();
        for (TeacherModel model : models) {
            TeacherEntity teacher = JsonParser.parse(model.getData(), TeacherEntity.class);
            // A row whose data parses to null is skipped, so one bad row drops only that teacher
            // rather than failing the whole read.
            if (teacher != null) {
                // The domain is added to the avatar on every read; the stored JSON in the row is
                // not updated.
                teacher.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(teacher.getUser_avatar()));
                teachers.add(teacher);
            }
        }
        return teachers;
    }
}
