/*
 * An RSSI monitor screen: the user picks a device, the presenter opens an SPP connection, and then
 * it polls RSSI at an interval of 1 to 10 typed into a text field. Control runs from the connect
 * button through pickDecice and onActivityResult to onPickDevice, which builds the service config
 * and calls connectDevice. Readings arrive as semicolon-separated strings through
 * onStateChangedMessage with code 4096. Each one fills 28 text views, colours the left and right
 * groups by a trailing flag, and adds four points to chart datasets at the shared x counter
 * timeTap. Menu items store the chosen RSSI protocol as a preference, and stopping SPP resets the
 * views and the chart.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssi;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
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
import android.widget.ScrollView;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own view interface, SDK service listener, click listener and focus listener,
 * and every registration below passes the static instance rather than this.
 */
public class RssiActivity extends BaseActivity<IRssiActivity, RssiPresenter> implements IRssiActivity, BesServiceListener, View.OnClickListener, View.OnFocusChangeListener {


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
    private EditText interval;
    private TextView right_packet_loss_rate;
    private TextView left_packet_loss_rate;
    private TextView left_FA_IDX;
    private TextView right_FA_IDX;
    private TextView left_call_min_rssi_m;
    private TextView left_call_max_rssi_m;
    private TextView left_call_rssi_m;
    private TextView left_call_agc_m;
    private TextView right_call_agc_m;
    private TextView right_call_rssi_m;
    private TextView right_call_min_rssi_m;
    private TextView right_call_max_rssi_m;
    /**
     * Holds the interval parsed from the field once it passes validation, either in the start
     * click or when focus leaves the field; it starts at 1.
     */
    private int intervel_num = 1;

    private ScrollView scr_policy;
    private Button done;
    private TextView logV;
    private LineChart lineChart;


    /**
     * Set in setInstance and cleared in removeInstance; every listener registration, preference
     * call and presenter call in this class passes this field, so those calls need it to be set.
     */
    private static RssiActivity instance;
    private static Context mContext;

    BluetoothDevice mDevice;
    HmDevice mHmDevice;
    BesServiceConfig mServiceConfig;
    /**
     * Replaced by the split result of each 4096 message; the parser reads indices 0 through 28,
     * matching this initial size of 29.
     */
    private String[] RssiData = new String[29];
    boolean rssiprotocol = true;
    List<RssiChartBean>rssiChartBeans = new ArrayList<RssiChartBean>();
    /**
     * The backing lists for the four chart datasets below, in the order left, left TWS, right,
     * right TWS.
     */
    List<Entry> leftEntries = new ArrayList<>();
    List<Entry> leftTwsEntries = new ArrayList<>();
    List<Entry> rightEntries = new ArrayList<>();
    List<Entry> rightTwsEntries = new ArrayList<>();




    /**
     * Stays empty until the chart menu item runs setLineChart, which attaches the four datasets
     * once.
     */
    LineData lineData = new LineData();
    LineDataSet lineDataSet1 = new LineDataSet(leftEntries,"Left Rssi");
    LineDataSet lineDataSet2 = new LineDataSet(leftTwsEntries,"Left TWS");
    LineDataSet lineDataSet3 = new LineDataSet(rightEntries, "Right Rssi");
    LineDataSet lineDataSet4 = new LineDataSet(rightTwsEntries, "Right TWS");
    /**
     * The x value for the next chart point. It goes up by one per 4096 reading after all four
     * entries are added, and spp_stop sets it back to 0 so a new session plots from x = 0 again.
     */
    int timeTap = 0;
    @Override
    protected void initBeforeSetContent() {
        // Runs before the layout is set and stores "RSSI" under the log name preference key.
        SPHelper.putPreference(instance, "BES_SAVE_LOG_NAME", "RSSI");

    }

