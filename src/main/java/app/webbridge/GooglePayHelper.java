/*
 * Runs Google Pay purchases through the plugin entry point for the web page. initPay registers the
 * plugin with an app channel, an id and a listener. startPay turns the page's purchase JSON into a
 * CommPayParam and starts payment. On success, consumeOrder sends the order fields and encoded
 * receipt data to the page through checkOrder. The page's reply reaches handleOrderResult, which
 * rebuilds the response from exInfo, hands it to payCostOrder and reports the result back. Every
 * entry point stores its activity on the shared singleton.
 */
package app.webbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;

import com.google.gson.Gson;
import com.velrano.basesdk.RgPluginsEntry;
import com.velrano.basesdk.beans.CommPayInitParam;
import com.velrano.basesdk.beans.CommPayParam;
import com.velrano.basesdk.beans.CommPayRespParam;
import com.velrano.basesdk.beans.PLUGIN_TYPE;
import com.velrano.basesdk.interfaces.PurchaseListener;
import com.velrano.basesdk.interfaces.RgPayPluginInterface;

import org.json.JSONObject;

import util.Logger;

public final class GooglePayHelper {
  @SuppressLint("StaticFieldLeak")
  public static GooglePayHelper instance;
  public final Gson gson = new Gson();

  /**
   * The activity from the most recent entry point; each call replaces it.
   */
  public Activity activity;

  public static GooglePayHelper getInstance() {
    if (instance == null) {
      instance = new GooglePayHelper();
    }
    return instance;
  }

