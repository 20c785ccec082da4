/*
 * Records microphone audio over a Bluetooth SCO link and feeds raw 16 kHz mono 16-bit PCM chunks
 * to an AlexaHttpManager. It also launches the device scan screen and builds the WatchAvsService
 * connection. startRecord checks the record permission, then openSco turns SCO on and registers a
 * receiver for SCO state broadcasts. When SCO reports connected, the receiver starts an
 * AudioRecord and a reader thread that runs while isPlaying is true; any other state retries
 * startBluetoothSco after one second. stopSco clears isPlaying, cancels retries, unregisters the
 * receiver and turns SCO off, sharing mAudioManager, scoReceiver, scoContext and scoHandler with
 * openSco.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.WatchAvs;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.watchavs.WatchAvsService;
import com.quaritra.allbase.common.manager.AlexaHttpManager;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

import java.util.Map;

public class WatchAvsPresenter extends BasePresenter<IWatchAvsActivity> implements IWatchAvsPresenter {
    static String TAG="WatchAvsPresenter";
    private WatchAvsService watchAvsService;
    AudioManager mAudioManager;
    /**
     * Sample rate in Hz, used both for the minimum buffer size and for the AudioRecord.
     */
    int frequency=16000;
    Thread micThread;
    /**
     * Volatile because stopSco writes it on the calling thread while micThread reads it in its
     * loop.
     */
    volatile boolean isPlaying=false;
    BroadcastReceiver scoReceiver;
    /**
     * Kept so stopSco can unregister scoReceiver from the same context it was registered with.
     */
    Context scoContext;
    /**
     * Main-looper handler for SCO retries; removeCallbacksAndMessages(null) cancels every pending
     * retry at once.
     */
    Handler scoHandler=new Handler(Looper.getMainLooper());
    int micReceiveDtaCount=0;

    @Override
    public Map<String, String> getProductSid() {
        return null;
    }

    @Override
    public void pickDecice(WatchAvsActivity avsActivity, int scanType) {
        Intent intent = new Intent();
        // The scan type travels under the "BES_SCAN" extra, and the result comes back under
        // REQUEST_CODE_SCAN.
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, avsActivity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener BesServiceListener, Context context) {
        // Each call replaces the previous service reference.
        watchAvsService=new WatchAvsService(config, BesServiceListener,context);
    }

    @Override
    public void startRecord(Activity act, Context mContext,recordStateListener recordStateListener,AlexaHttpManager alexaHttpManager) {
        // Without RECORD_AUDIO the method requests it with request code 1 and returns without
        // recording, so startRecord must be called again after the grant.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.RECORD_AUDIO},1);
            return;
        }
        openSco(mContext,recordStateListener,alexaHttpManager);

    }

    @Override
    public void stopRecord(Context context) {
        stopSco(context);
    }

    private void openSco(Context context,recordStateListener listener,AlexaHttpManager alexaHttpManager) {
        micReceiveDtaCount=0;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The same size is used for the AudioRecord and for every read buffer in the reader
        // thread.
        int bufferSize = AudioRecord.getMinBufferSize(frequency,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        Log.i(TAG, "openSco bufferSize: ------------"+bufferSize);
        // Returns with state 11 before SCO is started or a receiver is registered, so a later
        // stopSco finds scoReceiver null.
        if (!mAudioManager.isBluetoothScoAvailableOffCall()) {
            listener.onRecordStateChanged(11, "The system does not support Bluetooth recording");
            return;
        }
        mAudioManager.setBluetoothScoOn(true);
        mAudioManager.startBluetoothSco();
        // 以下是广播监听 ACTION_SCO_AUDIO_STATE_CHANGED
        scoContext=context;
        context.registerReceiver(scoReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra yields -1, which takes the retry branch below.
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                Log.i(TAG, "state: --------"+state);
                if (AudioManager.SCO_AUDIO_STATE_CONNECTED == state) {
                    Log.i(TAG, "onReceive: ----------打开SCO");
                    // Connected, so any retry still queued from an earlier broadcast is dropped.
                    scoHandler.removeCallbacksAndMessages(null);
                    mAudioManager.setBluetoothScoOn(true); // 打开SCO
                    AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            bufferSize);
                    Log.i(TAG, "audioRecord.getState(): ----"+audioRecord.getState());
                    // If initialisation fails the recorder is released and no thread starts; the
                    // receiver is still unregistered below, so no further retry happens and the
                    // listener is not told.
                    if(audioRecord.getState()==AudioRecord.STATE_INITIALIZED){
                        audioRecord.startRecording();
                        isPlaying=true;
                        micThread =new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (isPlaying){
                                    // A fresh array per read keeps each chunk handed to addData
                                    // separate; the whole array is passed whatever size the read
                                    // returned.
                                    byte[] micbyte=new byte[bufferSize];
                                    int size = audioRecord.read(micbyte, 0, micbyte.length);
                                    // Reads of 10 bytes or fewer, including negative error
                                    // results, are dropped.
                                    if(size>10){
                                        alexaHttpManager.addData(micbyte);
                                    }
                                }
                                // The recorder is stopped and released on this thread after
                                // isPlaying turns false, so stopSco does not touch it directly.
                                audioRecord.stop();
                                audioRecord.release();
                            }
                        });
                        micThread.start();
                    } else {
                        audioRecord.release();
                    }
                    // Unregistering after the first connected event keeps a later broadcast from
                    // starting a second recorder and thread.
                    context.unregisterReceiver(this);
                    scoReceiver=null;
                }else{
                    // Every non-connected broadcast queues another startBluetoothSco one second
                    // later, until connected arrives or stopSco cancels.
                    scoHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAudioManager.startBluetoothSco();
                        }
                    }, 1000);
                }
            }
        }, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));
    }
    void stopSco(Context context){
        Log.i(TAG, "stopSco: --------");
        isPlaying=false;
        scoHandler.removeCallbacksAndMessages(null);
        if (scoReceiver != null) {
            scoContext.unregisterReceiver(scoReceiver);
            scoReceiver=null;
        }
        if (mAudioManager !=null){
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Repeats the SCO shutdown on a background thread with an AudioManager fetched
                // from the given context, which also covers the case where openSco never set
                // mAudioManager.
                mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                mAudioManager.stopBluetoothSco();
                mAudioManager.setBluetoothScoOn(false);
            }
        }).start();
    }
}
