// Stand-in for the channel's SDK.
package com.oding.gamesdk.callback;

public interface OUniLogoutCallBack {
    void onSwitch();
    void onLogoutSuccess();
    void onLogoutFail();
}
