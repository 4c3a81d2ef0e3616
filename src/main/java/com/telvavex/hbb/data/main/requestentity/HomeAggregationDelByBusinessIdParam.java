/*
 * A two-value key for deleting a feed item when only the business record is known, not its feed
 * _id. The constructor sets both values, and nothing checks them for null.
 */
package com.telvavex.hbb.data.main.requestentity;

/**
 * Removes the feed item of one business record (a moment, a notice ...).
 */
public class HomeAggregationDelByBusinessIdParam {
    private String business_id;
    /**
     * HomeListApi.deleteData takes business_id together with business_type, so both must be set.
     */
    private String business_type;

    public HomeAggregationDelByBusinessIdParam(String business_id, String business_type) {
        this.business_id = business_id;
        this.business_type = business_type;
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
