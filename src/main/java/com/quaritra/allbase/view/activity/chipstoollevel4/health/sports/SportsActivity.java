/*
 * Shows a bar chart screen for sports data and sends a chosen sport type to a BLE device through
 * its presenter. bindView reads the device address and name from the launching intent, builds an
 * HmDevice and a BesServiceConfig for the TOTA channel, and asks the presenter to connect only
 * when an address was given. initView wires the click listeners and fills the chart with fixed
 * sample bars. Pressing the read button maps the checked radio button to 0, 1 or 2 and sends it,
 * and onDestroy tells the presenter to stop the link. The activity itself is the SDK listener and
 * only forwards state-change text to addlog.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.sports;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

/**
 * Acts as view, click listener and SDK service listener at once, so one object is passed wherever
 * any of these roles is needed.
 */
public class SportsActivity extends BaseActivity<ISportsActivity, SportsPresenter> implements ISportsActivity, View.OnClickListener, BesServiceListener {
    List<RssiChartBean> rssiChartBeans = new ArrayList<>();
    public String address = null;
    /**
     * Static reference set in setInstance and cleared in removeInstance; it is the object passed
     * as listener and context to the presenter and the views.
     */
    private static SportsActivity instance;
    private BarChart barChart;
    RadioGroup data_pattern1;
    private Button sports_read_start;
    RadioButton radioButton00, radioButton01, radioButton02, radioButton03;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    break;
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
    protected SportsPresenter createPresenter() {
        return new SportsPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        // Only creates the empty config; setServiceConfig fills it in bindView once mHmDevice
        // exists.
        mServiceConfig = new BesServiceConfig();
    }

    /**
     * bes 服务配置文件
     */
    BesServiceConfig mServiceConfig;
    /**
     * 要连接的模组
     */
    HmDevice mHmDevice;

    @Override
    protected void bindView() {
        inittoolbar("Sports");
        barChart = (BarChart) findViewById(R.id.sportsChart);
        barChart.setBackgroundColor(Color.parseColor("#00000000"));
        barChart.getDescription().setEnabled(true);
        barChart.setExtraOffsets(20, 20, 20, 20);
        radioButton00 = (RadioButton) findViewById(R.id.pattern_00);
        radioButton01 = (RadioButton) findViewById(R.id.pattern_01);
        radioButton02 = (RadioButton) findViewById(R.id.pattern_02);
        sports_read_start = (Button) findViewById(R.id.sports_read_start);
        Intent intent = getIntent();
        // The address may be absent; a null address skips the connection here and makes the read
        // button do nothing later.
        address = intent.getStringExtra("device");

        Log.i(TAG, "bindView: " + address);


        // The device must be built before setServiceConfig, which stores it in the config.
        mHmDevice = new HmDevice();
        mHmDevice.setBleAddress(address);
        mHmDevice.setPreferredProtocol(DeviceProtocol.PROTOCOL_BLE);
        mHmDevice.setDeviceName(intent.getStringExtra("name"));
        setServiceConfig();
        if (address != null) {
            // instance is passed twice, once as the SDK listener and once as the Android context.
            mPresenter.connectDevice(mServiceConfig, instance, instance);
        }
    }

    @Override
    protected void initView() {
        // The radio buttons get the listener too, but onClick ignores them; their checked state is
        // read only when the read button is pressed.
        radioButton00.setOnClickListener(instance);
        radioButton01.setOnClickListener(instance);
        radioButton02.setOnClickListener(instance);
        sports_read_start.setOnClickListener(instance);
        setLegend();
        // Fills the chart with fixed sample bars; no device data reaches the chart in this class.
        testData();
    }

    @Override
    protected void onDestroy() {
        // Stops the link before the base teardown; the presenter checks for a missing service, so
        // this also works when no connection was started.
        mPresenter.stopSpp();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Home closes the screen, and the call still falls through to the superclass
                // handler.
                finish();
                break;
            default:
                break;
        }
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

