/*
 * Lists the EQ presenter's actions: device picking, connecting, sending settings with a band list,
 * and file import. connectDevice must come before eqSet, and the parameter names here differ from
 * EQPresenter's.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.EQ;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

import java.util.ArrayList;

interface IEQPresenter {
    void pickDecice(EQActivity activity, int scanType);

    void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener besServiceListener, Context context);
    void eqSet(int eqPos, String eqmode, float leftgain, float rightgain, ArrayList<EQListBeans> eqList);
    void importfile(EQActivity activity);
}
