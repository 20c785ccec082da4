/*
 * Lists the voice screen's presenter actions: device picking, connecting, and starting and
 * stopping recording, which have no effect before a connection.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public interface ISmartVoicePresenter {
    void pickDecice(SmartVoiceActivity activity, int scanType);

    void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener besServiceListener, Context context);
    void startRecord();
    void stopRecord();
}
