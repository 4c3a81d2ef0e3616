/*
 * Wraps a list of class-group moments in the same envelope the home feed uses and serializes it to
 * JSON. Each moment becomes one item whose "_id" and "business_id" are the moment id, whose
 * "business_type" is its label type, and whose "business_data" is the moment itself. The output
 * has the same keys that HomeAggregationMapper reads, so it can be parsed the way a server feed
 * is.
 */
package com.telvavex.hbb.data.main.mapper;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassGroupAggregationJsonMapper {
    /**
     * Returns null rather than an empty envelope when no moments are given. The list must not be
     * null, because the for-each loop would throw on it.
     */
    public String getAggregationJsonByClassGroup(List<ClassGroupEntity> classGroupEntities) {
        AggregationEntity aggregationEntity = new AggregationEntity();
        List<AggregationObject> aggregationList = new ArrayList<>();
        for (ClassGroupEntity classGroupEntity : classGroupEntities) {
            AggregationObject aggregationObject = new AggregationObject();
            // Both ids come from the moment id because a moment has no separate aggregation id.
            aggregationObject.set_id(classGroupEntity.getMoment_id());
            aggregationObject.setBusiness_id(classGroupEntity.getMoment_id());
            aggregationObject.setBusiness_type(classGroupEntity.getLabel_type());
            aggregationObject.setCreated_at(classGroupEntity.getCreated_at());
            aggregationObject.setBusiness_data(classGroupEntity);
            aggregationList.add(aggregationObject);
        }
        // Only an empty input reaches this check, since every moment adds exactly one item.
        if(aggregationList.size()<=0){
            return null;
        }
        aggregationEntity.setData(aggregationList);
        return JsonParser.toJson(aggregationEntity);
    }

    /**
     * Top-level envelope whose single "data" list matches the array that feed parsers read.
     */
    class AggregationEntity {
        List<AggregationObject> data;

        public List<AggregationObject> getData() {
            return data;
        }

        public void setData(List<AggregationObject> data) {
            this.data = data;
        }
    }

    /**
     * One feed item whose field names mirror the keys parsed in HomeAggregationMapper.parserDatas.
     */
    class AggregationObject {
        private String _id;
        private String business_id;
        private int business_type;
        private long created_at;
        private ClassGroupEntity business_data;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(int business_type) {
            this.business_type = business_type;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public ClassGroupEntity getBusiness_data() {
            return business_data;
        }

        public void setBusiness_data(ClassGroupEntity business_data) {
            this.business_data = business_data;
        }
    }


}
