/*
 * Stand-in for the publisher SDK's Facebook share callback.
 */
package com.funplus.sdk.social.facebook.listeners;

import com.funplus.sdk.FunplusError;

public interface OnFacebookShareListener {
    void onSuccess(String response);

    void onError(FunplusError error);
}