  /**
   * productName is required. Without it, or when the JSON does not parse, the method logs and
   * returns before payment starts. The other fields are read with opt calls, so a missing field
   * becomes an empty string, or 0 for userId.
   */
  public final void startPay(Activity activity, String s) {
    Logger.log("native startPay gp: "+ s);
    this.activity = activity;
    final CommPayParam param = new CommPayParam();

    try {
      JSONObject obj = new JSONObject(s);
      if (obj.has("productName")) {
        param.setProductId(obj.optString("productName"));
        param.setPlatTransactionId(obj.optString("transactionId"));
        param.setPayChannel(obj.optString("channel"));
        param.setCurrency(obj.optString("currency"));
        param.setMoney(obj.optString("money"));
        param.setUserId(obj.optInt("userId"));
      } else {
        Logger.log("pay params error!!!");
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    // The getter returns the param built above. It is final so that the anonymous class can
    // capture it.
    RgPluginsEntry.payStart(PLUGIN_TYPE.GOOGLE_PAY_PLUGIN, activity, new RgPayPluginInterface.ParamGetter() {
      @Override
      public final Object getPayParam() {
        return param;
      }
    });
  }

  /**
   * Does nothing unless advChannel and appId are both present. The init param is built inside the
   * getter, when the plugin asks for it.
   */
  public final void initPay(Activity activity, JSONObject obj) {
    this.activity = activity;
    if (obj.has("advChannel") && obj.has("appId")) {
      RgPluginsEntry.payInit(PLUGIN_TYPE.GOOGLE_PAY_PLUGIN, this.activity,
          new RgPayPluginInterface.ParamGetter() {
            @Override
            public final Object getPayParam() {
              CommPayInitParam param = new CommPayInitParam();
              param.setAppChannel(obj.optString("advChannel"));
              param.setAppId(obj.optString("appId"));
              return param;
            }
          }, new PurchaseListener() {
            @Override
            public final void initCallBack(PurchaseListener.PurchaseInitState state, String code) {
              // Only the finish and fail states are handled, and both only log; any other state
              // does nothing.
              switch (state) {
                case PURCHASE_INIT_STATE_FINISH:
                  Logger.log("google pay is init success");
                  break;
                case PURCHASE_INIT_STATE_FAIL:
                  Logger.log("google pay is init fail");
                  break;
              }
            }

            @Override
            public final void payCallBack(PurchaseListener.PurchaseState state, Object result,
                String errorInfo) {
              // The cast happens before state is checked. On success the cast value goes on to
              // consumeOrder.
              CommPayRespParam param = (CommPayRespParam) result;
              switch (state) {
                case PURCHASE_STATE_PAY_SUCCESS:
                  // Success is the only state that leads onward. Fail and cancel just log.
                  GooglePayHelper.consumeOrder(GooglePayHelper.this, param);
                  break;
                case PURCHASE_STATE_PAY_FAIL:
                  Logger.log(errorInfo);
                  break;
                case PURCHASE_STATE_PAY_CANCEL:
                  Logger.log("user cancel");
                  break;
              }
            }
          });
    }
  }


  /**
   * Handles the page's reply to checkOrder. It acts only when the reply has exInfo and code 200. A
   * missing code reads as 0 through optInt and returns without any action.
   */
  public final void handleOrderResult(Activity activity, String s) {
    this.activity = activity;
    try {
      JSONObject obj = new JSONObject(s);
      if (obj.has("exInfo")) {
        int code = obj.optInt("code");
        if (code != 200) {
          return;
        }

        String exInfo = obj.optString("exInfo");
        // exInfo arrives URI-encoded, in the form consumeOrder sends it, so it is decoded before
        // Gson rebuilds the response object.
        CommPayRespParam param = gson.fromJson(Uri.decode(exInfo), CommPayRespParam.class);

        // The rebuilt response goes to the plugin's payCostOrder before the page is told anything.
        RgPluginsEntry.payCostOrder(PLUGIN_TYPE.GOOGLE_PAY_PLUGIN, activity,
            new RgPayPluginInterface.ParamGetter() {
              @Override
              public final Object getPayParam() {
                return param;
              }
            });
        // The report repeats the order fields from the rebuilt response and adds code 200, which
        // is the only code that reaches this point.
        JSONObject result = new JSONObject();
        result.put("productName", param.getCommPayParam().getProductId());
        result.put("transactionId", param.getCommPayParam().getPlatTransactionId());
        result.put("channel", param.getCommPayParam().getPayChannel());
        result.put("currency", param.getCommPayParam().getCurrency());
        result.put("money", param.getCommPayParam().getMoney());
        result.put("userId", param.getCommPayParam().getUserId());

        result.put("code", 200);
        result.put("error_msg", "success");
        WebDialogBridge.getInstance().returnConsumeResult(result.toString());
      }
    } catch (Exception e) {
      // If parsing or building the JSON fails, the error is printed and nothing is reported to the
      // page.
      e.printStackTrace();
    }
  }

  /**
   * Static so that the listener can pass its outer helper explicitly. It serialises the whole
   * response with Gson into exInfo, so handleOrderResult can rebuild it from the page's reply
   * later.
   */
  public static void consumeOrder(GooglePayHelper helper, CommPayRespParam param) {
    try {
      Logger.log("google pay ...consumeOrder");
      String exInfo = helper.gson.toJson(param);
      JSONObject order = new JSONObject();
      order.put("productName", param.getCommPayParam().getProductId());
      order.put("transactionId", param.getCommPayParam().getPlatTransactionId());
      order.put("channel", param.getCommPayParam().getPayChannel());
      order.put("currency", param.getCommPayParam().getCurrency());
      order.put("money", param.getCommPayParam().getMoney());
      order.put("userId", param.getCommPayParam().getUserId());
      // The signature, receipt, purchase token and exInfo are URI-encoded. handleOrderResult
      // undoes this for exInfo with Uri.decode.
      order.put("signature", Uri.encode(param.getSignature()));
      order.put("receipt", Uri.encode(param.getReceipt()));
      order.put("ggPurchaseToken", Uri.encode(param.getThirdPayToken()));
      order.put("exInfo", Uri.encode(exInfo));
      WebDialogBridge.getInstance().checkOrder(order.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
