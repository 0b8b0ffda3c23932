/*
 * Connects the Unity game to the SDK. Each public method takes its input from the caller,
 * sometimes a JSON string that Gson parses into PAYdata, and posts the SDK call to the UI thread
 * of UnityPlayer.currentActivity. Results arrive later through SDK callbacks. Each callback fills
 * a Data object, whose type names the operation and whose status is 1 for success and 0 for
 * failure. It then sends that object as JSON through UnitySendMessage to the
 * ReceiveIOSOrAndroidMessage method of the SDK_Handler object. The methods return before the SDK
 * answers, so Unity must wait for that message instead of using the return value.
 */
package com.renvalio.cheerlifesdk;

import android.app.Activity;
import android.util.Log;

import com.dalraria.sdk.DalrariaSDK;
import com.dalraria.sdk.interfaces.InitCallBack;
import com.dalraria.sdk.interfaces.LoginCallBack;
import com.dalraria.sdk.interfaces.PayCallBack;
import com.dalraria.sdk.localbeans.PayBean;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import java.util.Random;

public class MainActivity extends UnityPlayerActivity {
  int userid = 0;

  //上报游戏事件
  private void gameEvent(String event, String eventToken) {
      // The event and token pass to the SDK unchanged. The call is posted to the UI thread of
      // whichever activity Unity currently reports, so this works when called from Unity's own
      // thread.
      Activity unityActivity = UnityPlayer.currentActivity;
      unityActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              DalrariaSDK.gameEvent(unityActivity,event,eventToken);
              Log.d("TAG", "println: --------------------" + event);
          }
      });
  }


  //绑定区服角色
  public void bindZoon(String json) {
      Activity unityActivity = UnityPlayer.currentActivity;
      Log.d("TAG", "println: --------------------bindZoon" +json);
      // Parsing happens on the calling thread, before anything is posted. JSON keys must match
      // PAYdata's field names. A missing level arrives as 0 and missing strings arrive as null,
      // and malformed JSON throws here before the SDK is reached.
      PAYdata payBean = new Gson().fromJson(json, PAYdata.class);//解析参数
      unityActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              DalrariaSDK.bindZoon(unityActivity, payBean.getGameZoneId(), payBean.getRoleId(), payBean.getRoleName(), payBean.getLevel(), payBean.isFirst());
              Log.d("TAG", "println: --------------------" + payBean.getGameZoneId() + payBean.getRoleId() + payBean.getRoleName());
          }
      });
  }



    //SDk自动登录
    public String sdkAutoLogin() {
        Activity unityActivity = UnityPlayer.currentActivity;
        // These are final so the anonymous callbacks can fill them later. Each call builds new
        // objects, so repeated logins share no state.
        final Data data = new Data();
        final Userbean userbean = new Userbean();
        // The country is read once, before the login starts, and is reused in the success message.
        final String  country = LocaleUtils.getCurrentCountry();
        data.setType("loginsdk");
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DalrariaSDK.autoLogin(unityActivity, new LoginCallBack() {
                    @Override
                    public void loginFail(String msg) {
                        userbean.setMsg(msg);
                        data.setStatus(0);
                        Log.d("TAG", "println: --------------------" + new Gson().toJson(data));
                        UnityPlayer.UnitySendMessage("SDK_Handler", "ReceiveIOSOrAndroidMessage", new Gson().toJson(data));
                    }

                    @Override
                    public void loginSuccess(final int userId, final String userName, final String token) {
                        // The IP address is read when the success callback runs, not when the
                        // login was requested.
                        userbean.setIp(LocaleUtils.getHostIPAddress());
                        userbean.setUserId(userId);
                        userbean.setUserName(userName);
                        userbean.setToken(token);
                        userbean.setCountry(country);
                        data.setStatus(1);
                        data.setUserbean(userbean);
                        // 不记录登录令牌
                        Log.d("TAG", "println: --------------------loginSuccess");
                        UnityPlayer.UnitySendMessage("SDK_Handler", "ReceiveIOSOrAndroidMessage", new Gson().toJson(data));
                    }
                });
            }
        });
        // This runs right after the post and before any callback, so it logs a Data object that
        // holds only its type. The login result reaches Unity only through the message.
        Log.d("TAG", "println: --------------------" + new Gson().toJson(data));
         return "";
    }

  //SDk初始化
  public void sdkInit() {
      Activity unityActivity = UnityPlayer.currentActivity;
      final Data data = new Data();
      data.setType("initsdk");
      Log.d("TAG", "println: --------------------"+"initsdk");
      unityActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              // All three callbacks share one Data object, so each message carries whatever type
              // and status were set last.
              DalrariaSDK.initSDK(unityActivity, new InitCallBack() {
                  @Override
                  public void initFail(String errorMsg) {
                      data.setStatus(0);
                      UnityPlayer.UnitySendMessage("SDK_Handler", "ReceiveIOSOrAndroidMessage", new Gson().toJson(data));
                  }

                  @Override
                  public void initSuccess() {
                      data.setStatus(1);
                      UnityPlayer.UnitySendMessage("SDK_Handler", "ReceiveIOSOrAndroidMessage", new Gson().toJson(data));
                      Log.d("TAG", "println: --------------------" + new Gson().toJson(data));
                  }

                  @Override
                  public void doSwitch() {
                      Log.d("TAG", "println: --------------------" + "doSwitch");
                      final Userbean userbean = new Userbean();
                      final  String country =  LocaleUtils.getCurrentCountry();
                      // This overwrites the shared type, so every later message built from this
                      // Data object reports "switchLogin".
                      data.setType("switchLogin");
                      DalrariaSDK.openLogin(unityActivity, new LoginCallBack() {
                          @Override
                          public void loginSuccess(int userId, String userName, String token) {
                              Log.d("TAG", "println: --------------------" + "switchLogin");
                              userbean.setUserId(userId);
                              userbean.setUserName(userName);
                              userbean.setToken(token);
                              userbean.setCountry(country);
                              data.setStatus(1);
                              data.setUserbean(userbean);
                              // 不记录登录令牌
                              Log.d("TAG", "println: --------------------loginSuccess");
                              UnityPlayer.UnitySendMessage("SDK_Handler", "ReceiveIOSOrAndroidMessage", new Gson().toJson(data));
                          }

                          @Override
                          public void loginFail(String msg) {
                              userbean.setMsg(msg);
                              data.setStatus(0);
                              Log.d("TAG", "println: --------------------" + new Gson().toJson(data));
                              UnityPlayer.UnitySendMessage("SDK_Handler", "ReceiveIOSOrAndroidMessage", new Gson().toJson(data));
                          }
                      });
                  }
              });
          }
      });
  }

  //打开客服界面
  public void sdkOpenCustomerService() {
      Activity unityActivity = UnityPlayer.currentActivity;
      unityActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              DalrariaSDK.openCustomServiceCenter(unityActivity);
          }
      });
  }

  // 打开用户中心
  public void sdkOpenUserCenter() {
      final Activity unityActivity = UnityPlayer.currentActivity;
      unityActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              DalrariaSDK.openUserCenter(unityActivity);
              Log.d("TAG", "println: --------------------" + "openUserCenter");
          }
      });
  }

  //DalrariaSDK支付接口
  public void sdkPay(String json) {
      Activity unityActivity = UnityPlayer.currentActivity;
      final Data data = new Data();
      data.setType("sdkPay");
      //json 解析
      Log.d("TAG", "println: --------------------" + json);
      // Parsed before posting and made final so the Runnable can read it on the UI thread.
      final PAYdata payBean = new Gson().fromJson(json, PAYdata.class);
      unityActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              Random random = new Random();
              PayBean pay = new PayBean();
              pay.setGameZoneId(payBean.getGameZoneId());
              pay.setRoleId(payBean.getRoleId());
              pay.setRoleName(payBean.getRoleName());
              pay.setRoleLevel(payBean.getLevel());
              // gameCoin arrives as a string and is converted here on the UI thread.
              // Integer.valueOf throws NumberFormatException for null or for text that is not a
              // whole number, such as "10.5", and nothing here catches it.
              pay.setGameCoin(Integer.valueOf(payBean.getGameCoin()));
              pay.setGameOrderId(payBean.getGameOrderId());
              Log.d("TAG", "println: --------------------" + new Gson().toJson(pay));
              // Both callbacks set only the type "sdkPay" and a status, 1 from payFinish and 0
              // from payFail. No order id or failure text goes back to Unity.
              DalrariaSDK.startPay(unityActivity, pay, new PayCallBack() {
                  @Override
                  public void payFinish() {
                      data.setStatus(1);
                      UnityPlayer.UnitySendMessage("SDK_Handler", "ReceiveIOSOrAndroidMessage", new Gson().toJson(data));
                  }

                  @Override
                  public void payFail(String msg) {
                      data.setStatus(0);
                      UnityPlayer.UnitySendMessage("SDK_Handler", "ReceiveIOSOrAndroidMessage", new Gson().toJson(data));
                  }
              });
          }
      });
  }
}
