// Stand-in for the channel's SDK.
package com.oding.gamesdk.callback;

import com.oding.gamesdk.model.params.OUniUserInfo;

public interface OUniLoginCallBack {
    void onLoginSuccess(OUniUserInfo userInfo);
    void onLoginFailed();
    void onLoginCanceled();
}
