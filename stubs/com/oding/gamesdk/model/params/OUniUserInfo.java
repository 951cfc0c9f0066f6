// Stand-in for the channel's SDK.
package com.oding.gamesdk.model.params;

public class OUniUserInfo {
    private final String token, userName;

    public OUniUserInfo(String token, String userName) { this.token = token; this.userName = userName; }

    public String getToken() { return token; }
    public String getUserName() { return userName; }
}
