/*
 * Shows a live line chart on the temperature screen and asks a BLE device for health data through
 * its presenter. bindView reads the device address and name from the intent, builds the device and
 * the TOTA service config, connects only when an address exists, and prepares four coloured line
 * sets in one LineData. initView starts a Timer that posts message 1 to the handler every 100 ms,
 * and the handler calls testData to append one random point to each set and redraw. The settings
 * menu item clears the chart and stops the timer. onDestroy cancels the timer, drops pending
 * messages and disconnects.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.temperature;

import android.content.Intent;
import android.content.res.Configuration;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TemperatureActivity extends BaseActivity<ITemperatureActivity, TemperaturePresenter>implements ITemperatureActivity, View.OnClickListener, BesServiceListener {
    List<RssiChartBean> rssiChartBeans = new ArrayList<>();
    public String address = null;
    private static TemperatureActivity instance;
    private LineChart lineChart;
    public Button temperature_start;

    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs
     * messages on that thread rather than the timer thread; message 1 triggers testData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    testData();
                    break;
            }
        }
    };
    Timer timer = new Timer();

    /**
     * Runs on the Timer's own thread and only posts a message, keeping chart work off that thread.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Backing lists for the four line sets; clearD builds new sets over these same lists.
     */
    List<Entry> leftEntries = new ArrayList<>();
    List<Entry> leftTwsEntries = new ArrayList<>();
    List<Entry> rightEntries = new ArrayList<>();
    List<Entry> rightTwsEntries = new ArrayList<>();

    LineDataSet lineDataSet1 = new LineDataSet(leftEntries, "Left Rssi");
    LineDataSet lineDataSet2 = new LineDataSet(leftTwsEntries, "Left TWS");
    LineDataSet lineDataSet3 = new LineDataSet(rightEntries, "Right Rssi");
    LineDataSet lineDataSet4 = new LineDataSet(rightTwsEntries, "Right TWS");
    /**
     * Shared chart data; setLineChart adds the four sets to it, and testData hands it to the chart
     * on each tick.
     */
    LineData lineData = new LineData();

    @Override
    protected TemperaturePresenter createPresenter() {
        return new TemperaturePresenter();
    }

    @Override
    protected void initBeforeSetContent() {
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
        Intent intent = getIntent();
        address = intent.getStringExtra("device");

        Log.i(TAG, "bindView: " + address);

        mHmDevice = new HmDevice();
        mHmDevice.setBleAddress(address);
        mHmDevice.setPreferredProtocol(DeviceProtocol.PROTOCOL_BLE);
        mHmDevice.setDeviceName(intent.getStringExtra("name"));
        Log.i(TAG, "bindView: " + mHmDevice);
        inittoolbar("Temperature");


        temperature_start = (Button) findViewById(R.id.temperature_start);
        // Uses the static instance as listener, the same object later passed to the presenter.
        temperature_start.setOnClickListener(instance);
        lineChart = (LineChart) findViewById(R.id.temperatureChart);

        // setServiceConfig needs mHmDevice, so it runs after the device is built.
        setServiceConfig();
        if (address != null) {
            mPresenter.connectDevice(mServiceConfig, instance, instance);
        }
        // Prepares the four sets and the chart settings; the data is attached to the chart only by
        // the first testData call.
        setLineChart();
    }


    public void setServiceConfig() {
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);//设置连接模式为ble
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID);//传输通道主服务UUID
        mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID);//传输通道主通道UUID
        mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_TOTA_DESCRIPTOR_OTA_UUID);//传输通道描述符UUID
        mServiceConfig.setDevice(mHmDevice);//需要连接的模组设备
        mServiceConfig.setTotaConnect(true);//是否连接tota通道
        // Reads the stored TOTA V2 flag, which is true when nothing was saved.
        boolean isTotaV2 = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
        mServiceConfig.setUseTotaV2(isTotaV2);//是否使用TOTA V2，默认true
    }

    public void setLineChart() {
        Log.i(TAG, "setLineChart: -----");
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(true);
        lineChart.setTouchEnabled(true);    // 启用与用户的所有形式的图表交互触摸。
        lineChart.setDragEnabled(true);     // 启用/禁止拖拽

        lineChart.setScaleEnabled(true);    // 启用/禁止两个轴缩放可图
        lineChart.setPinchZoom(true);

//      x轴初始放大3倍
        lineChart.zoom(3, 0, 0, 0);
        // The x axis starts at 1, and 9 labels are forced evenly across the visible range.
        lineChart.getXAxis().setAxisMinimum(1);
        lineChart.getXAxis().setLabelCount(9, true);
        lineChart.animateXY(1000, 100); // 添加曲线时动画

        lineDataSet1.setColor(Color.RED);
        lineDataSet1.setCircleColor(Color.RED);
        lineDataSet2.setColor(Color.YELLOW);
        lineDataSet2.setCircleColor(Color.YELLOW);
        lineDataSet3.setColor(Color.BLUE);
        lineDataSet3.setCircleColor(Color.BLUE);
        lineDataSet4.setColor(Color.GREEN);
        lineDataSet4.setCircleColor(Color.GREEN);

        lineData.addDataSet(lineDataSet1);
        lineData.addDataSet(lineDataSet2);
        lineData.addDataSet(lineDataSet3);
        lineData.addDataSet(lineDataSet4);
    }

    @Override
    protected void initView() {
        // The first tick fires immediately, then one every 100 ms, each producing one point per
        // set.
        timer.schedule(timerTask, 0, 100);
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
                finish();
                break;
            // This item acts as a reset: clearD empties the chart and stops the timer.
            case R.id.menu_setting:
                clearD();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True when the current configuration is portrait.
     */
    public boolean isPort() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Hides the right axis and forces seven evenly spaced labels on the left one.
     */
    public void setYAxis() {
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setLabelCount(7, true);
    }

    /**
     * Builds a separate 100-point chart from random values: series one lies in [0,1) and series
     * two in [4,5), while series three and four are series one shifted up by 10 and 6. Its sets
     * and LineData are locals, so the fields used by testData stay untouched.
     */
    public void setData() {
        float[] floatX = new float[100];
        float[] floatY = new float[100];
        for (int i = 0; i < 100; i++) {
            floatX[i] = (float) (Math.random());
            floatY[i] = (float) ((Math.random() + 4));
            Log.i(TAG, "setData: 111111111111111");
        }
        List<Entry> entryList1 = new ArrayList<>();
        List<Entry> entryList2 = new ArrayList<>();
        List<Entry> entryList3 = new ArrayList<>();
        List<Entry> entryList4 = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            entryList1.add(new Entry(i, floatX[i]));
            entryList2.add(new Entry(i, floatY[i]));
            entryList3.add(new Entry(i, floatX[i] + 10));
            entryList4.add(new Entry(i, floatX[i] + 6));
        }
        LineDataSet lineDataSet1 = new LineDataSet(entryList1, "第1条数据");
        LineDataSet lineDataSet2 = new LineDataSet(entryList2, "第2条数据");
        LineDataSet lineDataSet3 = new LineDataSet(entryList3, "第3条数据");
        LineDataSet lineDataSet4 = new LineDataSet(entryList4, "第4条数据");

        lineDataSet2.setColor(Color.YELLOW);
        lineDataSet3.setColor(Color.RED);
        lineDataSet4.setColor(Color.GREEN);

        lineDataSet2.setCircleColor(Color.YELLOW);
        lineDataSet3.setCircleColor(Color.RED);
        lineDataSet4.setCircleColor(Color.GREEN);

        LineData lineData = new LineData(lineDataSet1, lineDataSet2, lineDataSet3, lineDataSet4);
        lineChart.moveViewToX(lineData.getXMax());
        lineChart.setData(lineData);
    }

    /**
     * Next x position for testData; each tick advances it by one, and clearD resets it to 0.
     */
    int i = 0;

    /**
     * Appends one point at x=i to each set, with y in [0,60), [0,2), [-50,50) and [-50,-40)
     * respectively. notifyDataChanged recomputes the data bounds before moveViewToX scrolls to the
     * newest x. For example, after the fifth tick the latest points sit at x=4 and the view
     * follows to 4.
     */
    public void testData() {
        lineDataSet1.addEntry(new Entry(i, (float) Math.random() * 60));
        lineDataSet2.addEntry(new Entry(i, (float) Math.random() * 2));
        lineDataSet3.addEntry(new Entry(i, (float) Math.random() * 100 - 50));
        lineDataSet4.addEntry(new Entry(i, (float) Math.random() * 10 - 50));
        i++;


        lineData.notifyDataChanged();
        lineChart.moveViewToX(lineData.getXMax());

        lineChart.setData(lineData);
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
        // Order matters: stopping the timer first prevents new messages, removing queued ones
        // keeps testData from touching the chart after destruction, and only then is the link
        // closed.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        mPresenter.stopSpp();
        super.onDestroy();
    }

    /**
     * Resets the counter, clears the chart and every set, then replaces the sets and LineData with
     * fresh empty ones and cancels the timer, so no further points are added. The new LineData has
     * no sets added to it.
     */
    public void clearD() {
        i = 0;
        lineChart.clear();

        lineDataSet1.clear();
        lineDataSet2.clear();
        lineDataSet3.clear();
        lineDataSet4.clear();
        lineData.clearValues();

        lineDataSet1 = new LineDataSet(leftEntries, "Left Rssi");
        lineDataSet2 = new LineDataSet(leftTwsEntries, "Left TWS");
        lineDataSet3 = new LineDataSet(rightEntries, "Right Rssi");
        lineDataSet4 = new LineDataSet(rightTwsEntries, "Right TWS");
        lineData = new LineData();
        timerTask.cancel();
        timer.cancel();
    }

    /**
     * Builds a new task and a new timer because java.util.Timer throws IllegalStateException when
     * scheduling on a cancelled timer or a cancelled task; this one ticks every 1000 ms.
     */
    public void restart() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.temperature_start:    //开始读取健康数据
                // The presenter's service exists only if bindView connected, which needs a
                // non-null address, so the guard avoids calling into a missing service.
                if (address != null) {
                    mPresenter.sendHealth();
                }
                break;
        }
    }

    @Override
    public void onSuccessMessage(int code, HmDevice mDevice) {

    }


    @Override
    public void onErrorMessage(int code, HmDevice mDevice) {

    }

    @Override
    public void onStateChangedMessage(int state, String message, HmDevice mDevice) {
        // Only state changes are shown, as log text; the other SDK callbacks are left empty.
        addlog(message);
    }

    @Override
    public void onTotaConnectState(boolean success, HmDevice mDevice) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_temperature;
    }
}
