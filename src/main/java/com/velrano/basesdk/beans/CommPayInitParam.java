/*
 * Holds an app channel and app id behind setters only; there are no getters.
 */
package com.velrano.basesdk.beans;

public class CommPayInitParam {
    private String appChannel;
    private String appId;

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
