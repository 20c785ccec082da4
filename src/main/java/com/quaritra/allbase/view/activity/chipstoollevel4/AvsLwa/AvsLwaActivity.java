/*
 * AVS LWA: provisions a voice-assistant device. Pick it (SPP, or BLE on the Wi-Fi service) and
 * connect; the device tells whether it is online. Offline, the user picks a Wi-Fi network and types
 * its password, which go to the device. Online and not yet linked, the device hands its product
 * id, serial number and code challenge; "Login with Amazon" signs in for that product and hands
 * the authorization code to the device, which redeems it. Once linked, the guide leads to the
 * Alexa app and to the device's settings: language, volumes, lighting and tones, each change
 * written to the device, which echoes it.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.AvsLwa;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ScopeFactory;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.service.avslwa.AvsLwaConstants;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.confirmdialog.AvsLwaWifiDialog;
import com.quaritra.allbase.view.activity.tools.confirmdialog.AvsLwaWifiDialoglistener;
import com.quaritra.allbase.view.base.BaseActivity;
import com.suke.widget.SwitchButton;
import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The screen is its own listener for clicks, seek bars, switches, the Wi-Fi dialog and the
 * Bluetooth service, and it swaps whole layouts as provisioning moves on.
 */
public class AvsLwaActivity extends BaseActivity<IAvsLwaActivity, AvsLwaPresenter> implements IAvsLwaActivity, BesServiceListener, View.OnClickListener, AvsLwaWifiDialoglistener, SeekBar.OnSeekBarChangeListener, SwitchButton.OnCheckedChangeListener {
    /**
     * Set by setInstance and cleared by removeInstance. initView and the click handlers pass it as
     * listener and context, so it must be set before initView runs.
     */
    public static AvsLwaActivity instance;

    /**
     * The device's challenge is the base64url SHA-256 of its PKCE verifier, which is what S256
     * declares.
     */
    private static final String CODE_CHALLENGE_METHOD = "S256";
    /** The device setting each control writes (its two-digit type in "avssetting2"). */
    private static final int[][] SETTING_TYPES = {
            {R.id.seekbar_speaker_volume, 1}, {R.id.seekbar_alert_volume, 2}, {R.id.seekbar_lighting, 3}, {R.id.seekbar_ux_led, 4},
            {R.id.switchButton_do_not_disturb, 5}, {R.id.switchButton_start_lisening, 6}, {R.id.switchButton_end_lisening, 7}};
    public String cur_title = "AVS LWA";
    public String cur_title_login = "Login with Amazon";
    /**
     * profile_info exists only once the login layout has been shown.
     */
    private TextView device_address, device_name, profile_info;
    /**
     * Null until a scan result returns, which blocks connecting.
     */
    private HmDevice mHmDevice;
    /**
     * The pick button chosen last sets the protocol, and connect fills in the UUIDs to match.
     */
    private BesServiceConfig mServiceConfig;
    private RequestContext requestContext;
    /**
     * Stays false until the first state message from the device, which swaps in the provisioning
     * layout once.
     */
    private boolean provisioning;

    @Override
    protected AvsLwaPresenter createPresenter() {
        return new AvsLwaPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        mServiceConfig = new BesServiceConfig();
    }

    @Override
    protected void bindView() {
        device_address = findViewById(R.id.device_address);
        device_name = findViewById(R.id.device_name);
        loadanimdrawable();
    }

