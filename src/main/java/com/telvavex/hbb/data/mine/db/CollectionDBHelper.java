/*
 * Stores collection entities for a user in the greenDAO CollectionModel table and reads them back:
 * convertData flattens each entity into url, date and a JSON copy, saveData and moveToCollcetion
 * write those rows, and getDatas parses the JSON copies back into entities. Writes and deletes
 * catch their exceptions and report only true or false, while the reads let exceptions reach the
 * caller.
 */
package com.telvavex.hbb.data.mine.db;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.CollectionModel;
import com.telvavex.hbb.data.greendaodb.CollectionModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

public class CollectionDBHelper {

	/**
	 * Every entity is converted before anything is written, so one bad entity (for example a
	 * non-numeric created_at) aborts the whole batch with nothing stored; the rest go in one
	 * insertOrReplaceInTx transaction.
	 */
	public static boolean saveData(String user_id, List<CollectionEntity> datas) {
		boolean isSuccess = false;
		try {
			List<CollectionModel> models = new ArrayList<CollectionModel>();
			for (CollectionEntity data : datas) {
				CollectionModel model = convertData(data);
				model.setUser_id(user_id);
				models.add(model);
			}
			DataDbInit.getInstance().getCollectionModelDao().insertOrReplaceInTx(models);
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	/**
	 * Rows whose JSON parses to null are dropped, so three rows with one unreadable copy give two
	 * entities; with no matching rows the result is an immutable empty list.
	 */
	public static List<CollectionEntity> getDatas(String user_id) {
		List<CollectionModel> datas = DataDbInit.getInstance().getCollectionModelDao().queryBuilder().where(CollectionModelDao.Properties.User_id.eq(user_id)).list();
		List<CollectionEntity> list;
		if (datas != null && !datas.isEmpty()) {
			list = new ArrayList<>();
			for (CollectionModel model : datas) {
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
			DeleteQuery<CollectionModel> deleteQuery = DataDbInit.getInstance().getCollectionModelDao()
				.queryBuilder().where(CollectionModelDao.Properties.User_id.eq(user_id)).buildDelete();
			// Rows are deleted in the database directly; entity objects already loaded stay in the
			// DAO's identity scope.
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
			DeleteQuery<CollectionModel> deleteQuery = DataDbInit.getInstance().getCollectionModelDao()
				.queryBuilder().where(CollectionModelDao.Properties._id.eq(_id)).buildDelete();
			deleteQuery.executeDeleteWithoutDetachingEntities();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	public static boolean moveToCollcetion(String user_id, CollectionEntity entity) {
		boolean isSuccess = false;
		try {
			CollectionModel model = convertData(entity);
			model.setUser_id(user_id);
			// A single row is written with the same replace-on-existing-key rule as saveData.
			DataDbInit.getInstance().getCollectionModelDao().insertOrReplaceInTx(model);
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	public static CollectionModel convertData(CollectionEntity data) {
		CollectionModel model = new CollectionModel();
		model.set_id(data.get_id());
		model.setUrl(data.getAddress());
		// created_at must be a decimal long string: "1500" becomes 1500, while null or "abc"
		// throws NumberFormatException, which the write methods catch and report as false.
		model.setDate(Long.parseLong(data.getCreated_at()));
		model.setJson_data(JsonParser.toJson(data));
		return model;
	}

	/**
	 * Whether a stored row has this url; one row is enough. The rows that addOneCollection stores
	 * carry no user id, so the url alone is looked for.
	 */
	public static boolean queryIsCollected(String url) {
		CollectionModel model = DataDbInit.getInstance().getCollectionModelDao().queryBuilder().where(CollectionModelDao.Properties.Url.eq(url)).limit(1).unique();
		return model != null;
	}

}
