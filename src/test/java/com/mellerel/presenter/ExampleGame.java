/*
 * Shows, from the test side, how a game wires a YlwlDo: one logging listener per job, a sample
 * role and purchase, and one full run. The run goes from activity creation through login, role
 * data, payment, a channel method and logout to teardown. Replies are only logged under the
 * ExampleGame tag, which YlwlDoTest reads back. The other tests reuse listen, role and item.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.util.Log;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The game's part: its listeners, the beans it fills and one run of the jobs. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /** The game's listener for one job: it logs each reply. */
    static class Listen implements ResultListen, PayListen {
        /**
         * This label starts every log line, so tests can tell the jobs apart, as in "pay defeat:
         * ...".
         */
        final String job;

        Listen(String job) { this.job = job; }

        @Override public void success(String text) { Log.i("ExampleGame", job + " success: " + text); }
        /**
         * One method serves both ResultListen and PayListen, since both declare defeat(String).
         */
        @Override public void defeat(String text) { Log.i("ExampleGame", job + " defeat: " + text); }
    }

    static void listen(YlwlDo ylwlDo) {
        ylwlDo.setLoginListen(new Listen("login"));
        ylwlDo.setPayListen(new Listen("pay"));
        ylwlDo.setLogoutListen(new Listen("logout"));
        ylwlDo.setChannelDefineMethodListen(new Listen("channel method"));
    }

    /**
     * Only id, name, level and type are set; the other fields stay null and reach joData that way.
     */
    static GameInfor role(String roleType) {
        GameInfor role = new GameInfor();
        role.setCp_role_id("1001");
        role.setRole_name("Hero");
        role.setRole_level("12");
        role.setRole_type(roleType);
        return role;
    }

    /**
     * service_name, role_id and role_name stay null. good_id "g6" is what the SDK receives as
     * productId.
     */
    static MellerelPay item() {
        MellerelPay pay = new MellerelPay();
        pay.setService_id("1");
        pay.setGood_name("gems");
        pay.setMoney("6");
        pay.setGood_id("g6");
        return pay;
    }

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YlwlDo ylwlDo = new YlwlDo(activity);
        listen(ylwlDo);
        // The activity is created before login because YlwlDoTest expects login to fail until
        // then.
        ylwlDo.activity_creat(activity, null);
        ylwlDo.activity_start();
        ylwlDo.activity_resume();
        ylwlDo.login();
        ylwlDo.game_info(role("createrole"));
        ylwlDo.pay(item());
        ylwlDo.executeChannelDefineMethod("openCommunity", "{}");
        ylwlDo.logout();
        ylwlDo.activity_pause();
        ylwlDo.activity_stop();
        ylwlDo.activity_destroy();
    }
}
