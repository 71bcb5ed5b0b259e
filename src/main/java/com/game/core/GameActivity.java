package com.game.core;

import android.app.Activity;

/**
 * The activity the Lua game runs in. Lua calls in through these methods; each channel's
 * activity implements them against its SDK and answers through GameHelper.callLuaFunction.
 */
public abstract class GameActivity extends Activity {

    public abstract void login();

    public abstract void switchAccount();

    public abstract void submitExtraData(String data);

    public abstract void pay(String data);

    public abstract boolean isSwitchAccount();

    public abstract String getSubChannel();

    public abstract String callFunc(String functionName, String message, int a, float b, String c);

    public abstract String getBindPhone();

    public abstract void bindPhone(String s, String s1);

    public abstract String getChannel();
}
