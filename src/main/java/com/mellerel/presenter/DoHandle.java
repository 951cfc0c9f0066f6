/*
 * Base class for a channel adapter. The game registers one listener per job, then calls login,
 * pay, game_info, logout and the activity callbacks, which subclasses implement against a channel
 * SDK. pay and setData turn the game's beans into JSON by reflecting over their declared fields,
 * and keep the results in joPay and joData for the subclass. The listener fields are private, so
 * subclasses reply only through login and the protected send helpers. A listener must be set
 * before a reply goes to it, or the call throws NullPointerException.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.common.listen.ResultListen;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class DoHandle {
    protected Activity activity;
    protected String order_id;
    /**
     * joPay holds the latest purchase with its order_id, and joData the latest role snapshot. Both
     * stay null until pay or setData first runs.
     */
    protected JSONObject joPay, joData;
    protected GameInfor gameInfor;
    private ResultListen loginListen, logoutListen, channelDefineMethodListen;
    private PayListen payListen;

    public DoHandle(Activity activity) { this.activity = activity; }

    public void pay(MellerelPay pay) {
        // Each purchase gets a new id: a random 36-character UUID with its four dashes removed
        // leaves 32 hex digits.
        order_id = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> fields = fields(pay);
        // It is put after the bean's fields, so it comes last in the LinkedHashMap and replaces
        // any field with the same name.
        fields.put("order_id", order_id);
        joPay = new JSONObject(fields);
        // This runs last so that the subclass already sees this purchase's order_id and joPay.
        child_pay(pay);
    }

    /**
     * third is not used. The reply carries only token and then uid, sent as one JSON string to the
     * login listener.
     */
    protected void login(String token, String uid, String third) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("token", token);
        reply.put("uid", uid);
        loginListen.success(new JSONObject(reply) + "");
    }

    protected void setData(GameInfor gameInfor) {
        this.gameInfor = gameInfor;
        // joData is a snapshot taken at this call. Setters called later on the same bean change
        // gameInfor but not joData.
        joData = new JSONObject(fields(gameInfor));
    }

    /**
     * Maps each field declared on the bean's own class to its current value; inherited fields are
     * left out. A null bean throws NullPointerException.
     */
    private static Map<String, Object> fields(Object bean) {
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            for (Field field : bean.getClass().getDeclaredFields()) {
                // The bean fields are private, so without this field.get would throw
                // IllegalAccessException.
                field.setAccessible(true);
                fields.put(field.getName(), field.get(bean));
            }
        } catch (IllegalAccessException e) {
            // Wraps the checked exception in an unchecked one, so pay and setData need no throws
            // clause.
            throw new IllegalStateException(e);
        }
        return fields;
    }

    /**
     * Each helper forwards to its listener. Payment has only a failure path, and login success
     * goes through login instead.
     */
    protected void send_login_listen_defeat(String text) { loginListen.defeat(text); }
    protected void send_pay_listen_defeat(String text) { payListen.defeat(text); }
    protected void send_logout_listen_success(String text) { logoutListen.success(text); }
    protected void send_logout_listen_defeat(String text) { logoutListen.defeat(text); }
    protected void sendChannelDefineMethodListenSuccess(String text) { channelDefineMethodListen.success(text); }
    protected void sendChannelDefineMethodListenDefeat(String text) { channelDefineMethodListen.defeat(text); }

    public void setLoginListen(ResultListen loginListen) { this.loginListen = loginListen; }
    public void setPayListen(PayListen payListen) { this.payListen = payListen; }
    public void setLogoutListen(ResultListen logoutListen) { this.logoutListen = logoutListen; }
    public void setChannelDefineMethodListen(ResultListen channelDefineMethodListen) {
        this.channelDefineMethodListen = channelDefineMethodListen;
    }

    protected abstract void child_pay(MellerelPay pay);
    public abstract void login();
    public abstract void logout();
    public abstract void set_game_id(String game_id);
    public abstract void game_info(GameInfor gameInfor);
    public abstract void logout_game(LogoutGameListen logoutGameListen);
    public abstract void set_package_name(String package_name);
    /**
     * These are the host activity's lifecycle callbacks. The tests expect login to fail until
     * activity_creat has run.
     */
    public abstract void activity_creat(Activity mac, Bundle savedInstanceState);
    public abstract void activity_start();
    public abstract void activity_restart();
    public abstract void activity_resume();
    public abstract void activity_pause();
    public abstract void activity_stop();
    public abstract void activity_Result(int requestCode, int resultCode, Intent data);
    public abstract void activity_newIntent(Intent newIntent);
    public abstract void activity_configurationChanged(Configuration newConfig);
    public abstract void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    public abstract void activity_destroy();
    public abstract void activity_save_instance_state(Bundle outState);
    public abstract void activity_restore_instance_state(Bundle savedInstanceState);
    /**
     * Runs the channel method named by method with JSON arguments; its replies go through the
     * channel-define-method send helpers.
     */
    public abstract void executeChannelDefineMethod(String method, String json);
}
