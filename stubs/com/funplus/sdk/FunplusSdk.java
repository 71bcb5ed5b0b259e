/*
 * Stand-in for the publisher SDK's entry point (sign-in, billing, analytics and push services are
 * not rebuilt here). It keeps the install state and the listeners, and logs what it receives
 * (tag "FunplusSdk").
 */
package com.funplus.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.funplus.sdk.internal.UserInfo;

import org.json.JSONObject;

public class FunplusSdk {

    private static final String TAG = "FunplusSdk";
    private static Activity activity;
    private static boolean installed;
    private static OnReceivePushNotificationListener pushListener;

    public interface OnInstallSdkListener {
        void onSuccess();

        void onError(FunplusError error);
    }

    public interface OnReceivePushNotificationListener {
        void onReceivePushNotification(String message, boolean fromBackground, String category);

        void onPushRegisterReady(boolean registered, String pushToken);

        void onPushNotificationClickBack(String category);
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        FunplusSdk.activity = activity;
        Log.i(TAG, "onCreate " + activity.getClass().getSimpleName());
    }

    public static void install(FunplusSettings settings, OnInstallSdkListener listener) {
        installed = settings != null;
        Log.i(TAG, "install " + settings);
        if (installed) {
            listener.onSuccess();
        } else {
            listener.onError(new FunplusError(1000, "no settings"));
        }
    }

    public static boolean isSdkInstalled() {
        return installed;
    }

    public static void registerPushNotificationListener(OnReceivePushNotificationListener listener) {
        pushListener = listener;
        Log.i(TAG, "registerPushNotificationListener");
    }

    public static void startGameServer() {
        Log.i(TAG, "startGameServer");
    }

    public static void logUserInfoUpdate(UserInfo userInfo) {
        Log.i(TAG, "logUserInfoUpdate " + userInfo);
    }

    public static void traceData(String event, JSONObject properties, int flag) {
        Log.i(TAG, "traceData " + event + " " + properties + " " + flag);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
