/*
 * Connects to the device and runs a voice session. Incoming packets are split into audio frames,
 * which SmartVoiceCMD decodes, and command frames, which get a response. startRecord and
 * stopRecord send the stream commands and open or close a Bluetooth SCO link. Opening SCO
 * registers a receiver that waits for the connected state, retrying every second, and then starts
 * a thread that reads the microphone and reports each buffer as hex. The volatile isPlaying flag
 * is the only stop signal for that thread; stopSco clears it and tears down the receiver, pending
 * retries and SCO.
 */
package com.quaritra.allbase.bluetooth.service.smartvoice;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.util.Timer;
import java.util.TimerTask;

public class SmartVoiceService extends BesBaseService {
    private byte B_FF = (byte) 0xFF;
    AudioManager mAudioManager;
    Thread micThread;
    int frequency = 44100;
    /**
     * Volatile because stopSco clears it from another thread while the mic thread polls it.
     */
    volatile boolean isPlaying = false;
    BroadcastReceiver scoReceiver;
    Context scoContext;
    /**
     * Runs the SCO retries on the main thread; clearing its queue cancels any pending retry.
     */
    Handler scoHandler = new Handler(Looper.getMainLooper());
    int micReceiveDtaCount = 0;
    private SmartVoiceCMD smartVoiceCMD = new SmartVoiceCMD();
    Timer timeTimer;
    int timeCount = 0;
    TimerTask task;

    public SmartVoiceService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);
        startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol) {
        super.onStatusChanged(device, status, protocol);
        // Any other status is reported as an error only when the link is not in the BES_CONNECT
        // state.
        if (status == 666) {
            callBackStateChangedMessage(status, "");
        } else {
            if (getDeviceConnectState(mConfig) != BesSdkConstants.BesConnectState.BES_CONNECT) {
                callBackErrorMessage(status);
            }
        }
    }

    @Override
    public void onDataReceived(BaseMessage msg) {
        super.onDataReceived(msg);
        // When the config uses TOTA, packets are ignored until totauccess is set.
        if (mConfig.getTotaConnect() && !totauccess)
            return;
        byte[] dataReceived = (byte[]) msg.getMsgContent();
        // Frames beginning FF FF are audio. A chunk is reported only once SmartVoiceCMD has
        // gathered more than 3000 PCM bytes; the smaller results are not acted on here.
        if(dataReceived.length >= 2 && dataReceived[0] == B_FF && dataReceived[1] == B_FF){
            int result = smartVoiceCMD.receiveAudioData(dataReceived);
            if (SmartVoiceConstants.SMARTVOICE_RECEIVE_RECORD_DATA == result){
                callBackStateChangedMessage(result, ArrayUtil.toHex(smartVoiceCMD.getCacheData()));
            }
        }else{
            onCmdReceived(msg);
        }
    }
    public void onCmdReceived(BaseMessage msg) {
        int result = smartVoiceCMD.receiveAudioCmd((byte[]) msg.getMsgContent());
        addLog(TAG,"onVedioCmdReceived result: ----------" + result);
        // The device's stop and start frames are each answered with an empty OP_RESPONSE_TO_CMD
        // frame.
        if(result == SmartVoiceConstants.SMARTVOICE_STOP_RECORD){
            sendData(smartVoiceCMD.getVideoResponseCmd5());
        }else if(result == SmartVoiceConstants.SMARTVOICE_START_RECORD){
            sendData(smartVoiceCMD.getVideoResponseCmd4());
        }
    }


    /**
     * The start command is sent before SCO is opened, so it goes out even when openSco returns
     * early.
     */
    public void startRecord(){
        sendData(smartVoiceCMD.getStartRecordCmd(true));
        openSco(mContext);
    }
    public void stopRecord(){
        sendData(smartVoiceCMD.getStopRecordCmd(true));
        stopSco(mContext);
    }

    private void addLog(String TAG, String msg){
        Log.i(TAG, msg);
    }

    @SuppressLint("NewApi")
    private void openSco(final Context context) {
        micReceiveDtaCount = 0;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This is the minimum buffer size for 44100 Hz stereo 16-bit capture; each microphone read
        // allocates a new buffer of this size.
        final int bufferSize = AudioRecord.getMinBufferSize(frequency,
                AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);//计算缓冲区大小

        // Without off-call SCO support, nothing is opened and no receiver is registered.
        if(!mAudioManager.isBluetoothScoAvailableOffCall()){
            return;
        }
        mAudioManager.setBluetoothScoOn(true);//使用蓝牙sco信道录音
        mAudioManager.startBluetoothSco();//开启sco信道的传输
        scoContext = context;
        scoReceiver = new BroadcastReceiver() {
            @SuppressLint("NewApi")
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                // On the connected state, pending retries are cancelled and capture starts. Any
                // other state schedules startBluetoothSco again after 1000 ms and leaves the
                // receiver registered.
                if(AudioManager.SCO_AUDIO_STATE_CONNECTED == state){
                    Log.i(TAG, "");
                    scoHandler.removeCallbacksAndMessages(null);
                    mAudioManager.setBluetoothScoOn(true);
                    @SuppressLint("MissingPermission")
                    final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,//获取麦克风信道;
                            frequency, AudioFormat.CHANNEL_CONFIGURATION_STEREO,
                            AudioFormat.ENCODING_PCM_16BIT, bufferSize);//创建录音类
                    if(audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                   /*
                   创建线程读取录音数据，避免阻塞
                    */
                        audioRecord.startRecording();//开始录音
                        isPlaying = true;
                        micThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Each positive read is reported as hex under
                                // SMARTVOICE_RECEIVE_RECORD_DATA. The loop ends only when
                                // isPlaying turns false, and the recorder is then stopped and
                                // released on this thread.
                                while (isPlaying) {
                                    byte[] buffer = new byte[bufferSize];
                                    int valume = audioRecord.read(buffer, 0, buffer.length);
                                    if(valume>0){
                                        callBackStateChangedMessage(SmartVoiceConstants.SMARTVOICE_RECEIVE_RECORD_DATA, ArrayUtil.toHex(buffer));

                                    }else{
                                        Log.i(TAG,"valume=0");
                                    }
                                }
                                audioRecord.stop();
                                audioRecord.release();
                            }
                        });
                        micThread.start();//开始数据传输
                    } else {
                        audioRecord.release();
                    }
                    // Unregistering here means only the first connected event starts capture.
                    // Nulling scoReceiver keeps stopSco from unregistering it a second time.
                    context.unregisterReceiver(this);//接收完毕广播之后注销
                    scoReceiver = null;
                } else {
                    scoHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAudioManager.startBluetoothSco();//开启sco信道的传输
                        }
                    }, 1000);
                }
            }
        };
        context.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));//注册广播接收者
    }

    /**
     * Clears isPlaying to end the mic thread and cancels pending retries. If SCO never connected,
     * it also unregisters the receiver through scoContext, the context it was registered with.
     */
    void stopSco(final Context context){
        Log.i(TAG, "");
        if (mAudioManager != null) {
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
        isPlaying = false;
        scoHandler.removeCallbacksAndMessages(null);
        if (scoReceiver != null) {
            scoContext.unregisterReceiver(scoReceiver);
            scoReceiver = null;
        }
        // The SCO shutdown is repeated on a new thread with a freshly fetched AudioManager.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mAudioManager=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                mAudioManager.stopBluetoothSco();
                mAudioManager.setBluetoothScoOn(false);
            }
        }).start();
    }
}
