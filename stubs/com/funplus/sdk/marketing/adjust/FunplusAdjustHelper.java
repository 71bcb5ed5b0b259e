/*
 * Stand-in for the publisher SDK's Adjust attribution service: it logs each event token it gets
 * (tag "FunplusAdjustHelper").
 */
package com.funplus.sdk.marketing.adjust;

import android.util.Log;

public class FunplusAdjustHelper {

    private static final FunplusAdjustHelper instance = new FunplusAdjustHelper();

    public static FunplusAdjustHelper getInstance() {
        return instance;
    }

    public void adjustTrackEvent(String eventToken) {
        Log.i("FunplusAdjustHelper", "adjustTrackEvent " + eventToken);
    }
}
