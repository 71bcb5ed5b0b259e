/*
 * Stand-in for the publisher SDK's Helpshift support screens: it logs which screen was asked for
 * (tag "FunplusHelpshift").
 */
package com.funplus.sdk.helpshift;

import android.util.Log;

public class FunplusHelpshift {

    private static final FunplusHelpshift instance = new FunplusHelpshift();

    public static FunplusHelpshift getInstance() {
        return instance;
    }

    public void showFAQs() {
        Log.i("FunplusHelpshift", "showFAQs");
    }

    public void showConversation() {
        Log.i("FunplusHelpshift", "showConversation");
    }
}
