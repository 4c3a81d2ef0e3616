/*
 * Keeps courseware rows the same way the collection helper keeps collection rows: entities become
 * CoursewareModel rows holding url, date and a JSON copy, tied to a user id, and are listed,
 * deleted or looked up by url through the greenDAO DAO.
 */
package com.telvavex.hbb.data.mine.db;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.CoursewareModel;
import com.telvavex.hbb.data.greendaodb.CoursewareModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

public class CoursewareDBHelper {

	/**
	 * Conversion runs for every entity before the single insertOrReplaceInTx, so any conversion
	 * failure leaves the table unchanged and returns false.
	 */
	public static boolean saveData(String user_id, List<CollectionEntity> datas) {
		boolean isSuccess = false;
		try {
			List<CoursewareModel> models = new ArrayList<CoursewareModel>();
			for (CollectionEntity data : datas) {
				CoursewareModel model = convertData(data);
				model.setUser_id(user_id);
				models.add(model);
			}
			DataDbInit.getInstance().getCoursewareModelDao().insertOrReplaceInTx(models);
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	/**
	 * Parses each row's JSON back into an entity and skips nulls; an empty query result yields an
	 * immutable empty list.
	 */
	public static List<CollectionEntity> getDatas(String user_id) {
		List<CoursewareModel> datas = DataDbInit.getInstance().getCoursewareModelDao().queryBuilder().where(CoursewareModelDao.Properties.User_id.eq(user_id)).list();
		List<CollectionEntity> list;
		if (datas != null && !datas.isEmpty()) {
			list = new ArrayList<>();
			for (CoursewareModel model : datas) {
				CollectionEntity entity = JsonParser.parse(model.getJson_data(), CollectionEntity.class);
				if (entity != null) {
					list.add(entity);
				}
			}
		} else {
			list = Collections.emptyList();
		}
		return list;
	}

	public static boolean deleteDataByUserId(String user_id) {
		boolean isSuccess = false;
		try {
			DeleteQuery<CoursewareModel> deleteQuery = DataDbInit.getInstance().getCoursewareModelDao()
				.queryBuilder().where(CoursewareModelDao.Properties.User_id.eq(user_id)).buildDelete();
			// Deletes in the database without detaching loaded entities from the DAO's identity
			// scope.
			deleteQuery.executeDeleteWithoutDetachingEntities();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	public static boolean deleteDataById(String _id) {
		boolean isSuccess = false;
		try {
			DeleteQuery<CoursewareModel> deleteQuery = DataDbInit.getInstance().getCoursewareModelDao()
				.queryBuilder().where(CoursewareModelDao.Properties._id.eq(_id)).buildDelete();
			deleteQuery.executeDeleteWithoutDetachingEntities();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	public static CoursewareModel convertData(CollectionEntity data) {
		CoursewareModel model = new CoursewareModel();
		model.set_id(data.get_id());
		model.setUrl(data.getAddress());
		// Long.parseLong throws NumberFormatException for a null or non-numeric created_at;
		// saveData catches it and returns false.
		model.setDate(Long.parseLong(data.getCreated_at()));
		model.setJson_data(JsonParser.toJson(data));
		return model;
	}

	public static boolean queryCourseIsCollected(String url) {
		// No limit is set, so at most one row may carry this url; greenDAO's unique() throws when
		// the query finds more than one.
		CoursewareModel model = DataDbInit.getInstance().getCoursewareModelDao().queryBuilder().where(CoursewareModelDao.Properties.Url.eq(url)).unique();
		return model != null;
	}
}
