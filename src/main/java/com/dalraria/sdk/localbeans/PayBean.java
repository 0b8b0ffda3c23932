/*
 * Holds the role and order data that a payment needs, as a mutable bean filled through setters.
 * String getters return an empty string when a field is unset or was set to null, so callers never
 * receive null strings. Numeric fields keep Java's default of 0, except vipLevel, which starts at
 * -1.
 */
package com.dalraria.sdk.localbeans;

/**
 *  功能描述: 支付需要的角色数据
 *
 **/

public class PayBean {
    private String gameOrderId;
    private String roleName;
    private String roleId;
    private int level;
    /**
     * The field reads -1 unless setVipLevel is called, which keeps it apart from a real level 0.
     */
    private int vipLevel = -1;
    private String gameZoneId;
    private String exInfo;
    /**
     * This defaults to 0 when setGameCoin is never called.
     */
    private int gameCoin;

    public String getExInfo() {
        return exInfo == null ? "" : exInfo;
    }

    public int getGameCoin() {
        return gameCoin;
    }

    public String getGameOrderId() {
        return gameOrderId == null ? "" : gameOrderId;
    }

    public String getGameZoneId() {
        return gameZoneId == null ? "" : gameZoneId;
    }

    public String getRoleId() {
        return roleId == null ? "" : roleId;
    }

    /**
     * The getRoleLevel/setRoleLevel accessor pair reads and writes the field named level.
     */
    public int getRoleLevel() {
        return level;
    }

    public String getRoleName() {
        return roleName == null ? "" : roleName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public void setGameCoin(int gameCoin) {
        this.gameCoin = gameCoin;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setGameZoneId(String gameZoneId) {
        this.gameZoneId = gameZoneId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(int level) {
        this.level = level;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
