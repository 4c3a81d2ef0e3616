package com.telvavex.hbb.android.common;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * EventBus subscriber index of the common library (eventbus-annotation-processor makes it when the
 * library is built on its own). Written here by hand: the common library's classes
 * (com.telvavex.hbb.android.common) hold no @Subscribe method, so its index knows no subscriber
 * class and answers null for every class. The app's own subscribers are in MyEventBusIndex.
 */
public class CommonlibEventBusIndex implements SubscriberInfoIndex {

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return null;
    }
}
