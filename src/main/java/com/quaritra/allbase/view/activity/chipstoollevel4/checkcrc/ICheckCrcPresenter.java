/*
 * Lists the operations the CRC activity calls on its presenter. The activity starts a scan,
 * connects with a prepared config, and then requests the CRC or a factory reset.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.checkcrc;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface ICheckCrcPresenter {
    void pickDecice(CheckCrcActivity activity, int scanType);
    void connectDevice(BesServiceConfig config, BesServiceListener besServiceListener, Context context);
    void getCrc();
    void factoryReset();
}
