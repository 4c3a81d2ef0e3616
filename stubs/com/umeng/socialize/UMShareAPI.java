// Stand-in for the Umeng social share SDK (not served): the SDK's entry point, one per process.
// The real one passes activity results on to a platform's sign-in or share page; ShareAction here
// starts the device's apps without waiting for a result, so no share is ever waiting for one.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No share waits for an activity result (see the class comment).
    }
}
