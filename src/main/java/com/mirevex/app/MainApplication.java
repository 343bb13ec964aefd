/*
 * Builds the React Native host that the activity draws on. Developer support is off, the
 * JavaScript entry module is named index, and a fixed list of packages supplies the native modules
 * and view managers that JavaScript can reach. onCreate starts the native library loader before
 * any React code runs. The multidex base class lets the app span more than one dex file.
 */
package com.mirevex.app;

import androidx.multidex.MultiDexApplication;

import cn.jiguang.plugins.push.JPushPackage;

import com.AlexanderZaytsev.RNI18n.RNI18nPackage;
import com.RNFetchBlob.RNFetchBlobPackage;
import com.evollu.react.fcm.FIRMessagingPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.github.yamill.orientation.OrientationPackage;
import com.lynxit.contactswrapper.ContactsWrapperPackage;
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.ocetnik.timer.BackgroundTimerPackage;
import com.pusherman.networkinfo.RNNetworkInfoPackage;
import com.reactlibrary.sm_alert.SMOSmAlertPackage;
import com.reactlibrary.sm_alipay.SMOSmAlipayPackage;
import com.reactlibrary.sm_contact.SMOSmContactPackage;
import com.reactlibrary.sm_imagebarcode.SMOSmImagebarcodePackage;
import com.reactlibrary.sm_imagepicker.RNSmImagepickerPackage;
import com.reactlibrary.sm_mapview.RNSmMapviewPackage;
import com.reactlibrary.sm_permission.SMOSmPermissionPackage;
import com.reactlibrary.sm_record.SMOSmRecordPackage;
import com.reactlibrary.sm_weixin.RNSmWeixinPackage;
import com.reactnative.photoview.PhotoViewPackage;
import com.reactnativecommunity.geolocation.GeolocationPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rt2zz.reactnativecontacts.ReactNativeContacts;
import com.velrilor.chart.ChartReactPackage;
import com.velrilor.smc.InitiationPackage;
import com.zmxv.RNSound.RNSoundPackage;
import com.zyu.ReactNativeWheelPickerPackage;

import java.util.Arrays;
import java.util.List;

import org.pgsqlite.SQLitePluginPackage;
import org.reactnative.camera.RNCameraPackage;

public class MainApplication extends MultiDexApplication implements ReactApplication {

  /**
   * Created once with the application and returned by getReactNativeHost, so every activity using
   * it shares one host and its React instance.
   */
  public final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // false turns off the developer menu and reloading from a development server, so the bundle
      // packaged with the app is used.
      return false;
    }

    @Override
    public List<ReactPackage> getPackages() {
      // Arrays.asList returns a fixed-size list. The modules of each package are registered when
      // the React instance is built, so a new native package must be constructed here to be
      // reachable from JavaScript.
      return Arrays.asList(
          new MainReactPackage(),
          new SMOSmAlipayPackage(),
          new RNSmWeixinPackage(),
          new RNSmMapviewPackage(),
          new SMOSmRecordPackage(),
          new NetInfoPackage(),
          new GeolocationPackage(),
          new RNI18nPackage(),
          new RNCWebViewPackage(),
          new BackgroundTimerPackage(),
          new RNNetworkInfoPackage(),
          new RNCameraPackage(),
          new SQLitePluginPackage(),
          new ReactNativeExceptionHandlerPackage(),
          new RNSoundPackage(),
          new SMOSmContactPackage(),
          new ReactNativeContacts(),
          new SMOSmImagebarcodePackage(),
          new PhotoViewPackage(),
          new SMOSmAlertPackage(),
          new SMOSmPermissionPackage(),
          new RNSmImagepickerPackage(),
          new RNFetchBlobPackage(),
          new FIRMessagingPackage(),
          new JPushPackage(),
          new OrientationPackage(),
          new ContactsWrapperPackage(),
          new InitiationPackage(),
          new ReactNativeWheelPickerPackage(),
          new VectorIconsPackage(),
          new ChartReactPackage()
      );
    }

    @Override
    public String getJSMainModuleName() {
      // Names the JavaScript entry module, which is index.
      return "index";
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Must run before any React Native native library loads; false states that native code is not
    // delivered through exopackage.
    SoLoader.init(this, /* native exopackage */ false);
  }
}
