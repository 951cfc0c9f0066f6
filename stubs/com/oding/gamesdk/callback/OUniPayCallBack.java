// Stand-in for the channel's SDK.
package com.oding.gamesdk.callback;

public interface OUniPayCallBack {
    void onPaySuccess();
    void onPayFailed();
    void onPayCancel();
    void onPayChecking();
}
