package com.mellerel.presenter;

import static org.junit.Assert.*;

import android.app.Activity;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.*;
import com.oding.gamesdk.api.OUniApi;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class YlwlDoTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final YlwlDo ylwlDo = new YlwlDo(activity);
    private String replies = "";

    /** The game's listener for one job, recording its replies. */
    private class Replies implements ResultListen, PayListen {
        final String job;

        Replies(String job) { this.job = job; }

        @Override public void success(String text) { replies += job + " success: " + text + "\n"; }
        @Override public void defeat(String text) { replies += job + " defeat: " + text + "\n"; }
    }

    @Before
    public void listen() {
        OUniApi.onCreate(null); // the SDK's statics outlive a test in Robolectric's sandbox
        ylwlDo.setLoginListen(new Replies("login"));
        ylwlDo.setPayListen(new Replies("pay"));
        ylwlDo.setLogoutListen(new Replies("logout"));
        ylwlDo.setChannelDefineMethodListen(new Replies("channel method"));
    }

    private void startAndLogin() {
        ylwlDo.activity_creat(activity, null);
        ylwlDo.login();
    }

    private static String sdkLog() {
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OUniApi")) log += item.msg + "\n";
        return log;
    }

    private static GameInfor role(String roleType) {
        GameInfor role = new GameInfor();
        role.setCp_role_id("1001");
        role.setRole_name("Hero");
        role.setRole_level("12");
        role.setService_name("S1");
        role.setService_id("1");
        role.setMoney("300");
        role.setVip("2");
        role.setPower_value("5000");
        role.setPartyName("Guild");
        role.setRole_type(roleType);
        return role;
    }

    private static MellerelPay item() {
        MellerelPay pay = new MellerelPay();
        pay.setService_id("1");
        pay.setService_name("S1");
        pay.setRole_id("1001");
        pay.setRole_name("Hero");
        pay.setGood_name("gems");
        pay.setMoney("6");
        pay.setGood_id("g6");
        return pay;
    }

    @Test
    public void loginRepliesTheTokenAndUserNameOnceStarted() {
        ylwlDo.login();
        startAndLogin();
        assertEquals(3, ylwlDo.roleSubmitType.size());
        assertTrue(replies.matches("login defeat: 登录失败\nlogin success: \\{\"token\":\"[-\\w]{36}\",\"uid\":\"local_player\"}\n"));
    }

    @Test
    public void roleDataReachesTheSdkWithItsSubmitType() {
        startAndLogin();
        for (String type : new String[] {"createrole", "enterserver", "levelup", "other"}) {
            ylwlDo.game_info(role(type));
        }
        assertTrue(sdkLog().matches("(?s)setUserGameRole local_player \\{roleId=1001, roleName=Hero, roleLevel=12, "
                + "serviceName=S1, serviceId=1, balance=300, vipLevel=2, rolePower=5000, roleGender=, professionId=, "
                + "profession=, partyId=, partyName=Guild, partyRoleId=, partyRoleName=, submitType=1}\n.*=2}\n.*=3}\n.*=0}\n"));
    }

    @Test
    public void payIsUnpaidAndRepliesANewOrder() {
        startAndLogin();
        ylwlDo.pay(item());
        String orderId = ylwlDo.order_id;
        ylwlDo.pay(item());
        assertNotEquals(orderId, ylwlDo.order_id);
        assertTrue(replies.matches("(?s).*\npay defeat: \\{\"service_id\":\"1\",\"service_name\":\"S1\",\"role_id\":\"1001\","
                + "\"role_name\":\"Hero\",\"good_name\":\"gems\",\"money\":\"6\",\"good_id\":\"g6\",\"order_id\":\"" + orderId + "\"}\n.*"));
        assertTrue(sdkLog().matches("pay \\{orderId=" + orderId + ", userName=local_player, gameServerId=1, gameServerName=S1, "
                + "roleId=1001, roleName=Hero, productName=gems, productDesc=gems, amount=6, extra=extra, gameName=.+, "
                + "userId=local_player, productId=g6}\n(?s).*"));
    }

    @Test
    public void logoutRepliesTheRoleDataAndClearsItOnlyWhenSignedIn() {
        startAndLogin();
        ylwlDo.game_info(role("levelup"));
        ylwlDo.logout();
        ylwlDo.logout();
        assertTrue(replies.matches("login .*\nlogout success: \\{\"cp_role_id\":\"1001\",.*\"role_type\":\"levelup\"}\n"));
        assertNull(ylwlDo.joData);
        assertNull(ylwlDo.gameInfor);
    }

    @Test
    public void exitConfirmsFinishesAndEndsTheProcess() {
        startAndLogin();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            ylwlDo.logout_game(() -> replies += "exit confirmed\n");
        } catch (SecurityException e) {
            replies += e.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(replies.endsWith("\nexit confirmed\nexit 0"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void channelMethodsReplyUnderTheirOwnNamesOnceStarted() {
        String[] methods = {"isAppInstalled", "launchOrDownloadApp", "openCommunity", "unknown"};
        for (String method : methods) ylwlDo.executeChannelDefineMethod(method, "{}");
        startAndLogin();
        for (String method : methods) ylwlDo.executeChannelDefineMethod(method, "{}");
        assertTrue(replies.matches("(channel method defeat: \\{\"msg\":\"不支持的渠道方法\"}\n){3}login .*\n"
                + "channel method success: \\{\"data\":\\{\"installed\":false},\"method\":\"isAppInstalled\",.*\n"
                + ".*\\{},\"method\":\"launchOrDownloadApp\",.*\n.*\\{},\"method\":\"openCommunity\",\"msg\":\"执行方法成功\"}\n"));
    }

    @Test
    public void activityCallbacksReachTheSdk() {
        ylwlDo.activity_start();
        ylwlDo.activity_restart();
        ylwlDo.activity_resume();
        ylwlDo.activity_pause();
        ylwlDo.activity_stop();
        ylwlDo.activity_newIntent(null);
        ylwlDo.activity_Result(1, 2, null);
        ylwlDo.activity_RequestPermissionsResult(3, null, null);
        ylwlDo.activity_destroy();
        assertEquals("onStart\nonRestart\nonResume\nonPause\nonStop\nonNewIntent null\nonActivityResult 1 2\n"
                + "onRequestPermissionsResult 3\nonDestroy\n", sdkLog());
    }
}
