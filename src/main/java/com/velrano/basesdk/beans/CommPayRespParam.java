package com.velrano.basesdk.beans;

/**
 * A pay plugin's answer to a purchase, kept by the page as JSON until the order is consumed.
 */
public class CommPayRespParam {
    private CommPayParam commPayParam;
    private String signature;
    private String receipt;
    private String thirdPayToken;

    public CommPayParam getCommPayParam() {
        return commPayParam;
    }

    public void setCommPayParam(CommPayParam commPayParam) {
        this.commPayParam = commPayParam;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getThirdPayToken() {
        return thirdPayToken;
    }

    public void setThirdPayToken(String thirdPayToken) {
        this.thirdPayToken = thirdPayToken;
    }
}
