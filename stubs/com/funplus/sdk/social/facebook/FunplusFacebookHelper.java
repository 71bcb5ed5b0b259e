/*
 * Stand-in for the publisher SDK's Facebook sharing (Facebook is not reached): an image that
 * exists is shared, a missing one fails. It logs each share (tag "FunplusFacebookHelper").
 */
package com.funplus.sdk.social.facebook;

import android.util.Log;

import com.funplus.sdk.FunplusError;
import com.funplus.sdk.social.facebook.listeners.OnFacebookShareListener;

import java.io.File;

public class FunplusFacebookHelper {

    private static final FunplusFacebookHelper instance = new FunplusFacebookHelper();

    public static FunplusFacebookHelper getInstance() {
        return instance;
    }

    public void shareImage(String imagePath, OnFacebookShareListener listener) {
        Log.i("FunplusFacebookHelper", "shareImage " + imagePath);
        if (imagePath != null && new File(imagePath).isFile()) {
            listener.onSuccess(imagePath);
        } else {
            listener.onError(new FunplusError(3001, "no image at " + imagePath));
        }
    }
}
