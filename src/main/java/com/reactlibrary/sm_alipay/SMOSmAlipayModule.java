/*
 * Exposes Alipay to JavaScript as a React Native module with calls to switch the SDK between
 * sandbox and online environments, read that environment, and start a payment. Each call replies
 * through a JavaScript callback, and the environment is global state held by the SDK's EnvUtils.
 */
package com.reactlibrary.sm_alipay;

import android.util.Log;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class SMOSmAlipayModule extends ReactContextBaseJavaModule {
  public final ReactApplicationContext reactContext;

  public SMOSmAlipayModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript finds the module by this name, so renaming it breaks callers.
    return "SMOSmAlipay";
  }

  @ReactMethod
  public void setSandBox(ReadableMap params, Callback callback) {
    // Without an enable key the environment stays as it is and the callback is never invoked.
    if (params.hasKey("enable")) {
      Boolean enable = params.getBoolean("enable");
      EnvUtils.setEnv(enable ? EnvUtils.EnvEnum.SANDBOX : EnvUtils.EnvEnum.ONLINE);
      callback.invoke();
    }
  }

  @ReactMethod
  public void isSandBox(ReadableMap params, Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putBoolean("sandbox", EnvUtils.isSandBox());
    callback.invoke(result);
  }

  @ReactMethod
  public void pay(ReadableMap params, Callback callback) {
    if (params.hasKey("orderInfo")) {
      final String orderInfo = params.getString("orderInfo");

      // The payment call blocks, so it runs off the calling thread
      Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
          PayTask alipay = new PayTask(reactContext.getCurrentActivity());
          // Blocks until the payment flow ends, then returns the outcome as string key/value
          // pairs.
          Map<String, String> result = alipay.payV2(orderInfo, true);
          Log.i("msp", result.toString());

          WritableMap map = Arguments.createMap();
          // Copies each entry into a bridge map so the result can cross to JavaScript.
          for (String key : result.keySet()) {
            map.putString(key, result.get(key));
          }
          // Runs on the worker thread, once per pay call.
          callback.invoke(map);
        }
      };

      Thread payThread = new Thread(payRunnable);
      payThread.start();
    }
  }
}
