/*
 * Holds one purchase request as Strings, each null until set. DoHandle.pay copies its declared
 * fields, by name, into joPay and then adds an order_id key.
 */
package com.mellerel.common.bean;

public class MellerelPay {
    /**
     * These field names become the JSON keys of joPay, so renaming one changes the text the
     * payment listener receives. money stays text, as "6" in the tests.
     */
    private String service_id, service_name, role_id, role_name, good_name, money, good_id;

    public String getService_id() { return service_id; }
    public void setService_id(String service_id) { this.service_id = service_id; }
    public String getService_name() { return service_name; }
    public void setService_name(String service_name) { this.service_name = service_name; }
    public String getRole_id() { return role_id; }
    public void setRole_id(String role_id) { this.role_id = role_id; }
    public String getRole_name() { return role_name; }
    public void setRole_name(String role_name) { this.role_name = role_name; }
    public String getGood_name() { return good_name; }
    public void setGood_name(String good_name) { this.good_name = good_name; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getGood_id() { return good_id; }
    public void setGood_id(String good_id) { this.good_id = good_id; }
}
