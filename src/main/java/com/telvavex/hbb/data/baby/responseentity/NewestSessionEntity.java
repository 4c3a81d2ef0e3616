/*
 * Holds the session object of a NewestEntity, reached from the reply as subject.session. expert
 * stays null when the reply has no expert object.
 */
package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;

/**
 * A session of a parenting topic and its expert.
 */
public class NewestSessionEntity implements Serializable {
    private String title;
    private NewestExpertEntity expert;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NewestExpertEntity getExpert() {
        return expert;
    }

    public void setExpert(NewestExpertEntity expert) {
        this.expert = expert;
    }
}
