/*
 * Blood-oxygen screen with the same connection flow as the other health screens. It reads the
 * device address and name from the launching Intent and builds an HmDevice plus a BesServiceConfig
 * for the TOTA service over BLE. It then has BloodPresenter build the service when an address is
 * present. The read button calls sendBOS, state-change keys go to the on-screen log, and onDestroy
 * asks the presenter to disconnect. bindView must run before initView, because initView uses the
 * button that bindView finds.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.bloodoxygen;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.view.base.BaseActivity;

public class BloodActivity extends BaseActivity<IBloodActivity, BloodPresenter> implements IBloodActivity, BesServiceListener, View.OnClickListener {

    /**
     * Static handle set by setInstance and cleared by removeInstance. It is passed as both
     * listener and Context, so it must be set before bindView runs.
     */
    private static BloodActivity instance;

    HmDevice mHmDevice;

    BesServiceConfig mServiceConfig;

    /**
     * Null when the launching Intent lacks the device extra; both the connect call and the click
     * handler test it.
     */
    public String address = null;

    private Button blood_read_start;

    @Override
    protected BloodPresenter createPresenter() {
        return new BloodPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        // Created before the layout so that setServiceConfig, called from bindView, has an object
        // to fill.
        mServiceConfig = new BesServiceConfig();
    }

    @Override
    protected void bindView() {
        Intent intent = getIntent();
        address = intent.getStringExtra("device");
        Log.i(TAG, "bindView: " + address);
        mHmDevice = new HmDevice();
        mHmDevice.setBleAddress(address);

        mHmDevice.setPreferredProtocol(DeviceProtocol.PROTOCOL_BLE);

        mHmDevice.setDeviceName(intent.getStringExtra("name"));

        Log.i(TAG, "bindView: " + mHmDevice.toString());

        // Called after mHmDevice exists, because the config stores that device.
        setServiceConfig();

        // This guard matches the one in onClick, so sendBOS only runs after bloodService has been
        // created.
        if (address != null) {
            mPresenter.connectDevice(mServiceConfig, instance, instance);
        }
        inittoolbar("Blood Oxygen");
        blood_read_start = findViewById(R.id.blood_read_start);
    }

    @Override
    protected void initView() {
        blood_read_start.setOnClickListener(instance);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_blood;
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
        // Ends the device link before the base class tears the screen down.
        mPresenter.stopSpp();
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_setting, menu);

        // Returning true makes Android display the inflated menu.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Finishes on the home button and still passes the item to the base handler.
        if (item.getItemId() == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessMessage(int successCode, HmDevice device) {

    }

    @Override
    public void onErrorMessage(int errorCode, HmDevice device) {

    }

    @Override
    public void onTotaConnectState(boolean connectStatus, HmDevice device) {

    }

    /**
     * State-change keys are the only events that reach the log; the other listener callbacks are
     * empty.
     */
    @Override
    public void onStateChangedMessage(int code, String key, HmDevice device) {
        addlog(key);
    }

    public void setServiceConfig() {
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID);
        mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID);
        mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_TOTA_DESCRIPTOR_OTA_UUID);
        mServiceConfig.setDevice(mHmDevice);
        mServiceConfig.setTotaConnect(true);
        // Stored TOTA v2 flag, read through the static instance, with true as the default.
        boolean useTotav2 = (boolean) SPHelper.getPreference(BloodActivity.instance, "BES_TOTA_USE_TOTAV2", true);
        mServiceConfig.setUseTotaV2(useTotav2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blood_read_start:
                if (address != null) {
                    // Guarded by the same null test that decided whether a service was built in
                    // bindView.
                    mPresenter.sendBOS();
                }
                break;
            default:
                break;
        }
    }
}
