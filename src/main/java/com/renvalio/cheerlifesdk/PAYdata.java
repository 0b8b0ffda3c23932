/*
 * Plain holder that Gson fills from the JSON passed to bindZoon and sdkPay. Gson matches JSON keys
 * to these field names, so renaming a field changes the key it expects.
 */
package com.renvalio.cheerlifesdk;

public class PAYdata {
    private String gameZoneId;// 区服
    private String roleId;// 角色id
    private String roleName;// 角色名
    /**
     * If the JSON omits it, this stays 0. A missing isFirst likewise stays false and missing
     * strings stay null.
     */
    private int level;// 角色等级
    private String vipLevel;//vip等级
    private String gameOrderId;
    /**
     * Kept as a string. sdkPay converts it to an int, so it must hold whole-number digits.
     */
    private String gameCoin;
    /**
     * Gson reads the key "isFirst", taken from the field name, not from the getter.
     */
    private boolean isFirst;//是否首次

    public String getGameCoin() {
        return gameCoin;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public String getGameZoneId() {
        return gameZoneId;
    }

    public int getLevel() {
        return level;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setGameCoin(String gameCoin) {
        this.gameCoin = gameCoin;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setGameZoneId(String gameZoneId) {
        this.gameZoneId = gameZoneId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }


}
