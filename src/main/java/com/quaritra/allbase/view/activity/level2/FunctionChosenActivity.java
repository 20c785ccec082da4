/*
 * Shows the top-level tool menu and sends each button to its screen: OTA tools, chip tools or
 * watch tools. The assistant button instead finds a connected Bluetooth audio device and opens a
 * web setup page for its address. Navigation runs through ActivityUtils.gotoAct with the static
 * instance as source, and FunctionChosenPresenter handles the settings menu item. Each resume
 * clears the saved log-name preference.
 */
package com.quaritra.allbase.view.activity.level2;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.level3.FunctionOtaActivity;
import com.quaritra.allbase.view.activity.level3.FunctionToolsActivity;
import com.quaritra.allbase.view.activity.level3.FunctionWatchActivity;
import com.quaritra.allbase.view.base.BaseActivity;

import java.lang.reflect.Method;
import java.util.List;

public class FunctionChosenActivity extends BaseActivity<IFunctionChosenActivity, FunctionChosenPresenter> implements IFunctionChosenActivity, View.OnClickListener {
  private Button otaBtn, toolsBtn, watch_tools;
  private Button go_to_google_assistant;
  /**
   * Address of the last device sent to the setup page; onServiceConnected overwrites it for each
   * connected device it loops over.
   */
  String address = "";
  /**
   * Static handle to the most recently created activity, set in setInstance. It serves as click
   * listener, context and navigation source.
   */
  private static FunctionChosenActivity instance;

  @Override
  protected FunctionChosenPresenter createPresenter() {
    return new FunctionChosenPresenter();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_functionchoose;
  }

  @Override
  protected void bindView() {
    otaBtn = (Button) findViewById(R.id.Func_ota);
    toolsBtn = (Button) findViewById(R.id.Func_tools);
    watch_tools = (Button) findViewById(R.id.watch_tools);
    go_to_google_assistant = (Button) findViewById(R.id.go_to_google_assistant);
    this.tv_title = (TextView) findViewById(R.id.tv_title);
    this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
  }

  @Override
  protected void initView() {
    otaBtn.setOnClickListener(this);
    toolsBtn.setOnClickListener(this);
    // These two buttons take instance as their listener while the first two take this. If instance
    // is still null at this point, they are left without a listener.
    go_to_google_assistant.setOnClickListener(instance);
    watch_tools.setOnClickListener(instance);
    this.tv_title.setText("BES TOOLS");
    mToolbar.setTitle("");
    this.setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
  }

  @Override
  protected void initBeforeSetContent() {

  }

  @Override
  protected void setInstance() {
    instance = this;
  }

  @Override
  protected void removeInstance() {
    if (instance == this) {
      instance = null;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_setting, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item, handled here or not, still goes on to the superclass afterwards.
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      case R.id.menu_setting:
        mPresenter.goToSettingActivity(instance);
        break;
      default:

    }
    return super.onOptionsItemSelected(item);
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.Func_ota:
        ActivityUtils.gotoAct(new Intent(), instance, FunctionOtaActivity.class);
        break;
      case R.id.Func_tools:
        ActivityUtils.gotoAct(new Intent(), instance, FunctionToolsActivity.class);
        break;
      case R.id.watch_tools:
        ActivityUtils.gotoAct(new Intent(), instance, FunctionWatchActivity.class);
        break;
      case R.id.go_to_google_assistant:
        // getConnectBt supplies the connected profile that getProfileProxy binds. The devices only
        // arrive later, on the listener in getConnectBtDetails.
        getConnectBtDetails(getConnectBt());

      default:

    }
  }

  private boolean isDeviceConnected(BluetoothDevice device) {
    boolean connected = false;
    try {
      Method isConnectedMethod = device.getClass().getMethod("isConnected", (Class[]) null);
      connected = (boolean) isConnectedMethod.invoke(device, (Object[]) null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return connected;
  }

  /**
   * Checks A2DP, HEADSET and then HEALTH for connection state 2 (BluetoothProfile.STATE_CONNECTED)
   * and returns the first profile so connected, or -1 when none is.
   */
  private int getConnectBt() {
    BluetoothAdapter mAdapter = BtHeleper.getBluetoothAdapter(instance);
    int state_A2DP = mAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
    int state_HEADSET = mAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
    int state_HEALTH = mAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
    if (state_A2DP == 2) return BluetoothProfile.A2DP;
    if (state_HEADSET == 2) return BluetoothProfile.HEADSET;
    if (state_HEALTH == 2) return BluetoothProfile.HEALTH;
    return -1;
  }

  /**
   * The binding is asynchronous: getProfileProxy returns at once, and the connected-device list
   * exists only inside onServiceConnected.
   */
  private void getConnectBtDetails(int connectBt) {
    BluetoothAdapter mAdapter = BtHeleper.getBluetoothAdapter(instance);
    mAdapter.getProfileProxy(instance, new BluetoothProfile.ServiceListener() {
      @Override
      public void onServiceConnected(int profile, BluetoothProfile proxy) {
        List<BluetoothDevice> mDevices = proxy.getConnectedDevices();
        // A null or empty list opens nothing. With two connected devices, two browser intents are
        // started one after the other, and address ends up holding the second device's address.
        if ((mDevices != null) && (mDevices.size() > 0)) {
          for (BluetoothDevice mDevice : mDevices) {
            address = mDevice.getAddress();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            // The device's Bluetooth address is added to the setup page URL as a query parameter.
            intent.setData(Uri.parse("https://www.google.com/assistant/wearables/setup?source=16&public_address=" + address));
            startActivity(intent);
          }

        }
        mAdapter.closeProfileProxy(profile, proxy);
      }

      @Override
      public void onServiceDisconnected(int profile) {

      }
    }, connectBt);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, including the first, so a stored log name never outlives a return
    // to this menu.
    SPHelper.removePreference(this, "BES_SAVE_LOG_NAME");
  }
}