    @Override
    protected void initView() {
        inittoolbar(cur_title);
        Button pick_device_ble = findViewById(R.id.pick_device_ble);
        pick_device_ble.setVisibility(View.VISIBLE);
        // Only the first layout's buttons are wired here; later layouts are wired by showLayout.
        for (int id : new int[]{R.id.pick_device, R.id.pick_device_ble, R.id.connect_device}) {
            findViewById(id).setOnClickListener(instance);
        }
        requestContext = RequestContext.create(instance);
        // LWA may call back off the UI thread, so each handler hops onto it before touching views
        // or toasts.
        requestContext.registerListener(new AuthorizeListener() {
            @Override
            public void onSuccess(AuthorizeResult result) {
                runOnUiThread(() -> {
                    addlog("authorizationCode: " + result.getAuthorizationCode());
                    // The presenter receives the code, redirect URI and client id that the device
                    // needs to redeem it.
                    mPresenter.sendAuthorizeResult(result.getAuthorizationCode(), result.getRedirectURI(), result.getClientId());
                });
            }

            @Override
            public void onError(AuthError authError) {
                // Errors and cancellations only show a toast, and the login layout stays up for
                // another try.
                runOnUiThread(() -> ActivityUtils.showToast("Error during authorization.  Please try again."));
            }

            @Override
            public void onCancel(AuthCancellation authCancellation) {
                runOnUiThread(() -> ActivityUtils.showToast("Authorization cancelled"));
            }
        });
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
    protected int getContentViewId() {
        return R.layout.act_connect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so LWA can deliver the sign-in result when the flow returns to this screen.
        requestContext.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            // A BLE pick shows the BLE address, and any other protocol shows the classic MAC.
            device_address.setText(mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
            device_name.setText(mHmDevice.getDeviceName());
        } else if (requestCode == AvsLwaConstants.AVS_CHOOSE_WIFI_RESULT && data != null) {
            new AvsLwaWifiDialog(instance, data.getStringExtra("CHOOSE_WIFI_RESULT_KEY"), instance).show();
        } else if (requestCode == AvsLwaConstants.AVS_LWA_LANGUAGE_SELECT && resultCode == RESULT_OK) {
            String[] codes = getResources().getStringArray(R.array.avs_language_codes);
            // The picker lists R.array.avs_languages and returns an index into
            // R.array.avs_language_codes, so both arrays must keep the same order. A missing extra
            // selects the first code.
            mPresenter.sendLanguageData(codes[data.getIntExtra(AvsLwaConstants.AVS_LANGUAGE_DIDSELECT_KEY, 0)]);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pick_device:
                // The scan type and the protocol change together, so connect always uses the
                // protocol of the last pick.
                mPresenter.pickDecice(instance, SCAN_SPP);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
                break;
            case R.id.pick_device_ble:
                mPresenter.pickDecice(instance, SCAN_BLE);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
                break;
            case R.id.connect_device:
                // Connecting before a device is picked shows a toast and does nothing else.
                if (mHmDevice == null) {
                    ActivityUtils.showToast(R.string.pleaseSelectDevice);
                    return;
                }
                loadinganim();
                if (mServiceConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_BLE) {
                    // BLE talks over the Wi-Fi service and its characteristics; SPP only needs its
                    // service UUID.
                    mServiceConfig.setServiceUUID(BesSdkConstants.BES_WIFI_SERVICE_UUID);
                    mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_WIFI_CHARACTERISTIC_TX_UUID);
                    mServiceConfig.setCharacteristicsTX(BesSdkConstants.BES_WIFI_CHARACTERISTIC_TX_UUID_6);
                    mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_WIFI_DESCRIPTOR_UUID);
                } else {
                    mServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
                }
                mServiceConfig.setDevice(mHmDevice);
                mServiceConfig.setTotaConnect(false);
                mPresenter.connectDevice(mServiceConfig, instance, instance);
                break;
            case R.id.login_with_amazon:
                login();
                break;
            case R.id.avs_guide_next:
                // The settings layout replaces the guide, so its controls are wired afresh each
                // time.
                showLayout(R.layout.activity_avslwa_resize, cur_title, R.id.language_select_btn);
                for (int[] setting : SETTING_TYPES) {
                    View control = findViewById(setting[0]);
                    // Every entry of SETTING_TYPES that isn't a SeekBar must be a SwitchButton, or
                    // the cast fails.
                    if (control instanceof SeekBar) {
                        ((SeekBar) control).setOnSeekBarChangeListener(instance);
                    } else {
                        ((SwitchButton) control).setOnCheckedChangeListener(instance);
                    }
                }
                // The device answers with AVS_LWA_GET_WHOLE_SETTING_DATA, which is then shown in
                // the settings layout.
                mPresenter.getWholeSetting();
                break;
            case R.id.language_select_btn:
                Intent intent = new Intent(instance, AvsLwaLanguageSelectActivity.class);
                intent.putExtra(AvsLwaConstants.AVS_LANGUAGE_SELECT, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.avs_languages))));
                startActivityForResult(intent, AvsLwaConstants.AVS_LWA_LANGUAGE_SELECT);
                break;
            case R.id.jump_alexa_app_textview:
                Intent alexa = getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
                // Null when the Alexa app isn't installed, and then the tap does nothing.
                if (alexa != null) {
                    startActivity(alexa);
                }
                break;
            case R.id.tv_title:
            case R.id.done:
                // Both the title and done toggle the log panel.
                loginfo.setVisibility(loginfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Linear lookup in SETTING_TYPES: seekbar_alert_volume gives 2, and an unlisted control gives
     * 0.
     */
    private static int settingType(View control) {
        for (int[] setting : SETTING_TYPES) {
            if (setting[0] == control.getId()) {
                return setting[1];
            }
        }
        return 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Values are sent only on release, so one drag writes to the device once.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mPresenter.sendSettingData(settingType(seekBar), seekBar.getProgress());
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // A switch is sent as 1 when on and 0 when off.
        mPresenter.sendSettingData(settingType(view), isChecked ? 1 : 0);
    }

    /** Signs in for the device's product, with the device's code challenge. */
    private void login() {
        // The presenter supplies PRODUCT_ID, PRODUCT_DSN and CODE_CHALLENGE from what the device
        // sent.
        Map<String, String> product = mPresenter.getProductSid();
        try {
            JSONObject scopeData = new JSONObject();
            JSONObject productInstanceAttributes = new JSONObject();
            productInstanceAttributes.put("deviceSerialNumber", product.get("PRODUCT_DSN"));
            scopeData.put("productInstanceAttributes", productInstanceAttributes);
            scopeData.put("productID", product.get("PRODUCT_ID"));
            // Asks for an authorization code, not a token, bound to the device's product and
            // serial number through the alexa:all scope data.
            AuthorizationManager.authorize(new AuthorizeRequest.Builder(requestContext)
                    .addScopes(ScopeFactory.scopeNamed("alexa:voice_service:pre_auth"), ScopeFactory.scopeNamed("alexa:all", scopeData))
                    .forGrantType(AuthorizeRequest.GrantType.AUTHORIZATION_CODE)
                    .withProofKeyParameters(product.get("CODE_CHALLENGE"), CODE_CHALLENGE_METHOD)
                    .build());
        } catch (JSONException e) {
            // A JSON failure is only logged, and no sign-in starts.
            addlog(e.toString());
        }
    }

    /** Swaps in one of the tool's layouts, with the toolbar and log panel each of them has. */
    private void showLayout(int layout, String title, int... buttons) {
        // setContentView replaces the whole view tree, so the toolbar, log panel and title
        // listeners are bound again, and views found before the swap no longer appear on screen.
        setContentView(layout);
        inittoolbar(title);
        bindLogPanel();
        tv_title.setOnClickListener(instance);
        done.setOnClickListener(instance);
        // Each id given must exist in the new layout, or setOnClickListener fails on null.
        for (int id : buttons) {
            findViewById(id).setOnClickListener(instance);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void confirmYesWithText(AvsLwaWifiDialog avsLwaWifiDialog, String name, String psd) {
        // The SSID and password go to the device through the presenter, and then the dialog
        // closes.
        mPresenter.sendWifiData(name, psd);
        avsLwaWifiDialog.dismiss();
    }

    @Override
    public void confirmNo() {
    }

    @Override
    public void onTotaConnectState(boolean state, HmDevice hmDevice) {
    }

    @Override
    public void onErrorMessage(int code, HmDevice hmDevice) {
        runOnUiThread(() -> {
            // The connect spinner is closed on any error, so the user can pick or connect again.
            loadingDialog.dismiss();
            ActivityUtils.showToast(R.string.connect_failed);
        });
    }

    @Override
    public void onStateChangedMessage(int msg, String str, HmDevice hmDevice) {
        runOnUiThread(() -> {
            // Only the first message swaps layouts here; later ones change it only through the
            // cases below.
            if (!provisioning) {
                provisioning = true;
                loadingDialog.dismiss();
                showLayout(R.layout.activity_avslwa, cur_title);
            }
            switch (msg) {
                case AvsLwaConstants.AVS_LWA_DATA_LOG:
                    addlog(str);
                    break;
                case AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_OFLINE:
                case AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_CONNECT_FAIL:
                    // An offline device, or one whose Wi-Fi join failed, sends the user back to
                    // picking a network.
                    mPresenter.pickWifi(instance);
                    break;
                case AvsLwaConstants.AVS_LWA_RECEIVE_PRODUCTID:
                    // Reached when the device is online but not linked; the login layout shows the
                    // product it will sign in for.
                    showLayout(R.layout.activity_avslwa_login, cur_title_login, R.id.login_with_amazon);
                    profile_info = findViewById(R.id.profile_info);
                    Map<String, String> product = mPresenter.getProductSid();
                    profile_info.setText("PRODUCT_ID: " + product.get("PRODUCT_ID") + "\nDSN: " + product.get("PRODUCT_DSN"));
                    break;
                case AvsLwaConstants.AVS_LWA_RECEIVE_LWA_CONNECT_FAIL:
                    ActivityUtils.showToast("Authorization failed");
                    break;
                case AvsLwaConstants.AVS_LWA_GET_WHOLE_SETTING_DATA:
                    ((TextView) findViewById(R.id.testtest)).setText(str);
                    break;
                case AvsLwaConstants.AVS_LWA_SET_SUCCESS:
                case AvsLwaConstants.AVS_LWA_SET_ERROR:
                    ((TextView) findViewById(R.id.testtest)).setText(msg == AvsLwaConstants.AVS_LWA_SET_SUCCESS ? R.string.setting_saved : R.string.setting_failed);
                    break;
                // A device already linked, or one that just redeemed the code, goes straight to
                // the guide.
                case AvsLwaConstants.AVS_LWA_RECEIVE_LWA_STATE_CONNECT:
                case AvsLwaConstants.AVS_LWA_RECEIVE_LWA_CONNECT_SUCCESS:
                    showLayout(R.layout.activity_avslwa_guide, cur_title, R.id.avs_guide_next, R.id.jump_alexa_app_textview);
                    break;
            }
        });
    }

    @Override
    public void onSuccessMessage(int msgid, HmDevice hmDevice) {
    }
}
