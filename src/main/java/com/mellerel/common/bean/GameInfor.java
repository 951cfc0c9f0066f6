/*
 * Holds one role's details as Strings, each null until set. DoHandle.setData reads its declared
 * fields by reflection, so each field's name becomes a JSON key in joData.
 */
package com.mellerel.common.bean;

public class GameInfor {
    /**
     * Renaming, adding or removing a field changes the JSON keys the game's listeners receive,
     * because the keys come from the field names. The tests expect role_type to choose the SDK's
     * submit type; for example, "levelup" gives 3.
     */
    private String cp_role_id, role_name, role_level, service_name, service_id, money, vip, power_value, partyName, role_type;

    public String getCp_role_id() { return cp_role_id; }
    public void setCp_role_id(String cp_role_id) { this.cp_role_id = cp_role_id; }
    public String getRole_name() { return role_name; }
    public void setRole_name(String role_name) { this.role_name = role_name; }
    public String getRole_level() { return role_level; }
    public void setRole_level(String role_level) { this.role_level = role_level; }
    public String getService_name() { return service_name; }
    public void setService_name(String service_name) { this.service_name = service_name; }
    public String getService_id() { return service_id; }
    public void setService_id(String service_id) { this.service_id = service_id; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getPower_value() { return power_value; }
    public void setPower_value(String power_value) { this.power_value = power_value; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getRole_type() { return role_type; }
    public void setRole_type(String role_type) { this.role_type = role_type; }
}
