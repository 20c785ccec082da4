/*
 * Lets the user pick a Bluetooth device over SPP or BLE, connect to it through the presenter, and
 * then swap the screen to a panel that measures upload, download or simultaneous throughput.
 * Values typed on the panel are clamped and stored in BlePreferenceUtil, and the real_* preference
 * values are read back to fill the result labels. SDK callbacks arrive in onStateChangedMessage
 * and are dispatched by message code to handlers that update byte counters and rate labels. The
 * field spporble, 0 for SPP and 1 for BLE, is set by the pick buttons and selects the preference
 * keys, limits and presenter arguments used everywhere else. A test runs while isTestDone is false
 * and ends on a done message, an init-ack timeout or the download timer, after which a text report
 * may be written to app storage.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.throughput;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.connect.BTService;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.BlePreferenceUtil;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.view.base.BaseActivity;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the presenter's view, as the SDK listener passed to connectDevice, and as the click
 * handler for the buttons wired with this or instance.
 */
public class ThroughputActivity extends BaseActivity<IThroughputActivity, ThroughputPresenter> implements IThroughputActivity, BesServiceListener, View.OnClickListener {
    /**
     * Static reference used as the Context and listener argument in many calls; it is assigned in
     * setInstance and again in both panel loaders, and cleared in removeInstance, so those calls
     * need it non-null when they run.
     */
    public static ThroughputActivity instance = null;
    TextView configDataSizeTx;
    TextView configLastingTimeTx;
    SwitchButton configIsWithResponseSwitch;
    /**
     * Bound only in loadbleview, so on the SPP panel it holds null or a view from an earlier BLE
     * layout; checkAndSaveConfig reads it only on the BLE path.
     */
    SwitchButton configIsSpecificConnectionParamSwitch; //ble only
    TextView dateSizeText;
    TextView responseTypeText;
    View ble_interval;
    TextView connectionIntervalValueText; //ble specific
    TextView upThroughRateText;
    TextView downThroughRateText;
    EditText configMaxConnectionIntervalEdit;
    EditText configMinConnectionIntervalEdit;
    SwitchButton configIsSyncThroughtPutTest;
    View ble_config_view;
    View withResp_config_view;
    private Button connect_device;
    private Button pick_device;
    private TextView device_address;
    private TextView device_name;
    private Button pick_device_ble;
    Button upThroughStartBtn;
    Button downThroughStartBtn;
    Button syncThroughputTest;
    Button dataplus;
    Button dataminus;
    Button intplus;
    Button intminus;
    RadioButton radioButton00;
    RadioButton radioButton01;
    RadioButton radioButton02;
    RadioButton radioButton03;
    RadioButton radioButton04;
    RadioButton radioButton05;
    RadioButton radioButton06;
    RadioGroup data_pattern1,data_pattern2,data_pattern3;
    ProgressBar progressBar;
    TextView final_data_lenth;
    TextView final_down_lenth;
    /**
     * Title passed to inittoolbar each time the content view is replaced.
     */
    public String cur_title = "THROUGH PUT";

    /**
     * Transport selector: 0 for SPP and 1 for BLE. Set by the pick buttons before scanning, and
     * reset to 0 in onDestroy and on the toolbar home item.
     */
    private int spporble = 0;
    /**
     * Clamped data size from the last validation; 0 means no validation has run yet, so
     * checkAndSaveConfig leaves the stored size untouched.
     */
    private int datasize = 0;
    /**
     * SPP packet size read from real_spp_data_size in setRealData; SPPgetThroughputpackage adds it
     * once per received packet.
     */
    private int realdatasize = 0;
    /**
     * Clamped test duration in seconds; 0 until the first validation, in which case
     * checkAndSaveConfig keeps the saved duration.
     */
    private int lasttimeinsec = 0;

    /**
     * Added per packet by the SPP branch of getThroughputpackage.
     */
    int receiveLenTotal = 0;
    int time = 0;

    /**
     * Device returned by the scan screen; the connect button refuses to connect while it is null.
     */
    HmDevice mHmDevice;
    /**
     * Connection settings built in steps: the pick buttons set protocol and UUIDs, onPickDevice
     * sets the device, and the connect button clears the TOTA flag before passing it to the
     * presenter.
     */
    BesServiceConfig mServiceConfig;
    EditText mdatasize;
    EditText ltis;


    @Override
    protected ThroughputPresenter createPresenter() {
        return new ThroughputPresenter();
    }

    /**
     * Creates the config before the layout exists, so it is ready for the pick-button handlers.
     */
    @Override
    protected void initBeforeSetContent() {
        this.mServiceConfig = new BesServiceConfig();
    }