    @Override
    protected void bindView() {

        connect_spp = findViewById(R.id.connect_spp);
        rssi_read_start = findViewById(R.id.rssi_read_start);
        rssi_read_stop = findViewById(R.id.rssi_read_stop);
        spp_stop = findViewById(R.id.spp_stop);

        left_tws_min_rssi = findViewById(R.id.left_tws_min_rssi);
        left_tws_max_rssi = findViewById(R.id.left_tws_max_rssi);
        left_tws_rssi = findViewById(R.id.left_tws_rssi);
        left_tws_agc = findViewById(R.id.left_tws_agc);
        left_call_min_rssi = findViewById(R.id.left_call_min_rssi);
        left_call_max_rssi = findViewById(R.id.left_call_max_rssi);
        left_call_rssi = findViewById(R.id.left_call_rssi);
        left_call_agc = findViewById(R.id.left_call_agc);

        right_call_agc = findViewById(R.id.right_call_agc);
        right_call_rssi = findViewById(R.id.right_call_rssi);
        right_call_min_rssi = findViewById(R.id.right_call_min_rssi);
        right_call_max_rssi = findViewById(R.id.right_call_max_rssi);
        right_tws_min_rssi = findViewById(R.id.right_tws_min_rssi);
        right_tws_max_rssi = findViewById(R.id.right_tws_max_rssi);
        right_tws_rssi = findViewById(R.id.right_tws_rssi);
        right_tws_agc = findViewById(R.id.right_tws_agc);
        right_packet_loss_rate = findViewById(R.id.right_packet_loss_rate);
        left_packet_loss_rate = findViewById(R.id.left_packet_loss_rate);
        left_FA_IDX = findViewById(R.id.left_FA_IDX);
        right_FA_IDX = findViewById(R.id.right_FA_IDX);
        left_call_min_rssi_m = findViewById(R.id.left_call_min_rssi_mirror);
        left_call_max_rssi_m = findViewById(R.id.left_call_max_rssi_mirror);
        left_call_rssi_m = findViewById(R.id.left_call_rssi_mirror);
        left_call_agc_m = findViewById(R.id.left_call_agc_mirror);

        right_call_agc_m = findViewById(R.id.right_call_agc_mirror);
        right_call_rssi_m = findViewById(R.id.right_call_rssi_mirror);
        right_call_min_rssi_m = findViewById(R.id.right_call_min_rssi_mirror);
        right_call_max_rssi_m = findViewById(R.id.right_call_max_rssi_mirror);
        interval = findViewById(R.id.interval);
        // tv_title and mToolbar are assigned here but not declared in this class.
        tv_title = findViewById(R.id.tv_title);
        mToolbar = findViewById(R.id.toolbar);
        scr_policy = (ScrollView) findViewById(R.id.scr_policy);

        done = findViewById(R.id.done);
        lineChart = findViewById(R.id.rssiChart);
        logV = findViewById(R.id.logV);
        // Lets the log text view scroll its own content.
        logV.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected void initView() {

        connect_spp.setOnClickListener(instance);
        rssi_read_start.setOnClickListener(instance);
        rssi_read_stop.setOnClickListener(instance);
        spp_stop.setOnClickListener(instance);
        // The focus listener clamps the interval text when the field loses focus; see
        // onFocusChange.
        interval.setOnFocusChangeListener(instance);
        tv_title.setText("RSSI");
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // The up arrow is handled as android.R.id.home in onOptionsItemSelected, which stops
        // reading before it finishes.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        tv_title.setOnClickListener(instance);
        done.setOnClickListener(instance);
        // Returning false after the request leaves the scroll view to handle the touch itself.
        scr_policy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);//这一步很关键  这句话禁止父视图对touch事件进行拦截
                return false;
            }
        });


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rssi;
    }

    @Override
    protected RssiPresenter createPresenter() {
        return new RssiPresenter();
    }

    @Override
    protected void setInstance() {
        instance = RssiActivity.this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }

    /**
     * Only results tagged REQUEST_CODE_SCAN are handled; any other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQUEST_CODE_SCAN:
                onPickDevice(resultCode, data);
                break;

            default:
                break;
        }
    }
    /**
     * A result other than RESULT_OK is ignored, so cancelling the picker leaves the current config
     * untouched.
     */
    private void onPickDevice(int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");

            // Takes the BLE address when the device prefers BLE and the MAC otherwise, e.g. a
            // BLE-preferring device is looked up by getBleAddress.
            mDevice = BtHeleper.getBluetoothAdapter(instance)
                    .getRemoteDevice(
                            mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE
                                    ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC()
                    );
            Log.i(TAG, "onPickDevice: "+mDevice.getName());
            Log.i(TAG, "onPickDevice: "+mDevice.getAddress());

            // Whatever the device prefers, the config is set to the SPP connect UUID and
            // PROTOCOL_SPP.
            mServiceConfig = new BesServiceConfig();
            mServiceConfig.setDevice(mHmDevice);
            mServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
            // Both TOTA preferences default to true when they have never been stored.
            boolean isTotaConnect = (boolean) SPHelper.getPreference(instance,"BES_TOTA_ENCRYPTION_KEY",true);
            mServiceConfig.setTotaConnect(isTotaConnect);
            boolean useTotaV2 = (boolean) SPHelper.getPreference(instance,"BES_TOTA_USE_TOTAV2",true);
            Log.i(TAG, "onPickDevice: useTotaV2"+useTotaV2);
            mServiceConfig.setUseTotaV2(useTotaV2);
            mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
            // The activity is passed for both arguments after the config.
            mPresenter.connectDevice(mServiceConfig,instance,instance);

        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            // Stops reading and SPP before finishing; onDestroy calls stopSpp again afterwards.
            case android.R.id.home:
                mPresenter.stopReadRssi();
                mPresenter.stopSpp();
                finish();
                break;
            // These three items store 2, 1 or 0 under "RSSI PROTOCOL", and the start button label
            // shows which one is active.
            case R.id.is_useoldprotocol:
                Log.i(TAG, "onOptionsItemSelected: old");
                SPHelper.putPreference(instance, "RSSI PROTOCOL", 2);
                rssi_read_start.setText("RSSI (900b)");
                break;
            case R.id.is_useOprotocol:
                SPHelper.putPreference(instance, "RSSI PROTOCOL", 1);
                rssi_read_start.setText("RSSI (6309)");
                break;

            case R.id.is_usev2totaprotocol:
                Log.i(TAG, "onOptionsItemSelected: checked");
                SPHelper.putPreference(instance,"RSSI PROTOCOL",0);
                rssi_read_start.setText("RSSI (6306)");
                break;
            // Shows the chart and applies its styling; attaching the datasets happens only on the
            // first call.
            case R.id.show_rssiChart:
                lineChart.setVisibility(View.VISIBLE);
                setLineChart();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Safe to call more than once: colours and chart options are applied again each time, and only
     * the dataset attachment is guarded. Dataset 2 is drawn at width 5, and dataset 4 keeps the
     * library's default colours.
     */
    private void setLineChart(){

        lineChart.setBackgroundColor(Color.WHITE);

        lineChart.getDescription().setEnabled(true);
        // 设置是否可以触摸
        lineChart.setTouchEnabled(true);
        // 是否可以拖拽
        lineChart.setDragEnabled(true);
        // 是否可以缩放
        lineChart.setScaleEnabled(true);

        lineChart.setPinchZoom(true);

        // Animates both axes for 1000 ms each time the chart is shown.
        lineChart.animateXY(1000, 1000);

        lineDataSet1.setColor(Color.RED);
        lineDataSet1.setCircleColor(Color.RED);

        lineDataSet2.setColor(Color.GREEN);
        lineDataSet2.setCircleColor(Color.GREEN);
        lineDataSet2.setLineWidth(5.0F);

        lineDataSet3.setColor(Color.BLUE);
        lineDataSet3.setCircleColor(Color.BLUE);

        // The zero-count check stops a repeated menu selection from attaching the same four
        // datasets a second time.
        if (lineData.getDataSetCount() == 0) {
            lineData.addDataSet(lineDataSet1);
            lineData.addDataSet(lineDataSet2);
            lineData.addDataSet(lineDataSet3);
            lineData.addDataSet(lineDataSet4);
        }
    }
    /**
     * Called after each reading. notifyDataChanged comes first so getXMax includes the newest
     * timeTap, then the view scrolls to that x before the data is attached.
     */
    public void setData(){
        lineData.notifyDataChanged();
        lineChart.moveViewToX(lineData.getXMax());
        lineChart.setData(lineData);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.connect_spp:
                // Opens the SPP device picker; the chosen device comes back through
                // onActivityResult.
                mPresenter.pickDecice(instance, SCAN_SPP);
                break;
            case R.id.spp_stop:
                // Stops SPP, restores placeholder labels, hides the chart, clears all four
                // datasets and the chart data, and resets timeTap so the next session starts
                // clean.
                mPresenter.stopSpp();
                reSetdata();
                lineChart.setVisibility(View.GONE);
                lineDataSet1.clear();
                lineDataSet2.clear();
                lineDataSet3.clear();
                lineDataSet4.clear();
                timeTap = 0;
                lineData.clearValues();
                break;
            case R.id.rssi_read_start:
                // Blank text becomes "1". A number above 10 or below 0 is replaced by "1", e.g.
                // "12" becomes "1". Otherwise the value is kept, e.g. "5" sets intervel_num to 5.
                if(interval.getText().toString()==null||interval.getText().toString().trim().equals("")||interval.getText().toString().trim().equals(" ")){
                    interval.setText("1");
                }
                else {
                    if(Integer.valueOf(interval.getText().toString())>10||Integer.valueOf(interval.getText().toString())<0){
                        interval.setText("1");
                    }else {
                        intervel_num = Integer.parseInt(interval.getText().toString());
                    }

                }
                // The presenter gets the field's text after any rewrite above, not intervel_num.
                String time = interval.getText().toString();

                mPresenter.startReadRssi(time,instance);


                break;
            case R.id.rssi_read_stop:
                mPresenter.stopReadRssi();
                break;
            // loginfo is not declared here. done hides it and tapping the title shows it.
            case R.id.done:
                loginfo.setVisibility(View.GONE);
                break;

            case R.id.tv_title:
                loginfo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onTotaConnectState(boolean isConnectTota, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    if (!isConnectTota)
                    {
                        connect_spp.setText("  tota error");
                    }
            }
        });
    }



    @Override
    public void onErrorMessage(int messageCode, HmDevice device) {

    }

    @Override
    public void onSuccessMessage(int messageCode, HmDevice device) {

    }

    @Override
    public void onStateChangedMessage(int messageCode, String message, HmDevice device) {
        Log.i(TAG, "onStateChangedMessage: +"+message);
        if(message == "error"){
            return;
        }
        else {
        if(messageCode==0x304){
            addlog(message);
        }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (messageCode) {
                        case 4096:

                            // The message must split into at least 29 fields. Indices 0–3 are left
                            // call, 4–7 left TWS, 8–9 left loss and FA, 10–13 left mirror, 14–17
                            // right call, 18–21 right TWS, 22–23 right loss and FA, 24–27 right
                            // mirror, and 28 the flag. Within each group of four, index +2 is max
                            // and +3 is min. Colons become spaces for display, e.g. "RSSI:-60"
                            // shows as "RSSI -60".
                            RssiData = message.split(";");
                            left_call_agc.setText(RssiData[0].replace(":"," "));
                            left_call_rssi.setText(RssiData[1].replace(":"," "));
                            left_call_min_rssi.setText(RssiData[3].replace(":"," "));
                            left_call_max_rssi.setText(RssiData[2].replace(":"," "));

                            left_tws_agc.setText(RssiData[4].replace(":"," "));
                            left_tws_rssi.setText(RssiData[5].replace(":"," "));
                            left_tws_min_rssi.setText(RssiData[7].replace(":"," "));
                            left_tws_max_rssi.setText(RssiData[6].replace(":"," "));

                            left_packet_loss_rate.setText(RssiData[8].replace(":"," "));
                            left_FA_IDX.setText(RssiData[9].replace(":"," "));


                            left_call_agc_m.setText(RssiData[10].replace(":"," "));
                            left_call_rssi_m.setText(RssiData[11].replace(":"," "));
                            left_call_min_rssi_m.setText(RssiData[13].replace(":"," "));
                            left_call_max_rssi_m.setText(RssiData[12].replace(":"," "));


                            right_call_agc.setText(RssiData[14].replace(":"," "));
                            right_call_rssi.setText(RssiData[15].replace(":"," "));
                            right_call_min_rssi.setText(RssiData[17].replace(":"," "));
                            right_call_max_rssi.setText(RssiData[16].replace(":"," "));

                            right_tws_agc.setText(RssiData[18].replace(":"," "));
                            right_tws_rssi.setText(RssiData[19].replace(":"," "));
                            right_tws_min_rssi.setText(RssiData[21].replace(":"," "));
                            right_tws_max_rssi.setText(RssiData[20].replace(":"," "));

                            right_packet_loss_rate.setText(RssiData[22].replace(":"," "));
                            right_FA_IDX.setText(RssiData[23].replace(":"," "));

                            right_call_agc_m.setText(RssiData[24].replace(":"," "));
                            right_call_rssi_m.setText(RssiData[25].replace(":"," "));
                            right_call_min_rssi_m.setText(RssiData[27].replace(":"," "));
                            right_call_max_rssi_m.setText(RssiData[26].replace(":"," "));

                            // The "flag:" prefix is removed and the rest parsed as an integer,
                            // e.g. "flag:1" gives 1.
                            int flags = Integer.parseInt(RssiData[28].replace("flag:","").toString());
                            try {
                                // The chart plots the call and TWS RSSI fields for each side, 1,
                                // 5, 15 and 19, with "RSSI:" removed. For example "RSSI:-62"
                                // becomes the point (timeTap, -62.0). A parse failure is rethrown
                                // unchecked, and timeTap advances only after all four entries are
                                // added.
                                lineDataSet1.addEntry(new Entry(timeTap, Float.parseFloat(RssiData[1].replace("RSSI:",""))));
                                lineDataSet2.addEntry(new Entry(timeTap, Float.parseFloat(RssiData[5].replace("RSSI:",""))));
                                lineDataSet3.addEntry(new Entry(timeTap, Float.parseFloat(RssiData[15].replace("RSSI:",""))));
                                lineDataSet4.addEntry(new Entry(timeTap, Float.parseFloat(RssiData[19].replace("RSSI:",""))));
                                timeTap++;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }

                            // This code is already on the UI thread, so Activity.runOnUiThread
                            // runs setData right away rather than queueing it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setData();
                                }
                            });

                            // Flag 1 shows the left values in black and the right values in blue;
                            // any other flag swaps the two colours.
                            if (flags==1){
                                left_call_agc.setTextColor(Color.BLACK);
                                left_call_rssi.setTextColor(Color.BLACK);
                                left_call_min_rssi.setTextColor(Color.BLACK);
                                left_call_max_rssi.setTextColor(Color.BLACK);
                                left_tws_agc.setTextColor(Color.BLACK);
                                left_tws_rssi.setTextColor(Color.BLACK);
                                left_tws_min_rssi.setTextColor(Color.BLACK);
                                left_tws_max_rssi.setTextColor(Color.BLACK);
                                left_packet_loss_rate.setTextColor(Color.BLACK);
                                left_FA_IDX.setTextColor(Color.BLACK);

                                left_call_agc_m.setTextColor(Color.BLACK);
                                left_call_rssi_m.setTextColor(Color.BLACK);
                                left_call_min_rssi_m.setTextColor(Color.BLACK);
                                left_call_max_rssi_m.setTextColor(Color.BLACK);

                                right_call_agc.setTextColor(Color.BLUE);
                                right_call_rssi.setTextColor(Color.BLUE);
                                right_call_min_rssi.setTextColor(Color.BLUE);
                                right_call_max_rssi.setTextColor(Color.BLUE);
                                right_tws_agc.setTextColor(Color.BLUE);
                                right_tws_rssi.setTextColor(Color.BLUE);
                                right_tws_min_rssi.setTextColor(Color.BLUE);
                                right_tws_max_rssi.setTextColor(Color.BLUE);
                                right_packet_loss_rate.setTextColor(Color.BLUE);
                                right_FA_IDX.setTextColor(Color.BLUE);

                                right_call_agc_m.setTextColor(Color.BLUE);
                                right_call_rssi_m.setTextColor(Color.BLUE);
                                right_call_min_rssi_m.setTextColor(Color.BLUE);
                                right_call_max_rssi_m.setTextColor(Color.BLUE);

                            }else {
                                left_call_agc.setTextColor(Color.BLUE);
                                left_call_rssi.setTextColor(Color.BLUE);
                                left_call_min_rssi.setTextColor(Color.BLUE);
                                left_call_max_rssi.setTextColor(Color.BLUE);
                                left_tws_agc.setTextColor(Color.BLUE);
                                left_tws_rssi.setTextColor(Color.BLUE);
                                left_tws_min_rssi.setTextColor(Color.BLUE);
                                left_tws_max_rssi.setTextColor(Color.BLUE);
                                left_packet_loss_rate.setTextColor(Color.BLUE);
                                left_FA_IDX.setTextColor(Color.BLUE);

                                left_call_agc_m.setTextColor(Color.BLUE);
                                left_call_rssi_m.setTextColor(Color.BLUE);
                                left_call_min_rssi_m.setTextColor(Color.BLUE);
                                left_call_max_rssi_m.setTextColor(Color.BLUE);

                                right_call_agc.setTextColor(Color.BLACK);
                                right_call_rssi.setTextColor(Color.BLACK);
                                right_call_min_rssi.setTextColor(Color.BLACK);
                                right_call_max_rssi.setTextColor(Color.BLACK);
                                right_tws_agc.setTextColor(Color.BLACK);
                                right_tws_rssi.setTextColor(Color.BLACK);
                                right_tws_min_rssi.setTextColor(Color.BLACK);
                                right_tws_max_rssi.setTextColor(Color.BLACK);
                                right_packet_loss_rate.setTextColor(Color.BLACK);
                                right_FA_IDX.setTextColor(Color.BLACK);

                                right_call_agc_m.setTextColor(Color.BLACK);
                                right_call_rssi_m.setTextColor(Color.BLACK);
                                right_call_min_rssi_m.setTextColor(Color.BLACK);
                                right_call_max_rssi_m.setTextColor(Color.BLACK);


                            }
                            break;
                        // State 666 labels the button as connected, and 444 sets it back to the
                        // connect prompt; other codes change nothing.
                        case 666:
                            connect_spp.setText("  spp connect");
                            break;
                        case 444:
                            connect_spp.setText("  Click To Connect");
                    }
                }
            });
            }

    }



    /**
     * Validation runs only when focus is lost. Empty text counts as 0 and becomes "1", anything
     * below 1 becomes "1", and anything above 10 becomes "10", e.g. "25" becomes "10".
     * intervel_num is then parsed from the text as rewritten.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {

        } else {
            String text = interval.getText().toString();
            int temp = text.isEmpty() ? 0 : Integer.parseInt(text);
            if (temp < 1) {
                interval.setText("1");
            } else if (temp > 10) {
                interval.setText("10");
            }
            intervel_num = Integer.parseInt(interval.getText().toString());
        }
    }

    /**
     * Restores the placeholder text of all 28 reading views; the chart is cleared separately in
     * the spp_stop branch.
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
        right_FA_IDX.setText("FA_IDX_RIGHT:0");
        left_FA_IDX.setText("FA_IDX_LEFT:0");

        left_call_min_rssi_m.setText("MIN_RSSI_0");;
        left_call_agc_m.setText("AGC_0");
        left_call_max_rssi_m.setText("MAX_RSSI_0");
        left_call_rssi_m.setText("RSSI_0");



        right_call_min_rssi_m.setText("MIN_RSSI_0");
        right_call_agc_m.setText("AGC_0");
        right_call_max_rssi_m.setText("MAX_RSSI_0");
        right_call_rssi_m.setText("RSSI_0");
    }
    /**
     * Stops SPP when the activity is destroyed, including after the home item has already stopped
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.stopSpp();
    }
}
