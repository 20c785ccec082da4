/*
 * Screen that lets the user pick a Bluetooth device, connects to it over SPP through the
 * presenter, and shows extended RSSI readings for a left and a right side. The connect button
 * opens the scan screen through the presenter. The scan result returns to onActivityResult, and
 * onPickDevice builds a BesServiceConfig and hands it to the presenter with this activity as the
 * listener. Service callbacks land in onStateChangedMessage, which either relabels the connect
 * button or splits a ';'-separated reading into the text views on the UI thread. The start button
 * validates an interval of 1 to 10 and passes it as text to the presenter's timer. The static
 * instance field serves as the Context, the click listener and the service listener throughout.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssiextend;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.view.base.BaseActivity;

public class RssiExtendActivity extends BaseActivity<IRssiExtendActivity, RssiExtendPresenter> implements IRssiExtendActivity,BesServiceListener ,View.OnClickListener
, View.OnFocusChangeListener{

    /**
     * Set by setInstance and cleared by removeInstance; every listener registration and preference
     * call below passes it, so it must be non-null while the screen is live.
     */
    private static RssiExtendActivity instance;
    private Button connect_spp;
    private Button rssi_read_start;
    private Button rssi_read_stop;
    private Button spp_stop;
    private TextView left_tws_min_rssi;
    private TextView left_tws_max_rssi;
    private TextView left_tws_rssi;
    private TextView left_tws_agc;
    private TextView left_call_min_rssi;
    private TextView left_call_max_rssi;
    private TextView left_call_rssi;
    private TextView left_call_agc;
    private TextView right_call_agc;
    private TextView right_call_rssi;
    private TextView right_call_min_rssi;
    private TextView right_call_max_rssi;
    private TextView right_tws_min_rssi;
    private TextView right_tws_max_rssi;
    private TextView right_tws_rssi;
    private TextView right_tws_agc;
    private TextView right_packet_loss_rate;
    private TextView left_packet_loss_rate;
    private TextView rssi_extra_info;
    private EditText interval;


    /**
     * Rebuilt from scratch for every device picked in the scan screen.
     */
    BesServiceConfig mServiceConfig;
    BluetoothDevice mDevice;
    HmDevice        mHmDevice;
    /**
     * Last accepted read interval in seconds, kept in 1..10 by onClick and onFocusChange; the
     * presenter is given the text field's content rather than this value.
     */
    private int intervel_num = 1;
    /**
     * Replaced by the split result of each 4096 message, so its length is whatever that message
     * carries; the indices read below need at least 20 fields.
     */
    private String RssiData[] = new String[29];



    protected RssiExtendPresenter createPresenter() {
        return new RssiExtendPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        // Uses the static instance as the Context, so it needs setInstance to have run first for
        // that argument to be non-null.
        SPHelper.putPreference(instance,"BES_SAVE_LOG_NAME","RSSI EXTENDED");
    }

    @Override
    protected void bindView() {

        connect_spp          =  (Button)findViewById(R.id.connect_spp);
        rssi_read_start      =  (Button)findViewById(R.id.rssi_read_start);
        rssi_read_stop       =  (Button)findViewById(R.id.rssi_read_stop  );
        spp_stop             =  (Button)findViewById(R.id.spp_stop);

        left_tws_min_rssi    =  (TextView)findViewById(R.id.left_tws_min_rssi);
        left_tws_max_rssi    =  (TextView)findViewById(R.id.left_tws_max_rssi);
        left_tws_rssi        =  (TextView)findViewById(R.id.left_tws_rssi);
        left_tws_agc         =  (TextView)findViewById(R.id.left_tws_agc);

        left_call_min_rssi    =  (TextView)findViewById(R.id.left_call_min_rssi);
        left_call_max_rssi    =  (TextView)findViewById(R.id.left_call_max_rssi);
        left_call_rssi        =  (TextView)findViewById(R.id.left_call_rssi);
        left_call_agc         =  (TextView)findViewById(R.id.left_call_agc);

        right_call_agc         =  (TextView)findViewById(R.id.right_call_agc);
        right_call_rssi        =  (TextView)findViewById(R.id.right_call_rssi);
        right_call_min_rssi    =  (TextView)findViewById(R.id.right_call_min_rssi);
        right_call_max_rssi    =  (TextView)findViewById(R.id.right_call_max_rssi);

        right_tws_min_rssi    =  (TextView)findViewById(R.id.right_tws_min_rssi);
        right_tws_max_rssi    =  (TextView)findViewById(R.id.right_tws_max_rssi);
        right_tws_rssi        =  (TextView)findViewById(R.id.right_tws_rssi);
        right_tws_agc         =  (TextView)findViewById(R.id.right_tws_agc);


        right_packet_loss_rate   =  (TextView)findViewById(R.id.right_packet_loss_rate);
        left_packet_loss_rate    =  (TextView)findViewById(R.id.left_packet_loss_rate);
        rssi_extra_info          =  (TextView) findViewById(R.id.rssi_extra_info);

        interval   = (EditText) findViewById(R.id.interval);

        // tv_title, mToolbar and logV, like done, scr_policy and loginfo used later, are declared
        // in the base class and only looked up here.
        tv_title   = (TextView) findViewById(R.id.tv_title);
        mToolbar   = (Toolbar) findViewById(R.id.toolbar);
        logV       = (TextView) findViewById(R.id.logV);

    }

    @Override
    protected void initView() {

        // The toolbar is installed first so the getSupportActionBar calls that follow act on it.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("RSSI EXTENDED");
        connect_spp.setOnClickListener(instance);
        rssi_read_start.setOnClickListener(instance);
        rssi_read_stop.setOnClickListener(instance);
        spp_stop.setOnClickListener(instance);
        interval.setOnFocusChangeListener(instance);

        tv_title.setText("RSSI EXTENDED");
        // Clears the toolbar's own title so the name appears only once, in tv_title.
        mToolbar.setTitle("");
        tv_title.setOnClickListener(instance);
        getSupportActionBar().setHomeButtonEnabled(true);
        logV.setMovementMethod(ScrollingMovementMethod.getInstance());
        done.setOnClickListener(instance);
        // Asks the parent not to intercept touches so this inner scroll area can scroll inside a
        // scrolling parent; returning false lets the view still handle the event itself.
        scr_policy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rssiextend;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        // Only the scan request is handled here; every other request code is left to the super
        // call above.
        switch (requestCode){

            case REQUEST_CODE_SCAN:
                onPickDevice(resultCode,data);
                break;
        }
    }

    private void onPickDevice(int resultCode, Intent data) {
        // A cancelled scan leaves any earlier device and config untouched.
        if (resultCode == Activity.RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");

            // Uses the BLE address when the device prefers BLE and the classic MAC otherwise, even
            // though the config below always connects over SPP.
            mDevice = BtHeleper.getBluetoothAdapter(instance).getRemoteDevice(mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
            Log.i(TAG, "onPickDevice: " + mDevice.getName());
            Log.i(TAG, "onPickDevice: " + mDevice.getAddress());
            // Sets the SPP connect UUID and forces the SPP protocol whatever the device's
            // preferred protocol is.
            mServiceConfig = new BesServiceConfig();
            mServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
            mServiceConfig.setDevice(mHmDevice);
            // Both TOTA options come from preferences and default to true when never saved.
            boolean istotaConnect = (boolean)SPHelper.getPreference(instance,"BES_TOTA_ENCRYPTION_KEY",Boolean.TRUE);
            mServiceConfig.setTotaConnect(istotaConnect);
            boolean useTotaV2 = (boolean)SPHelper.getPreference(instance,"BES_TOTA_USE_TOTAV2",Boolean.TRUE);
            mServiceConfig.setUseTotaV2(useTotaV2);
            mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
            // This activity is both the Context and the listener, so the service's callbacks
            // arrive in the methods below.
            mPresenter.connectDevice(mServiceConfig,instance,instance);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The timer is cancelled before disconnecting so no further read task is scheduled
            // once the link is closed; then the screen finishes.
            case android.R.id.home:
                mPresenter.stopReadRssi();
                mPresenter.stopSpp();
                finish();
                break;

            case R.id.is_usev2totaprotocol:
                Log.i(TAG, "onOptionsItemSelected: checked");
                // Each protocol item stores its own integer (0, 1 or 2) under "RSSI PROTOCOL" and
                // relabels the start button to match; this class never reads that preference back.
                SPHelper.putPreference(instance, "RSSI PROTOCOL",0);
                rssi_read_start.setText("RSSI (6306)");
                break;

            case R.id.is_useOprotocol:
                SPHelper.putPreference(instance, "RSSI PROTOCOL",1);

                rssi_read_start.setText("RSSI (6309)");
                break;
            case R.id.is_useoldprotocol:
                SPHelper.putPreference(instance,"RSSI PROTOCOL",2);
                rssi_read_start.setText("RSSI (900b)");
                break;


        }
        // Every item, handled or not, is also passed to the super implementation.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onErrorMessage(int code, HmDevice hmDevice) {

    }

    @Override
    public void onSuccessMessage(int code, HmDevice hmDevice) {

    }

    @Override
    public void onTotaConnectState(final boolean isconnected, HmDevice hmDevice) {
        // The service may call back off the main thread, so the label change is posted to the UI
        // thread; only a failed connection changes the label.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isconnected)
                    connect_spp.setText("  tota error");
            }
        });

    }

    @Override
    public void onStateChangedMessage(final int msg, final String parms, HmDevice hmDevice) {
        Log.i(TAG, "onStateChangedMessage: +" + parms);
        // A payload of "error" is dropped before it is logged or shown.
        if("error".equals(parms)){
            return;
        }
        // Code 772 payloads go to the log view; this happens before, and independently of, the UI
        // post below.
        if(msg == 772){
            addlog(parms);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Codes 666 and 444 only relabel the connect button; 4096 carries a full reading.
                if(msg == 666){
                    connect_spp.setText("  spp connect");
                } else if( msg == 444){
                    connect_spp.setText("  Click To Connect");
                } else if(msg == 4096) {
                    // ';'-separated fields: left values, right values, flag, extra info
                    RssiData  = parms.split(";");
                    // Each side uses nine fields in the order AGC, RSSI, max, min, loss rate (left
                    // 0..8, right 9..17), so index 2 is max and 3 is min. ':' becomes a space, so
                    // a field "RSSI:-40" would show as "RSSI -40".
                    left_call_agc.setText(RssiData[0].replace(":"," "));
                    left_call_rssi.setText(RssiData[1].replace(":"," "));
                    left_call_min_rssi.setText(RssiData[3].replace(":"," "));
                    left_call_max_rssi.setText(RssiData[2].replace(":"," "));

                    left_tws_agc.setText(RssiData[4].replace(":"," "));
                    left_tws_rssi.setText(RssiData[5].replace(":"," "));
                    left_tws_min_rssi.setText(RssiData[7].replace(":"," "));
                    left_tws_max_rssi.setText(RssiData[6].replace(":"," "));

                    left_packet_loss_rate.setText(RssiData[8].replace(":"," "));


                    right_call_agc.setText(RssiData[9].replace(":"," "));
                    right_call_rssi.setText(RssiData[10].replace(":"," "));
                    right_call_min_rssi.setText(RssiData[12].replace(":"," "));
                    right_call_max_rssi.setText(RssiData[11].replace(":"," "));

                    right_tws_agc.setText(RssiData[13].replace(":"," "));
                    right_tws_rssi.setText(RssiData[14].replace(":"," "));
                    right_tws_min_rssi.setText(RssiData[16].replace(":"," "));
                    right_tws_max_rssi.setText(RssiData[15].replace(":"," "));

                    right_packet_loss_rate.setText(RssiData[17].replace(":"," "));

                    // Field 18 loses its "flag:" prefix and is parsed as an int; this local msg
                    // shadows the callback's msg for the rest of run. A non-numeric value throws
                    // NumberFormatException here on the UI thread.
                    int msg = Integer.parseInt(RssiData[18].replace("flag:","").toString());
                    // Field 19 is shown as received, without the ':' replacement.
                    rssi_extra_info.setText(RssiData[19]);

                    // Flag 1 colours the left values black and the right blue; any other value,
                    // such as "flag:0", gives the reverse.
                    if(msg == 1)
                    {
                        left_call_agc.setTextColor(Color.BLACK);
                        left_call_rssi.setTextColor(Color.BLACK);
                        left_call_min_rssi.setTextColor(Color.BLACK);
                        left_call_max_rssi.setTextColor(Color.BLACK);

                        left_tws_agc.setTextColor(Color.BLACK);
                        left_tws_rssi.setTextColor(Color.BLACK);
                        left_tws_min_rssi.setTextColor(Color.BLACK);
                        left_tws_max_rssi.setTextColor(Color.BLACK);

                        left_packet_loss_rate.setTextColor(Color.BLACK);

                        right_call_agc.setTextColor(Color.BLUE);
                        right_call_rssi.setTextColor(Color.BLUE);
                        right_call_min_rssi.setTextColor(Color.BLUE);
                        right_call_max_rssi.setTextColor(Color.BLUE);

                        right_tws_agc.setTextColor(Color.BLUE);
                        right_tws_rssi.setTextColor(Color.BLUE);
                        right_tws_min_rssi.setTextColor(Color.BLUE);
                        right_tws_max_rssi.setTextColor(Color.BLUE);

                        right_packet_loss_rate.setTextColor(Color.BLUE);
                    }
                    else
                    {
                        left_call_agc.setTextColor(Color.BLUE);
                        left_call_rssi.setTextColor(Color.BLUE);
                        left_call_min_rssi.setTextColor(Color.BLUE);
                        left_call_max_rssi.setTextColor(Color.BLUE);

                        left_tws_agc.setTextColor(Color.BLUE);
                        left_tws_rssi.setTextColor(Color.BLUE);
                        left_tws_min_rssi.setTextColor(Color.BLUE);
                        left_tws_max_rssi.setTextColor(Color.BLUE);

                        left_packet_loss_rate.setTextColor(Color.BLUE);

                        right_call_agc.setTextColor(Color.BLACK);
                        right_call_rssi.setTextColor(Color.BLACK);
                        right_call_min_rssi.setTextColor(Color.BLACK);
                        right_call_max_rssi.setTextColor(Color.BLACK);

                        right_tws_agc.setTextColor(Color.BLACK);
                        right_tws_rssi.setTextColor(Color.BLACK);
                        right_tws_min_rssi.setTextColor(Color.BLACK);
                        right_tws_max_rssi.setTextColor(Color.BLACK);

                        right_packet_loss_rate.setTextColor(Color.BLACK);
                    }


                }

            }
        });


    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.connect_spp:
                // Opens the scan screen; the chosen device comes back through onActivityResult.
                mPresenter.pickDecice(instance,SCAN_SPP);
                break;

            case R.id.rssi_read_start:
                // Empty or blank input is reset to "1" before the read starts.
                if(interval.getText().toString() == null || interval.getText().toString().trim().equals("")|| interval.getText().toString().trim().equals(" "))  {
                    interval.setText("1");
                } else {

                    // Values from 1 to 10 are kept; anything outside is reset to "1", not clamped,
                    // so "15" becomes "1" here where onFocusChange would give "10".
                    if (Integer.valueOf(interval.getText().toString()) <= 10 && Integer.valueOf(interval.getText().toString()) >= 1)
                        intervel_num = Integer.parseInt(interval.getText().toString());
                  else
                      interval.setText("1");
                }
                // The text is read after the corrections above, so the presenter receives the
                // corrected value, e.g. "1" for an input of "15".
                String inter = interval.getText().toString();

                // The presenter ignores this until connectDevice has created a service.
                mPresenter.startReadRssi(inter,instance);
                break;


            case R.id.rssi_read_stop:
                mPresenter.stopReadRssi();
                break;


            case R.id.spp_stop:
                mPresenter.stopSpp();
                // Restores the placeholder labels after disconnecting so stale readings are not
                // left on screen.
                reSetdata();
                break;

            case R.id.tv_title:
                // Tapping the title shows the log panel; the done button hides it again.
                loginfo.setVisibility(View.VISIBLE);
                break;
            case R.id.done:
                Log.i(TAG, "onClick: 112313132");
                loginfo.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Validation runs only when the field loses focus.
        if (hasFocus) {
            return;
        } else {
            // Clamps the entry: empty or below 1 becomes "1", above 10 becomes "10", e.g. "0"
            // gives "1", "25" gives "10" and "7" stays.
            if (interval.getText().toString().trim().equals("")) {
                interval.setText("1");
            } else if (Integer.parseInt(interval.getText().toString()) < 1) {
                interval.setText("1");
            } else if (Integer.parseInt(interval.getText().toString()) > 10) {
                interval.setText("10");
            }

            // Re-reads the text after clamping, so intervel_num always matches what the field
            // shows.
            intervel_num = Integer.parseInt(interval.getText().toString());
        }

    }

    /**
     * Puts back the placeholder text of every reading view; text colours set by the last reading
     * are left as they were.
     */
    public void reSetdata(){

        left_call_min_rssi.setText("MIN_RSSI_0");
        left_call_agc.setText("AGC_0");
        left_call_max_rssi.setText("MAX_RSSI_0");
        left_call_rssi.setText("RSSI_0");

        left_tws_agc.setText("AGC_0");
        left_tws_rssi.setText("RSSI_0");
        left_tws_min_rssi.setText("MIN_RSSI_0");
        left_tws_max_rssi.setText("MAX_RSSI_0");

        right_call_min_rssi.setText("MIN_RSSI_0");
        right_call_agc.setText("AGC_0");
        right_tws_agc.setText("AGC_0");
        right_tws_min_rssi.setText("MIN_RSSI_0");
        right_tws_max_rssi.setText("MAX_RSSI_0");
        right_call_max_rssi.setText("MAX_RSSI_0");
        right_call_rssi.setText("RSSI_0");
        right_tws_rssi.setText("RSSI_0");

        right_packet_loss_rate.setText("PACKET LOSS RATE(%):0");
        left_packet_loss_rate.setText("PACKET LOSS RATE(%):0");
        rssi_extra_info.setText("RSSI EXTRA INFO:--");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects the service when the screen is destroyed.
        mPresenter.stopSpp();
    }

}
