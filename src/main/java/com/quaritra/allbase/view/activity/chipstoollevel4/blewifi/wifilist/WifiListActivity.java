/*
 * Shows nearby Wi-Fi network names and returns the one the user taps to the calling activity as a
 * result. A scan runs once when the view is set up and again on each pull-to-refresh. Each scan
 * appends every new non-empty SSID to both listWifi and the adapter in the same order, so a
 * clicked list position indexes listWifi directly. The chosen name goes back with RESULT_OK under
 * the extra key "CHOOSE_WIFI_RESULT_KEY".
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.wifilist;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.wifilist.adapter.WifiAdapter;
import com.quaritra.allbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WifiListActivity extends BaseActivity<IWifiListActivity, WifiListPresenter> implements IWifiListActivity,
        SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {
    private final String TAG = this.getClass().getSimpleName();

    TextView       tips_text;
    ListView       mDevices;
    SwipeRefreshLayout mSwipeRefresh;

    private WifiAdapter mAdapter;

    private static WifiListActivity instance;

    private static BroadcastReceiver mBroadcastReceiver;

    private WifiManager wifiManager;
    /**
     * Holds the SSIDs already shown, in display order. It is used both to skip repeated names
     * during a scan and to map a clicked row back to its name.
     */
    private List<String> listWifi;

    @Override
    protected int getContentViewId() {
        return R.layout.act_scan;
    }

    @Override
    protected WifiListPresenter createPresenter() {
        return new WifiListPresenter();
    }


    @Override
    protected void initBeforeSetContent() {
        // Created before the content is set because initView calls startScan, which appends to
        // this list.
        listWifi = new ArrayList<String>();
    }

    @Override
    protected void bindView() {
        tips_text = findViewById(R.id.tips_text);
        tips_text.setVisibility(View.GONE);
        // instance is the static reference assigned in setInstance, so it must already be set when
        // bindView runs.
        mAdapter = new WifiAdapter(instance);
        mDevices = findViewById(R.id.devices);
        mSwipeRefresh = findViewById(R.id.swipe_refresh);
        tv_title = findViewById(R.id.tv_title);
        mToolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void initView() {
        // The toolbar's own title is blanked and the title is shown in tv_title instead.
        tv_title.setText("WIFI List");
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mDevices = findViewById(R.id.devices);
        mDevices.setAdapter(mAdapter);
        mDevices.setOnItemClickListener(this);
        mSwipeRefresh.setOnRefreshListener(this);
        startScan();
    }

    @Override
    protected void setInstance() {
        // startScan reads the application context through this static reference, so it must stay
        // set while scans can run.
        instance = this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without calling setResult, so the caller receives the platform's
        // default cancelled result rather than a network name.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // This relies on listWifi and the adapter being filled together in the same order. For
        // example, the third row shown is listWifi.get(2).
        intent.putExtra("CHOOSE_WIFI_RESULT_KEY", listWifi.get(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        // The adapter and listWifi are both emptied before rescanning. If listWifi kept its old
        // names, the contains check in startScan would skip every network seen before, and the
        // cleared list would stay short.
        if (null != mAdapter) {
            mAdapter.clear();
        }
        Log.i(TAG, "onRefresh: ------------");
        mSwipeRefresh.clearAnimation();
        listWifi = new ArrayList<String>();
        startScan();
        // startScan runs synchronously, so the refresh spinner can be stopped right after it
        // returns.
        mSwipeRefresh.setRefreshing(false);
    }

    private void startScan() {
        // requestPermissions only asks the user and returns at once. The scan below goes on in
        // this same call whatever the answer turns out to be.
        if ((ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }


        Log.i(TAG, "startScan: wifi");
        wifiManager = (WifiManager) instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.startScan();
        //开启wifi连接功能需要一个时间。在wifi可以使用之前。尝试添加网络或关联到网络将失败。
        // 另一种方法是注册一个BroadcastReceiver来接收SCAN_RESULTS_AVAILABLE_ACTION这个广播，这个广播包括一个boolean类型的extra数据
        // EXTRA_RESULTS_UPDATED 去表示这个扫描是否成功。通过这个广播来检测wifi的当前状态，可以知道wifi是否可以使用.

        List<ScanResult> scanResults = wifiManager.getScanResults(); //这里就表示所有获取到的网络,下面进行过滤处理
        for (int i = 0; i < scanResults.size(); i++) {
            ScanResult scanResult = scanResults.get(i);
            Log.i(TAG, "startScan: ---------" + scanResult.SSID);
            // Results with SSIDs "A", "", "A", "B" add only "A" and "B". The empty name fails the
            // length check, and the second "A" is already in listWifi.
            if (scanResult.SSID.length() > 0 && !listWifi.contains(scanResult.SSID)) {
                listWifi.add(scanResult.SSID);
                mAdapter.add(scanResult.SSID);

            }
        }
    }
}
