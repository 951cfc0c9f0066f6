// Stand-in for the channel's SDK.
package com.oding.gamesdk.api;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.util.Log;

import com.oding.gamesdk.callback.*;
import com.oding.gamesdk.model.params.*;
import com.ylmix.layout.main.MixSDK;

import java.util.UUID;

public class OUniApi {
    private static final String TAG = "OUniApi";
    private static boolean authorised;
    private static String userName;
    private static OUniLogoutCallBack logoutCallBack;

    public static void onCreate(Activity activity) {
        MixSDK.setContext(activity);
        authorised = false;
        userName = null;
    }

    public static void auth(Activity activity, String params, OUniAuthCallBack callBack) {
        authorised = true;
        callBack.onAuthSuccess();
    }

    public static void registerLogoutCallBack(OUniLogoutCallBack callBack) { logoutCallBack = callBack; }

    public static void login(Activity activity, OUniLoginCallBack callBack) {
        if (!authorised) {
            callBack.onLoginFailed();
            return;
        }
        userName = "local_player";
        callBack.onLoginSuccess(new OUniUserInfo(UUID.randomUUID().toString(), userName));
    }

    public static boolean isLogin() { return userName != null; }
    public static String getUserName() { return userName; }

    public static void logoutAccount() {
        userName = null;
        logoutCallBack.onLogoutSuccess();
    }

    public static String getGameName() {
        Context context = MixSDK.getContext();
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static void pay(Activity activity, OUniPayParams params, OUniPayCallBack callBack) {
        Log.i(TAG, "pay " + params);
        if (params.get("userId") == null) {
            callBack.onPayFailed();
        } else {
            callBack.onPayCancel();
        }
    }

    public static void setUserGameRole(Activity activity, String userName, OUniRoleInfo roleInfo) {
        Log.i(TAG, "setUserGameRole " + userName + " " + roleInfo);
    }

    public static void exit(Context context, OUniExitCallBack callBack) { callBack.onExit(); }

    public static boolean isFunctionSupported(int functionId) {
        return MixSDK.getContext() != null && (functionId == 106 || functionId == 107);
    }

    public static String callFunction(Activity activity, int functionId) {
        try {
            activity.getPackageManager().getPackageInfo("com.ylmix.channel", 0); // the channel's app
            return "\"installed\":true";
        } catch (PackageManager.NameNotFoundException e) {
            return "\"installed\":false";
        }
    }

    public static void callFunctionWithParams(Activity activity, int functionId, String params) {
        Log.i(TAG, "callFunctionWithParams " + functionId + " " + params);
    }

    public static void onStart(Activity activity) { Log.i(TAG, "onStart"); }
    public static void onRestart(Activity activity) { Log.i(TAG, "onRestart"); }
    public static void onResume(Activity activity) { Log.i(TAG, "onResume"); }
    public static void onPause(Activity activity) { Log.i(TAG, "onPause"); }
    public static void onStop(Activity activity) { Log.i(TAG, "onStop"); }
    public static void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }
    public static void onNewIntent(Activity activity, Intent intent) { Log.i(TAG, "onNewIntent " + intent); }
    public static void onBackPressed() { Log.i(TAG, "onBackPressed"); }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] results) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
