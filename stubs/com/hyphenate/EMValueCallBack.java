// Stand-in for the Hyphenate (Easemob) IM SDK (not served): hears the value a request returns, or
// why it failed.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
