/*
 * Routes the activity's requests either to the scan screen or to a single, lazily created
 * FindMyService; until a connect creates that service, sending and disconnecting do nothing.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.findmy;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.FindMy.FindMyService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

class FindMyPresenter extends BasePresenter<IFindMyActivity> implements IFindMyPresenter{
    public final String TAG = getClass().getSimpleName();
    private FindMyService findMyService;

    @Override
    public void pickDecice(FindMyActivity context, int scanType) {
        Intent intent = new Intent() ;
        // Tells the scan screen which scan type to run; its result comes back under
        // REQUEST_CODE_SCAN.
        intent.putExtra("BES_SCAN",scanType);
        ActivityUtils.gotoActForResult(intent,REQUEST_CODE_SCAN,context,ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context) {
        // The first connect creates the service with this listener and context; later calls only
        // switch its device and keep the first listener and context.
        if(findMyService == null){
            findMyService = new FindMyService(config,listener,context);
        }else
            findMyService.changeDevice(config);
    }

    @Override
    public void sendFindMyData() {
        if(findMyService !=null)
            findMyService.sendFindMyData();
    }

    @Override
    public void disconnect() {
        if (findMyService !=null){
            findMyService.disconnected();
        }
    }
}