    /**
     * Maps the radio selection to a code: 0 when the first button is checked or none is, 1 for the
     * second, 2 for the third. For example, with the third button checked, the first test passes,
     * the second check is false and the else branch sets 2.
     */
    public int checkSportsType() {
        int sportsType = 0;
        if (!radioButton00.isChecked()) {
            if (radioButton01.isChecked()) {
                sportsType = 1;
            } else if (radioButton02.isChecked()) {
                sportsType = 2;
            }
        }
        Log.i(TAG, "checkSportsType: ===" + sportsType);
        return sportsType;
    }

    /**
     * Builds two bar sets on interleaved x positions, even x for the first and odd x for the
     * second, so their bars alternate along the axis.
     */
    public void testData() {
        ArrayList<IBarDataSet> list1 = new ArrayList<>();

        List<BarEntry> list2 = new ArrayList<>();
        list2.add(new BarEntry(0, 390));//绘制点的坐标,第一个参数为x轴，第二个参数为y轴
        list2.add(new BarEntry(2, 1100));
        list2.add(new BarEntry(4, 900));
        list2.add(new BarEntry(6, 700));
        list2.add(new BarEntry(8, 300));
        BarDataSet dataSet1 = new BarDataSet(list2, "sleep1");
        dataSet1.setValueTextColor(Color.RED); //柱上数字颜色
        dataSet1.setValueTextSize(16);  //柱上数字大小
        dataSet1.setColor(Color.parseColor("#FF1EBBFF"));   //柱的颜色
        list1.add(dataSet1);

        List<BarEntry> list3 = new ArrayList<>();
        list3.add(new BarEntry(1, 210));//绘制点的坐标,第一个参数为x轴，第二个参数为y轴
        list3.add(new BarEntry(3, 450));
        list3.add(new BarEntry(5, 430));
        list3.add(new BarEntry(7, 440));
        list3.add(new BarEntry(9, 180));
        BarDataSet dataSet2 = new BarDataSet(list3, "sleep2");
        dataSet2.setValueTextColor(Color.RED); //柱上数字颜色
        dataSet2.setValueTextSize(16);  //柱上数字大小
        dataSet2.setColor(Color.parseColor("#ffff5d5d"));   //柱的颜色
        list1.add(dataSet2);

        BarData data = new BarData(list1);
        // With width 0.4 the bar at x=0 spans -0.2 to 0.2 and the one at x=1 spans 0.8 to 1.2,
        // leaving a 0.6 gap between neighbours.
        data.setBarWidth(0.4f);
        barChart.setData(data);


    }

    /**
     * Places the legend inside the chart in the top-right corner, stacked vertically and pushed in
     * by the given offsets.
     */
    private void setLegend() {

        Legend legend = barChart.getLegend();
        legend.setFormSize(12);

        legend.setTextSize(15);
        legend.setDrawInside(true);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setYOffset(55f);
        legend.setXOffset(30f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sports_read_start:
                // The guard matters because the presenter creates its service only when
                // connectDevice ran, which bindView does only for a non-null address.
                if (address != null) {
                    mPresenter.sendSportType(checkSportsType());
                }
                break;

        }
    }

    /**
     * Configures a BLE connection over the TOTA service, characteristic and descriptor, targeting
     * mHmDevice.
     */
    public void setServiceConfig() {
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);//设置连接模式为ble
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID);//传输通道主服务UUID
        mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID);//传输通道主通道UUID
        mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_TOTA_DESCRIPTOR_OTA_UUID);//传输通道描述符UUID
        mServiceConfig.setDevice(mHmDevice);//需要连接的模组设备
        mServiceConfig.setTotaConnect(true);//是否连接tota通道
        // The TOTA V2 flag comes from a stored preference and is true when none was saved.
        boolean isTotaV2 = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
        mServiceConfig.setUseTotaV2(isTotaV2);//是否使用TOTA V2，默认true
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_sports;
    }

    @Override
    public void onSuccessMessage(int code, HmDevice mDevice) {

    }


    @Override
    public void onErrorMessage(int code, HmDevice mDevice) {

    }

    @Override
    public void onStateChangedMessage(int state, String message, HmDevice mDevice) {
        // Only state changes are surfaced, as log text; the success, error and TOTA connect
        // callbacks are left empty.
        addlog(message);
    }

    @Override
    public void onTotaConnectState(boolean success, HmDevice mDevice) {

    }
}
