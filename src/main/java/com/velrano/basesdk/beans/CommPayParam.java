/*
 * A getter and setter per field. RgGooglePaySDK takes one from the ParamGetter at payStart and
 * copies the reference into every CommPayRespParam it reports.
 */
package com.velrano.basesdk.beans;

/**
 * What a pay plugin is asked to buy.
 */
public class CommPayParam {
    /**
     * Used by RgGooglePaySDK as the in-app SKU for the billing flow.
     */
    private String productId;
    private String platTransactionId;
    private String payChannel;
    private String currency;
    /**
     * Kept as text; nothing here parses it or checks its range.
     */
    private String money;
    /**
     * Numeric, unlike the text fields; when unset it stays 0.
     */
    private int userId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPlatTransactionId() {
        return platTransactionId;
    }

    public void setPlatTransactionId(String platTransactionId) {
        this.platTransactionId = platTransactionId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
