package com.quaritra.allbase.view.activity.chipstoollevel4.crashdump;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface ICrashDumpPresenter {
    void pickDecice(CrashDumpActivity activity, int scanType);

    void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context);

    void crashDumpStart();

    void stopSpp();

    void openFiles(CrashDumpActivity activity);
}
