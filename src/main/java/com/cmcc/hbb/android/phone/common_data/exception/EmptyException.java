package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * "No data": a reply or cache that holds nothing. FeedSubscriber turns it into onEmpty().
 */
public class EmptyException extends Exception {

    public EmptyException() {
        super("empty data");
    }
}
