/*
 * Runs a voice chat screen that links a BLE device, a socket that takes audio and returns text,
 * and a chat service. When the device reports state code 666, a fresh WebSocketClient is opened,
 * and each code 1105 message is turned into bytes and sent over it. Start record clears the
 * dialog, starts the socket task and has the presenter start recording. Partial socket text
 * becomes a SPEAKING row. Final text becomes a PERSION row and is also sent to OpenAIService,
 * whose reply is appended as an AI row.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.connect.BleConnector;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai.OpenAIService;
import com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openaistream.WebSocketClient;
import com.quaritra.allbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SmartVoiceActivity extends BaseActivity<ISmartVoiceActivity, SmartVoicePresenter> implements ISmartVoiceActivity, View.OnClickListener, BesServiceListener, WebSocketClient.WebSocketClientListener, OpenAIService.OpenAIServiceListener {
    /**
     * Static handle that setInstance sets and removeInstance clears. The methods here pass it as
     * the Context and as the click and service listener, so they rely on it being set before they
     * run.
     */
    private static SmartVoiceActivity instance;
    private Button connect_device;
    private Button pickDevice;
    private Button start_record;
    private Button stop_record;
    private TextView ble_name;
    BluetoothDevice mDevice;
    HmDevice mHmDevice;
    BesServiceConfig mServiceConfig;
    private ListView lv_dialog;
    /**
     * Each dialogList entry holds one of these tags first and its text second; the adapter draws
     * only AI and PERSION rows.
     */
    private static String TYPE_PERSION = "PERSION";
    private static String TYPE_AI = "AI";
    private static String TYPE_SPEAKING = "SPEAKING";
    /**
     * initWebSocket replaces this on each state code 666, and onDestroy closes it; it stays null
     * until the first 666 arrives.
     */
    private WebSocketClient webSocketClient;
    /**
     * The adapter reads this field on every call, so assigning a new list is enough for a redraw
     * to pick it up; every change to it is made on the UI thread.
     */
    private List<String[]> dialogList = new ArrayList<>();
    private OpenAIService openAIService;
    /**
     * Number sent with each chat request; it starts at 0 and goes up by one on the UI thread after
     * each final sentence.
     */
    private int chatCount = 0;


    private DialogListAdapter adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webSocketClient != null) {
            webSocketClient.closeConnection();
            webSocketClient = null;
        }
    }

    @Override
    protected SmartVoicePresenter createPresenter() {
        return new SmartVoicePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_smartvoice;
    }

    @Override
    protected void initBeforeSetContent() {
        SPHelper.putPreference(instance, "BES_SAVE_LOG_NAME", "SmartVoice");
        mServiceConfig = new BesServiceConfig();
        // The connection uses BLE with the SDK's OTA service, characteristic and descriptor UUIDs,
        // and the tota option is turned off.
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
        mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_OTA_CHARACTERISTIC_OTA_UUID);
        mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_OTA_DESCRIPTOR_OTA_UUID);
        mServiceConfig.setTotaConnect(false);
    }

    @Override
    protected void bindView() {
        pickDevice = findViewById(R.id.pick_device);
        connect_device = findViewById(R.id.connect_device);
        start_record = findViewById(R.id.start_record);
        stop_record = findViewById(R.id.stop_record);
        ble_name = findViewById(R.id.ble_name);
        lv_dialog = findViewById(R.id.lv_dialog);

    }

    @Override
    protected void initView() {
        tv_title.setText("SmartVoice");
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        pickDevice.setOnClickListener(instance);
        connect_device.setOnClickListener(instance);
        start_record.setOnClickListener(instance);
        stop_record.setOnClickListener(instance);

        adapter = new DialogListAdapter();
        lv_dialog.setAdapter(adapter);
        openAIService = new OpenAIService();
        openAIService.addListener(instance);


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
            case R.id.pick_device:
                mPresenter.pickDecice(instance, SCAN_BLE);
                break;
            case R.id.connect_device:
                // Uses mServiceConfig as it stands, with whatever device the last scan put there;
                // the presenter ignores this once it already holds a service.
                mPresenter.connectDevice(mServiceConfig, instance,instance);
                break;
            case R.id.start_record:
                // A new list is assigned rather than the old one cleared; because the adapter
                // reads the field, notifyDataSetChanged then shows an empty dialog.
                dialogList = new ArrayList<String[]>();
                adapter.notifyDataSetChanged();
                // The socket task starts before the device is told to record; startWebSocketTask
                // does nothing until the first state code 666 has opened a socket.
                startWebSocketTask();
                mPresenter.startRecord();
                break;
            case R.id.stop_record:
                // Only the device is told to stop here; the socket task is stopped in
                // webSocketReceiveDataEnd once the final text arrives.
                mPresenter.stopRecord();
                break;
        }
    }

    private void initWebSocket() {
        // Any earlier client is closed before it is replaced, so repeated 666 codes do not leave
        // old connections open.
        if (webSocketClient != null) {
            webSocketClient.closeConnection();
        }
        webSocketClient = new WebSocketClient();
        webSocketClient.addListener(this);
        webSocketClient.startConnection();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                onPickDevice(resultCode, data);
                break;
        }
    }

    private void onPickDevice(int resultCode, Intent data) {
        // A cancelled scan leaves the device, config and label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            // Example: a device whose preferred protocol is BLE is looked up by its BLE address; a
            // device with any other protocol is looked up by its device MAC.
            mDevice = BtHeleper.getBluetoothAdapter(instance).getRemoteDevice(mHmDevice.getPreferredProtocol() ==
                    DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
            mServiceConfig.setDevice(mHmDevice);
            // If the connector already reports this config as connected, the label turns green and
            // the presenter connects at once. Otherwise the label goes dark gray and the user has
            // to press connect.
            if (BleConnector.getsConnector(instance, null, null).getDeviceConnectState(mServiceConfig)
                    == BesSdkConstants.BesConnectState.BES_CONNECT) {
                ble_name.setTextColor(instance.getResources().getColor(R.color.green));
                mPresenter.connectDevice(mServiceConfig, instance,instance);
            } else {
                ble_name.setTextColor(Color.DKGRAY);
            }
            ble_name.setText(mDevice.getName());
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
    public void onSuccessMessage(int suscode, HmDevice hmDevice) {
    }

    @Override
    public void onErrorMessage(int errcode, HmDevice hmDevice) {
        // The label change is posted to the UI thread, because Android allows view updates only
        // there.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ble_name.setTextColor(Color.RED);
            }
        });
    }

    @Override
    public void onTotaConnectState(boolean b, HmDevice hmDevice) {
    }

    @Override
    public void onStateChangedMessage(int stachcode, String stachmessage, HmDevice hmDevice) {
        // On code 666 the label turns green and a fresh socket is opened, both on the UI thread.
        if (stachcode == 666) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ble_name.setTextColor(getResources().getColor(R.color.green));
                    initWebSocket();
                }
            });

        } else if (stachcode == 1105) {
            // On code 1105 the message text is turned into bytes and sent on the calling thread;
            // if no socket exists yet, the data is dropped.
            byte[] audioData = ArrayUtil.toBytes(stachmessage);
            if (webSocketClient != null) {
                boolean isSend = webSocketClient.sendAudioData(audioData);
                Log.i(TAG, "isSend: ---------" + isSend);
            }
        }
    }


    /**
     * Draws dialogList rows, showing the AI or the person layout according to each entry's tag;
     * SPEAKING rows show neither layout.
     */
    class DialogListAdapter extends BaseAdapter {
        private final LayoutInflater mInflater;

        public DialogListAdapter() {
            this.mInflater = LayoutInflater.from(SmartVoiceActivity.this);
        }

        @Override
        public int getCount() {
            return dialogList.size();
        }

        @Override
        public Object getItem(int position) {
            return dialogList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_dialog_list, parent, false);
                viewHolder.linear_ai = convertView.findViewById(R.id.linear_ai);
                viewHolder.linear_person = convertView.findViewById(R.id.linear_person);
                viewHolder.tv_ai = convertView.findViewById(R.id.tv_ai);
                viewHolder.tv_person = convertView.findViewById(R.id.tv_person);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both layouts are hidden first, because a recycled row keeps the visibility it had
            // for its previous entry.
            viewHolder.linear_person.setVisibility(View.GONE);
            viewHolder.linear_ai.setVisibility(View.GONE);
            String[] temp = dialogList.get(position);
            if (temp[0].equals(TYPE_AI)) {
                viewHolder.linear_ai.setVisibility(View.VISIBLE);
                viewHolder.tv_ai.setText(temp[1]);
            } else if (temp[0].equals(TYPE_PERSION)) {
                viewHolder.linear_person.setVisibility(View.VISIBLE);
                viewHolder.tv_person.setText(temp[1]);
            }
            return convertView;
        }
    }

    static class ViewHolder {
        LinearLayout linear_ai;
        LinearLayout linear_person;
        TextView tv_ai;
        TextView tv_person;
    }

    @Override
    public void webSocketReceiveData(String str) {
        // Example: on an empty list, partial text a is added as a SPEAKING row. The next partial,
        // ab, finds that row first, removes it and adds ab, so only the latest partial stays. Only
        // index 0 is checked, so once a PERSION row heads the list, each new partial is appended.
        String[] temp = new String[]{TYPE_SPEAKING, str};

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogList.size() != 0) {
                    if (!dialogList.get(0)[0].equals(TYPE_PERSION)) {
                        dialogList.remove(0);
                    }
                }
                dialogList.add(temp);
                adapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void webSocketReceiveDataEnd(String str) {
        String[] temp = new String[]{TYPE_PERSION, str};
        // The socket's thread hands the sentence over; the list changes, and is redrawn, on the UI thread.
        runOnUiThread(() -> {
            if (dialogList.size() != 0) {
                if (!dialogList.get(0)[0].equals(TYPE_PERSION)) {
                    dialogList.remove(0);
                }
            }
            dialogList.add(temp);
            adapter.notifyDataSetChanged();
            // The final text follows the same first-row rule before it is added. The chat request
            // goes out with the current count, which then rises by one, and the reply returns
            // through onChatSuccess.
            openAIService.getChatResponse(chatCount++, str);
        });

        // This runs on the calling thread right after the block is posted, so the socket task may
        // stop before that block has run.
        stopWebSocketTask();

    }

    @Override
    public void onChatSuccess(String text) {
        runOnUiThread(() -> {
            // Replies are appended at the end, in the order they arrive.
            dialogList.add(new String[]{TYPE_AI, text});
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onAiPictureSuccess(String text) {
    }

    @Override
    public void onFail(String eorr) {
        // Chat failures are only logged, and no row is added to the dialog.
        Log.i(TAG, "onFail: ---------" + eorr);
    }

    @Override
    public void onNetWorkFail(String eorr) {
        Log.i(TAG, "onNetWorkFail: ---------" + eorr);
    }

    @Override
    public void webSocketConnectStateChange(boolean isconnect) {


    }

    /**
     * Both task helpers do nothing while no socket has been opened.
     */
    private void stopWebSocketTask() {
        if (webSocketClient != null) {
            webSocketClient.stopTask();
        }
    }

    private void startWebSocketTask() {
        if (webSocketClient != null) {
            webSocketClient.startTask();

        }
    }
}
