package com.quaritra.allbase.view.activity.chipstoollevel4.logdump;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface ILogDumpPresenter {
    void pickDecice(LogDumpActivity activity, int scanType);

    void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context);

    void logDumpStart();

    void logDumpStop();

    int getTotalSize();

    void stopSpp();

    void openFiles(LogDumpActivity activity);
}
