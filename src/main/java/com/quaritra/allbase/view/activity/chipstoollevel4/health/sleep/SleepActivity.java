/*
 * Sleep screen that pairs the same BLE TOTA connection setup as the other health screens with an
 * MPAndroidChart bar chart. bindView reads the device address and name from the Intent and builds
 * the HmDevice and BesServiceConfig. When an address exists it asks SleepPresenter to build the
 * service, then styles the chart. initView then configures the legend, fills the chart with fixed
 * values and wires the read button. Clicks request sleep info through the presenter, state-change
 * keys go to the on-screen log, and onDestroy asks the presenter to disconnect.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.sleep;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.quaritra.allbase.view.activity.chipstoollevel4.rssi.RssiChartBean;
import com.quaritra.allbase.view.base.BaseActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SleepActivity extends BaseActivity<ISleepActivity, SleepPresenter> implements ISleepActivity, BesServiceListener, View.OnClickListener {

    /**
     * Static handle set by setInstance and cleared by removeInstance. It serves as listener and
     * Context in bindView and setServiceConfig, so it must be set before bindView.
     */
    private static SleepActivity instance;

    HmDevice mHmDevice;

    BesServiceConfig mServiceConfig;

    /**
     * Null when the Intent has no device extra; then neither the connection nor the click action
     * happens.
     */
    public String address = null;
    private Button sleep_read_start;
    private BarChart barChart;
    List<RssiChartBean> rssiChartBeans = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    protected SleepPresenter createPresenter() {
        return new SleepPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        // The config must exist before bindView, because setServiceConfig only fills in fields on
        // this object.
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
        // Runs after mHmDevice is built, since the config stores that device reference.
        setServiceConfig();
        // This null test matches the one in onClick, so sendSleepInfo only runs once sleepService
        // exists.
        if (address != null) {
            mPresenter.connectDevice(mServiceConfig, instance, instance);
        }
        inittoolbar("Sleep");
        //初始化图表
        barChart = findViewById(R.id.sleepChart);
        barChart.setBackgroundColor(Color.WHITE);
        // Shows the chart's description label. Its text is whatever the chart holds by default,
        // since none is set here.
        barChart.getDescription().setEnabled(true);
        // Adds 20 of extra padding on the left, top, right and bottom around the chart content.
        barChart.setExtraOffsets(20, 20, 20, 20);
        //开启双指缩放
        barChart.setPinchZoom(true);
        // The button is found here, so initView, which attaches its listener, must run after
        // bindView.
        sleep_read_start = findViewById(R.id.sleep_read_start);
    }

    @Override
    protected void initView() {
        // Both the legend setup and the data depend on barChart, which bindView looked up.
        setLegend();
        testData();
        sleep_read_start.setOnClickListener(instance);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_sleep;
    }

    @Override
    protected void onDestroy() {
        // Disconnects before the base teardown; the presenter skips this when no service was
        // built.
        mPresenter.stopSpp();
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_setting, menu);

        // Returning true tells Android to show the inflated menu.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Finishes on the home button and still hands the item to the base handler.
        if (item.getItemId() == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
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
    public void onSuccessMessage(int successCode, HmDevice device) {

    }

    @Override
    public void onErrorMessage(int errorCode, HmDevice device) {

    }

    @Override
    public void onTotaConnectState(boolean connectStatus, HmDevice device) {

    }

    /**
     * Only state-change keys reach the log; the success, error and connect-state callbacks do
     * nothing.
     */
    @Override
    public void onStateChangedMessage(int code, String key, HmDevice device) {
        addlog(key);
    }

    /**
     * Builds two series whose x positions interleave: sleep1 on the even x values 0 to 8 and
     * sleep2 on the odd x values 1 to 9, with five bars each. Each bar is centred on its x value
     * and is 0.4 wide. So the bar at x 0 spans -0.2 to 0.2 and the one at x 1 spans 0.8 to 1.2,
     * leaving a 0.6 gap. The two series therefore alternate without overlapping.
     */
    public void testData() {
        List<IBarDataSet> dataSets = new ArrayList<>();
        List<BarEntry> values1 = new ArrayList<>();
        BarEntry entry1;
        entry1 = new BarEntry(0f, 390);
        values1.add(entry1);
        BarEntry entry3;
        entry3 = new BarEntry(2f, 1100);
        values1.add(entry3);
        BarEntry entry5;
        entry5 = new BarEntry(4f, 900);
        values1.add(entry5);
        BarEntry entry7;
        entry7 = new BarEntry(6f, 700);
        values1.add(entry7);
        BarEntry entry9;
        entry9 = new BarEntry(8f, 300);
        values1.add(entry9);
        // This label is the series name shown in the legend.
        BarDataSet set = new BarDataSet(values1, "sleep1");

        // Each bar's value is drawn as text above it, in red at size 16.
        set.setValueTextColor(Color.RED);
        set.setValueTextSize(16f);
        // The colour is parsed from a hex string; Color.parseColor throws if the string is
        // malformed.
        int colorBlue = Color.parseColor("#FF1EBBFF");
        set.setColor(colorBlue);
        dataSets.add(set);

        List<BarEntry> values2 = new ArrayList<>();
        BarEntry entry2;
        entry2 = new BarEntry(1f, 210);
        values2.add(entry2);
        BarEntry entry4;
        entry4 = new BarEntry(3f, 450);
        values2.add(entry4);
        BarEntry entry6;
        entry6 = new BarEntry(5f, 430);
        values2.add(entry6);
        BarEntry entry8;
        entry8 = new BarEntry(7f, 440);
        values2.add(entry8);
        BarEntry entry10;
        entry10 = new BarEntry(9f, 180);
        values2.add(entry10);
        // Second series with the same text styling but its own colour, so the legend can tell the
        // two apart.
        BarDataSet set2 = new BarDataSet(values2, "sleep2");

        set2.setValueTextColor(Color.RED);
        set2.setValueTextSize(16f);
        int colorRed = Color.parseColor("#ffff5d5d");
        set2.setColor(colorRed);
        dataSets.add(set2);
        // Both sets go into one BarData, so they share the axes and the bar width set next.
        BarData data = new BarData(dataSets);
        // Bar width is measured in x-axis units; at 0.4 the bars at neighbouring whole-number x
        // values stay apart.
        data.setBarWidth(0.4f);
        // Replaces any data the chart held before.
        barChart.setData(data);

    }

    /**
     * Draws the legend inside the plot area as a vertical list anchored at the top right. It is
     * then shifted 30 on x and 55 on y from that corner, with a form size of 12 and text size of
     * 15.
     */
    private void setLegend() {
        Legend legend = barChart.getLegend();
        legend.setFormSize(12f);//图例的大小
        legend.setTextSize(15f);
        legend.setDrawInside(true);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setYOffset(55);
        legend.setXOffset(30);

    }

    public void setServiceConfig() {
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID);
        mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID);
        mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_TOTA_DESCRIPTOR_OTA_UUID);
        mServiceConfig.setDevice(mHmDevice);
        mServiceConfig.setTotaConnect(true);
        // Reads the stored TOTA v2 flag through the static instance, passing true as the default.
        boolean useTotav2 = (boolean) SPHelper.getPreference(SleepActivity.instance, "BES_TOTA_USE_TOTAV2", true);
        mServiceConfig.setUseTotaV2(useTotav2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sleep_read_start:
                // Same address test as in bindView, so the presenter's service is present when
                // this runs.
                if (address != null)
                    mPresenter.sendSleepInfo();
                break;
            default:
                break;
        }
    }
}
