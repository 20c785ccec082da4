/*
 * Contract between the watch AVS screen and its presenter. The presenter connects the chosen
 * device, picks devices through a result-returning activity, and reports record state through
 * recordStateListener. getProductSid supplies the product values used in the login request.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.WatchAvs;

import android.app.Activity;
import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.common.manager.AlexaHttpManager;

import java.util.Map;

public interface IWatchAvsPresenter {
   void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context);
   void startRecord(Activity activity, Context context, recordStateListener listener, AlexaHttpManager manager);
   void stopRecord(Context context);
   /**
    * The activity calls this with the SPP scan type, and the picked device comes back through its
    * onActivityResult.
    */
   void pickDecice(WatchAvsActivity activity,int scanType);
    // 获取三个参数
   Map<String,String> getProductSid();
   /**
    * The activity implements this callback, but its body is empty, so record state reaches the UI
    * only through onStateChangedMessage.
    */
   interface recordStateListener{
      void onRecordStateChanged(int state,String msg);
   }

}
