/*
 * Body for HomeListApi.dontAttention. The constructor takes all three values, and the setters
 * allow them to change afterwards.
 */
package com.telvavex.hbb.data.main.requestentity;

/**
 * "Don't show me this": the item (feed _id) the parent no longer wants in the feed.
 */
public class DontAttentionParam {
    private String _id;
    /**
     * business_id and business_type are sent along with the _id, in the same three-value shape as
     * HomeAggregationDelParam.
     */
    private String business_id;
    private String business_type;

    public DontAttentionParam(String _id, String business_id, String business_type) {
        this._id = _id;
        this.business_id = business_id;
        this.business_type = business_type;
    }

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

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }
}
