/*
 * Stand-in for the publisher SDK's ThinkingGame analytics: it logs each event it gets
 * (tag "FunplusThinkinggameHelper").
 */
package com.funplus.sdk.marketing.thinkinggame;

import android.util.Log;

import org.json.JSONObject;

public class FunplusThinkinggameHelper {

    private static final FunplusThinkinggameHelper instance = new FunplusThinkinggameHelper();

    public static FunplusThinkinggameHelper getInstance() {
        return instance;
    }

    public void TGTrace(String event, JSONObject properties) {
        Log.i("FunplusThinkinggameHelper", "TGTrace " + event + " " + properties);
    }
}
