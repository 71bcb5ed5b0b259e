/*
 * Bridges a Lua-scripted game (reached through GameHelper.callLuaFunction) and the Funplus SDK.
 * onCreate reads device identifiers, installs the SDK and registers this activity as account
 * delegate; a successful install then registers it as payment delegate and starts billing with a
 * fixed product list. The game calls login, pay, submitExtraData and callFunc, and the SDK answers
 * through the delegate callbacks, which pass session keys or error messages back to Lua. Shared
 * state links the two sides: callFunc sets pending social-login flags that loginMethod consumes,
 * and sessionKeyValue is cached by onLoginSuccess and reused by onBindOrLoginSuccess.
 */
package com.game.sdk;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.funplus.sdk.FunplusError;
import com.funplus.sdk.FunplusSdk;
import com.funplus.sdk.FunplusSettings;
import com.funplus.sdk.account.FunplusAccount;
import com.funplus.sdk.account.FunplusAccountType;
import com.funplus.sdk.account.FunplusSession;
import com.funplus.sdk.dynamicproxy.AnnotationActivity;
import com.funplus.sdk.helpshift.FunplusHelpshift;
import com.funplus.sdk.internal.UserInfo;
import com.funplus.sdk.marketing.adjust.FunplusAdjustHelper;
import com.funplus.sdk.marketing.thinkinggame.FunplusThinkinggameHelper;
import com.funplus.sdk.payment.FunplusPayment;
import com.funplus.sdk.payment.googleiab.FunplusGoogleiabHelper;
import com.funplus.sdk.social.facebook.FunplusFacebookHelper;
import com.funplus.sdk.social.facebook.listeners.OnFacebookShareListener;
import com.funplus.sdk.social.twitter.FunplusTwitterHelper;
import com.game.core.GameActivity;
import com.game.core.GameHelper;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing both delegate interfaces lets one instance receive account, bind and purchase
 * results; the SDK only calls it after initSDK and initPayment have registered it.
 */
@AnnotationActivity
public class GameSdkActivity extends GameActivity implements FunplusAccount.Delegate, FunplusPayment.Delegate {

    private static final String LOG_TAG = "gamesdk";
    /**
     * Refreshed from the SDK on each loginMethod run; switchAccount only logs the last value.
     */
    private boolean isLoggedIn;
    /**
     * These three flags are set by callFunc's social-login names and cleared by loginMethod when
     * it consumes one; only the first set flag, checked in the order Google, Facebook, Twitter, is
     * used per login.
     */
    private boolean isGoogleLogin=false;
    private boolean isFaceBookLogin=false;
    private boolean isTwitterLogin=false;
    private FunplusSettings settings;
    /**
     * Passed as the first argument of every Twitter share.
     */
    private static String shareUrl = "http://game.example/";
    /**
     * Read once in onCreate and returned by callFunc("getaid").
     */
    private String androidAid;
    /**
     * Written by the getGaid worker thread on non-Huawei devices, so it is null until that lookup
     * finishes or if it throws.
     */
    private String advertisingId;
    /**
     * Static so the static isHUAWEI can read it; onCreate sets it before getGaid starts its
     * worker, which depends on it.
     */
    private static String manufacturer;
    private String sessionKey;
    private String uid;
    /**
     * Session key with "#1" appended, e.g. key "abc" gives "abc#1"; set on login and reused as-is
     * when a bind succeeds.
     */
    private String sessionKeyValue;
    /**
     * Only filled on Huawei devices; callFunc("getgaid") checks it for null.
     */
    private AdvertisingIdClient.Info info;

    /**
     * The order of steps matters: manufacturer must be set before getGaid so its worker picks the
     * right branch, and initApi starts the SDK install whose success callback sets up payment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FunplusSdk.onCreate(this, savedInstanceState);
        manufacturer=Build.MANUFACTURER;
        Log.i("sygame","onCreateinit");
        getAid();
        getGaid();
        initHeight();
        initApi();
        registerPush();
        initSDK();
    }

    /**
     * Synchronous lookup through the content resolver; the value is kept for the lifetime of the
     * activity.
     */
    private void getAid(){
        androidAid = Settings.System.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
    }

