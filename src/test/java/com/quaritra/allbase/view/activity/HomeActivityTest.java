package com.quaritra.allbase.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.AuracastAssistant.AuracastAssistantActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.AvsLwa.AvsLwaActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.EQ.EQActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.SmartVoiceActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect.UsbConnectActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.WatchAvs.WatchAvsActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.audiodump.AudioDumpActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.BleWifiActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.capsensor.CapSensorActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.checkcrc.CheckCrcActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.commandset.CommandSetActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.crashdump.CrashDumpActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.customercmd.CustomCmdActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.CustomerDialActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.findmy.FindMyActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.HealthActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.logdump.LogDumpActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.newRssi.NewRssiActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.ota.OtaUIActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.rssi.RssiActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.rssiextend.RssiExtendActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.throughput.ThroughputActivity;
import com.quaritra.allbase.view.activity.level2.FunctionChosenActivity;
import com.quaritra.allbase.view.activity.level3.FunctionOtaActivity;
import com.quaritra.allbase.view.activity.level3.FunctionToolsActivity;
import com.quaritra.allbase.view.activity.level3.FunctionWatchActivity;
import com.quaritra.allbase.view.activity.tools.SettingActivity.SettingActivity;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  /** Taps a button and returns the screen it starts. */
  private static Intent tap(Activity activity, int button) {
    activity.findViewById(button).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }

  private static void assertOpens(Activity menu, Map<Integer, Class<?>> screens) {
    for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
      assertEquals(screen.getValue().getName(), tap(menu, screen.getKey()).getComponent().getClassName());
    }
  }

  @Test
  public void theLauncherShowsTheAgreementAndAgreeingLeadsToTheMenus() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    View agreement = home.findViewById(R.id.agree_view);
    assertEquals(View.VISIBLE, agreement.getVisibility());
    home.findViewById(R.id.agree).performClick();
    assertEquals(View.GONE, agreement.getVisibility());
    assertEquals(View.GONE, Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.agree_view).getVisibility());

    Intent chosen = tap(home, R.id.entry_btn);
    assertEquals(FunctionChosenActivity.class.getName(), chosen.getComponent().getClassName());
    Map<Integer, Class<?>> menus = new LinkedHashMap<>();
    menus.put(R.id.Func_ota, FunctionOtaActivity.class);
    menus.put(R.id.Func_tools, FunctionToolsActivity.class);
    menus.put(R.id.watch_tools, FunctionWatchActivity.class);
    FunctionChosenActivity menu = Robolectric.buildActivity(FunctionChosenActivity.class, chosen).setup().get();
    assertOpens(menu, menus);
    menu.onOptionsItemSelected(new RoboMenuItem(R.id.menu_setting));
    assertEquals(SettingActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void disagreeingLeaves() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.findViewById(R.id.disagree).performClick();
    assertTrue(home.isFinishing());
  }

  @Test
  public void eachToolOfTheToolMenuOpensItsScreen() {
    Map<Integer, Class<?>> tools = new LinkedHashMap<>();
    tools.put(R.id.adb_forward, UsbConnectActivity.class);
    tools.put(R.id.throughput, ThroughputActivity.class);
    tools.put(R.id.avslwa, AvsLwaActivity.class);
    tools.put(R.id.EQ, EQActivity.class);
    tools.put(R.id.audio_dump, AudioDumpActivity.class);
    tools.put(R.id.custom_command, CustomCmdActivity.class);
    tools.put(R.id.log_dump, LogDumpActivity.class);
    tools.put(R.id.crash_dump, CrashDumpActivity.class);
    tools.put(R.id.newrssi, NewRssiActivity.class);
    tools.put(R.id.rssi, RssiActivity.class);
    tools.put(R.id.rssi_extend, RssiExtendActivity.class);
    tools.put(R.id.auracast_assistant, AuracastAssistantActivity.class);
    tools.put(R.id.ble_wifi, BleWifiActivity.class);
    tools.put(R.id.capsensor, CapSensorActivity.class);
    tools.put(R.id.check_crc, CheckCrcActivity.class);
    tools.put(R.id.command_set, CommandSetActivity.class);
    tools.put(R.id.smartvoice, SmartVoiceActivity.class);
    assertOpens(Robolectric.buildActivity(FunctionToolsActivity.class).setup().get(), tools);

    Map<Integer, Class<?>> watch = new LinkedHashMap<>();
    watch.put(R.id.find_my, FindMyActivity.class);
    watch.put(R.id.watch_avs, WatchAvsActivity.class);
    watch.put(R.id.watch_dial, CustomerDialActivity.class);
    watch.put(R.id.wearable_device, HealthActivity.class);
    assertOpens(Robolectric.buildActivity(FunctionWatchActivity.class).setup().get(), watch);
  }

  /** Each OTA variant opens the OTA screen with its link, service generation and TOTA choice. */
  @Test
  public void eachOtaVariantOpensTheOtaScreenWithItsConfig() {
    FunctionOtaActivity menu = Robolectric.buildActivity(FunctionOtaActivity.class).setup().get();
    Object[][] variants = {
        {R.id.ble_ota_v1, DeviceProtocol.PROTOCOL_BLE, 0, false}, {R.id.ble_ota_v2, DeviceProtocol.PROTOCOL_BLE, 1, false},
        {R.id.ble_totaota_v1, DeviceProtocol.PROTOCOL_BLE, 0, true}, {R.id.ble_totaota_v2, DeviceProtocol.PROTOCOL_BLE, 1, true},
        {R.id.spp_ota_v1, DeviceProtocol.PROTOCOL_SPP, 0, false}, {R.id.spp_ota_v2, DeviceProtocol.PROTOCOL_SPP, 1, false},
        {R.id.spp_totaota_v1, DeviceProtocol.PROTOCOL_SPP, 0, true}, {R.id.spp_totaota_v2, DeviceProtocol.PROTOCOL_SPP, 1, true},
        {R.id.spp_ota_v1_old, DeviceProtocol.PROTOCOL_SPP, -1, false}, {R.id.usb_tota_ota, DeviceProtocol.PROTOCOL_USB, 1, true}};
    for (Object[] variant : variants) {
      Intent ota = tap(menu, (Integer) variant[0]);
      assertEquals(OtaUIActivity.class.getName(), ota.getComponent().getClassName());
      BesServiceConfig config = (BesServiceConfig) ota.getSerializableExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG");
      assertEquals(variant[1], config.getDeviceProtocol());
      assertEquals(variant[2], config.getUSER_FLAG());
      assertEquals(variant[3], config.getTotaConnect());
    }
  }
}
