package com.quaritra.allbase.view.activity.chipstoollevel4.blewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.service.BleWifi.BleWifiCMD;
import com.quaritra.allbase.bluetooth.service.BleWifi.BleWifiConstants;
import com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.wifilist.WifiListActivity;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class BleWifiActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    ChipDevice.current = new ChipDevice();
  }


  @Test
  public void scannedNetworksAreListedAndTheTappedOneIsReturned() {
    ScanResult home = new ScanResult();
    home.SSID = "HomeNet";
    ScanResult office = new ScanResult();
    office.SSID = "Office";
    WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    shadowOf(wifi).setScanResults(List.of(home, office));
    WifiListActivity list = Robolectric.buildActivity(WifiListActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ListView networks = list.findViewById(R.id.devices);
    assertEquals(2, networks.getAdapter().getCount());
    SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh);
    swipe.setRefreshing(true);
    list.onRefresh();
    assertFalse(swipe.isRefreshing());
    assertEquals(2, networks.getAdapter().getCount());
    networks.performItemClick(null, 1, 1);
    assertEquals("Office", shadowOf(list).getResultIntent().getStringExtra("CHOOSE_WIFI_RESULT_KEY"));
  }

  @Test
  public void sendsTheNetworkOpensTheDeviceWifiAndOffersItsHotspot() throws Exception {
    BleWifiActivity activity = Robolectric.buildActivity(BleWifiActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_BLE, "AA:BB:CC:DD:EE:31");
    activity.findViewById(R.id.connect_device).performClick();
    TextView name = activity.findViewById(R.id.ble_name);
    await(() -> name.getCurrentTextColor() == activity.getColor(R.color.green));

    activity.findViewById(R.id.pick_wifi).performClick();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("CHOOSE_WIFI_RESULT_KEY", "HomeNet"));
    assertEquals("HomeNet", ((EditText) activity.findViewById(R.id.wifi_name_value)).getText().toString());
    ((EditText) activity.findViewById(R.id.wifi_pw_value)).setText("secret-123");
    activity.findViewById(R.id.send_data).performClick();
    await(() -> "secret-123".equals(ChipDevice.current.wifiPassword));
    assertEquals("HomeNet", ChipDevice.current.wifiSsid);

    activity.findViewById(R.id.open_wifi).performClick();
    await(() -> ShadowDialog.getLatestDialog() != null);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("chip-pass", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    Dialog offer = ShadowDialog.getLatestDialog();
    assertTrue(((EditText) offer.findViewById(R.id.dialog_text)).getText().toString().contains("chip-hotspot"));
    offer.findViewById(R.id.dialog_confirm).performClick();
    assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void theDevicesWorkPathReplyIsTakenByItsType() {
    BleWifiCMD cmd = new BleWifiCMD();
    byte[] reply = "getworkpat\u0006\u0000\u0002/ota/".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    assertEquals(BleWifiConstants.BES_BLE_RECEIVE_OTA_PATH, cmd.receiveData(RuntimeEnvironment.getApplication(), reply));
    assertEquals("/ota/", cmd.getCurOtaPath());
  }
}
