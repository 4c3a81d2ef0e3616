/*
 * Reply of BabyApi.getFeaturesByParents. It does not extend BaseResponse, so success is read from
 * status rather than from the common reply fields.
 */
package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the parenting recommendation service.
 */
public class FeaturesResponse implements Serializable {
    private BabyRecommendStatus status;
    private List<FeaturesEntity> data;

    public BabyRecommendStatus getStatus() {
        return status;
    }

    public List<FeaturesEntity> getData() {
        return data;
    }
}
