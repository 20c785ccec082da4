/*
 * Lists the OTA transport choices, and on a tap builds a BesServiceConfig for the chosen link and
 * opens OtaUIActivity with it. bindView finds the buttons and initView makes the static instance
 * their click listener. onClick maps each button id to a protocol (BLE, SPP or USB), service
 * UUIDs, a USER_FLAG value and, for the TOTA variants, the TOTA flags. Every config travels under
 * the same extra key, so OtaUIActivity gets one object whichever button was pressed.
 */
package com.quaritra.allbase.view.activity.level3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.ota.OtaUIActivity;
import com.quaritra.allbase.view.base.BaseActivity;

public class FunctionOtaActivity extends BaseActivity<IFunctionOtaActivity, FunctionOtaPresenter> implements IFunctionOtaActivity, View.OnClickListener {
  /**
   * One button per OTA variant; in onClick the v1 or v2 suffix sets USER_FLAG to 0 or 1.
   */
  private Button
    spp_ota_v1,
    ble_ota_v1,
    spp_totaota_v1,
    ble_totaota_v1,
    spp_ota_v2,
    ble_ota_v2,
    spp_totaota_v2,
    spp_ota_v1_old,
    usb_tota_ota,
    gatt_ota_v1,
    gatt_ota_v2,
    ble_totaota_v2;
  /**
   * Static handle to the most recently created activity, filled by setInstance. initView and
   * onClick use it as click listener, context and launch source.
   */
  private static FunctionOtaActivity instance;

  @Override
  protected FunctionOtaPresenter createPresenter() {
    return new FunctionOtaPresenter();
  }

  @Override
  protected void bindView() {
    // If a layout lacks one of these ids, its field stays null and the matching setOnClickListener
    // call in initView throws a NullPointerException.
    usb_tota_ota = (Button) findViewById(R.id.usb_tota_ota);

    spp_ota_v1_old = (Button) findViewById(R.id.spp_ota_v1_old);
    spp_ota_v1 = (Button) findViewById(R.id.spp_ota_v1);
    ble_ota_v1 = (Button) findViewById(R.id.ble_ota_v1);
    spp_totaota_v1 = (Button) findViewById(R.id.spp_totaota_v1);
    ble_totaota_v1 = (Button) findViewById(R.id.ble_totaota_v1);
    spp_ota_v2 = (Button) findViewById(R.id.spp_ota_v2);
    ble_ota_v2 = (Button) findViewById(R.id.ble_ota_v2);
    spp_totaota_v2 = (Button) findViewById(R.id.spp_totaota_v2);
    ble_totaota_v2 = (Button) findViewById(R.id.ble_totaota_v2);
    this.tv_title = (TextView) findViewById(R.id.tv_title);
    this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
  }

