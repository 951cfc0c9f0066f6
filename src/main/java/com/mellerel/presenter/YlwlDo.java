/*
 * Bridges a game's generic channel calls to the OUniApi SDK by overriding DoHandle hooks for
 * login, payment, role reporting, logout, exit, Activity lifecycle and named custom functions.
 * Login keeps the SDK token and user name in fields, and the payment request later reuses that
 * user name as its user id. activity_creat must run first: it fills the role-submit-type table
 * that game_info reads, and it registers the logout listener only once SDK auth succeeds. Results
 * go back to the game through inherited send_* methods, carrying the inherited joPay or joData
 * values as strings.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.oding.gamesdk.api.OUniApi;
import com.oding.gamesdk.callback.OUniAuthCallBack;
import com.oding.gamesdk.callback.OUniExitCallBack;
import com.oding.gamesdk.callback.OUniLoginCallBack;
import com.oding.gamesdk.callback.OUniLogoutCallBack;
import com.oding.gamesdk.callback.OUniPayCallBack;
import com.oding.gamesdk.model.params.OUniPayParams;
import com.oding.gamesdk.model.params.OUniRoleInfo;
import com.oding.gamesdk.model.params.OUniUserInfo;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.superutil.Constant;
import com.mellerel.superutil.LogUtil;
import com.mellerel.superutil.XHLog;
import com.ylmix.layout.main.MixSDK;

import java.util.HashMap;
import java.util.Map;

public class YlwlDo extends DoHandle {
    private static final String TAG = "YlwlDo";
    /**
     * Both stay null until onLoginSuccess fills them and are set back to null by the
     * logout-success callback, so a payment made before login sends a null user id.
     */
    private String token =null;
    private String uid =null;
    //提交用户数据时的类型定义
    public Map<String, Integer> roleSubmitType = new HashMap<>();

    public YlwlDo(Activity activity) {
         super(activity);
    }

    /**
     * Fills the given map in place rather than returning a new one; game_info finds no entries
     * until activity_creat has called this.
     */
    void setRoleSubmitTypeMap(Map<String, Integer> roleSubmitType) {
        roleSubmitType.put("createrole", 1);
        roleSubmitType.put("enterserver", 2);
        roleSubmitType.put("levelup", 3);
    }

    @Override
    protected void child_pay(MellerelPay pay) {
        // Most fields come from the MellerelPay, but the order id is the inherited order_id, and
        // the user name and game name are read from OUniApi at call time.
        OUniPayParams payParams =new OUniPayParams();
        payParams.setOrderId(order_id);//订单号
        payParams.setUserName(OUniApi.getUserName());
        payParams.setGameServerId(pay.getService_id());//服id
        payParams.setGameServerName(pay.getService_name());//服名
        payParams.setRoleId(pay.getRole_id());//角色id
        payParams.setRoleName(pay.getRole_name());//角色名
        payParams.setProductName(pay.getGood_name());//商品名称
        payParams.setProductDesc(pay.getGood_name());//商品描述
        payParams.setAmount(pay.getMoney());//金额
        payParams.setExtra("extra");
        payParams.setGameName(OUniApi.getGameName());//游戏名
        payParams.setUserId(uid);
        payParams.setProductId(pay.getGood_id());
        // Only failure and cancel report back to the game, as a defeat carrying joPay as a string;
        // success and the checking state are only logged, so no success is sent from this class.
        OUniApi.pay(activity, payParams, new OUniPayCallBack() {
            @Override
            public void onPaySuccess() {
                LogUtil.w(Constant.tagWarn,"游龙渠道支付成功");
            }

            @Override
            public void onPayFailed() {
                LogUtil.w(Constant.tagWarn,"游龙渠道支付失败");
                send_pay_listen_defeat(joPay+"");
            }

            @Override
            public void onPayCancel() {
                LogUtil.w(Constant.tagWarn,"游龙渠道支付取消");
                send_pay_listen_defeat(joPay+"");
            }

            @Override
            public void onPayChecking() {
                LogUtil.w(Constant.tagWarn,"游龙渠道支付检查中");
            }
        });

    }

    @Override
    public void login() {
        // A successful login keeps the SDK token and user name, then hands them on to the
        // inherited three-argument login with an empty third argument; failure and cancel each
        // report a defeat with their own message.
        OUniApi.login(activity, new OUniLoginCallBack() {
            @Override
            public void onLoginSuccess(OUniUserInfo userInfo) {

                LogUtil.w(Constant.tagWarn,"游龙渠道登录成功");
                token=userInfo.getToken();
                uid=userInfo.getUserName();
                login(token,uid,"");

            }

            @Override
            public void onLoginFailed() {
                LogUtil.w(Constant.tagWarn,"游龙渠道登录失败");
                send_login_listen_defeat("登录失败");
            }

            @Override
            public void onLoginCanceled() {
                System.out.println("退出登录");
                send_login_listen_defeat("取消登录");
            }
        });
    }

    @Override
    public void logout() {
        // Logs out only while the SDK reports a session; otherwise nothing happens and no listener
        // is called.
        if(OUniApi.isLogin()) {
            OUniApi.logoutAccount();
        }
    }

    @Override
    public void set_game_id(String game_id) {

    }
    /**
     * Rebuilt on every game_info call and kept afterwards, so it always holds the last reported
     * role.
     */
    OUniRoleInfo  roleInfo;
    @Override
    public void game_info(GameInfor gameInfor) {
        setData(gameInfor);
        roleInfo = new OUniRoleInfo();
        roleInfo.setRoleId(gameInfor.getCp_role_id());
        roleInfo.setRoleName(gameInfor.getRole_name());
        // The role level arrives as a String; a value that is not a plain integer makes parseInt
        // throw NumberFormatException before anything is sent to the SDK.
        roleInfo.setRoleLevel(Integer.parseInt(gameInfor.getRole_level()));
        roleInfo.setServiceName(gameInfor.getService_name());
        roleInfo.setServiceId(gameInfor.getService_id());
        roleInfo.setBalance(gameInfor.getMoney()); //金额
        roleInfo.setVipLevel(gameInfor.getVip()); //vip等级
        roleInfo.setRolePower(gameInfor.getPower_value());//战力
        roleInfo.setRoleGender("");
        roleInfo.setProfessionId("");
        roleInfo.setProfession("");
        roleInfo.setPartyId("");
        roleInfo.setPartyName(gameInfor.getPartyName());
        roleInfo.setPartyRoleId("");
        roleInfo.setPartyRoleName("");
        // Unknown or null role types fall back to 0; for example "levelup" maps to 3, while
        // "login" is not in the table and gives 0.
        int roleType=0;
        if(roleSubmitType.get(gameInfor.getRole_type())!=null){
            roleType=roleSubmitType.get(gameInfor.getRole_type());
        }
        roleInfo.setSubmitType(roleType);
        // The role is attached to the user name the SDK holds now, not to the uid field saved at
        // login.
        String userName = OUniApi.getUserName();
        OUniApi.setUserGameRole(activity,userName,roleInfo);
    }

    private LogoutGameListen logoutGameListen;

    @Override
    public void logout_game(LogoutGameListen listen) {
        // Kept in a field because the exit callback runs later and must confirm to this listener.
        logoutGameListen = listen;
        LogUtil.w(Constant.tagWarn,"GameOut");
        OUniApi.onBackPressed();
        // On exit, the listener is confirmed first, then the Activity finishes and the process is
        // killed, so confirm is the last chance the game gets to run code.
        OUniApi.exit(MixSDK.getContext(), new OUniExitCallBack() {
            @Override
            public void onExit() {
                System.out.println("游戏退出了");
                logoutGameListen.confirm();
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });

    }

    @Override
    public void set_package_name(String package_name) {

    }

    @Override
    public void activity_creat(Activity mac, Bundle savedInstanceState) {
        OUniApi.onCreate(mac);
        // Auth is requested with null as its second argument; the logout and account-switch
        // listener is registered only inside onAuthSuccess, so if auth fails, logout and switch
        // events never reach the game.
        OUniApi.auth(mac, null, new OUniAuthCallBack() {
            @Override
            public void onAuthSuccess() {
                XHLog.i(TAG,"onAuthSuccess");
                OUniApi.registerLogoutCallBack(new OUniLogoutCallBack() {
                    @Override
                    public void onSwitch() {
                        // A switch is reported as a logout success, but unlike onLogoutSuccess it
                        // leaves token, uid, joData and gameInfor untouched.
                        send_logout_listen_success(joData+"");
                    }

                    @Override
                    public void onLogoutSuccess() {
                        // Session fields are cleared and joData is sent before it is set to null;
                        // any later send of joData + "" would carry the text "null".
                        token=null;
                        uid=null;
                        send_logout_listen_success(joData+"");
                        XHLog.i(TAG,"监听到注销成功回调");
                        joData=null;
                        gameInfor=null;
                    }
                    @Override
                    public void onLogoutFail() {
                        send_logout_listen_defeat(joData+"");
                    }
                });
            }
            @Override
            public void onAuthFailed() {
                XHLog.i(TAG,"onAuthFailed");
            }
        });
        // Fills the submit-type table after the SDK calls, so game_info can resolve role types
        // once creation has run.
        setRoleSubmitTypeMap(roleSubmitType);
    }

    /**
     * Each lifecycle hook forwards to the matching OUniApi call with the Activity held by this
     * handler, not the one passed to activity_creat.
     */
    @Override
    public void activity_start() {
        OUniApi.onStart(activity);
    }

    @Override
    public void activity_restart() {
        OUniApi.onRestart(activity);
    }

    @Override
    public void activity_resume() {
        OUniApi.onResume(activity);
    }

    @Override
    public void activity_pause() {
        OUniApi.onPause(activity);
    }

    @Override
    public void activity_stop() {
        OUniApi.onStop(activity);
    }

    @Override
    public void activity_Result(int requestCode, int resultCode, Intent data) {
        OUniApi.onActivityResult(activity,requestCode, resultCode, data);
    }

    @Override
    public void activity_newIntent(Intent newIntent) {
        OUniApi.onNewIntent(activity, newIntent);
    }

    /**
     * Configuration changes, like instance-state save and restore, are not forwarded to the SDK.
     */
    @Override
    public void activity_configurationChanged(Configuration newConfig) {

    }

    @Override
    public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OUniApi.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void activity_destroy() {
        OUniApi.onDestroy(activity);
    }

    @Override
    public void activity_save_instance_state(Bundle outState) {

    }

    @Override
    public void activity_restore_instance_state(Bundle savedInstanceState) {

    }

    @Override
    public void executeChannelDefineMethod(String method, String json) {
        Log.d(TAG,"执行自定义 "+method+" 方法");
        // Only three method names are handled; any other name falls through the switch without
        // calling either listener, and the json argument is not read.
        switch (method) {
            case "isAppInstalled":
                if(OUniApi.isFunctionSupported(107)){
                    // 执行自定义方法
                    String result=OUniApi.callFunction(activity, 107);
                    // The SDK result is put between the data braces exactly as returned, so the
                    // reply is valid JSON only if that string is a sequence of JSON members.
                    sendChannelDefineMethodListenSuccess("{\"data\":{"+result+"},\"method\":\"isAppInstalled\",\"msg\":\"执行方法成功\"}");
                    Log.d(TAG,"执行自定义 "+method+" 方法返回 "+result);
                }else{
                    // An unsupported function gives a defeat with a fixed message that does not
                    // name the method; only this branch also logs an error.
                    sendChannelDefineMethodListenDefeat("{\"msg\":\"不支持的渠道方法\"}");
                    Log.e(TAG,"不支持的渠道方法"+method);
                }
                break;
            case "launchOrDownloadApp":
                if(OUniApi.isFunctionSupported(107)){
                    // 执行自定义方法
                    OUniApi.callFunctionWithParams(activity, 107,"");
                    sendChannelDefineMethodListenSuccess("{\"data\":{},\"method\":\"launchOrDownloadApp\",\"msg\":\"执行方法成功\"}");
                    Log.d(TAG,"执行"+method+"方法成功");
                }else{
                    sendChannelDefineMethodListenDefeat("{\"msg\":\"不支持的渠道方法\"}");
                }
                break;
            case "openCommunity":
                if(OUniApi.isFunctionSupported(106)){
                    // 执行自定义方法
                    OUniApi.callFunctionWithParams(activity, 106,"");
                    sendChannelDefineMethodListenSuccess("{\"data\":{},\"method\":\"openCommunity\",\"msg\":\"执行方法成功\"}");
                    Log.d(TAG,"执行"+method+"方法成功");
                }else{
                    sendChannelDefineMethodListenDefeat("{\"msg\":\"不支持的渠道方法\"}");
                }
                break;
        }
    }


}
