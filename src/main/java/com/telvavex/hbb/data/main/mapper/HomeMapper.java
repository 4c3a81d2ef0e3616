/*
 * Parses an incremental home response that has "add", "del" and "update" arrays. It returns only
 * the items listed under "add", each holding its ids, type and creation time. Deletions are
 * applied to a private copy of the entities already on screen. mapper() checks the return code,
 * then parseDataFromJson decides from the size of "add" and the refresh flag whether the old data
 * is cleared or patched before the adds are parsed.
 */
package com.telvavex.hbb.data.main.mapper;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.DomainConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 过时的类
 */
@Deprecated
public class HomeMapper {

    private String jsonData;
    private boolean isRefresh;
    /**
     * A new list holding the caller's entities, so removals here do not change the caller's list.
     * The elements themselves are shared.
     */
    private List<HomeAggregationEntity> uiOldDatas;

    public HomeMapper(String jsonData, boolean isRefresh, List<HomeAggregationEntity> oldDatas) {
        this.jsonData = jsonData;
        this.isRefresh = isRefresh;
        this.uiOldDatas = new ArrayList<>();
        if (oldDatas != null && oldDatas.size() > 0) {
            uiOldDatas.addAll(oldDatas);
        }
    }

    public List<HomeAggregationEntity> mapper() throws Exception {
        List<HomeAggregationEntity> resultEntities = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(jsonData);
        // Throws if the return code is missing. Any code other than "0" yields an empty list.
        String returnCode = jsonObject.getString(DomainConstants.RETURN_CODE);
        switch (returnCode) {
            case "0":
                parseDataFromJson(jsonObject, resultEntities);
                break;
        }
        return resultEntities;
    }

    /**
     * 返回码为0时解析add/del/update数据
     */
    private void parseDataFromJson(JSONObject jsonObject, List<HomeAggregationEntity> outResultEntities) throws Exception {
        // Throws when "data" is absent.
        JSONObject jsonData = jsonObject.getJSONObject("data");
        if (jsonData != null) {
            JSONArray add = jsonData.optJSONArray("add");
            int addLength = 0;
            if (add != null) {
                addLength = add.length();
                // A full batch of 10 adds empties the old copy. Because the next check needs fewer
                // than 10, deletes and updates are then skipped. For example, a refresh with 3
                // adds applies "del" and "update", while one with 10 adds does not.
                if (addLength == 10) {
                    //清空旧的但保持UI的数据引用
                    AggredationDBHelper.clearCacheStudentId(GlobalConstants.classId);
                    uiOldDatas.clear();
                }
            }
            if (isRefresh && addLength < 10) {
                JSONArray delete = jsonData.optJSONArray("del");
                dealDeleteDatas(delete);
                JSONArray update = jsonData.optJSONArray("update");
                dealUpdateDatas(update);
            }
            // Adds are parsed whether or not this is a refresh.
            dealAddDatas(add, outResultEntities);
        }
    }


    /**
     * 处理删除操作
     */
    private void dealDeleteDatas(JSONArray datas) throws Exception {
        if (datas == null || datas.length() <= 0 || uiOldDatas.isEmpty()) {
            return;
        }
        int dataSize = datas.length();
        String business_id;
        List<String> business_ids = new ArrayList<>();
        // Each id removes at most the first entity with that business id. The break is needed
        // because removing inside a for-each and then continuing would throw
        // ConcurrentModificationException.
        for (int i = 0; i < dataSize; i++) {
            business_id = datas.getString(i);
            for (HomeAggregationEntity entity : uiOldDatas) {
                if (business_id.equals(entity.getBusiness_id())) {
                    uiOldDatas.remove(entity);
                    business_ids.add(business_id);
                    break;
                }
            }
        }
    }

    /**
     * 处理更新操作
     */
    private void dealUpdateDatas(JSONArray datas) throws Exception {
        if (datas == null || datas.length() <= 0 || uiOldDatas.isEmpty()) {
            return;
        }
        int dataSize = datas.length();
        for (int i = 0; i < dataSize; i++) {

        }
    }

    /**
     * 处理新增的数据
     */
    private void dealAddDatas(JSONArray datas, List<HomeAggregationEntity> outResultEntities) throws Exception {
        if (datas != null) {
            int dataSize = datas.length();
            for (int i = 0; i < dataSize; i++) {
                // Throws if an element is not a JSON object. The payload is not attached to the
                // entity.
                JSONObject aggregationJson = datas.getJSONObject(i);
                HomeAggregationEntity aggregationEntity = new HomeAggregationEntity();
                String _id = aggregationJson.optString("_id");
                String business_id = aggregationJson.optString("business_id");
                long created_at = aggregationJson.optLong("created_at");
                int business_type = aggregationJson.optInt("business_type");
                String business_data = aggregationJson.optString("business_data");

                aggregationEntity.set_id(_id);
                aggregationEntity.setBusiness_id(business_id);
                aggregationEntity.setCreated_at(created_at);
                aggregationEntity.setBusiness_type(business_type);
                outResultEntities.add(aggregationEntity);
            }
        }
    }

    /**
     * Scans from startDataIndex to the end and replaces the first entity whose business id matches
     * uiEntity's. For example, with a start of 2 in a list of 5 and a match at index 4, only index
     * 4 is replaced. uiEntity must have a non-null business id.
     */
    private void updateData(List<HomeAggregationEntity> aggregationEntities, int startDataIndex, HomeAggregationEntity uiEntity) {
        int dataIndex = startDataIndex;
        int oldEntityListSize = aggregationEntities.size();
        for (int i = dataIndex; i < oldEntityListSize; i++) {
            HomeAggregationEntity oldEntity = aggregationEntities.get(i);
            if (uiEntity.getBusiness_id().equals(oldEntity.getBusiness_id())) {
                aggregationEntities.set(i,uiEntity);
                break;
            }
        }

    }
}
