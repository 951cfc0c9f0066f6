// Stand-in for the channel's SDK.
package com.oding.gamesdk.model.params;

import java.util.LinkedHashMap;

public class OUniRoleInfo extends LinkedHashMap<String, Object> {
    public void setRoleId(String roleId) { put("roleId", roleId); }
    public void setRoleName(String roleName) { put("roleName", roleName); }
    public void setRoleLevel(int roleLevel) { put("roleLevel", roleLevel); }
    public void setServiceName(String serviceName) { put("serviceName", serviceName); }
    public void setServiceId(String serviceId) { put("serviceId", serviceId); }
    public void setBalance(String balance) { put("balance", balance); }
    public void setVipLevel(String vipLevel) { put("vipLevel", vipLevel); }
    public void setRolePower(String rolePower) { put("rolePower", rolePower); }
    public void setRoleGender(String roleGender) { put("roleGender", roleGender); }
    public void setProfessionId(String professionId) { put("professionId", professionId); }
    public void setProfession(String profession) { put("profession", profession); }
    public void setPartyId(String partyId) { put("partyId", partyId); }
    public void setPartyName(String partyName) { put("partyName", partyName); }
    public void setPartyRoleId(String partyRoleId) { put("partyRoleId", partyRoleId); }
    public void setPartyRoleName(String partyRoleName) { put("partyRoleName", partyRoleName); }
    public void setSubmitType(int submitType) { put("submitType", submitType); }
}
