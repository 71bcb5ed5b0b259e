/*
 * Robolectric tests drive GameSdkActivity through the entry points the Lua game uses: login, pay,
 * submitExtraData, callFunc and key events. They check the effects only through log lines. The
 * stubs log each SDK call under their class name, and GameHost.lua returns what the Lua engine was
 * sent, as "function code message". Most tests start the manifest's launcher activity through
 * GameHost.start. Many clear ShadowLog first, so list indexes count only the lines of the step
 * under test. The account stub is a static singleton, so its session survives from one activity to
 * the next.
 */
package com.game.sdk;

import static com.game.sdk.GameHost.log;
import static com.game.sdk.GameHost.lua;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.funplus.sdk.FunplusError;
import com.funplus.sdk.FunplusSdk;
import com.funplus.sdk.account.FunplusAccount;
import com.funplus.sdk.account.FunplusAccountType;
import com.funplus.sdk.payment.googleiab.FunplusGoogleiabHelper;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class GameSdkActivityTest {

    /**
     * Field zero of the pay data; pay expects it among the products registered with the billing
     * helper at start.
     */
    private static final String PRODUCT = "com.diandian.mor.120";

    /** Starts the game with a guest logged in (the SDK's account state outlives an activity) and the start's lines dropped. */
    private GameSdkActivity startAsGuest() {
        GameSdkActivity game = GameHost.start();
        call(game, "loginWithExpress");
        // After this clear, index 0 of lua() is the first line the test itself causes.
        ShadowLog.clear();
        return game;
    }

    /**
     * For functions that read only their name: empty message, zero numbers and an empty string.
     */
    private static String call(GameSdkActivity game, String name) {
        return game.callFunc(name, "", 0, 0, "");
    }

    /** Asserts the Lua calls by function and code. */
    private static void assertLua(String... calls) {
        List<String> got = new ArrayList<>();
        for (String line : lua()) {
            // Keeps the text up to the second space: "sdkBackLogin_jp 1 key#1" becomes
            // "sdkBackLogin_jp 1". Each line needs two spaces, or substring gets -1 and throws.
            got.add(line.substring(0, line.indexOf(' ', line.indexOf(' ') + 1)));
        }
        // The whole list must match in order, so assertLua() with no arguments asserts that Lua
        // got nothing.
        assertEquals(Arrays.asList(calls), got);
    }

    private static String keyOf(String luaLine) {
        // A login answer with code 1, a 36-character lowercase hex-and-dash session key, then
        // "#1". matches() needs the whole line, and the returned key lets tests tell sessions
        // apart.
        Matcher m = Pattern.compile("sdkBackLogin_jp 1 ([0-9a-f-]{36})#1").matcher(luaLine);
        assertTrue(luaLine, m.matches());
        return m.group(1);
    }

    @Test
    public void startInstallsTheSdkAndRegistersProductsPushAndCutoutAndLooksUpTheAdId() throws Exception {
        // Registered before start, so the id lookup begun during start can bind.
        GameHost.installPlayServices();
        GameSdkActivity game = GameHost.start();
        assertEquals(GameSdkActivity.class.getName(), game.getIntent().getComponent().getClassName());
        assertTrue(log("FunplusSdk").containsAll(Arrays.asList("install production", "registerPushNotificationListener")));
        String products = log("FunplusGoogleiabHelper").get(0);
        // Splitting on the prefix gives one more piece than there are occurrences: twelve ids give
        // thirteen pieces, hence the -1. The line itself is the failure message.
        assertEquals(products, 12, products.split("com\\.diandian\\.mor\\.").length - 1);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                game.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertNotNull(GameHost.awaitGaid(game));
    }

    @Test
    public void loginShowsTheGuestViewThenLogsTheCachedAccountInAgain() {
        GameSdkActivity game = GameHost.start();
        // With no session, login is expected to ask Lua for the guest view instead of logging in.
        call(game, "logout");
        ShadowLog.clear();
        game.login();
        assertLua("tellGameShowExpressView 1");

        call(game, "loginWithExpress");
        // Index 1, because the guest-view line from the first login is still at 0.
        String key = keyOf(lua().get(1));
        ShadowLog.clear();
        game.login();
        // The stub's cache login reuses the live session, so the same key must come back.
        assertEquals(Collections.singletonList("sdkBackLogin_jp 1 " + key + "#1"), lua());
        assertTrue(log("FunplusAccount").contains("login Cache"));
        assertTrue(log("FunplusSdk").contains("startGameServer"));
    }

    @Test
    public void loginBeforeTheSdkIsInstalledDoesNothing() {
        // Null settings leave the stub's static install flag false until a later install sets it.
        FunplusSdk.install(null, new FunplusSdk.OnInstallSdkListener() {
            public void onSuccess() {
            }

            public void onError(FunplusError error) {
            }
        });
        // get() without setup() skips onCreate, so the activity does not install the SDK again.
        GameSdkActivity game = Robolectric.buildActivity(GameSdkActivity.class).get();
        game.login();
        assertLua();
        assertEquals(Collections.emptyList(), log("FunplusAccount"));
    }

    @Test
    public void guestLoginTracesAndSendsTheNewSessionKeyToLua() {
        GameSdkActivity game = GameHost.start();
        ShadowLog.clear();
        call(game, "loginWithExpress");
        String key = keyOf(lua().get(0));
        // The first analytics trace must be the login event and must carry the same key.
        String trace = log("FunplusThinkinggameHelper").get(0);
        assertTrue(trace, trace.startsWith("TGTrace onLoginSuccess ") && trace.contains(key));
        assertTrue(log("FunplusSdk").contains("startGameServer"));
    }

    @Test
    public void loginAndBindErrorsLogOutAndTellLua() {
        GameSdkActivity game = GameHost.start();
        FunplusAccount.getInstance().logout();
        ShadowLog.clear();
        // Called on the account service directly with no session, so both calls fail in the stub.
        // The activity, as delegate, is expected to log out and send sdkBackLogin 0 after each.
        FunplusAccount.getInstance().login(FunplusAccountType.Cache);
        FunplusAccount.getInstance().tryBindElseLogin(FunplusAccountType.Google);
        assertLua("sdkBackLogin 0", "sdkBackLogin 0");
        assertEquals(Arrays.asList("login Cache", "logout", "tryBindElseLogin Google", "logout"), log("FunplusAccount"));
    }

    @Test
    public void socialLoginSetsTheFlagAndTheNextLoginBindsOrLogsIn() {
        GameSdkActivity game = startAsGuest();
        call(game, "googleLogin");
        // A social login call only answers the switch request; the bind happens at the next login.
        assertLua("sdkBackSwitchAccount 2");
        game.login();
        assertEquals(Arrays.asList("tryBindElseLogin Google"), log("FunplusAccount"));
        keyOf(lua().get(1));
        assertTrue(log("FunplusSdk").contains("startGameServer"));
    }

    @Test
    public void socialFlagsAreUsedGoogleThenFacebookThenTwitterOneALogin() {
        GameSdkActivity game = startAsGuest();
        // Flags set in any order are used one per login, in the fixed order Google, Facebook,
        // Twitter. The fourth login finds none left and logs in from cache.
        call(game, "twitterLogin");
        call(game, "faceBookLogin");
        call(game, "googleLogin");
        for (int i = 0; i < 4; i++) {
            game.login();
        }
        assertEquals(Arrays.asList("tryBindElseLogin Google", "tryBindElseLogin Facebook",
                "tryBindElseLogin Twitter", "login Cache"), log("FunplusAccount"));
    }

    @Test
    public void boundSendsTheCachedValueAndAnotherAccountsSocialLogsThatAccountIn() {
        GameSdkActivity game = GameHost.start();
        call(game, "loginWithExpress");
        String first = lua().get(0);
        // Whoever held Twitter before, after this login the current account holds it.
        call(game, "twitterLogin");
        game.login();
        ShadowLog.clear();
        call(game, "twitterLogin");
        game.login();
        // Lines after the clear: 0 is the switch answer and 1 the login. Twitter is already owned
        // by this account, so the stub binds again and the very same line is expected.
        assertEquals(first, lua().get(1));

        call(game, "loginWithExpress");
        // A new guest session: the stub gives it a new fpid and key, while Twitter still belongs
        // to the first account.
        String guest = keyOf(lua().get(2));
        call(game, "twitterLogin");
        game.login();
        assertNotEquals(guest, keyOf(lua().get(4)));
        // Bound again now: the cached value is that account's, not the guest's.
        call(game, "twitterLogin");
        game.login();
        assertEquals(lua().get(4), lua().get(6));
    }

    @Test
    public void logoutAndSwitchAccountTellLuaToSwitch() {
        GameSdkActivity game = startAsGuest();
        call(game, "logout");
        game.switchAccount();
        assertEquals(Arrays.asList("logout"), log("FunplusAccount"));
        // Both answer switch code 2. Only one "logout" line is expected, so switchAccount must not
        // log out through the account service.
        assertLua("sdkBackSwitchAccount 2", "sdkBackSwitchAccount 2");
        assertFalse(FunplusAccount.getInstance().isUserLoggedIn());
    }

    @Test
    public void payBuysFieldZeroWithTheOrderDataAndIsUnpaidUnlessTheStorePays() {
        GameSdkActivity game = startAsGuest();
        // Fields are '#'-separated: 0 is the product and 12 the order id, with 1 to 11 as fillers.
        // The buy line expects the order id followed by "$$sszg_jp".
        game.pay(PRODUCT + "#1#2#3#4#5#6#7#8#9#10#11#order-7");
        assertEquals(Arrays.asList("buy " + PRODUCT + " order-7$$sszg_jp"), log("FunplusGoogleiabHelper"));
        // Without paying mode the helper doesn't pay, so the second result line must begin with
        // the unpaid prefix.
        assertTrue(log("sygame").toString(), log("sygame").get(1).startsWith("支付失败"));
        FunplusGoogleiabHelper.getInstance().setPaying(true);
        try {
            game.pay(PRODUCT + "#1#2#3#4#5#6#7#8#9#10#11#order-8");
        } finally {
            // Reset in the finally so a throwing pay call cannot leave paying mode on for later
            // users of the helper.
            FunplusGoogleiabHelper.getInstance().setPaying(false);
        }
        // Each pay adds two sygame lines, so the second pay's result is at index 3.
        String paid = log("sygame").get(3);
        assertTrue(paid, paid.startsWith("支付成功") && paid.contains("order-8$$sszg_jp"));
    }

    @Test
    public void payForAProductTheHelperNeverGotFails() {
        GameSdkActivity game = startAsGuest();
        // This id is not among the products registered at start.
        game.pay("com.diandian.mor.1#1#2#3#4#5#6#7#8#9#10#11#order");
        assertTrue(log("sygame").get(1).contains("unknown product"));
    }

    @Test
    public void roleDataSendsTheEventsOfItsType() {
        GameSdkActivity game = startAsGuest();
        // Field 0 is the type, 6 the level and 8 the VIP value. User-info lines show fields 1, 3,
        // 4, 6 and 8. The expected logs show the level-15 type-4 call giving an ad_LV15 trace and
        // then an update, and type 6 with VIP 3 giving ad_VIP3.
        game.submitExtraData("1#r#s#n#id#x#3#y#0");
        game.submitExtraData("2#r#s#n#id#x#3#y#0");
        game.submitExtraData("3#r#s#n#id#x#3#y#0");
        game.submitExtraData("4#r#s#n#id#x#15#y#0");
        game.submitExtraData("6#r#s#n#id#x#15#y#3");
        assertEquals(Arrays.asList("adjustTrackEvent k5rar9", "adjustTrackEvent z0hwh7", "adjustTrackEvent cppkds",
                "adjustTrackEvent sox27f"), log("FunplusAdjustHelper"));
        assertEquals(Arrays.asList("logUserInfoUpdate [r, n, id, 3, 0] false", "traceData ad_LV15 null 32",
                "logUserInfoUpdate [r, n, id, 15, 0] false", "traceData ad_VIP3 null 32"), log("FunplusSdk"));
    }

    @Test
    public void levelTenIsTheTutorialAndOtherTypesOrVipValuesSendNothing() {
        GameSdkActivity game = startAsGuest();
        // Level 10 with type 4 is expected to send the tutorial event, not a level event.
        game.submitExtraData("4#r#s#n#id#x#10#y#0");
        assertEquals(Arrays.asList("adjustTrackEvent 7jpvz7"), log("FunplusAdjustHelper"));
        assertEquals("traceData ad_Completetutorial null 32", log("FunplusSdk").get(0));
        ShadowLog.clear();
        game.submitExtraData("5#r#s#n#id#x#15#y#3");
        // VIP text "01" is expected to send nothing, just like type 5.
        game.submitExtraData("6#r#s#n#id#x#15#y#01");
        assertEquals(Collections.emptyList(), log("FunplusAdjustHelper"));
        assertEquals(Collections.emptyList(), log("FunplusSdk"));
    }

    @Test
    public void marketingEventsSendTheirTokensAndTraces() {
        GameSdkActivity game = startAsGuest();
        for (String name : new String[]{"startUpdate", "endUpdate", "firstPurchase", "D1purchaseReward",
                "D2purchaseReward", "D3purchaseReward", "firstTimeOpen", "startGame", "setName"}) {
            // Each marketing call must answer an empty string. There are seven Adjust tokens and
            // six traces for nine names, so not every name sends both.
            assertEquals("", call(game, name));
        }
        assertEquals(Arrays.asList("adjustTrackEvent 70diwf", "adjustTrackEvent rjklg8", "adjustTrackEvent u49tub",
                "adjustTrackEvent mg17u7", "adjustTrackEvent ctctnu", "adjustTrackEvent bonfbh",
                "adjustTrackEvent 9j4l3c"), log("FunplusAdjustHelper"));
        assertEquals(Arrays.asList("traceData ad_FirstPurchase null 32", "traceData ad_D1Purchasereward null 32",
                "traceData ad_D2Purchasereward null 32", "traceData ad_D3Purchasereward null 32",
                "traceData ad_StartGame null 32", "traceData ad_Passregistration null 32"), log("FunplusSdk"));
    }

    @Test
    public void userCenterAndSupportScreensOpen() {
        GameSdkActivity game = startAsGuest();
        call(game, "showUserCenter");
        call(game, "showFAQs");
        call(game, "showConversation");
        assertEquals(Arrays.asList("showUserCenter"), log("FunplusAccount"));
        assertEquals(Arrays.asList("showFAQs", "showConversation"), log("FunplusHelpshift"));
    }

    @Test
    public void sharingAnImageTellsLuaItWorked() throws Exception {
        GameSdkActivity game = startAsGuest();
        // A real file, since the missing-path test expects code 1 instead of 0.
        String image = File.createTempFile("share", ".png").getPath();
        game.callFunc("shareWithTwitter", image, 0, 0, "my text");
        game.callFunc("shareWithFB", image, 0, 0, "");
        // The message argument carries the image path and the last argument the text; the Twitter
        // share adds a fixed link.
        assertEquals(Arrays.asList("shareToTwitter http://game.example/ " + image + " my text"), log("FunplusTwitterHelper"));
        assertEquals(Arrays.asList("shareImage " + image), log("FunplusFacebookHelper"));
        assertLua("sdkShowMsg 0", "sdkShowMsg 0");
    }

    @Test
    public void sharingAMissingImageTellsLuaItFailed() {
        GameSdkActivity game = startAsGuest();
        game.callFunc("shareWithTwitter", "/no/such.png", 0, 0, "");
        game.callFunc("shareWithFB", "/no/such.png", 0, 0, "");
        assertLua("sdkShowMsg 1", "sdkShowMsg 1");
    }

    @Test
    public void getaidIsTheAndroidIdAndGetgaidOnHuaweiIsTheHmsId() throws Exception {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // With a Huawei maker, getgaid is expected to come from the Huawei id client even though
        // Play services are present.
        ShadowBuild.setManufacturer("HUAWEI");
        GameHost.installPlayServices();
        GameSdkActivity game = GameHost.start();
        assertEquals("a1b2c3", call(game, "getaid"));
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(game).toString(), GameHost.awaitGaid(game));
    }

    @Test
    public void getgaidWithoutPlayServicesIsNull() throws Exception {
        ShadowBuild.setManufacturer("Google");
        // No Play services and not Huawei, so the id must still be null after awaitGaid's poll of
        // about two seconds.
        assertNull(GameHost.awaitGaid(GameHost.start()));
    }

    @Test
    public void backKeyAndBackPressTellLua() {
        GameSdkActivity game = startAsGuest();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(game.dispatchKeyEvent(back));
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        game.onBackPressed();
        // Both key paths must consume the event and each send handleKeyDownBack. The back press
        // asks Lua for the exit dialog.
        assertLua("handleKeyDownBack 0", "handleKeyDownBack 0", "sdkBackGamePopExitDialog 0");
    }

    @Test
    public void activityResultsReachTheSdk() {
        GameSdkActivity game = startAsGuest();
        Intent request = new Intent("pick");
        game.startActivityForResult(request, 7);
        // Delivers a result for the started request. The SDK must get request 7, RESULT_OK (-1)
        // and the data intent.
        shadowOf(game).receiveResult(request, Activity.RESULT_OK, new Intent("picked"));
        String line = log("FunplusSdk").get(0);
        assertTrue(line, line.startsWith("onActivityResult 7 -1 ") && line.contains("picked"));
    }

    @Test
    public void channelQueriesGiveTheirFixedAnswers() {
        GameSdkActivity game = startAsGuest();
        assertTrue(game.isSwitchAccount());
        List<String> answers = Arrays.asList(game.getChannel(), game.getSubChannel(), game.getBindPhone(),
                call(game, "noSuchFunction"));
        // Channel, sub-channel, bound phone and an unknown function name must all answer "".
        assertEquals(Arrays.asList("", "", "", ""), answers);
    }
}
