/*
 * Lets the user pick a Bluetooth device through the scan screen (classic SPP or BLE), connect to
 * it, and then read its CRC or factory-reset it. A pick button asks the presenter to open the scan
 * screen. The result comes back through onActivityResult, which stores the HmDevice and shows its
 * address and name. The connect button fills mServiceConfig and hands it to the presenter, with
 * this activity as the callback listener. A successful onTotaConnectState swaps in the CRC layout,
 * and a CRC reply arrives through onStateChangedMessage. The static instance serves as click
 * listener, context and listener everywhere, so it must be set before initView runs.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.checkcrc;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BaseActivity;

public class CheckCrcActivity extends BaseActivity<ICheckCrcActivity,CheckCrcPresenter>implements ICheckCrcActivity,BesServiceListener, View.OnClickListener {
    /**
     * Set by setInstance and cleared by removeInstance; every listener registration and presenter
     * call in this class passes this reference rather than this.
     */
    public static CheckCrcActivity instance;

    /**
     * Toolbar title used for both the connection layout and the CRC layout.
     */
    public String cur_title = "Check CRC";
    private Button pick_device;
    private Button pick_device_ble;
    private Button connect_device;
    private TextView device_address;
    private TextView device_name;
    /**
     * get_crc, show_crc and factory_reset exist only in the CRC layout, so they stay null until
     * initlayout runs after a successful connection.
     */
    private Button get_crc;
    private TextView show_crc;
    private Button factory_reset;
    BluetoothDevice mDevice;
    /**
     * Scan result; null until a device is picked, and the connect button refuses to proceed while
     * it is null.
     */
    HmDevice mHmDevice;
    /**
     * The protocol in this config is set when a pick button is pressed, not when the scan returns,
     * so it follows the last pick button pressed even if that scan was cancelled.
     */
    BesServiceConfig mServiceConfig;

    @Override
    protected CheckCrcPresenter createPresenter() {
        return new CheckCrcPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        // Created before any view exists so that onClick can always write the protocol into it.
        mServiceConfig=new BesServiceConfig();
    }

    @Override
    protected void bindView() {
        pick_device=findViewById(R.id.pick_device);
        pick_device_ble=findViewById(R.id.pick_device_ble);
        connect_device=findViewById(R.id.connect_device);
        device_address=findViewById(R.id.device_address);
        device_name=findViewById(R.id.device_name);
        loadanimdrawable();
    }

    @Override
    protected void initView() {
        inittoolbar(cur_title);
        // Relies on instance already being set; a null here would register no click handler.
        pick_device.setOnClickListener(instance);
        pick_device_ble.setOnClickListener(instance);
        pick_device_ble.setVisibility(View.VISIBLE);
        connect_device.setOnClickListener(instance);
    }

    @Override
    protected void setInstance() {
        instance=this;
    }

    @Override
    protected void removeInstance() {
        instance=null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request is handled here; other request codes go only to the superclass.
        if (requestCode==REQUEST_CODE_SCAN){
            onPickDevice(resultCode,data);
        }
    }

    private void onPickDevice(int resultCode, Intent data) {
        // A cancelled scan leaves the previously picked device and its labels unchanged.
        if (resultCode== RESULT_OK){
            mHmDevice= (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            BluetoothAdapter mBluetoothAdapter = BtHeleper.getBluetoothAdapter(instance);
            DeviceProtocol preferredProtocol = mHmDevice.getPreferredProtocol();
            String deviceMAC;
            // BLE devices report a separate BLE address, so the address lookup follows the
            // device's preferred protocol. mDevice is only used to show the address and name; the
            // connection itself uses mHmDevice.
            if(preferredProtocol == DeviceProtocol.PROTOCOL_BLE)
                deviceMAC = mHmDevice.getBleAddress();
            else
                deviceMAC = mHmDevice.getDeviceMAC();
            mDevice = mBluetoothAdapter.getRemoteDevice(deviceMAC);
            device_address.setText(mDevice.getAddress());
            device_name.setText(mDevice.getName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pick_device:
                mPresenter.pickDecice(instance,SCAN_SPP);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
                break;
            case R.id.pick_device_ble:
                mPresenter.pickDecice(instance,SCAN_BLE);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
                break;
            case R.id.connect_device:
                loadinganim();
                // Without a picked device, the spinner started just above is dismissed at once and
                // a failure toast is shown.
                if (mHmDevice==null){
                    loadingDialog.dismiss();
                    ActivityUtils.showToast(R.string.connect_failed);
                    return;
                }
                // BLE needs service, characteristic and descriptor UUIDs, while SPP needs only the
                // service UUID. The config is completed before it is handed to the presenter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //ble
                        if (mServiceConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_BLE) {
                            mServiceConfig.setServiceUUID(BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID);
                            mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID);
                            mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_TOTA_DESCRIPTOR_OTA_UUID);
                        } else if (mServiceConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_SPP) {
                            mServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
                        }
                        mServiceConfig.setDevice(mHmDevice);
                        mServiceConfig.setTotaConnect(true);

                        // The TOTA v2 flag defaults to true when it was never stored.
                        boolean useTotaV2 = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
                        mServiceConfig.setUseTotaV2(useTotaV2);
                        // This activity acts as both the service listener and the context, so
                        // connection results arrive in onTotaConnectState and onErrorMessage
                        // below.
                        mPresenter.connectDevice(mServiceConfig,instance,instance);
                    }
                });
                break;
            case R.id.get_crc:
                mPresenter.getCrc();
                break;
            case  R.id.factory_reset:
                mPresenter.factoryReset();
                break;
        }
    }
    /**
     * Replaces the whole content view, so the pick and connect views are discarded and the CRC
     * controls are bound fresh. It is called on the UI thread after a successful connection.
     */
    public void initlayout(){
        setContentView(R.layout.activity_checkcrc);
        inittoolbar(cur_title);
        get_crc=findViewById(R.id.get_crc);
        get_crc.setOnClickListener(instance);
        show_crc=findViewById(R.id.show_crc);
        factory_reset=findViewById(R.id.factory_reset);
        factory_reset.setOnClickListener(instance);
    }


    @Override
    public void onSuccessMessage(int succId, HmDevice hmDevice) {

    }

    @Override
    public void onTotaConnectState(boolean state, HmDevice hmDevice) {
        // On failure the spinner is dismissed on the UI thread and the user stays on the
        // connection layout.
        if (!state){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
            Toast.makeText(instance,R.string.connect_failed,Toast.LENGTH_LONG).show();
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state) {
                    initlayout();
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onErrorMessage(int errorId, HmDevice hmDevice) {
        // Every error id is reported as a connection failure.
        Toast.makeText(instance,R.string.connect_failed,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStateChangedMessage(int msgId, String msg, HmDevice hmDevice) {
        // CRC result message
        if (msgId==25360){
            // Other message ids are ignored. The text is shown as received, and the update is
            // posted to the UI thread because views may only be changed there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        show_crc.setText(msg);


                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        // The first layout is the connection screen; initlayout later replaces it with the CRC
        // layout.
        return R.layout.act_connect;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
