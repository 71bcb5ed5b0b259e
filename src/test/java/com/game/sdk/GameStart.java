package com.game.sdk;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (Robolectric) starts GameSdkActivity from the manifest on a device with Play
 * services, then plays the Lua game's part in a few calls. Run: mvn -B -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        GameHost.installPlayServices();
        GameSdkActivity game = GameHost.start();
        game.login();
        game.callFunc("loginWithExpress", "", 0, 0, "");
        game.submitExtraData("4#role1#s1#Hero#1001#x#15#y#2");
        game.pay("com.diandian.mor.120#a#b#c#d#e#f#g#h#i#j#k#order-1");
        String gaid = GameHost.awaitGaid(game);
        System.out.println("getgaid: " + gaid);
        assertNotNull(gaid);
    }
}
