/*
 * Stand-in for the publisher SDK's Twitter sharing (Twitter is not reached): an image that exists
 * is shared, a missing one fails. It logs each share (tag "FunplusTwitterHelper").
 */
package com.funplus.sdk.social.twitter;

import android.util.Log;

import com.funplus.sdk.FunplusError;

import java.io.File;

public class FunplusTwitterHelper {

    private static final FunplusTwitterHelper instance = new FunplusTwitterHelper();
    private TwitterShareCallBack delegate;

    public interface TwitterShareCallBack {
        void onSuccess(String response);

        void onFailure(FunplusError error);

        void onCannel();
    }

    public static FunplusTwitterHelper getInstance() {
        return instance;
    }

    public void setDelegate(TwitterShareCallBack delegate) {
        this.delegate = delegate;
    }

    public void shareToTwitter(String url, String imagePath, String text) {
        Log.i("FunplusTwitterHelper", "shareToTwitter " + url + " " + imagePath + " " + text);
        if (imagePath != null && new File(imagePath).isFile()) {
            delegate.onSuccess(url);
        } else {
            delegate.onFailure(new FunplusError(3002, "no image at " + imagePath));
        }
    }
}
