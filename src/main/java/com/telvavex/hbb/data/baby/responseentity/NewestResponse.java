/*
 * Reply of BabyApi.getNewest. Like FeaturesResponse it skips BaseResponse, and it carries a single
 * topic in subject rather than a list.
 */
package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;

/**
 * Reply of the parenting topic service.
 */
public class NewestResponse implements Serializable {
    private BabyRecommendStatus status;
    private NewestEntity subject;

    public BabyRecommendStatus getStatus() {
        return status;
    }

    public NewestEntity getSubject() {
        return subject;
    }
}
