/*
 * Screen that links a watch over SPP with the TOTA option and drives Alexa login and voice replies
 * through AlexaHttpManager. initBeforeSetContent builds the service config, the connect button
 * asks the presenter to pick a device, and onPickDevice hands the result to the presenter to
 * connect, with progress returned through the BesServiceListener callbacks. The login button swaps
 * in a login layout and starts an authorization-code request with a code challenge. A successful
 * result is passed to AlexaHttpManager for tokens, and the base layout is restored. State messages
 * with code 1536 carry an Alexa state number that updates the login text and the record button
 * label, or plays the response file.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.WatchAvs;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.ScopeFactory;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.manager.AlexaHttpManager;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchAvsActivity extends BaseActivity<IWatchAvsActivity, WatchAvsPresenter> implements IWatchAvsActivity, View.OnClickListener, IWatchAvsPresenter.recordStateListener, BesServiceListener {
    /**
     * onOptionsItemSelected compares the toolbar text with this value to decide whether the home
     * button closes the screen or leaves the login layout.
     */
    public String cur_title = "WATCH AVS";
    public String cur_title_login = "Login with Amazon";
    // 测试数据
    private String PRODUCT_ID = "AVK2022";
    private String PRODUCT_DSN = "112233445566";
    /** Made afresh for each sign-in in startLoginAvs; the verifier redeems the code it returns. */
    private String CODE_CHALLENGE;
    private String CODE_VERIFIER;
    /**
     * S256 tells the authorization server that the challenge is the SHA-256 hash of the verifier,
     * so the verifier must be sent later when the code is redeemed.
     */
    private static final String CODE_CHALLENGE_METHOD = "S256";
    // viewUI
    private Button watch_avs_login_btn, watch_avs_record_btn, watch_avs_connect_device_btn;
    private TextView watch_avs_login_text, jump_alexa_app_textview, watch_avs_device_state_text;
    private View mLoginButton;
    private boolean mIsLoggedIn;
    /**
     * Set in setInstance and cleared in removeInstance; used as the context and listener for every
     * presenter and manager call, so those calls need it to be non-null.
     */
    private static WatchAvsActivity instance;
    /**
     * A new player is created for each spoken reply, and mCompletionListener releases it and nulls
     * this field.
     */
    private MediaPlayer mediaPlayer;
    HmDevice mHmDevice;
    BesServiceConfig mServiceConfig;

    @Override
    protected WatchAvsPresenter createPresenter() {
        return new WatchAvsPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        // The connection uses the SPP service UUID and protocol with TOTA enabled. Whether TOTA v2
        // is used comes from a stored preference that defaults to true.
        mServiceConfig = new BesServiceConfig();
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
        mServiceConfig.setTotaConnect(true);
        boolean boolean_use_tota = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
        mServiceConfig.setUseTotaV2(boolean_use_tota);
    }

    @Override
    protected void bindView() {
        bindBaseUI();
    }

    @Override
    protected void initView() {
        initBaseUI();
        ArrayUtil.toBytes("02,70,18,00,08,0b,5a,14,0a,04,08,01,10,01,12,04,08,03,12,00,1a,02,08,01,20,01,28,01,00,00,00,00,");
    }

    private void bindBaseUI() {

        // done, loginfo and logV are inherited fields. They are looked up again on every layout
        // swap because setContentView discards the old views.
        done = findViewById(R.id.done);
        loginfo = findViewById(R.id.loginfo);
        logV = findViewById(R.id.logV);

        watch_avs_login_btn = findViewById(R.id.watch_avs_login_btn);
        watch_avs_record_btn = findViewById(R.id.watch_avs_record_btn);
        watch_avs_login_text = findViewById(R.id.watch_avs_login_text);
        watch_avs_connect_device_btn = findViewById(R.id.watch_avs_connect_device_btn);
        watch_avs_device_state_text = findViewById(R.id.watch_avs_device_state_text);

    }

    private void initBaseUI() {
        inittoolbar(cur_title);
        // Tapping the title shows the log panel, and the done button hides it again; see onClick.
        tv_title.setOnClickListener(WatchAvsActivity.this.instance);
        logV.setMovementMethod(ScrollingMovementMethod.getInstance());
        done.setOnClickListener(WatchAvsActivity.this.instance);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        loadanimdrawable();
        watch_avs_login_btn.setOnClickListener(WatchAvsActivity.this.instance);
        watch_avs_record_btn.setOnClickListener(WatchAvsActivity.this.instance);
        watch_avs_connect_device_btn.setOnClickListener(WatchAvsActivity.this.instance);

        // 查看当前 alexa 状态
        AlexaHttpManager httpManager = AlexaHttpManager.getHttpManager(WatchAvsActivity.this.instance, null);
        int stat = httpManager.checkCurAlexaState();
        Log.i(TAG, "initBaseUI: -------"+stat);
        if(stat==AlexaHttpManager.ALEXA_STATE_LOGIN_SUCCESS){
            watch_avs_login_text.setText(R.string.already_logged_in);
        } else if (stat==AlexaHttpManager.ALEXA_STATE_NO_LOGIN) {
            watch_avs_login_text.setText(R.string.not_log_in);
        } else if (stat==AlexaHttpManager.ALEXA_STATE_NO_NETWORK) {
            watch_avs_login_text.setText(R.string.please_check_network);
        }

    }


    /**
     * Rebuilds the main screen after login or when the home button is pressed. bind must run
     * before init, because init attaches listeners to the views that bind just found.
     */
    private void initializeBaseUI() {
        setContentView(R.layout.activity_watchavs);
        bindBaseUI();
        initBaseUI();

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done:
                loginfo.setVisibility(View.GONE);
                break;
            case R.id.tv_title:
                loginfo.setVisibility(View.VISIBLE);
                break;
            case R.id.watch_avs_login_btn:
                startLoginAvs();
                break;
            case R.id.watch_avs_record_btn:
                // The record button only stops recording through the manager. Starting a recording
                // is not triggered from this screen.
                AlexaHttpManager httpManager = AlexaHttpManager.getHttpManager(WatchAvsActivity.this.instance, null);
                httpManager.stopRecording();
                break;
            case R.id.watch_avs_connect_device_btn:

                // The device picker scans SPP; the result comes back under request code 736.
                this.mPresenter.pickDecice(WatchAvsActivity.this.instance, SCAN_SPP);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 736 is routed to onPickDevice; any other result is ignored here.
        if (requestCode == REQUEST_CODE_SCAN) {
            onPickDevice(resultCode, data);
        }
    }

    /**
     * Acts only on RESULT_OK. The picked HmDevice is read from the BES_SCAN_RESULT extra, and its
     * BLE address is used when BLE is the preferred protocol, otherwise its MAC. The device name
     * is shown and a loading animation runs until onTotaConnectState or state message 444
     * dismisses it.
     */
    private void onPickDevice(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            // 获取蓝牙设备
            BluetoothAdapter bluetoothAdapter = BtHeleper.getBluetoothAdapter(instance);
            String address = null;
            if (mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE) {
                address = mHmDevice.getBleAddress();
            } else {
                address = mHmDevice.getDeviceMAC();
            }
            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
            watch_avs_device_state_text.setText(remoteDevice.getName());
            loadinganim();
            // 连接 TOTA 协议
            mServiceConfig.setDevice(mHmDevice);
            // The activity serves as both the listener and the context, so connection events come
            // back to onTotaConnectState and onStateChangedMessage.
            mPresenter.connectDevice(mServiceConfig,instance,instance);
        }
    }

    /**
     * Created anew on each login attempt. It is forwarded in onResume so the authorization result
     * can be delivered after the browser returns to the app.
     */
    private RequestContext requestContext;

    /**
     * The request context is built before the login layout exists, so the login button always has
     * a registered listener. A returned map that lacks a key sets that field to null.
     */
    private void startLoginAvs() {
        initRequestContext();
        byte[] random = new byte[32];
        new SecureRandom().nextBytes(random);
        CODE_VERIFIER = Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        try {
            CODE_CHALLENGE = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(CODE_VERIFIER.getBytes(StandardCharsets.US_ASCII)), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> productSid = mPresenter.getProductSid();
        if(productSid!=null){
            PRODUCT_ID = productSid.get("PRODUCT_ID");
            PRODUCT_DSN = productSid.get("PRODUCT_DSN");
            CODE_CHALLENGE = productSid.get("CODE_CHALLENGE");
        }
        addlog("PRODUCT_ID:"+PRODUCT_ID);
        addlog("PRODUCT_DSN:"+PRODUCT_DSN);
        addlog("CODE_CHALLENGE:"+CODE_CHALLENGE);
        initializeLoginUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: --------aaaaa");
        // requestContext stays null until the first login attempt, so nothing is forwarded before
        // then.
        if (requestContext != null) {
            requestContext.onResume();
        }
        // After a 3 second delay a background thread checks the Alexa state and feeds it in as
        // message 1536, which then updates the login text on the UI thread. An interrupt during
        // the sleep is rethrown as an unchecked exception.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    onStateChangedMessage(1536,AlexaHttpManager.getHttpManager(instance,null).checkCurAlexaState()+"",null);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }


    /**
     * 初始化亚马逊登录的 RequestContext 并注册授权回调。
     * 返回的 request 在 onResume 中调用 .onResume();
     */
    private void initRequestContext() {
        Log.i(TAG, "initRequestContext: -----------");
        requestContext = RequestContext.create(WatchAvsActivity.this);
        // Each callback posts its work through runOnUiThread, because it changes views or layouts.
        requestContext.registerListener(new AuthorizeListener() {
            @Override
            public void onSuccess(AuthorizeResult authorizeResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String authorizationCode = authorizeResult.getAuthorizationCode();
                        String redirectUri = authorizeResult.getRedirectURI();
                        String clientId = authorizeResult.getClientId();
                        addlog("authorizationCode: -----" + authorizationCode);
                        addlog("redirectUri: -----" + redirectUri);
                        addlog("clientId: ---" + clientId.length() + "----" + clientId);
                        // The client id and product values are stored before the token request, in
                        // the same order as here.
                        AlexaHttpManager.saveInformation(clientId,PRODUCT_ID,PRODUCT_DSN);

                        Log.i(TAG, "authorizationCode: ----------received");
                        AlexaHttpManager httpManager = AlexaHttpManager.getHttpManager(WatchAvsActivity.this.instance, null);
                        // requestTokenData exchanges the authorization code for tokens.
                        // initializeBaseUI then returns to the main layout, whose initBaseUI
                        // checks the login state again.
                        httpManager.requestTokenData(authorizationCode, redirectUri, clientId, CODE_VERIFIER);
                        initializeBaseUI();
                    }
                });
            }

            @Override
            public void onError(AuthError authError) {
                Log.i(TAG, "AuthError during authorization", authError);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAuthToast("Error during authorization.  Please try again.");
                    }
                });
            }

            @Override
            public void onCancel(AuthCancellation authCancellation) {
                Log.i(TAG, "User cancelled authorization");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On cancel the activity_avslwa layout is loaded and the base views are
                        // bound and initialised on it before the toast is shown.
                        setContentView(R.layout.activity_avslwa);
                        bindBaseUI();
                        initBaseUI();
                        showAuthToast("Authorization cancelled");

                    }
                });
            }
        });

    }

    /**
     * Replaces the whole layout. Because the toolbar now shows cur_title_login, the home button
     * rebuilds the base screen instead of finishing.
     */
    private void initializeLoginUI() {
        setContentView(R.layout.activity_avslwa_login);
        inittoolbar(cur_title_login);
        mLoginButton = findViewById(R.id.login_with_amazon);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the default values the scope data becomes
                // {"productInstanceAttributes":{"deviceSerialNumber":"112233445566"},"productID":"AVK2022"}.
                JSONObject scopeData = new JSONObject();
                JSONObject productInstanceAttributes = new JSONObject();
                Log.i(TAG, "onClick: ------"+PRODUCT_DSN);
                Log.i(TAG, "onClick: ------"+PRODUCT_ID);
                Log.i(TAG, "onClick: ------"+CODE_CHALLENGE);
                try {
                    productInstanceAttributes.put("deviceSerialNumber", PRODUCT_DSN);
                    scopeData.put("productInstanceAttributes", productInstanceAttributes);
                    scopeData.put("productID", PRODUCT_ID);

                    // Requests the pre-auth scope and the alexa:all scope carrying the product
                    // data, using the authorization-code grant and the S256 challenge. The result
                    // arrives in the listener registered in initRequestContext. If a JSONException
                    // occurs, authorize is never called.
                    AuthorizationManager.authorize(new AuthorizeRequest.Builder(requestContext)
                            .addScopes(ScopeFactory.scopeNamed("alexa:voice_service:pre_auth"),ScopeFactory.scopeNamed("alexa:all", scopeData))
                            .forGrantType(AuthorizeRequest.GrantType.AUTHORIZATION_CODE)
                            .withProofKeyParameters(CODE_CHALLENGE, CODE_CHALLENGE_METHOD)
                            .build());
                } catch (JSONException e) {

                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On the base screen the home button finishes the activity and returns false. From the
        // login layout it rebuilds the base screen and then falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            if (tv_title.getText().equals(cur_title)) {
                finish();
                return false;
            }
            initializeBaseUI();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AuthorizationManager.getToken(this, new Scope[]{ProfileScope.profile(), ProfileScope.postalCode()}, new Listener<AuthorizeResult, AuthError>() {
            @Override
            public void onSuccess(final AuthorizeResult authorizeResult) {
                String accessToken = authorizeResult.getAccessToken();

            }

            @Override
            public void onError(AuthError authError) {
            }
        });
    }

    /**
     * Uses the application context, so the centered long toast does not hold a reference to this
     * activity.
     */
    private void showAuthToast(final String text) {
        final Context context = getApplicationContext();
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Reads the file in 2048-byte chunks and decodes the collected bytes as UTF-8. A missing or unreadable
     * file is logged and returns whatever text was read so far, an empty string if nothing was
     * read. The stream is closed in finally whether or not an error occurred.
     */
    public static String readToText(String filePath) {
        byte[] buf = new byte[2048];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream is = null;
        try {
            is = new FileInputStream(filePath);
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Reached from the connection service thread. It dismisses the loading dialog and colours the
     * device name green when connected and red otherwise.
     */
    @Override
    public void onTotaConnectState(boolean state, HmDevice dstate) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                if (state) {
                    watch_avs_device_state_text.setTextColor(getColor(R.color.green));
                } else {
                    watch_avs_device_state_text.setTextColor(Color.RED);
                }
            }
        });

    }

    @Override
    public void onErrorMessage(int msg, HmDevice device) {

    }

    @Override
    public void onSuccessMessage(int msg, HmDevice device) {

    }

    @Override
    public void onStateChangedMessage(int msg, String msgStr, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msg == 444) {
                    loadingDialog.dismiss();
                    watch_avs_device_state_text.setTextColor(Color.RED);
                } else if (msg == 1537) {
                    addlog("---------------");
                    addlog(msgStr);
                } else if (msg == 1536) {
                    Log.i(TAG, "run: ------->"+msgStr);
                    int stat = Integer.valueOf(msgStr).intValue();
                    if(stat==AlexaHttpManager.ALEXA_STATE_SPEECH_START){
                        // Each reply plays alexa_response.pcm from the app's external files
                        // directory in a fresh player. A failure to open the file is logged and
                        // the player is released.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setOnCompletionListener(mCompletionListener);
                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(instance.getExternalFilesDir("").getAbsolutePath() + "/alexa_response.pcm");
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            Log.e(TAG, "run: cannot play response", e);
                            mediaPlayer.release();
                            mediaPlayer = null;
                            return;
                        }
                        mediaPlayer.start();
                    }else if(stat==AlexaHttpManager.ALEXA_STATE_RECEIVE_TEXT){
                        ActivityUtils.showToast("收到云端返回");
                    } else if (stat==AlexaHttpManager.ALEXA_STATE_LOGIN_SUCCESS) {
                        watch_avs_login_text.setText(R.string.already_logged_in);
                    } else if (stat==AlexaHttpManager.ALEXA_STATE_NO_LOGIN) {
                        watch_avs_login_text.setText(R.string.not_log_in);
                    } else if (stat==AlexaHttpManager.ALEXA_STATE_NO_NETWORK) {
                        watch_avs_login_text.setText(R.string.please_check_network);
                    } else if (stat==AlexaHttpManager.ALEXA_STATE_SPEECH_RECOGNIZER) {
                        watch_avs_record_btn.setText(R.string.is_recording);
                    } else if (stat==AlexaHttpManager.ALEXA_STATE_RECEIVE_DIRECTIVES_SPEAK) {
                        // When a speak directive arrives, recording is stopped through the
                        // presenter before the button label changes.
                        mPresenter.stopRecord(instance);
                        watch_avs_record_btn.setText(R.string.speech_started);
                    }
                    
                }
            }
        });
    }

    /**
     * Frees the player as soon as playback ends and nulls the field. The button label is reset on
     * the UI thread.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            player.stop();
            player.release();
            if (mediaPlayer == player) {
                mediaPlayer = null;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    watch_avs_record_btn.setText(R.string.ready_record);
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        // This is the same layout that initializeBaseUI sets again when returning from the login
        // screen.
        return R.layout.activity_watchavs;
    }

    @Override
    public void onRecordStateChanged(int state, String msg) {

    }
}
