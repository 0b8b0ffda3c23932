package com.renvalio.cheerlifesdk;

/**
 * The message sent to Unity; Gson writes its fields as JSON, leaving out the null userbean.
 */
public class Data {
    private String type;
    private int status;
    private Userbean userbean;

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserbean(Userbean userbean) {
        this.userbean = userbean;
    }
}
