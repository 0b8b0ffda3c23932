/*
 * Forwards game and SDK events to RgPluginsEntry as analytics calls. analyEventJson parses a JSON
 * event string from the game and switches on its eventName. Purchase, register and login go to the
 * dedicated pay, register and login calls. Any other name is sent as a custom event with the
 * optional eventToken. The fixed-point helpers send custom events whose tokens come from string
 * resources. Every method is static, and the class holds no state.
 */
package com.dalraria.sdk.analysis;

import android.app.Activity;
import android.content.Context;

import com.dalraria.sdk.R;
import com.velrano.basesdk.RgPluginsEntry;

import org.json.JSONObject;

import util.Logger;

/**
 * 渠道方所需的数据打点事件
 */
public class ChannelDataAnalysis {

    /**
     * eventJson must be a JSON object. Malformed input throws inside the try and only gets its
     * stack trace printed, so nothing is sent.
     */
    public static void analyEventJson(Context context, String eventJson) {
        Logger.log("------------" + eventJson);
        try {
            JSONObject jos = new JSONObject(eventJson);
            if (jos.has("eventName")) {
                String eventName = jos.optString("eventName");
                // This defaults to an empty string, so an unrecognized event without an eventToken
                // is still forwarded.
                String eventToken = "";
                if (jos.has("eventToken")) {
                    eventToken = jos.optString("eventToken");
                }
                // Matching is exact and case-sensitive, so "Login" falls through to the default
                // branch.
                switch (eventName) {
                    case "sdk_purchased_done":
                        // Missing fields fall back to optDouble's NaN and optString's empty
                        // string, so a purchase without "money" reports NaN as the price.
                        onPay(
                                jos.optDouble("money"),
                                jos.optString("currency"),
                                jos.optString("userId"),
                                jos.optString("transactionId"),
                                context
                        );
                        break;
                    // The game's "register" event is reported upstream under the name
                    // "registration".
                    case "register":
                        onRegister(context, jos.optString("userId"));
                        break;
                    case "login":
                        onLogin(context, jos.optString("userId"));
                        break;
                    default:
                        // An unrecognized name such as "level_up" with token "abc" is passed
                        // through unchanged to eventCustom.
                        onExtraEvent(context, eventName, eventToken);
                        break;
                }
            } else {
                Logger.log("game event dont has eventName");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * sdk初始化完成打点
     */
    public static void sdkInitFinish(Context context) {
        // The token comes from a string resource, not from the caller.
        RgPluginsEntry.eventCustom(context, "sdkinitfinish", context.getString(R.string.rg_adt_sdkinitfinish));
    }

    /**
     * 游戏启动打点
     */
    public static void gameLaunch(Activity activity) {
        RgPluginsEntry.eventCustom(activity, "gamelaunch", activity.getString(R.string.rg_adt_gamelaunch));
    }

    /**
     * 创角打点
     */
    public static void onCreateRole(Activity activity) {
        Logger.log("创角打点===============================");
        // Creating a role sends two separate custom events, each with its own resource token.
        RgPluginsEntry.eventCustom(activity, "create_role", activity.getString(R.string.rg_adt_createrole));
        RgPluginsEntry.eventCustom(activity, "create_role_unique", activity.getString(R.string.rg_adt_createrole_unique));
    }

    /**
     * 统计进入游戏
     */
    public static void enterGame(Context context) {
        RgPluginsEntry.eventCustom(context, "enter_game", context.getString(R.string.rg_adt_enter_game));
    }

    /**
     * 登录回传
     *
     * @param userid  用户账号id
     */
    public static void onLogin(Context context, String userid) {
        RgPluginsEntry.eventLogin(context, "login", userid);
    }

    /**
     * 注册回传
     *
     * @param userid  用户账号id
     */
    public static void onRegister(Context context, String userid) {
        RgPluginsEntry.eventRegister(context, "registration", userid);
    }

    /**
     * 支付打点
     *
     * @param price         本次支付的法币金额
     * @param currencyType  本次支付使用的法币单位
     * @param userAccountId 用户账号id
     * @param orderCode     订单id
     */
    private static void onPay(double price, String currencyType, String userAccountId, String orderCode, Context context) {
        Logger.log("支付打点===============================");
        // The argument order differs from this method's parameters: context, user id, order id,
        // price, currency.
        RgPluginsEntry.eventPay(context, "sdk_purchased_done", userAccountId, orderCode, price, currencyType);
    }


    /**
     * 额外事件打点
     */
    public static void onExtraEvent(Context context, String eventName, String eventToken) {
        Logger.log("额外事件打点===============================");
        RgPluginsEntry.eventCustom(context, eventName, eventToken);
    }

}