    /**
     * Runs the advertising-id lookup on a new single-thread executor so onCreate does not wait for
     * it. Any exception is printed and leaves the target field null, which callFunc then returns
     * to the game.
     */
    private void getGaid(){
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isHUAWEI()){
                        info = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    }else {
                        advertisingId = AdvertisingIdClientClass.getGoogleAdId(getApplicationContext());
                    }
                    Log.e("MainActivity","adid:  "+ advertisingId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Case-insensitive match on the device manufacturer; calling equalsIgnoreCase on the literal
     * means a null manufacturer returns false instead of throwing.
     */
    public static boolean isHUAWEI() {
        if ("huawei".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

    /**
     * On Android 9 (API 28) and later the window is allowed to draw into the display cutout along
     * the short edges; older versions keep the default layout.
     */
    private void initHeight(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
	   	 	lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
	   	 	getWindow().setAttributes(lp);
        }
    }

    /**
     * Registers for login and bind callbacks; without it none of the account delegate methods
     * below would be called.
     */
    private void initSDK(){
        FunplusAccount.getInstance().setDelegate(this);
    }

    private void registerPush(){
        // Only onPushRegisterReady has a body; it packs the registration flag and token into a
        // local JSON object.
        FunplusSdk.registerPushNotificationListener(new FunplusSdk.OnReceivePushNotificationListener() {
            @Override
            public void onReceivePushNotification(String s, boolean b, String s1) {

            }

            @Override
            public void onPushRegisterReady(boolean registered, String pushToken) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("isRegister", registered);
                    jsonObject.put("pushToken", pushToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPushNotificationClickBack(String category) {

            }
        });
    }
    /**
     * Installation reports back asynchronously. Payment is set up only on success; on error the
     * failure is just logged, and loginMethod then does nothing because isSdkInstalled stays
     * false.
     */
    private void initApi(){
        settings = FunplusSettings.productionFactory();
        FunplusSdk.install(settings, new FunplusSdk.OnInstallSdkListener() {

            @Override
            public void onSuccess() {
                Log.i("sygame","onInitializeSuccess");
                initPayment();
            }

            @Override
            public void onError(FunplusError error) {
                Log.i("sygame","initfailed" +error.toJsonString());
            }
        });

    }

    /**
     * Product ids handed to the billing helper at start. The payment delegate is set first so
     * purchase results reach onPurchaseSuccess and onPurchaseError.
     */
    private void initPayment(){
        List<String> items = new ArrayList<>();
        items.add("com.diandian.mor.120");
        items.add("com.diandian.mor.610");
        items.add("com.diandian.mor.1840");
        items.add("com.diandian.mor.3680");
        items.add("com.diandian.mor.6100");
        items.add("com.diandian.mor.12000");
        items.add("com.diandian.mor.1220");
        items.add("com.diandian.mor.2440");
        items.add("com.diandian.mor.370");
        items.add("com.diandian.mor.250");
        items.add("com.diandian.mor.8500");
        items.add("com.diandian.mor.980");
        FunplusPayment.getInstance().setDelegate(this);
        FunplusGoogleiabHelper.getInstance().startHelper(items);
    }

    /**
     * Called by the game; loginMethod is posted to the UI thread so it runs there whatever thread
     * the caller is on.
     */
    @Override
    public void login() {
        Log.i("sygame","logininit");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginMethod();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A back-key down event is consumed and handed to Lua; returning true stops the default back
     * handling for that event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            handleKeyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Intercepts back before normal dispatch. Only the first down event (repeat count 0) is
     * handled and consumed here; repeated downs and the up event go to super, which may pass the
     * down repeats on to onKeyDown.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.i("sygame","dispatchKeyEvent-----"+event.getKeyCode());
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {
                    handleKeyBack();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Notifies the Lua handler with code 0 and a fixed message; the Lua side decides what going
     * back means.
     */
    private void handleKeyBack() {
        GameHelper.callLuaFunction("handleKeyDownBack",0,"返回上一级");
        Log.i("sygame","++++++++++++++++++++++++++++++++++++++++");
    }

    /**
     * Runs the default back handling, then asks Lua to show its exit dialog.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        systemExit();
    }

    private void systemExit(){
        GameHelper.callLuaFunction("sdkBackGamePopExitDialog",0,"退出游戏");
    }


    /**
     * Tells Lua with code 2 that the account is being switched; the same call is used by
     * callFunc's login and logout branches.
     */
    @Override
    public void switchAccount() {
        GameHelper.callLuaFunction("sdkBackSwitchAccount",2,"sdk用户切换账号");
        Log.i("sygame", "switchAccount"+isLoggedIn);
    }

    /**
     * Does nothing until the SDK is installed. With a live session, a pending social flag selects
     * tryBindElseLogin for that account type and is cleared so it is used once; with no flag the
     * cached account is logged in again. Without a session the flags stay set and Lua is told to
     * show the guest login view. Example: callFunc("faceBookLogin") sets isFaceBookLogin, Lua
     * later calls login, and the result arrives in onBindOrLoginSuccess or onBindOrLoginError.
     */
    private void loginMethod() {
        if (FunplusSdk.isSdkInstalled()) {
            isLoggedIn = FunplusAccount.getInstance().isUserLoggedIn();
            if(isLoggedIn){
                if(isGoogleLogin){
                    isGoogleLogin=false;
                    FunplusAccount.getInstance().tryBindElseLogin(FunplusAccountType.Google);
                    return;
                }
                if(isFaceBookLogin){
                    isFaceBookLogin=false;
                    FunplusAccount.getInstance().tryBindElseLogin(FunplusAccountType.Facebook);
                    return;
                }
                if(isTwitterLogin){
                    isTwitterLogin=false;
                    FunplusAccount.getInstance().tryBindElseLogin(FunplusAccountType.Twitter);
                    return;
                }
                FunplusAccount.getInstance().login(FunplusAccountType.Cache);
            }else {
                GameHelper.callLuaFunction("tellGameShowExpressView", 1, "通知游戏显示游客登录界面");
                Log.i("sygame", "loginbefore");
            }
        }
    }



    @Override
    public void onInitializeSuccess(JSONArray jsonArray) {

    }

    @Override
    public void onInitializeError(FunplusError funplusError) {

    }


    /**
     * A JSONException only skips the analytics trace; the rest of the login handling still runs.
     */
    @Override
    public void onLoginSuccess(FunplusSession session) {
        try {
            FunplusThinkinggameHelper.getInstance().TGTrace("onLoginSuccess",new JSONObject(session.toJsonString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uid = session.getFpid();
        sessionKey = session.getSessionKey();
        // The "#1" suffix is part of the value the Lua side receives with code 1; the same form is
        // rebuilt in onBindOrLoginSuccess.
        sessionKeyValue = sessionKey +"#1";
        GameHelper.callLuaFunction("sdkBackLogin_jp",1,sessionKeyValue);
        Log.i("sygame", "LoginSuccess:" +uid);
        // The game server is started only after Lua has been given the session value.
        FunplusSdk.startGameServer();
    }

    /**
     * Logging out clears the session so the next loginMethod finds none and shows the guest login
     * view; Lua gets code 0 with a retry message.
     */
    @Override
    public void onLoginError(FunplusError funplusError) {
        Log.i("sygame", "loginfailed");
        FunplusAccount.getInstance().logout();
        GameHelper.callLuaFunction("sdkBackLogin",0,"sdk登录失败，请重新登录");
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onBindAccountSuccess(FunplusSession session) {

    }

    @Override
    public void onBindAccountError(FunplusError funplusError) {

    }

    @Override
    public void onResetPasswordPending(String s) {

    }

    @Override
    public void onResetPasswordError(FunplusError funplusError) {

    }

    @Override
    public void onCheckOnGoingSubScriptOrder(JSONArray unacknowledgedPurchases) {

    }

    @Override
    public void onCloseUserCenter() {

    }

    /**
     * Both branches tell Lua through sdkBackLogin_jp and start the game server. When bound, the
     * value sent is the one cached at the last login. When not bound, the key comes from the new
     * session in the same "key#1" form and is cached in its place.
     */
    @Override
    public void onBindOrLoginSuccess(boolean isBinded, FunplusSession session) {
        if (isBinded){
            GameHelper.callLuaFunction("sdkBackLogin_jp",1,sessionKeyValue);
            FunplusSdk.startGameServer();
            Log.i("sygame", "bindsuccess:" +uid);
        }else {
            // newUid only feeds the log below; the uid field keeps the value from the last
            // onLoginSuccess.
            String newUid = session.getFpid();
            String newSessionKey = session.getSessionKey();
            sessionKeyValue = newSessionKey+"#1";
            GameHelper.callLuaFunction("sdkBackLogin_jp",1,sessionKeyValue);
            FunplusSdk.startGameServer();
            Log.i("sygame", "bindfailed:" +newUid);
        }

    }

    /**
     * Handled the same way as onLoginError: the session is dropped and Lua is told to retry.
     */
    @Override
    public void onBindOrLoginError(FunplusError funplusError) {
        FunplusAccount.getInstance().logout();
        GameHelper.callLuaFunction("sdkBackLogin",0,"sdk登录失败，请重新登录");
    }

    @Override
    public void onBindSocialInfo(boolean b, List<String> list) {

    }

    /**
     * Purchase results are only logged; nothing is passed back to Lua here.
     */
    @Override
    public void onPurchaseSuccess(String productId, String data) {
        Log.i("sygame",  "支付成功："+ data);
    }

    @Override
    public void onPurchaseError(FunplusError funplusError) {

        Log.i("sygame" , "支付失败："+ funplusError);
    }

    @Override
    public String getBindPhone() {
        return "";
    }

    @Override
    public void bindPhone(String s, String s1) {

    }

    @Override
    public String getChannel() {
        return "";
    }

    /**
     * data is '#'-separated with the event type in field 0 and user fields at 1, 3, 4, 6 and 8, so
     * at least nine fields are needed or indexing throws; a non-numeric type throws
     * NumberFormatException. Types not listed below are ignored.
     */
    @Override
    public void submitExtraData(String data) {
        //上传用户详细信息
        String[] ui = data.split("#");
        int type = Integer.parseInt(ui[0]);
        final UserInfo userInfo = new UserInfo();
        // UserInfo is filled for every type, though only types 3 and 4 send it to the SDK.
        userInfo.update(ui[1],ui[3],ui[4],ui[6],ui[8],false);
        // Example: "4#a#b#c#d#e#15#f#2" gives type 4 and ui[6] = "15", so the LV15 milestone fires
        // and the user info update is posted to the UI thread.
        if (type == 4){
            roleLevelChange(ui[6]);
            runOnUiThread(new Runnable() {//主线程
                @Override
                public void run() {
                    FunplusSdk.logUserInfoUpdate(userInfo);
                }
            });
        }else if (type == 2){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("z0hwh7");
        }else if (type == 1){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("k5rar9");
        }else if(type ==6){
            //VIP等级
            vipLevelChange(ui[8]);
        }else if (type == 3){
            // Unlike type 4, this update runs on the caller's thread.
            FunplusSdk.logUserInfoUpdate(userInfo);
        }
    }

    /**
     * Matches only the exact strings "1" to "12"; each fires one Adjust event and one trace named
     * ad_VIPn, so "13" or " 1" sends nothing.
     */
    public void vipLevelChange(String vipLevel){
        if (vipLevel.equals("1")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("6por7t");
            FunplusSdk.traceData("ad_VIP1", null, 32);
        }else if (vipLevel.equals("2")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("v2lxia");
            FunplusSdk.traceData("ad_VIP2", null, 32);
        }else if (vipLevel.equals("3")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("sox27f");
            FunplusSdk.traceData("ad_VIP3", null, 32);
        }else if (vipLevel.equals("4")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("ygtibi");
            FunplusSdk.traceData("ad_VIP4", null, 32);
        }else if (vipLevel.equals("5")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("gini0n");
            FunplusSdk.traceData("ad_VIP5", null, 32);
        }else if (vipLevel.equals("6")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("lavuzj");
            FunplusSdk.traceData("ad_VIP6", null, 32);
        }else if (vipLevel.equals("7")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("6wkzvw");
            FunplusSdk.traceData("ad_VIP7", null, 32);
        }else if (vipLevel.equals("8")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("jrvafj");
            FunplusSdk.traceData("ad_VIP8", null, 32);
        }else if (vipLevel.equals("9")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("3rcfjf");
            FunplusSdk.traceData("ad_VIP9", null, 32);
        }else if (vipLevel.equals("10")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("cyz9wx");
            FunplusSdk.traceData("ad_VIP10", null, 32);
        }else if (vipLevel.equals("11")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("x7auwi");
            FunplusSdk.traceData("ad_VIP11", null, 32);
        }else if (vipLevel.equals("12")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("t7i4ec");
            FunplusSdk.traceData("ad_VIP12", null, 32);
        }
    }

    /**
     * Only exact milestone levels fire, so "20" sends nothing. Level "10" is traced as
     * ad_Completetutorial instead of a level name.
     */
    public void roleLevelChange(String level){
        if (level.equals("5")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("ixfou9");
            FunplusSdk.traceData("ad_LV5", null, 32);
        }else if (level.equals("10")) {
            FunplusAdjustHelper.getInstance().adjustTrackEvent("7jpvz7");
            FunplusSdk.traceData("ad_Completetutorial", null, 32);
        }else if (level.equals("15")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("cppkds");
            FunplusSdk.traceData("ad_LV15", null, 32);
        }else if (level.equals("18")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("pb3a0y");
            FunplusSdk.traceData("ad_LV18", null, 32);
        }else if (level.equals("21")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("ndn13o");
            FunplusSdk.traceData("ad_LV21", null, 32);
        }else if (level.equals("25")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("h1mq82");
            FunplusSdk.traceData("ad_LV25", null, 32);
        }else if (level.equals("30")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("d4yauo");
            FunplusSdk.traceData("ad_LV30", null, 32);
        }else if (level.equals("35")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("kh39m0");
            FunplusSdk.traceData("ad_LV35", null, 32);
        }else if (level.equals("40")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("o8a0ne");
            FunplusSdk.traceData("ad_LV40", null, 32);
        }else if (level.equals("45")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("mad25t");
            FunplusSdk.traceData("ad_LV45", null, 32);
        }else if (level.equals("50")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("nuxj13");
            FunplusSdk.traceData("ad_LV50", null, 32);
        }else if (level.equals("55")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("gs2yyv");
            FunplusSdk.traceData("ad_LV55", null, 32);
        }
    }


    /**
     * data must have at least 13 '#'-separated fields: field 0 is the product id and field 12 gets
     * a fixed suffix, e.g. "9001" becomes "9001$$sszg_jp". The buy runs on the UI thread, so a
     * short string throws there rather than in the caller; the result arrives in onPurchaseSuccess
     * or onPurchaseError.
     */
    @Override
    public void pay(String data) {
        String[] infos = data.split("#");
        Log.i("sygame",  "aaa"+infos[0]);

        runOnUiThread(new Runnable() {//主线程
            @Override
            public void run() {
                FunplusGoogleiabHelper.getInstance().buy(infos[0],infos[12]+"$$sszg_jp");
            }
        });

    }

    /**
     * Always reports that switching accounts is supported.
     */
    @Override
    public boolean isSwitchAccount() {
        return true;
    }

    @Override
    public String getSubChannel() {
        return "";
    }

    /**
     * Dispatches on the exact function name. getaid and getgaid return identifiers; every other
     * known name and any unknown name returns an empty string.
     */
    @Override
    public String callFunc(String functionName, String message, int a, float b, String c) {
        Log.i("sygame", "funame"+functionName+"id"+a);
        if(functionName.equals("showUserCenter")){
            FunplusAccount.getInstance().showUserCenter();
        }else if(functionName.equals("showFAQs")){
            FunplusHelpshift.getInstance().showFAQs();
        }else if(functionName.equals("showConversation")){
            FunplusHelpshift.getInstance().showConversation();
        }else if(functionName.equals("shareWithTwitter")){
            //Twitter分享
            setShareCallBack();
            FunplusTwitterHelper.getInstance().shareToTwitter(shareUrl,message,c);
            Log.i("sygame","twitter图片路径："+ message);
            return "";
        }else if (functionName.equals("shareWithFB")){
            //FB分享
            shareFaceBook(message);
            Log.i("sygame","FB图片路径："+ message);
            return "";
        } else if (functionName.equals("googleLogin")){
            //google登录
            isGoogleLogin=true;
            GameHelper.callLuaFunction("sdkBackSwitchAccount",2,"sdk用户切换账号");
            return "";
        }else if (functionName.equals("faceBookLogin")){
            //FB登录
            isFaceBookLogin = true;
            GameHelper.callLuaFunction("sdkBackSwitchAccount",2,"sdk用户切换账号");
            return "";
        }else if (functionName.equals("twitterLogin")){
            //Twitter登录
            isTwitterLogin=true;
            GameHelper.callLuaFunction("sdkBackSwitchAccount",2,"sdk用户切换账号");
            return "";
        }else if (functionName.equals("logout")){
            //切换账号
            FunplusAccount.getInstance().logout();
            GameHelper.callLuaFunction("sdkBackSwitchAccount",2,"sdk用户切换账号");
            return "";
        }else if (functionName.equals("loginWithExpress")){
            //游客登录
            FunplusAccount.getInstance().login(FunplusAccountType.Express);
            return "";
        }else if (functionName.equals("startUpdate")){
            //开始更新资源
            FunplusAdjustHelper.getInstance().adjustTrackEvent("70diwf");
            return "";
        }else if (functionName.equals("endUpdate")){
            //更新资源完毕
            FunplusAdjustHelper.getInstance().adjustTrackEvent("rjklg8");
            return "";
        }else if(functionName.equals("firstPurchase")){
            //首充
            FunplusAdjustHelper.getInstance().adjustTrackEvent("u49tub");
            FunplusSdk.traceData("ad_FirstPurchase", null, 32);
            Log.i("sygame","首充成功");
            return "";
        }else if(functionName.equals("D1purchaseReward")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("mg17u7");
            FunplusSdk.traceData("ad_D1Purchasereward", null, 32);
            return "";
        }else if(functionName.equals("D2purchaseReward")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("ctctnu");
            FunplusSdk.traceData("ad_D2Purchasereward", null, 32);
            return "";
        }else if(functionName.equals("D3purchaseReward")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("bonfbh");
            FunplusSdk.traceData("ad_D3Purchasereward", null, 32);
            return "";
        }else if(functionName.equals("firstTimeOpen")){
            FunplusAdjustHelper.getInstance().adjustTrackEvent("9j4l3c");
            return "";
        }else if(functionName.equals("getaid")){
            // Set synchronously in onCreate, so it is available on any call after that.
            return androidAid;
        }else if(functionName.equals("getgaid")){
            // info stays null until the Huawei ad id has been fetched
            if(isHUAWEI() && info != null){return info.toString();}
            else {return advertisingId;}
        }else if(functionName.equals("startGame")){
            FunplusSdk.traceData("ad_StartGame", null, 32);
            return "";
        }else if(functionName.equals("setName")){
            FunplusSdk.traceData("ad_Passregistration", null, 32);
            return "";
        }
        return "";
    }


    /**
     * A new callback replaces the previous one on every share; sdkShowMsg gets code 0 for success,
     * 1 for failure and 2 for cancel.
     */
    private void setShareCallBack(){
        FunplusTwitterHelper.getInstance().setDelegate(new FunplusTwitterHelper.TwitterShareCallBack() {
            @Override
            public void onSuccess(String response) {
                // 分享成功回调
                GameHelper.callLuaFunction("sdkShowMsg",0,"Twitter分享成功");
                Log.i("sygame","Twitter分享成功");
            }

            @Override
            public void onFailure(FunplusError error) {
                // 分享失败回调
                GameHelper.callLuaFunction("sdkShowMsg",1,"Twitter分享失败");
                Log.i("sygame","Twitter分享失败");
            }

            @Override
            public void onCannel() {
                // 取消分享回调
                GameHelper.callLuaFunction("sdkShowMsg",2,"Twitter分享取消");
            }
        });
    }

    /**
     * A fresh listener is attached per share; only success (code 0) and error (code 1) are
     * reported, as this listener has no cancel case.
     */
    private void shareFaceBook(String filePath){
        FunplusFacebookHelper.getInstance().shareImage(filePath, new OnFacebookShareListener() {
            @Override
            public void onSuccess(String response) {
                // 分享成功回调
                GameHelper.callLuaFunction("sdkShowMsg",0,"FB分享成功");
                Log.i("sygame","FB分享成功");
            }

            @Override
            public void onError(FunplusError error) {
                // 分享失败回调
                GameHelper.callLuaFunction("sdkShowMsg",1,"FB分享失败");
                Log.i("sygame","FB分享失败");
            }
        });
    }

    /**
     * After the default handling, every result is forwarded to the SDK so activities it started
     * can deliver their results to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FunplusSdk.onActivityResult(this, requestCode, resultCode, data);
    }


}
