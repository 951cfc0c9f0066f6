/*
 * Robolectric tests for YlwlDo, each on a fresh activity and adapter. They check the replies the
 * ExampleGame listeners log, and what reaches the SDK through the text it logs under the OUniApi
 * tag. log joins one tag's messages, and most checks use String.matches, so each regex must cover
 * the whole log: a missing or extra line fails. startAndLogin sets up the usual precondition, with
 * the activity created and the user logged in.
 */
package com.mellerel.presenter;

import static com.mellerel.presenter.ExampleGame.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.util.Log;

import com.oding.gamesdk.api.OUniApi;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class YlwlDoTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own activity and
     * YlwlDo.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final YlwlDo ylwlDo = new YlwlDo(activity);

    @Before
    public void listen() {
        OUniApi.onCreate(null); // the SDK's statics outlive a test in Robolectric's sandbox
        ExampleGame.listen(ylwlDo);
    }

    private void startAndLogin() {
        ylwlDo.activity_creat(activity, null);
        ylwlDo.login();
    }

    /**
     * Every message gets a trailing newline; a tag with no messages gives an empty string.
     */
    private static String log(String tag) {
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) log += item.msg + "\n";
        return log;
    }

    @Test
    public void loginRepliesTheTokenAndUserNameOnceStarted() {
        // Called before activity_creat on purpose, so the first reply must be a login defeat.
        ylwlDo.login();
        startAndLogin();
        assertEquals(3, ylwlDo.roleSubmitType.size());
        // The token is 36 word characters and dashes, a dashed UUID, and uid is the SDK user name
        // local_player. The full match also rules out any third reply.
        assertTrue(log("ExampleGame").matches("login defeat: 登录失败\nlogin success: \\{\"token\":\"[-\\w]{36}\",\"uid\":\"local_player\"}\n"));
    }

    @Test
    public void roleDataReachesTheSdkWithItsSubmitType() {
        startAndLogin();
        // The expected submit types are createrole 1, enterserver 2, levelup 3 and other 0. (?s)
        // lets .* cross lines, so only the first line is checked in full.
        for (String type : new String[] {"createrole", "enterserver", "levelup", "other"}) {
            ylwlDo.game_info(role(type));
        }
        assertTrue(log("OUniApi").matches("(?s)setUserGameRole local_player \\{roleId=1001, roleName=Hero, roleLevel=12, "
                + ".*submitType=1}\n.*=2}\n.*=3}\n.*=0}\n"));
    }

    @Test
    public void payIsUnpaidAndRepliesTheOrder() {
        startAndLogin();
        ylwlDo.pay(item());
        // Read after pay, because every pay call makes a new id.
        String orderId = ylwlDo.order_id;
        // The SDK's cancel comes back as a pay defeat that carries the joPay JSON, with order_id
        // as its last key.
        assertTrue(log("ExampleGame").matches("(?s).*\npay defeat: \\{\"service_id\":\"1\",.*\"order_id\":\"" + orderId + "\"}\n"));
        // The SDK gets the same order id, the user name as both userName and userId, and good_id
        // as productId, in a single call.
        assertTrue(log("OUniApi").matches("pay \\{orderId=" + orderId + ", userName=local_player, .*userId=local_player, productId=g6}\n"));
    }

    @Test
    public void logoutRepliesTheRoleDataAndClearsItOnlyWhenSignedIn() {
        startAndLogin();
        ylwlDo.game_info(role("levelup"));
        ylwlDo.logout();
        // The second logout finds no signed-in user, and the whole-log match requires that it add
        // no reply.
        ylwlDo.logout();
        assertTrue(log("ExampleGame").matches("login .*\nlogout success: \\{\"cp_role_id\":\"1001\",.*\"role_type\":\"levelup\"}\n"));
        // The role data must be cleared once the logout reply has been sent.
        assertNull(ylwlDo.joData);
        assertNull(ylwlDo.gameInfor);
    }

    @Test
    public void exitConfirmsFinishesAndEndsTheProcess() {
        startAndLogin();
        // Turns System.exit into a SecurityException that carries the status, so the test JVM
        // keeps running. The empty checkPermission lets every other check pass, including removing
        // this manager.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            ylwlDo.logout_game(() -> Log.i("ExampleGame", "exit confirmed"));
        } catch (SecurityException e) {
            Log.i("ExampleGame", e.getMessage());
        } finally {
            // Removed in finally so that later tests run without this manager.
            System.setSecurityManager(null);
        }
        // The confirm callback must run before exit, and exit must receive status 0.
        assertTrue(log("ExampleGame").endsWith("\nexit confirmed\nexit 0\n"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void channelMethodsReplyUnderTheirOwnNamesOnceStarted() {
        String[] methods = {"isAppInstalled", "launchOrDownloadApp", "openCommunity", "unknown"};
        // Before the start, these four calls must leave exactly three defeat lines with the
        // unsupported-method text.
        for (String method : methods) ylwlDo.executeChannelDefineMethod(method, "{}");
        startAndLogin();
        // After the start, each known method must reply once with its own name under "method", in
        // call order, and unknown must add no line.
        for (String method : methods) ylwlDo.executeChannelDefineMethod(method, "{}");
        assertTrue(log("ExampleGame").matches("(channel method defeat: \\{\"msg\":\"不支持的渠道方法\"}\n){3}login .*\n"
                + ".*\"method\":\"isAppInstalled\",.*\n.*\"method\":\"launchOrDownloadApp\",.*\n.*\"method\":\"openCommunity\",.*\n"));
    }

    @Test
    public void activityCallbacksReachTheSdk() {
        // There is no activity_creat first: each callback is still expected to reach the SDK once,
        // in order, with exact text.
        ylwlDo.activity_start();
        ylwlDo.activity_restart();
        ylwlDo.activity_resume();
        ylwlDo.activity_pause();
        ylwlDo.activity_stop();
        // A null intent shows up in the SDK log as the word null.
        ylwlDo.activity_newIntent(null);
        ylwlDo.activity_Result(1, 2, null);
        ylwlDo.activity_RequestPermissionsResult(3, null, null);
        ylwlDo.activity_destroy();
        assertEquals("onStart\nonRestart\nonResume\nonPause\nonStop\nonNewIntent null\nonActivityResult 1 2\n"
                + "onRequestPermissionsResult 3\nonDestroy\n", log("OUniApi"));
    }
}
