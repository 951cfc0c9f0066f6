// Stand-in for the channel's SDK.
package com.oding.gamesdk.model.params;

import java.util.LinkedHashMap;

public class OUniPayParams extends LinkedHashMap<String, Object> {
    public void setOrderId(String orderId) { put("orderId", orderId); }
    public void setUserName(String userName) { put("userName", userName); }
    public void setGameServerId(String gameServerId) { put("gameServerId", gameServerId); }
    public void setGameServerName(String gameServerName) { put("gameServerName", gameServerName); }
    public void setRoleId(String roleId) { put("roleId", roleId); }
    public void setRoleName(String roleName) { put("roleName", roleName); }
    public void setProductName(String productName) { put("productName", productName); }
    public void setProductDesc(String productDesc) { put("productDesc", productDesc); }
    public void setAmount(String amount) { put("amount", amount); }
    public void setExtra(String extra) { put("extra", extra); }
    public void setGameName(String gameName) { put("gameName", gameName); }
    public void setUserId(String userId) { put("userId", userId); }
    public void setProductId(String productId) { put("productId", productId); }
}
