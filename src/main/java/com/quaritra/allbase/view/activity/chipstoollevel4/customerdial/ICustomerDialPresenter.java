/*
 * Operations the custom dial activity calls on its presenter: open the device scan, create a
 * device service from a config and a listener, then disconnect, test or start a transfer.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface ICustomerDialPresenter {

    void pickDecice(CustomerDialActivity customerDialActivity,int scanType);

    void connectDevice(BesServiceConfig config, BesServiceListener fotaListener, Context context);

    void disconnect();

    void test();

    void startTransfer(byte[] img_path10000, byte[] img_path10200, int check_ui, int end_ui, byte[] pathz);

}
