package com.dalraria.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;

/**
 * 功能描述: 不同支付方式接入需继承该类
 */
public abstract class PayMethodInterface {
    /**
     * 初始化方法
     */
    public abstract void init(Activity activity);

    /**
     * 充值的方法
     */
    public abstract void doPay(Activity activity);

    /**
     * 充值结果回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }

}