  @Override
  protected void initView() {
    // instance is the object setInstance stored. If it is still null here,
    // setOnClickListener(null) leaves these buttons without any listener.
    usb_tota_ota.setOnClickListener(instance);
    spp_ota_v1_old.setOnClickListener(instance);
    spp_ota_v1.setOnClickListener(instance);
    ble_ota_v1.setOnClickListener(instance);
    spp_totaota_v1.setOnClickListener(instance);
    ble_totaota_v1.setOnClickListener(instance);
    spp_ota_v2.setOnClickListener(instance);
    ble_ota_v2.setOnClickListener(instance);
    spp_totaota_v2.setOnClickListener(instance);
    ble_totaota_v2.setOnClickListener(instance);
    this.tv_title.setText("BES OTA TOOLS");
    mToolbar.setTitle("");
    this.setSupportActionBar(mToolbar);
    // Shows the toolbar's up arrow, whose tap reaches onOptionsItemSelected as android.R.id.home
    // and finishes the activity.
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
  protected int getContentViewId() {
    return R.layout.activity_otafunction;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      default:

    }
    return super.onOptionsItemSelected(item);
  }


  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View view) {
    // This is read on every tap, with a default of true, so a user who never changed the setting
    // gets TOTA v2. Only the TOTA branches below use the value.
    boolean needUseTotaV2 = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
    switch (view.getId()) {
      // BLE OTA on the plain OTA service. The service, characteristic and descriptor UUIDs fix the
      // GATT endpoints, and USER_FLAG 0 selects the v1 flow.
      case R.id.ble_ota_v1: {
        Intent intent = new Intent();
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
        besServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_OTA_CHARACTERISTIC_OTA_UUID);
        besServiceConfig.setDescriptorUUID(BesSdkConstants.BES_OTA_DESCRIPTOR_OTA_UUID);
        besServiceConfig.setUSER_FLAG(0);
        intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", besServiceConfig);
        ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);
      }
      break;
      // Same as the v1 BLE branch except that USER_FLAG is 1.
      case R.id.ble_ota_v2: {
        Intent intent = new Intent();
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
        besServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_OTA_CHARACTERISTIC_OTA_UUID);
        besServiceConfig.setDescriptorUUID(BesSdkConstants.BES_OTA_DESCRIPTOR_OTA_UUID);
        besServiceConfig.setUSER_FLAG(1);
        intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", besServiceConfig);
        ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);
      }
      break;
      case R.id.ble_totaota_v1:
      // Both BLE TOTA buttons share this branch, and the pressed id picks USER_FLAG:
      // ble_totaota_v1 gives 0 and ble_totaota_v2 gives 1. It uses the TOTA UUIDs instead of the
      // OTA ones and adds the TOTA connect and version flags.
      case R.id.ble_totaota_v2: {
        Intent intent = new Intent();
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID);
        besServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID);
        besServiceConfig.setDescriptorUUID(BesSdkConstants.BES_TOTA_DESCRIPTOR_OTA_UUID);
        besServiceConfig.setUSER_FLAG(view.getId() == R.id.ble_totaota_v1 ? 0 : 1);

        besServiceConfig.setTotaConnect(true);
        besServiceConfig.setUseTotaV2(needUseTotaV2);
        intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", besServiceConfig);
        ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);

      }
      break;
      case R.id.spp_totaota_v1:
      // SPP sets only a service UUID, with no characteristic or descriptor. As in the BLE TOTA
      // branch, the pressed id picks USER_FLAG 0 or 1.
      case R.id.spp_totaota_v2: {
        Intent intent = new Intent();
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
        besServiceConfig.setUSER_FLAG(view.getId() == R.id.spp_totaota_v1 ? 0 : 1);
        besServiceConfig.setTotaConnect(true);//TOTA OTA远传协议模块
        besServiceConfig.setUseTotaV2(needUseTotaV2);
        intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", besServiceConfig);
        ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);
      }
      break;
      // Legacy SPP path with the older service UUID and USER_FLAG -1, a value no other button
      // uses.
      case R.id.spp_ota_v1_old: {
        Intent intent = new Intent();
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID_OLD);
        besServiceConfig.setUSER_FLAG(-1);
        intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", besServiceConfig);
        ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);
      }
      break;
      // The SPP v1 and v2 branches differ only in USER_FLAG, 0 against 1.
      case R.id.spp_ota_v1: {
        Intent intent = new Intent();
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
        besServiceConfig.setUSER_FLAG(0);
        intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", besServiceConfig);
        ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);
      }
      break;
      case R.id.spp_ota_v2: {
        Intent intent = new Intent();
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
        besServiceConfig.setUSER_FLAG(1);
        intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", besServiceConfig);
        ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);
      }
      break;
      // USB sets no UUIDs at all and always uses USER_FLAG 1 together with the TOTA flags,
      // whichever TOTA version the preference picks.
      case R.id.usb_tota_ota: {
        Intent intent = new Intent();
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_USB);
        besServiceConfig.setUSER_FLAG(1);
        besServiceConfig.setTotaConnect(true);//TOTA OTA远传协议模块
        besServiceConfig.setUseTotaV2(needUseTotaV2);
        intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", besServiceConfig);
        ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);
      }
      break;
      default:

    }
  }
}
