/*
 * Presenter for the custom dial screen: it opens the device scan screen for a result and holds one
 * CustomerDialService, which the other calls forward to. connectDevice must run first. Until it
 * does, disconnect, test and startTransfer do nothing, because each checks the service for null.
 * Each connectDevice call builds a new service and overwrites the field.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.customerdial.CustomerDialService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

class CustomerDialPresenter extends BasePresenter<ICustomerDialActivity> implements ICustomerDialPresenter {
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Set only by connectDevice and null before that.
     */
    CustomerDialService dialService;

    @Override
    public void pickDecice(CustomerDialActivity customerDialActivity, int scanType) {
        Intent intent=new Intent();
        intent.putExtra("BES_SCAN",scanType);
        // The scan type goes in the BES_SCAN extra, and the scan screen is opened for a result
        // under REQUEST_CODE_SCAN.
        ActivityUtils.gotoActForResult(intent,REQUEST_CODE_SCAN,customerDialActivity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener fotaListener, Context context) {
        dialService = new CustomerDialService(config,fotaListener,context);
    }

    @Override
    public void disconnect() {
        if (dialService!=null){
            dialService.disconnected();
        }
    }

    @Override
    public void test() {
        if (dialService!=null){
            dialService.test();
        }
    }

    @Override
    public void startTransfer(byte[] bytes10000, byte[] bytes10200, int width, int h, byte[] img_data) {
        if (dialService!=null){
            // The three arrays and the two sizes are passed on unchanged. Nothing is sent when no
            // service exists.
            dialService.startTransfer(bytes10000, bytes10200, width, h,img_data);
        }
    }
}
