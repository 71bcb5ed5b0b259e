package com.game.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The hosts' part: the device's Play services, Android starting the launcher activity, and the log reader. */
class GameHost {

    static void installPlayServices() {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new AdvertisingIdService());
    }

    /** Starts the manifest's launcher activity as Android does. */
    static GameSdkActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(GameSdkActivity.class, launch).setup().get();
    }

    /** The Google or Huawei advertising id once the lookup has finished, or null after about two seconds. */
    static String awaitGaid(GameSdkActivity game) throws InterruptedException {
        for (int i = 0; i < 100 && game.callFunc("getgaid", "", 0, 0, "") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return game.callFunc("getgaid", "", 0, 0, "");
    }

    static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** What the Lua engine got, one "function code message" line a call. */
    static List<String> lua() {
        return log("Lua");
    }
}
