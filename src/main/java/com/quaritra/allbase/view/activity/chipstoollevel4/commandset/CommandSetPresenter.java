/*
 * Presenter for the command-set screen. It launches the scan screen, owns the CommandSetService
 * and forwards test commands to it when it exists. It also runs hardware checks: a
 * profile-connection query, a test clip played on the left, right or both channels, and a
 * microphone test over Bluetooth SCO. The microphone test starts in checkMicState. After a
 * permission check it starts a one-second countdown and then opens SCO on a worker thread. The
 * SCO-connected broadcast starts a recording thread that counts loud buffers and reports success
 * after 100. isPlaying, mAudioManager, scoReceiver and the timer are shared between these threads.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.commandset;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.commandset.CommandSetService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;

class CommandSetPresenter extends BasePresenter<ICommandSetActivity> implements ICommandSetPresenter {
    static String TAG = "CommandSetPresenter";  //LOG输日志用，每个类都要有自己的TAG

    /**
     * Null until connectDevice runs; every send method is a no-op before that.
     */
    CommandSetService commandSetService;

    //以下工具电音检测
    int frequency = 44100;
    /**
     * Loop flag of the recording thread. stopSco clears it, the loop then exits and releases the
     * recorder.
     */
    boolean isPlaying = false;
    AudioManager mAudioManager;
    Thread micThread;
    /**
     * Counts the buffers whose level exceeded 50; it is reset at each openSco.
     */
    int micReceiveDtaCount = 0;
    Timer timeTimer;//电音调用的计时器，20秒无输入自动关闭SCO
    TimerTask task;
    /**
     * Seconds elapsed in the current microphone test, counted by the timer task.
     */
    int timeCount = 0;
    /**
     * Non-null only while a receiver is registered; the SCO retry also checks it to know whether
     * the test is still running.
     */
    BroadcastReceiver scoReceiver;

    @Override
    public void pickDecice(CommandSetActivity activity, int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener besServiceListener, Context context) {
        commandSetService = new CommandSetService(config, besServiceListener, context);
    }

    @Override
    public void sendTestData(Byte commandId, boolean crcSeed, Byte... data) {
        Log.i(TAG, "sendTestData: ----------");
        if (commandSetService != null)
            commandSetService.sendTestData(commandId, crcSeed, data);
    }

    @Override
    public void sendMimiSetPresentData(byte[] data) {
        if (commandSetService != null)
            commandSetService.sendMimiSetPresentData(data);
    }

    @Override
    public void sendGetVersionCrcData() {
        if (commandSetService != null)
            commandSetService.sendGetVersionCrcData();
    }

    @Override
    public void stopSpp() {
        if (commandSetService != null)
            commandSetService.disconnected();
    }

    @Override
    public int getBtState() {
        // Returns 1 only when both the A2DP and the headset profiles report connected, and 0 in
        // every other case.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        int a2dpState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
        int headsetState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        if (a2dpState == BluetoothA2dp.STATE_CONNECTED && headsetState == BluetoothHeadset.STATE_CONNECTED)
            return 1;
        else
            return 0;
    }

    @Override
    public void startPlayVideoWithType(Context context, int type, MediaPlayer.OnCompletionListener listener) {
        //0，左 1，右 2，双边

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // SCO is switched off first so that the clip plays over the media route rather than the
        // voice link.
        audioManager.stopBluetoothSco();    //关闭SCO
        audioManager.setBluetoothScoOn(false);
        MediaPlayer player = MediaPlayer.create(context.getApplicationContext(), R.raw.speaker_test_video);
        // Type 2 plays both channels at full volume. Type 0 gives setVolume(1,0), left only. Any
        // other value falls into the else branch, so type 1 or type 5 gives setVolume(0,1), right
        // only.
        if (type == 2)
            player.setVolume(1f, 1f);
        else
            player.setVolume(type == 0 ? 1f : 0f, type == 0 ? 0f : 1f);
        player.setOnCompletionListener(listener);
        player.start();
    }


    @Override
    public void checkMicState(Activity  activity,Context context, CheckMicStateListener listener) {
        // Without RECORD_AUDIO the method requests it with request code 1 and returns; the test
        // does not start, and the caller must call again once permission is granted.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO},1);
            return;
        }

        // Cancels any earlier countdown so that only one timer runs, then restarts the count from
        // zero.
        stopTimer();
        timeCount = 0;
        timeTimer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                timeCount++;
                Log.i(TAG, "timeCount: ---------" + timeCount);
                // The first tick runs after 1 s and then every 1 s; the test gives up on the 21st
                // tick, about 21 seconds in, with state 11.
                if (timeCount > 20) {
                    stopTimer();
                    stopSco(context);
                    listener.onMicStateChanged(11, "Not enough sound was collected");
                }
            }
        };
        timeTimer.schedule(task, 1000, 1000);

         // SCO setup runs on a new thread rather than the calling thread.
         new Thread(new Runnable() {
            @Override
            public void run() {
                openSco(context, listener);
            }
        }).start();
    }

    private void openSco(Context context, CheckMicStateListener listener) {
        micReceiveDtaCount = 0;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Minimum buffer for 44100 Hz stereo 16-bit; the same size is used to build the recorder
        // and for every read buffer.
        final int bufferSize = AudioRecord.getMinBufferSize(frequency,
                AudioFormat.CHANNEL_CONFIGURATION_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);

        // Without off-call SCO support the countdown is stopped and failure state 11 is reported
        // at once.
        if (!mAudioManager.isBluetoothScoAvailableOffCall()) {
            stopTimer();
            listener.onMicStateChanged(11, "The system does not support Bluetooth recording");
            return;
        }

        mAudioManager.setBluetoothScoOn(true);
        mAudioManager.startBluetoothSco();
        // Drops a receiver left from a previous run before registering a new one, so at most one
        // receiver is active.
        unregisterScoReceiver(context);
        context.registerReceiver(scoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);

                // Any other SCO state retries startBluetoothSco after 1 s on the main thread, but
                // only while the receiver is still registered. Once stopSco or the connected
                // branch unregisters it, the retries stop.
                if (AudioManager.SCO_AUDIO_STATE_CONNECTED == state) {
                    Log.i(TAG, "onReceive: ----------打开SCO");
                    mAudioManager.setBluetoothScoOn(true);
                    AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                    // If the recorder fails to initialise, nothing is recorded and the countdown
                    // eventually reports state 11.
                    if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                        audioRecord.startRecording();
                        isPlaying = true;
                        micThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Each counted buffer reports state 1 with the running count as
                                // text. On the 100th (count above 99) it reports state 0, stops
                                // recording and calls stopSco, which clears isPlaying so the loop
                                // ends and the recorder is released.
                                while (isPlaying) {
                                    byte[] buffer = new byte[bufferSize];
                                    int result = audioRecord.read(buffer, 0, buffer.length);
                                    if (result > 0) {
                                        int valume = calculateVolume(buffer);
                                        Log.i(TAG, "valume: --------" + valume);
                                        if (valume > 50) {
                                            micReceiveDtaCount++;
                                            listener.onMicStateChanged(1, "" + micReceiveDtaCount);
                                            if (micReceiveDtaCount > 99) {
                                                listener.onMicStateChanged(0, "");
                                                audioRecord.stop();
                                                stopTimer();
                                                stopSco(context);
                                            }
                                        }
                                    } else {
                                        Log.i(TAG, "valume=0");
                                    }
                                }
                                audioRecord.release();
                            }
                        });
                        micThread.start();
                    }


                    // Unregisters right after connecting so that later SCO state broadcasts cannot
                    // start a second recorder.
                    unregisterScoReceiver(context);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scoReceiver != null)
                                mAudioManager.startBluetoothSco();
                        }
                    }, 1000);
                }

            }
        }, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));
    }

    /**
     * Reads little-endian 16-bit samples, averages their squares and takes 10*log10, truncated to
     * int. For example, samples all at 1000 give a mean square of 1e6, which is 60 and counts as
     * loud; samples at 100 give 40. All-zero input gives log10(0), negative infinity, which casts
     * to Integer.MIN_VALUE. The largest square, 32768², is 2^30, so the int product does not
     * overflow.
     */
    int calculateVolume(byte[] audioData) {
        // 将字节数组转换为短整型数组
        short[] shortArray = new short[audioData.length / 2];
        ByteBuffer.wrap(audioData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shortArray);

        // 计算音量大小
        double sum = 0;
        for (short value : shortArray) {
            sum += value * value;
        }
        double meanSquare = sum / shortArray.length;
        double decibels = 10 * Math.log10(meanSquare);

        int volume = (int) decibels;
        return volume;
    }

    /**
     * Stops SCO both immediately and again from a new thread, ends the recording loop and
     * unregisters the receiver. It relies on mAudioManager having been set by openSco.
     */
    void stopSco(Context context) {
        Log.i(TAG, "stopSco: --------");
        mAudioManager.stopBluetoothSco();
        mAudioManager.setBluetoothScoOn(false);
        isPlaying = false;
        unregisterScoReceiver(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                mAudioManager.stopBluetoothSco();
                mAudioManager.setBluetoothScoOn(false);
            }
        }).start();
    }

    /**
     * Cancels and forgets the countdown; a second call does nothing.
     */
    void stopTimer() {
        if (timeTimer != null) {
            timeTimer.cancel();
            timeTimer = null;
        }
    }

    /**
     * Synchronized because the timer thread, the SCO receiver, the recording thread and openSco's
     * thread all call it. Nulling the field means each registration is unregistered only once.
     */
    private synchronized void unregisterScoReceiver(Context context) {
        if (scoReceiver != null) {
            context.unregisterReceiver(scoReceiver);
            scoReceiver = null;
        }
    }
}
