// Stand-in for the channel's SDK.
package com.oding.gamesdk.callback;

public interface OUniAuthCallBack {
    void onAuthSuccess();
    void onAuthFailed();
}