    /**
     * Binds the connect-screen views. backtoconnect calls it again after re-setting the layout,
     * because setContentView replaces the view tree and the old references would point at detached
     * views.
     */
    @Override
    protected void bindView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        pick_device = (Button) findViewById(R.id.pick_device);
        connect_device = (Button) findViewById(R.id.connect_device);
        device_address = (TextView) findViewById(R.id.device_address);
        device_name =  (TextView) findViewById(R.id.device_name);
        pick_device_ble = (Button) findViewById(R.id.pick_device_ble);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_connect;
    }

    /**
     * Wires the connect screen. Listeners are registered through the static instance, and the BLE
     * pick button is forced visible here.
     */
    @Override
    protected void initView() {
        pick_device.setOnClickListener(instance);
        connect_device.setOnClickListener(instance);
        pick_device_ble.setOnClickListener(instance);
        pick_device_ble.setVisibility(View.VISIBLE);
        inittoolbar(cur_title);
        loadanimdrawable();
        logV = (TextView) findViewById(R.id.logV);
        done =  (Button) findViewById(R.id.done);
        scr_policy = (ScrollView) findViewById(R.id.scr_policy);
        loginfo =  findViewById(R.id.loginfo);

        tv_title.setOnClickListener(instance);
        done.setOnClickListener(instance);
        logV.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Stops the parent from intercepting touches so the log ScrollView can scroll inside an
        // outer scrolling container; returning false leaves the event to the ScrollView itself.
        scr_policy.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }
    ////////dynamic  view switch////////

    public void loadsppview(){
        // Replaces the connect screen with the test panel for SPP, which is called on a successful
        // connection when spporble is 0. Every field is re-bound because the previous references
        // now belong to a discarded view tree.
        setContentView(R.layout.fragment_spp);
        inittoolbar(cur_title);
        instance = this;
        configDataSizeTx = (TextView) findViewById(R.id.spp_config_data_size_text);
        configLastingTimeTx = (TextView) findViewById(R.id.spp_config_lasting_time_in_second_in_ms);
        configIsWithResponseSwitch = (SwitchButton) findViewById(R.id.spp_config_is_with_reponse_switch);
        configIsSyncThroughtPutTest = (SwitchButton) findViewById(R.id.sync_switch);
        radioButton00 = (RadioButton) findViewById(R.id.pattern_00);
        radioButton01 = (RadioButton) findViewById(R.id.pattern_01);
        radioButton02 = (RadioButton) findViewById(R.id.pattern_02);
        radioButton03 = (RadioButton) findViewById(R.id.pattern_03);
        radioButton04 = (RadioButton) findViewById(R.id.pattern_04);
        radioButton05 = (RadioButton) findViewById(R.id.pattern_05);
        radioButton06 = (RadioButton) findViewById(R.id.pattern_06);
        data_pattern1 = (RadioGroup) findViewById(R.id.data_pattern1);
        data_pattern2 = (RadioGroup) findViewById(R.id.data_pattern2);
        data_pattern3 = (RadioGroup) findViewById(R.id.data_pattern3);
        dateSizeText = (TextView) findViewById(R.id.spp_data_size_text);
        responseTypeText = (TextView) findViewById(R.id.spp_response_type_text);
        upThroughRateText = (TextView) findViewById(R.id.spp_up_through_rate_text);
        downThroughRateText = (TextView) findViewById(R.id.spp_down_through_rate_text);
        upThroughStartBtn = (Button) findViewById(R.id.spp_through_up_btn);
        downThroughStartBtn = (Button) findViewById(R.id.spp_through_down_btn);
        syncThroughputTest = (Button) findViewById(R.id.sync_test);
        syncThroughputTest.setOnClickListener(this);
        withResp_config_view = findViewById(R.id.withresp_config_view);
        mdatasize = (EditText) findViewById(R.id.datasize);
        ltis = (EditText)findViewById(R.id.ltis);
        upThroughStartBtn.setOnClickListener(this);
        downThroughStartBtn.setOnClickListener(this);
        final_data_lenth = (TextView) findViewById(R.id.final_data_lenth);
        final_down_lenth = (TextView) findViewById(R.id.final_down_lenth);
        // The running total labels stay hidden on the SPP panel; resetRealData and the rate
        // handlers still write to them.
        final_data_lenth.setVisibility(View.GONE);
        final_down_lenth.setVisibility(View.GONE);

        // Restores the last saved duration, defaulting to "10". The text watcher is attached
        // later, so this does not schedule validation, and lasttimeinsec stays 0 until the user
        // edits a field.
        ltis.setText((String)BlePreferenceUtil.get(instance,"lasting_time_second","10"));
        configIsWithResponseSwitch.setChecked(false);
        configIsSyncThroughtPutTest.setChecked(false);
        configIsSyncThroughtPutTest.setOnClickListener(this);
        // Turning sync on hides the separate up and down buttons, shows the sync button, and hides
        // and clears the with-response option. isSyncTest then chooses the report file name and
        // the BLE rate source in sendthroughtputnext.
        configIsSyncThroughtPutTest.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked == true) {
                    isSyncTest = true;
                    upThroughStartBtn.setVisibility(View.GONE);
                    downThroughStartBtn.setVisibility(View.GONE);
                    syncThroughputTest.setVisibility(View.VISIBLE);
                    withResp_config_view.setVisibility(View.GONE);
                    configIsWithResponseSwitch.setChecked(false);
                }
                else {
                    isSyncTest = false;
                    upThroughStartBtn.setVisibility(View.VISIBLE);
                    downThroughStartBtn.setVisibility(View.VISIBLE);
                    syncThroughputTest.setVisibility(View.GONE);
                    withResp_config_view.setVisibility(View.VISIBLE);
                }
            }
        });
        // Debounces typing: every change cancels the pending edrunnable and reposts it 800 ms
        // later, so validation runs once, after typing pauses. Typing "1", "10", "100" quickly
        // produces a single validation of "100".
        mdatasize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i(TAG, "afterTextChanged: "+mdatasize.getText().toString());
                edhandler.removeCallbacks(edrunnable);
                edhandler.postDelayed(edrunnable,800);
            }
        });
        // Shares the same runnable as the size field, so editing either field re-validates both
        // values.
        ltis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edhandler.removeCallbacks(edrunnable);
                edhandler.postDelayed(edrunnable,800);
            }
        });
        // The toolbar arrow returns to the connect screen and stops SPP instead of finishing the
        // activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtoconnect();
            }
        });

        // The seven pattern buttons sit in three RadioGroups, and a group enforces a single choice
        // only within itself. Buttons 00 to 02 clear groups 2 and 3, 03 to 05 clear groups 1 and
        // 3, and 06 clears groups 1 and 2, which leaves one pattern checked across the whole
        // panel.
        radioButton00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern2.clearCheck();
                data_pattern3.clearCheck();
            }
        });

        radioButton01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern2.clearCheck();
                data_pattern3.clearCheck();
            }
        });

        radioButton02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern2.clearCheck();
                data_pattern3.clearCheck();
            }
        });
        radioButton03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern1.clearCheck();
                data_pattern3.clearCheck();
            }
        });
        radioButton04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern1.clearCheck();
                data_pattern3.clearCheck();
            }
        });
        radioButton05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern1.clearCheck();
                data_pattern3.clearCheck();
            }
        });
        radioButton06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern2.clearCheck();
                data_pattern1.clearCheck();
            }
        });
        // The log panel views are looked up again because the new layout replaced the ones bound
        // in initView.
        tv_title.setOnClickListener(instance);
        logV = (TextView) findViewById(R.id.logV);
        done =  (Button) findViewById(R.id.done);
        scr_policy = (ScrollView) findViewById(R.id.scr_policy);
        loginfo =  findViewById(R.id.loginfo);
        logV.setMovementMethod(ScrollingMovementMethod.getInstance());
        done.setOnClickListener(instance);
        scr_policy.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


    }

    /**
     * Runs the debounced validation on the looper of the thread that created the activity. Message
     * 1 validates both size and duration for whichever transport spporble selects.
     */
    private Handler edhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what){
                Log.i(TAG, "handleMessage:  1111111ok");


                if (spporble == 0){
                    sppdatasize();
                    sppltis();
                }else if (spporble == 1){
                    bledatasize();
                    bleltis();
                }

            }
        }
    };

    /**
     * Last raw texts read from the edit fields, with starting defaults; only datasize and
     * lasttimeinsec feed the saved configuration.
     */
    String sppdata = "970";
    String bledata = "512";
    String spplasttimeinsec = "10";
    String blelasttimeinsec = "10";

    /**
     * Clamps the SPP data size to 20 to 970 and stores it in datasize. For example, "1200" becomes
     * 970, "5" becomes 20, and an empty or non-numeric text throws NumberFormatException and falls
     * back to 20. Each rewrite of the field fires the watcher again, so one more validation runs
     * 800 ms later and finds the value in range.
     */
    public void sppdatasize(){
        sppdata = mdatasize.getText().toString();
        if (mdatasize != null){
            try{
                if (Integer.valueOf(sppdata) > 970){
                    datasize = 970;
                    mdatasize.setText("970");
                    ActivityUtils.showToast("Data size range " + "20-970");
                }else if (Integer.valueOf(sppdata) < 20){
                    datasize = 20;
                    mdatasize.setText("20");
                    ActivityUtils.showToast("Data size range " + "20-970");
                }else {
                    datasize = Integer.valueOf(sppdata);
                }
            }catch (NumberFormatException numberFormatException){
                numberFormatException.printStackTrace();
                datasize = 20;
                mdatasize.setText("20");
                ActivityUtils.showToast("Data size range " + "20-970");
            }

        }
    }

    /**
     * Clamps the duration to 10 to 300 seconds: "5" becomes 10, "500" becomes 300, and unparsable
     * text becomes 10. A toast reports the range whenever the value is replaced.
     */
    public void sppltis(){
        spplasttimeinsec = ltis.getText().toString();
        if (ltis != null){
            try {
                if (Integer.valueOf(spplasttimeinsec) < 10){
                    lasttimeinsec = 10;
                    ltis.setText("10");
                    ActivityUtils.showToast("time range 10-300");
                }else if (Integer.valueOf(spplasttimeinsec) > 300){
                    lasttimeinsec = 300;
                    ltis.setText("300");
                    ActivityUtils.showToast("time range 10-300");
                }else {
                    lasttimeinsec = Integer.valueOf(spplasttimeinsec);
                }
            }catch (Exception e){
                e.printStackTrace();
                lasttimeinsec = 10;
                ltis.setText("10");
                ActivityUtils.showToast("time range 10-300");
            }
        }
    }

    /**
     * Debounce target; it goes through edhandler so validation runs in handleMessage under message
     * code 1.
     */
    private Runnable edrunnable = new Runnable() {
        @Override
        public void run() {
            edhandler.sendEmptyMessage(1);
        }
    };

    public void loadbleview(){
        // Builds the same test layout for BLE and also shows the connection-interval views. Called
        // on a successful connection when spporble is 1.
        setContentView(R.layout.fragment_spp);
        inittoolbar(cur_title);
        instance = this;
        configDataSizeTx = (TextView) findViewById(R.id.spp_config_data_size_text);
        configLastingTimeTx = (TextView) findViewById(R.id.spp_config_lasting_time_in_second_in_ms);
        configIsWithResponseSwitch = (SwitchButton) findViewById(R.id.spp_config_is_with_reponse_switch);
        configIsSpecificConnectionParamSwitch = (SwitchButton) findViewById(R.id.ble_config_is_use_specific_connection_param_switch);
        configIsSyncThroughtPutTest = (SwitchButton) findViewById(R.id.sync_switch);
        radioButton00 = (RadioButton) findViewById(R.id.pattern_00);
        radioButton01 = (RadioButton) findViewById(R.id.pattern_01);
        radioButton02 = (RadioButton) findViewById(R.id.pattern_02);
        radioButton03 = (RadioButton) findViewById(R.id.pattern_03);
        radioButton04 = (RadioButton) findViewById(R.id.pattern_04);
        radioButton05 = (RadioButton) findViewById(R.id.pattern_05);
        radioButton06 = (RadioButton) findViewById(R.id.pattern_06);
        data_pattern1 = (RadioGroup) findViewById(R.id.data_pattern1);
        data_pattern2 = (RadioGroup) findViewById(R.id.data_pattern2);
        data_pattern3 = (RadioGroup) findViewById(R.id.data_pattern3);
        dateSizeText = (TextView) findViewById(R.id.spp_data_size_text);
        responseTypeText = (TextView) findViewById(R.id.spp_response_type_text);
        upThroughRateText = (TextView) findViewById(R.id.spp_up_through_rate_text);
        downThroughRateText = (TextView) findViewById(R.id.spp_down_through_rate_text);

        upThroughStartBtn = (Button) findViewById(R.id.spp_through_up_btn);
        downThroughStartBtn = (Button) findViewById(R.id.spp_through_down_btn);
        syncThroughputTest = (Button) findViewById(R.id.sync_test);
        syncThroughputTest.setOnClickListener(this);
        withResp_config_view = findViewById(R.id.withresp_config_view);

        mdatasize = (EditText) findViewById(R.id.datasize);
        ltis = (EditText)findViewById(R.id.ltis);
        /////////////////////////////////////////ble//////////////////////////////////////////////////
        connectionIntervalValueText = (TextView) findViewById(R.id.ble_connection_interval_value_text);
        configMinConnectionIntervalEdit = (EditText) findViewById(R.id.ble_config_min_connection_interval_in_ms_edit);
        configMaxConnectionIntervalEdit = (EditText) findViewById(R.id.ble_config_max_connection_interval_in_ms_edit);
        connectionIntervalValueText.setVisibility(View.VISIBLE);
        ble_interval = findViewById(R.id.ble_interval);
        ble_config_view = findViewById(R.id.ble_config_view);
        ble_interval.setVisibility(View.VISIBLE);
        ble_config_view.setVisibility(View.VISIBLE);

        upThroughStartBtn.setOnClickListener(this);
        downThroughStartBtn.setOnClickListener(this);
        // The default 512 is set before the watcher is attached, so no validation is scheduled and
        // datasize keeps its earlier value until the user edits.
        mdatasize.setText("512");
        final_data_lenth = (TextView) findViewById(R.id.final_data_lenth);
        final_down_lenth = (TextView) findViewById(R.id.final_down_lenth);

        configIsWithResponseSwitch.setChecked(false);
        configIsSpecificConnectionParamSwitch.setChecked(false);
        configIsSyncThroughtPutTest.setChecked(false);
        configIsSyncThroughtPutTest.setOnClickListener(this);
        configIsSyncThroughtPutTest.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked == true) {
                    isSyncTest = true;
                    upThroughStartBtn.setVisibility(View.GONE);
                    downThroughStartBtn.setVisibility(View.GONE);
                    syncThroughputTest.setVisibility(View.VISIBLE);
                    withResp_config_view.setVisibility(View.GONE);
                    configIsWithResponseSwitch.setChecked(false);
                }
                else {
                    isSyncTest = false;
                    upThroughStartBtn.setVisibility(View.VISIBLE);
                    downThroughStartBtn.setVisibility(View.VISIBLE);
                    syncThroughputTest.setVisibility(View.GONE);
                    withResp_config_view.setVisibility(View.VISIBLE);
                }
            }
        });

        ltis.setText((String) BlePreferenceUtil.get(instance,"lasting_time_second","10"));

        mdatasize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edhandler.removeCallbacks(edrunnable);
                edhandler.postDelayed(edrunnable,800);
            }
        });
        ltis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edhandler.removeCallbacks(edrunnable);
                edhandler.postDelayed(edrunnable,800);
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtoconnect();
            }
        });

        radioButton00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern2.clearCheck();
                data_pattern3.clearCheck();
            }
        });

        radioButton01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern2.clearCheck();
                data_pattern3.clearCheck();
            }
        });

        radioButton02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern2.clearCheck();
                data_pattern3.clearCheck();
            }
        });
        radioButton03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern1.clearCheck();
                data_pattern3.clearCheck();
            }
        });
        radioButton04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern1.clearCheck();
                data_pattern3.clearCheck();
            }
        });
        radioButton05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern1.clearCheck();
                data_pattern3.clearCheck();
            }
        });
        radioButton06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_pattern2.clearCheck();
                data_pattern1.clearCheck();
            }
        });

        configIsSpecificConnectionParamSwitch.setOnClickListener(this);
        // The min and max interval fields are enabled only while the specific-parameter switch is
        // on; checkAndSaveConfig reads them only in that state.
        configIsSpecificConnectionParamSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.i(TAG, "onCheckedChanged: "+isChecked);
                if(isChecked == true) {
                    Log.i(TAG, "onCheckedChanged: "+"isd" + isChecked);
                    configMaxConnectionIntervalEdit.setEnabled(true);
                    configMinConnectionIntervalEdit.setEnabled(true);
                }
                else {
                    configMaxConnectionIntervalEdit.setEnabled(false);
                    configMinConnectionIntervalEdit.setEnabled(false);
                }
            }
        });
        // The log panel is rebound for the same reason as on the SPP panel: these views belong to
        // the newly set layout.
        tv_title.setOnClickListener(instance);
        logV = (TextView) findViewById(R.id.logV);
        done =  (Button) findViewById(R.id.done);
        scr_policy = (ScrollView) findViewById(R.id.scr_policy);
        loginfo =  findViewById(R.id.loginfo);
        logV.setMovementMethod(ScrollingMovementMethod.getInstance());
        done.setOnClickListener(instance);
        scr_policy.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }


    /**
     * Clamps the BLE data size to 20 to 512, for example "600" becomes 512 and "abc" becomes 20.
     * Unlike the SPP version, it reads the field only after the null check.
     */
    public void bledatasize(){
        if (mdatasize != null){
            bledata = mdatasize.getText().toString();
            try {
                if (Integer.valueOf(bledata) < 20){
                    datasize = 20;
                    mdatasize.setText("20");
                    ActivityUtils.showToast("Data size range " + "20-512");
                }else if (Integer.valueOf(bledata) > 512){
                    datasize = 512;
                    mdatasize.setText("512");
                    ActivityUtils.showToast("Data size range " + "20-512");
                }else {
                    datasize = Integer.valueOf(bledata);
                }
            }catch (Exception e){
                e.printStackTrace();
                datasize = 20;
                mdatasize.setText("20");
                ActivityUtils.showToast("Data size range " + "20-512");
            }
        }
    }
    /**
     * Same 10 to 300 second clamp as sppltis, applied when spporble is 1.
     */
    public void bleltis(){
        if (ltis != null){
            blelasttimeinsec = ltis.getText().toString();
            try {
                if (Integer.valueOf(blelasttimeinsec) < 10){
                    lasttimeinsec = 10;
                    ltis.setText("10");
                    ActivityUtils.showToast("time range 10-300");
                }else if (Integer.valueOf(blelasttimeinsec) > 300){
                    lasttimeinsec = 300;
                    ltis.setText("300");
                    ActivityUtils.showToast("time range 10-300");
                }else {
                    lasttimeinsec = Integer.valueOf(blelasttimeinsec);
                }
            }catch (Exception e){
                e.printStackTrace();
                lasttimeinsec = 10;
                ltis.setText("10");
                ActivityUtils.showToast("time range 10-300");
            }
        }
    }

    /**
     * change to connect view
     **/
    public void backtoconnect(){
        // Order matters: the layout is set first, then views are rebound and rewired, and finally
        // the presenter stops SPP. spporble is left as is until a pick button sets it again.
        setContentView(R.layout.act_connect);
        bindView();
        initView();
        mPresenter.stopSpp();
    }

    /////////////////////dynamic view///////////////////


    BluetoothDevice mDevice;
    /**
     * Publishes this activity through the static instance used as Context and listener throughout.
     */
    @Override
    protected void setInstance() {
        instance = this;
    }
    @Override
    protected void removeInstance() {
        instance = null;
    }
    /**
     * Only results tagged REQUEST_CODE_SCAN are handled; other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            onPickDevice(resultCode, data);
        }

    }

    /**
     * On RESULT_OK, takes the scanned HmDevice and resolves a BluetoothDevice from the BLE address
     * when the preferred protocol is BLE, otherwise from the classic MAC. If the result is not OK,
     * the previous selection stays. The name is drawn green when the SDK already reports this
     * config as connected.
     */
    private void onPickDevice(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            BluetoothAdapter ba = BtHeleper.getBluetoothAdapter(instance);
            mDevice = ba.getRemoteDevice((mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE) ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
            Log.i(TAG, "onPickDevice: " + mDevice.getName());
            Log.i(TAG, "onPickDevice: " + mDevice.getAddress());
            device_address.setText(mDevice.getAddress());
            mServiceConfig.setDevice(mHmDevice);
            String text = mDevice.getName();
            SpannableString spanString = new SpannableString(text);

            if (BTService.getDeviceConnectState(instance, mServiceConfig) == BesSdkConstants.BesConnectState.BES_CONNECT) {
                int green = Color.rgb(103, 200, 77);
                ForegroundColorSpan span = new ForegroundColorSpan(green);
                spanString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            device_name.setText(spanString);

        }


    }
    @Override
    public void onSuccessMessage(int msgWhat, HmDevice hmDevice) {

    }
    /**
     * Code 4097 marks the test as finished so a new one can start, and shows the ack-timeout
     * toast. Code 771 shows the connect-failure message. Other codes are ignored.
     */
    @Override
    public void onErrorMessage(int msgWhat, HmDevice hmDevice) {
        if (msgWhat == 4097) {
            isTestDone = true;
            ActivityUtils.showToast("WAIT_INI_CONFIG_ACK_TIMEOUT");
        }
        if (msgWhat == 771) {
            ActivityUtils.showToast(R.string.connect_failed);
        }

    }
    @Override
    public void onTotaConnectState(boolean connectState, HmDevice hmDevice) {


    }
    /**
     * Central SDK dispatcher. UI work is posted with runOnUiThread so it runs on the main thread
     * whatever thread delivers the callback. The string checks pick the panel after a connection
     * attempt, and the numeric checks that follow are independent ifs that route throughput
     * events.
     */
    @Override
    public void onStateChangedMessage(int msgWhat, String strMsg, HmDevice hmDevice) {

        Log.i(TAG, "onStateChangedMessage: +" + strMsg);
        if (strMsg == "error") {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    ActivityUtils.showToast(R.string.connect_failed);
                }
            });
        }else if ((strMsg == "success")&&(spporble == 0)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadsppview();
                    loadingDialog.dismiss();
                }
            });

        }else if ((strMsg == "success")&&(spporble == 1)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadbleview();
                    loadingDialog.dismiss();
                }
            });
        }
        // 4103 and 4102 both lead to receivedINIconfig, which shows the real parameters and, for a
        // non-upload test, starts sending.
        if (msgWhat == 4103) {
            receivedINIconfig();
        }
        if (msgWhat == 4102) {
            receivedINIconfig();
        }
        // Each 4099 message calls sendthroughtputnext, which counts one packet and requests the
        // next.
        if (msgWhat == 4099) {
            sendthroughtputnext();
        }
        // 4100 counts one received SPP packet; 4116 below does the same for BLE.
        if (msgWhat == 4100) {
            SPPgetThroughputpackage();
        }
        // 4101 and 4104 both end the test and may write the report.
        if (msgWhat == 4101) {
            getthroughputdonemsg();
        }
        if (msgWhat == 4104) {
            getthroughputdonemsg();
        }
        if (msgWhat == 772) {
           addlog(strMsg);
        }
        // strMsg must carry a decimal byte count here; Integer.parseInt throws on anything else.
        // The value is added to the BLE down total that sync BLE rates use.
        if (msgWhat == 4115){
            bleDownTotalBytesCount += Integer.parseInt(strMsg);
        }
        if (msgWhat == 4116){
            BLEgetThroughputpackage();
        }


    }

    /**
     * Routes clicks for both screens; the panel buttons exist only after a load*view call has
     * bound them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done:
                loginfo.setVisibility(View.GONE);
                break;
            case R.id.tv_title:

                loginfo.setVisibility(View.VISIBLE);
                break;
            // The loading animation starts first. With no picked device it is dismissed at once;
            // otherwise the connect call is posted to the UI thread, and its outcome comes back
            // through onStateChangedMessage, which dismisses the dialog.
            case R.id.connect_device:
                    loadinganim();
                if (mHmDevice == null) {
                    loadingDialog.dismiss();
                    ActivityUtils.showToast(R.string.connect_failed);

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mServiceConfig.setDevice(mHmDevice);
                            Log.i(TAG, "onPickDevice:1111 " + mDevice.getAddress());
                            mServiceConfig.setTotaConnect(false);
                            mPresenter.connectDevice(mServiceConfig, instance, instance);
                        }
                    });

                }
                break;
            case R.id.pick_device:
                // spporble and the SPP protocol settings are set here, right after the scan is
                // requested, so the later connect uses them together with the device added in
                // onPickDevice.
                spporble = 0;
                mPresenter.pickDecice(instance, SCAN_SPP);
                mServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
                Log.i(TAG, "onPickDevice: " + mHmDevice);

                break;
            case R.id.pick_device_ble:
                // BLE needs the throughput service, RX and TX characteristics, and the descriptor
                // UUID in addition to the protocol.
                spporble = 1;
                mPresenter.pickDecice(instance,SCAN_BLE);
                mServiceConfig.setServiceUUID(BesSdkConstants.THROUGHPUT_SERVICE_UUID);
                mServiceConfig.setCharacteristicsUUID(BesSdkConstants.THROUGHPUT_CHARACTERISTIC_RX_UUID);
                mServiceConfig.setCharacteristicsTX(BesSdkConstants.THROUGHPUT_CHARACTERISTIC_TX_UUID);
                mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_DATA_DESCRIPTOR_UUID);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
                Log.i(TAG, "onPickDevice: " + mHmDevice);
                break;
            case R.id.spp_through_up_btn:
                // A start needs a valid saved config and an idle state. The busy flag is set,
                // counters and labels are reset, and direction "0" is stored before the presenter
                // is told to start with the current transport.
                if (checkAndSaveConfig() == true) {
                    if (isTestDone == true) {
                        isTestDone = false;
                        resetRealData();
                        isUpThrough = true;
                        BlePreferenceUtil.put(instance, "direction","0" );
                        if (spporble == 0) {
                            mPresenter.throughupStart(spporble);

                        }else if(spporble == 1){
                            mPresenter.throughupStart(spporble);
                        }



                    } else {
                        ActivityUtils.showToast("Testing...Please wait");
                    }
                }
                break;
            case R.id.spp_through_down_btn:
                // Download start; same checks as upload, with direction "1" and isUpThrough false,
                // which later lets receivedINIconfig start the timed send loop.
                if (checkAndSaveConfig() == true) {
                    if (isTestDone == true) {
                        isTestDone = false;
                        resetRealData();
                        isUpThrough = false;
                        BlePreferenceUtil.put(instance, "direction","1" );
                        if (spporble == 0) {
                            mPresenter.throughDownStart(spporble);
                        }else if(spporble == 1){
                            mPresenter.throughDownStart(spporble);
                        }

                    } else {
                        ActivityUtils.showToast("Testing...Please wait");
                    }
                }
                break;
            case R.id.sync_test:
                // Sync start stores direction "2" and passes isSyncTest along; isUpThrough keeps
                // its previous value.
                if (checkAndSaveConfig() == true)//save config
                {
                    if (isTestDone == true) {
                        isTestDone = false;
                        resetRealData();
                        BlePreferenceUtil.put(instance, "direction","2" );
                        if (spporble == 0) {
                            mPresenter.syncThroughPutTest(spporble, isSyncTest);
                        }else if(spporble == 1){
                            mPresenter.syncThroughPutTest(spporble,isSyncTest);
                        }

                    } else {
                        ActivityUtils.showToast("Testing...Please wait");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the panel settings to preferences and reports whether a test may start. The pattern
     * index is that of the first checked button, or 0 if none is checked. Data size and duration
     * are saved only if validation has produced a nonzero value. SPP always returns true here. BLE
     * returns true only when its switch is bound and, if specific parameters are on, both
     * intervals are filled with max strictly greater than min. Any other spporble value returns
     * false.
     */
    private boolean checkAndSaveConfig() {
        //test_data_pattern
        int test_data_pattern = 0;
        if (radioButton00.isChecked() == true) {
            test_data_pattern = 0;
        } else if (radioButton01.isChecked() == true) {
            test_data_pattern = 1;
        } else if (radioButton02.isChecked() == true) {
            test_data_pattern = 2;
        } else if (radioButton03.isChecked() == true) {
            test_data_pattern = 3;
        } else if (radioButton04.isChecked() == true) {
            test_data_pattern = 4;
        } else if (radioButton05.isChecked() == true) {
            test_data_pattern = 5;
        } else if (radioButton06.isChecked() == true) {
            test_data_pattern = 6;
        }

        // Stored as a string, like the other config values, because later reads cast the
        // preference to String.
        BlePreferenceUtil.put(instance, "test_data_pattern", (test_data_pattern + ""));

        if (this.datasize != 0) {
            Log.i(TAG, "checkAndSaveConfig: +++datasize  "+this.datasize);
            int datasize = this.datasize;
            if (spporble == 0) {
                BlePreferenceUtil.put(instance, "spp_data_size", (datasize + ""));
            }else if(spporble == 1){
                BlePreferenceUtil.put(instance, "ble_data_size", (datasize + ""));
            }

        }

        if (this.lasttimeinsec != 0) {

            int lasttimeinsec = this.lasttimeinsec;
            Log.i(TAG, "checkAndSaveConfig: "+lasttimeinsec);
            BlePreferenceUtil.put(instance, "lasting_time_second", (lasttimeinsec + ""));
        }


        if (configIsWithResponseSwitch != null) {
            int isWithResponse = (configIsWithResponseSwitch.isChecked() == true) ? 1 : 0;
            BlePreferenceUtil.put(instance, "is_with_response", (isWithResponse + ""));
        }

        if (spporble == 0){
            return true;
        }else if (spporble == 1){
            if (configIsSpecificConnectionParamSwitch != null) {
                int isUseSpecific = (configIsSpecificConnectionParamSwitch.isChecked() == true) ? 1 : 0;
                BlePreferenceUtil.put(instance, "is_use_specific_ble_connection", (isUseSpecific + ""));
                if (configIsSpecificConnectionParamSwitch.isChecked() == true) {
                    if ((configMinConnectionIntervalEdit != null && !TextUtils.isEmpty(configMinConnectionIntervalEdit.getText())) &&
                            (configMaxConnectionIntervalEdit != null && !TextUtils.isEmpty(configMaxConnectionIntervalEdit.getText()))) {
                        int minInterval = Integer.valueOf(configMinConnectionIntervalEdit.getText().toString());
                        int maxInterval = Integer.valueOf(configMaxConnectionIntervalEdit.getText().toString());
                        // For example, min 10 and max 30 are saved, while min 15 and max 15 are
                        // rejected with a toast and no test starts.
                        if (maxInterval > minInterval) {
                            BlePreferenceUtil.put(instance, "min_connection_interval_in_ms", (minInterval + ""));
                            BlePreferenceUtil.put(instance, "max_connection_interval_in_ms", (maxInterval + ""));
                        } else {
                            ActivityUtils.showToast("The Max One must big than Min One");
                            return false;
                        }
                    } else {
                        ActivityUtils.showToast("The Min or the Max Connection interval is illegal");
                        return false;
                    }
                } else {
                    // With specific parameters off, the defaults 10 and 20 ms are saved.
                    BlePreferenceUtil.put(instance, "min_connection_interval_in_ms", (10 + ""));
                    BlePreferenceUtil.put(instance, "max_connection_interval_in_ms", (20 + ""));
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Clears the result labels, zeroes the real_* preferences as Integer values, and zeroes every
     * byte counter and startTime. Zeroing startTime keeps sendthroughtputnext idle until
     * receivedINIconfig or the first received packet sets it again.
     */
    private void resetRealData() {
        Log.i(TAG, "resetRealData: ");

        if (spporble == 1) {
            connectionIntervalValueText.setText("Connection interval in ms : [ Min = --ms,Max = --ms ]");
        }
        dateSizeText.setText("Data size  : [ len = -- bytes ]");
        responseTypeText.setText("Response type  : [ -- ]");
        upThroughRateText.setText("Up-Throughput rate  : [ -- byte/second ]");
        downThroughRateText.setText("Down-Throughput rate  : [ -- byte/second ]");
        // The real_* keys hold Integers and are read back with int casts, while the config keys
        // saved in checkAndSaveConfig hold Strings. Keep each key's type consistent or the casts
        // will fail.
        BlePreferenceUtil.put(instance, "real_max_connection_interval_in_ms", Integer.valueOf(0));
        BlePreferenceUtil.put(instance, "real_min_connection_interval_in_ms", Integer.valueOf(0));
        BlePreferenceUtil.put(instance, "real_spp_data_size", Integer.valueOf(0));
        BlePreferenceUtil.put(instance, "real_ble_data_size", Integer.valueOf(0));
        BlePreferenceUtil.put(instance, "real_is_with_response", Integer.valueOf(0));

        startTime = 0;
        totalBytesCount = 0; //total_lenth
        totalbytes = 0;
        upTotalBytesCount = 0; //real_total_lenth
        bleDownTotalBytesCount = 0;
        bleTotalBytesCount = 0;

        final_data_lenth.setText("Total Up Data size : 0");
        final_down_lenth.setText("Total Down Data size : 0");

    }
    ///save file
    private void autoSaveReport(String logcatName) {
        // Builds a plain-text report with the direction, response type, connection interval, data
        // size, duration and the two rate labels as displayed, followed by the app and Build
        // key=value pairs. Missing interval or size values fall back to 10, 20 and 20.
        final StringBuffer buffer = new StringBuffer();
        final DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Map<String, String> deviceInfoMap = new HashMap<>();

        //save device information
        collectDeviceInfo(this, deviceInfoMap);

        int min_conn_value = (int) BlePreferenceUtil.get(instance, "real_min_connection_interval_in_ms", 10);
        int max_conn_value = (int) BlePreferenceUtil.get(instance, "real_max_connection_interval_in_ms", 20);
        int data_size_value = 0;
        if (spporble == 0){
            data_size_value = (int) BlePreferenceUtil.get(instance, "real_spp_data_size", 20);
        } else if (spporble == 1){
            data_size_value = (int) BlePreferenceUtil.get(instance, "real_ble_data_size", 20);
        }

        // Config values were saved as strings, so they are parsed here; real_* values are cast
        // directly.
        int is_with_response = Integer.valueOf((String) BlePreferenceUtil.get(instance, "is_with_response", "0"));
        int lasting_tims_value = Integer.valueOf((String) BlePreferenceUtil.get(instance,"lasting_time_second","10"));

        //Save Down or up
        if (isUpThrough) {
            buffer.append("This is Up-Through Report" + "\n");
        } else {
            buffer.append("This is Down-Through Report" + "\n");
        }
        //Save Response type
        if (is_with_response == 0) {
            buffer.append("Response type  : [ " + "no response" + " ]" + "\n");
        } else {
            buffer.append("Response type  : [ " + "with response" + " ]" + "\n");
        }
        //Save Connection interval
        buffer.append("Connection interval in ms : [ "
                + "Min = " + min_conn_value + "ms" + "," + "Max = " + max_conn_value + "ms" + " ]" + "\n");
        //Save Data size
        buffer.append("Data size  : [ " + "len = " + data_size_value + " bytes" + " ]" + "\n");
        //Save Lating Time
        buffer.append("Lating Time is  : [  " + lasting_tims_value + " s" + " ]" + "\n");

        //Save TestResult
        buffer.append(upThroughRateText.getText().toString() + "\n");
        buffer.append(downThroughRateText.getText().toString() + "\n");

        for (Map.Entry<String, String> entry : deviceInfoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            buffer.append(key + "=" + value + "\n");
        }
        Log.e(TAG, buffer.toString());
        try {
            // The timestamp pattern yyyy-MM-dd-HH-mm-ss yields unique names per second; sync,
            // upload and download tests use different prefixes.
            String time = dataFormat.format(new Date());
            String fileName = null;
            if (isSyncTest == true){
                fileName = "Sync_Throughput_Test"+time+".txt";
            }else {
                if (isUpThrough){
                    fileName = "Throughput_Up_" + time + ".txt";
                }else {
                    fileName = "Throughput_Down_" + time + ".txt";
                }
            }

            // The file is written only when external storage is mounted, under the app's files
            // folder plus the given subfolder. Any exception is logged and the report is dropped
            // without notifying the user.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = FileUtils.getFolderPath() + "Android/data/" + ActivityUtils.getPackageName() + "/files/";
                FileUtils.isExist(path);
                path = path + logcatName + "/";
                FileUtils.isExist(path);
                String filePath = path + fileName;
                FileUtils.isExist(filePath);
                File dir = new File(filePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(filePath);
                fos.write(buffer.toString().getBytes());
                fos.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
    }

    /**
     * Collect device information
     */
    public void collectDeviceInfo(Context ctx, Map<String, String> info) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                info.put("versionName", versionName);
                info.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                info.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * Shows the parameters stored under the real_* keys. Preferences are read on the calling
     * thread and only the label updates are posted to the UI thread. The SPP branch also caches
     * the size in realdatasize for per-packet counting.
     */
    private void setRealData() {
        Log.i(TAG, "setRealData: setRealData");
        if (spporble == 0) {
            realdatasize = (int) BlePreferenceUtil.get(instance, "real_spp_data_size", 0);
            final int dataSize = realdatasize;
            final int responseTyep = Integer.valueOf((String) BlePreferenceUtil.get(instance, "is_with_response", "0"));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (responseTyep == 0) {
                        responseTypeText.setText("Response type  : [ no response ]");
                    } else {
                        responseTypeText.setText("Response type  : [ with response ]");
                    }
                    dateSizeText.setText("Data size  : [ len = " + dataSize + " bytes ]");
                }
            });
        } else if (spporble == 1) {
            final int min_conn_value = (int) BlePreferenceUtil.get(instance, "real_min_connection_interval_in_ms", 0);
            final int max_conn_value = (int) BlePreferenceUtil.get(instance, "real_max_connection_interval_in_ms", 0);
            final int dataSize = (int) BlePreferenceUtil.get(instance, "real_ble_data_size", 0);
            Log.i(TAG, "setRealData: ble "+dataSize);
            final int responseTyep = Integer.valueOf((String) BlePreferenceUtil.get(instance, "is_with_response", "0"));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (responseTyep == 0) {
                        responseTypeText.setText("Response type  : [ no response ]");
                    } else {
                        responseTypeText.setText("Response type  : [ with response ]");
                    }
                    connectionIntervalValueText.setText("Connection interval in ms : [ Min = " + min_conn_value + "ms,Max = " + max_conn_value + "ms ]");
                    dateSizeText.setText("Data size  : [ len = " + dataSize + " bytes ]");
                }
            });
        }
    }
    //开始下载之后，发送吞吐量数据包。
    private void sendthroughtputnext() {
        // Ends the send loop: nothing is sent before the clock starts, or after a done message or
        // the timer sets isTestDone.
        if (startTime == 0 || isTestDone == true) {
            return;
        }

        int dataSize = 0;
        if (spporble == 0) {
            dataSize = (int) BlePreferenceUtil.get(instance, "real_spp_data_size", 20);
            Log.i(TAG, "sendthroughtputnext: spp"+dataSize);
        }else if (spporble == 1){
            dataSize = (int) BlePreferenceUtil.get(instance, "real_ble_data_size", 20);
            Log.i(TAG, "sendthroughtputnext: ble"+dataSize);
        }

        // The packet size has a floor of 20 bytes, so a missing or zero real size still counts 20
        // bytes per packet.
        if (dataSize < 20) {
            dataSize = 20;
        }
        final int final_datasize = dataSize;
        totalBytesCount += final_datasize;  //TEST_RESULT_TOTOL_BYTES
        // Copies the byte count accumulated from 4115 messages so sync BLE reports the bytes the
        // device actually received.
        bleTotalBytesCount = bleDownTotalBytesCount;
        Log.i(TAG, "sendthroughtputnext: ----------"+totalBytesCount);
        long curTime = System.currentTimeMillis();
        // Rates use whole elapsed seconds and are skipped during the first second to avoid
        // dividing by zero. For example, 200 packets of 512 bytes after 5.3 s gives 102400 / 5 =
        // 20480 byte/second, shown as the down rate.
        long testTimeInSecond = (curTime - startTime) / 1000;
        if (testTimeInSecond != 0) {
            int recvRate = 0;
            if (spporble == 0) {
                recvRate = (int) (totalBytesCount / testTimeInSecond);
            }else if (spporble == 1){
                Log.i(TAG, "sendthroughtputnext: ble");
                if (isSyncTest) {
                    recvRate = (int) (bleTotalBytesCount / testTimeInSecond);
                } else {
                    recvRate = (int) (totalBytesCount / testTimeInSecond);
                }
            }


            if (isSyncTest == true) {
                final int finalDownRate = recvRate;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downThroughRateText.setText("Down-Throughput rate  : [ " + finalDownRate + " byte/second ]");
                        final_down_lenth.setText("Total Down Data size : " + bleTotalBytesCount);
                    }
                });
            } else {
                final int finalDownRate = recvRate;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downThroughRateText.setText("Down-Throughput rate  : [ " + finalDownRate + " byte/second ]");
                        final_down_lenth.setText("Total Down Data size : " + totalBytesCount);
                    }
                });
            }
        }


        // Asks the presenter for the next packet; the resulting 4099 callback re-enters this
        // method and keeps the loop going.
        if (spporble == 0){
            mPresenter.sendThroughputPackage(0);
        }else if(spporble == 1){
            mPresenter.sendThroughputPackage(1);
        }

    }

    /**
     * Counters shared by all handlers. totalBytesCount counts sent bytes, upTotalBytesCount counts
     * received bytes, and the BLE pair tracks device-reported download bytes for sync tests.
     */
    long totalBytesCount = 0;
    long upTotalBytesCount = 0;
    long bleTotalBytesCount = 0;
    int  bleDownTotalBytesCount = 0;
    int totalbytes = 0;
    boolean isUpThrough = false;
    /**
     * true means idle; the start buttons refuse to run while it is false.
     */
    boolean isTestDone = true;
    boolean isSyncTest = false;
    /**
     * 0 means the clock has not started; a timed download sets it in receivedINIconfig, and an
     * upload sets it on the first received packet.
     */
    long startTime = 0;
    //接收吞吐量的数据包
    private void getThroughputpackage() {

        // The first received packet starts the clock. The rate appears only when more than one
        // whole second has passed, which means from 2 s on.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        if (spporble == 0 ){
            totalBytesCount += receiveLenTotal;  //TEST_RESULT_TOTOL_BYTES
            totalbytes += receiveLenTotal;
            Log.i(TAG, "getThroughputpackage: --"+totalBytesCount);
        }else if (spporble == 1){
            final int swc = (int) BlePreferenceUtil.get(instance, "BLEGET_THROUGH_PUT_PACKAGE", 0);
            final int ldt = (int) BlePreferenceUtil.get(instance, "TOTAL_DATA_LENGTH", 0);
            totalBytesCount += swc;
            totalbytes = ldt;
        }

        long endTime = System.currentTimeMillis();
        long testTimeInSecond = (endTime - startTime) / 1000;
        if (testTimeInSecond > 1) {
            final int upRate = (int) (totalBytesCount / testTimeInSecond);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    upThroughRateText.setText("Up-Throughput rate  : [ " + upRate + " byte/second ]");
                    final_data_lenth.setText("Total Data size : " + totalbytes);
                }
            });
        }


    }



    private void SPPgetThroughputpackage(){
        // As with BLE, an upload is timed from its first received packet.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        // The increment and the rate update are both posted to the UI thread, so they run in
        // posting order and the rate always sees the new total. For example, 3000 packets of 970
        // bytes after 4 s shows 727500 byte/second.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                upTotalBytesCount += realdatasize;
            }
        });

        long endTime = System.currentTimeMillis();
        final long testTimeInSecond = (endTime - startTime) / 1000;

        if (testTimeInSecond != 0) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final int upRate = (int) (upTotalBytesCount / testTimeInSecond);
                    upThroughRateText.setText("Up-Throughput rate  : [ " + upRate + " byte/second ]");
                }
            });
        }
    }

    private void BLEgetThroughputpackage(){
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        // The per-packet byte count and the running total are read from preferences under these
        // keys; the total only feeds the label.
        final int swc = (int) BlePreferenceUtil.get(instance, "BLEGET_THROUGH_PUT_PACKAGE", 0);
        final int ldt = (int) BlePreferenceUtil.get(instance, "TOTAL_DATA_LENGTH", 0);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                upTotalBytesCount += swc;
                totalbytes = ldt;
            }
        });

        long endTime = System.currentTimeMillis();
        final long testTimeInSecond = (endTime - startTime) / 1000;

        // The BLE upload rate waits until more than one whole second has elapsed, like
        // getThroughputpackage.
        if (testTimeInSecond > 1) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final int upRate = (int) (upTotalBytesCount / testTimeInSecond);
                    upThroughRateText.setText("Up-Throughput rate  : [ " + upRate + " byte/second ]");
                    final_data_lenth.setText("Total Up Data size : " + totalbytes);
                }
            });
        }
    }

    private void getthroughputdonemsg() {
        // Marks the test idle and cancels any pending download timer, so the report is not written
        // a second time by the timer.
        isTestDone = true;
        downThroughHandler.removeMessages(DOWN_TIME_DONE);
        //下载完之后  保存log文件。
        if (totalBytesCount != 0 || upTotalBytesCount != 0) {
            autoSaveReport("ThroughPutLog");
        }

    }

    /**
     * Called when the device reports its init config. It always refreshes the parameter labels.
     * For a non-upload test it starts the clock, schedules DOWN_TIME_DONE after
     * real_lasting_time_second (stored as a string, so "30" gives 30000 ms) and sends the first
     * packet.
     */
    private void receivedINIconfig() {
        setRealData();
        if (isUpThrough == false) {

            startTime = System.currentTimeMillis();
            Log.i(TAG, "receivedINIconfig:"+startTime);
            int lasting_time = Integer.parseInt((String)BlePreferenceUtil.get(instance,"real_lasting_time_second","10"));
            downThroughHandler.sendEmptyMessageDelayed(DOWN_TIME_DONE, lasting_time * 1000L);
            sendthroughtputnext();

        }

    }

    final int DOWN_TIME_DONE = 0X99;
    /**
     * Fires when the download duration elapses. It marks the test idle, which stops the send loop,
     * writes a report if any bytes were sent, and tells the presenter the test is done.
     */
    Handler downThroughHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DOWN_TIME_DONE) {
                isTestDone = true;
                if (totalBytesCount != 0) {
                    autoSaveReport("ThroughPutLog");
                }
                mPresenter.sendDoneMsg(0);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timer so it cannot fire after the activity is gone, then stops SPP
        // and resets the transport selector.
        downThroughHandler.removeMessages(DOWN_TIME_DONE);
        mPresenter.stopSpp();
        spporble = 0;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item stops SPP and resets the transport before finishing.
        if(item.getItemId() == android.R.id.home) {
            mPresenter.stopSpp();
            spporble = 0;
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
