/*
 * Lets the user pick a Bluetooth device on a scan screen, connect to it over BLE and send find-my
 * data, showing the link state through the colour of a device-name label. Button clicks go to
 * FindMyPresenter, which opens the scan activity and owns the service. The scan result comes back
 * through onActivityResult into onPickDevice, which fills the shared BesServiceConfig built in
 * initBeforeSetContent. The activity is itself the BesServiceListener, so service callbacks are
 * posted to the UI thread, where they recolour the label, show toasts or start a repeating
 * vibration that only the stop button or onDestroy ends.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.findmy;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.BesSdkConstants.BesConnectState;
import com.talvazo.bessdk.connect.BleConnector;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BaseActivity;

public class FindMyActivity extends BaseActivity <IFindMyActivity, FindMyPresenter> implements
        IFindMyActivity, BesServiceListener, View.OnClickListener {

    /**
     * Set in setInstance and cleared in removeInstance; it is passed as click listener, service
     * listener and context, so it must be non-null when those calls run.
     */
    private static FindMyActivity instance;

    BesServiceConfig mServiceConfig;
    /**
     * Stays null until a scan result arrives, and the connect button checks it before connecting.
     */
    HmDevice mHmDevice;
    /**
     * Resolved from mHmDevice and used only to read the name shown in ble_name.
     */
    BluetoothDevice mDevice;
    private Button pickDevice,connect_device,send_data,stop_vibrate;
    private TextView ble_name;

    private Vibrator vibrator;

    @Override
    protected FindMyPresenter createPresenter() {
        return new FindMyPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_findmy;
    }

    @Override
    protected void initBeforeSetContent() {
        // The UUIDs and BLE protocol are fixed here, but the target device is filled in later, by
        // onPickDevice or the connect button.
        mServiceConfig = new BesServiceConfig();
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_WIFI_SERVICE_UUID);
        mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_WIFI_CHARACTERISTIC_TX_UUID);
        mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_WIFI_DESCRIPTOR_UUID);
        mServiceConfig.setTotaConnect(false);
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    protected void bindView() {
        pickDevice = (Button) findViewById(R.id.pick_device);
        connect_device = (Button) findViewById(R.id.connect_device);
        send_data = (Button) findViewById(R.id.send_data);
        ble_name = (TextView) findViewById(R.id.ble_name);
        stop_vibrate = (Button) findViewById(R.id.stop_vibrate);
    }

    @Override
    protected void initView() {

        tv_title.setText("FIND MY");
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Relies on setInstance having run already: while instance is null these calls leave the
        // buttons without a click listener.
        pickDevice.setOnClickListener(instance);
        connect_device.setOnClickListener(instance);
        send_data.setOnClickListener(instance);
        stop_vibrate.setOnClickListener(instance);
    }

    @Override
    protected void setInstance() {
        instance = this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }

    @Override
    protected void onDestroy() {
        // Stops a vibration pattern that otherwise repeats with no end, so it does not outlive the
        // screen.
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled scan, returns here before the
        // request code is looked at.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                onPickDevice(resultCode, data);
                break;
                default:
                    break;
        }
    }


    private void onPickDevice(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            // Resolves by BLE address when BLE is the device's preferred protocol, otherwise by
            // its MAC.
            mDevice = BtHeleper.getBluetoothAdapter(instance).getRemoteDevice(
                    mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ?
                            mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
            mServiceConfig.setDevice(mHmDevice);
            // If the SDK reports this device as already connected, the label goes green and the
            // service is attached or switched to it at once; otherwise the label turns dark grey
            // and the user must press connect.
            BesConnectState connectState = BleConnector.getsConnector(instance,null,null).getDeviceConnectState(mServiceConfig);
            if (connectState == BesConnectState.BES_CONNECT) {
                ble_name.setTextColor(Color.GREEN);
                mPresenter.connectDevice(mServiceConfig, instance, instance);
            } else {
                ble_name.setTextColor(Color.DKGRAY);
            }
            ble_name.setText(mDevice.getName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessMessage(int header, HmDevice device) {

    }

    @Override
    public void onErrorMessage(int errCode, HmDevice device) {
        // Callbacks may arrive off the main thread, so view and toast work is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ble_name.setTextColor(Color.RED);
                showToast(R.string.connect_failed);
            }
        });
    }

    @Override
    public void onStateChangedMessage(int msg, String message, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status codes are matched as raw numbers: one turns the label green with a
                // success toast, another turns it red with a failure toast.
                if (msg == 666){
                    ble_name.setTextColor(getResources().getColor(R.color.green));
                    showToast(R.string.connect_success);
                }else if(msg == 444){
                    ble_name.setTextColor(Color.RED);
                    showToast(R.string.connect_failed);
                }else if(msg == 4096){  // 手机接受到特定消息震动
                    // Times in milliseconds, starting with a delay: wait 200, vibrate 2000, pause
                    // 2000, vibrate 200, pause 200, vibrate 200; repeat index 0 restarts the
                    // pattern from the beginning until cancel is called.
                    long[] mImpulseCounts = {200, 2000, 2000, 200, 200, 200};
                    vibrator.vibrate(mImpulseCounts, 0);

                }
            }
        });
    }

    @Override
    public void onTotaConnectState(boolean b, HmDevice device) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pick_device:
                mPresenter.pickDecice(instance, SCAN_BLE);
                break;
            case R.id.connect_device:
                // Connecting needs a picked device; without one a toast asks for a selection and
                // nothing else happens.
                if (mHmDevice == null) {
                    ActivityUtils.showToast(R.string.pleaseSelectDevice);
                    return;
                }
                mServiceConfig.setDevice(mHmDevice);
                mPresenter.connectDevice(mServiceConfig, instance, instance);
                break;
                case R.id.send_data:
                    // The presenter ignores this until a connect has created its service.
                    mPresenter.sendFindMyData();
                    break;

                case R.id.stop_vibrate:
                    if (vibrator !=null){
                        vibrator.cancel();
                    }
                    break;
                default:break;

        }
    }

    protected void showToast(int text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
