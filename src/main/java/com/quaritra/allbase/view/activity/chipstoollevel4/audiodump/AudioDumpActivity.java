/*
 * Screen that starts and stops an audio dump through AudioDumpPresenter while showing packet lost
 * and received counters, an elapsed-time Chronometer and a sound wave animation. The timer's text
 * colour doubles as the running flag: the start click sets one colour, the stop click another, and
 * both clicks and the animation loader compare against them. The presenter reports packets through
 * refreshPackageLostCount and refreshPackageReceiveCount, which update the counters and redraw
 * coloured text on the UI thread. SPHelper preferences keep the stream start text, save file type
 * and custom type between visits. BES_TOTA_ENCRYPTION_KEY is forced true only around each
 * presenter start or stop call, and the value read at creation is written back in onDestroy.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.audiodump;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_ADVERTISE;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.manager.PermissionManager;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BaseActivity;

import java.io.File;
import java.util.Locale;

public class AudioDumpActivity extends BaseActivity<IAudioDumpActivity, AudioDumpPresenter>
        implements IAudioDumpActivity, BesServiceListener, View.OnClickListener {
    public  String cur_title = "AUDIO DUMP";
    /**
     * Preference value read before the layout is set; onDestroy writes it back because the click
     * handlers overwrite the key.
     */
    private boolean totaState;

    private Button start_audio_dump, stop_audio_dump;

    private AnimationDrawable animationDrawable;

    private Button spp_stop;
    private ImageView iv;

    /**
     * Static reference set by setInstance and cleared by removeInstance; used throughout as the
     * Context and as the click listener.
     */
    private static AudioDumpActivity instance;
    private RadioGroup insertData, fileType;
    private TextView package_lost_text, package_receive_text, device_text;
    private EditText stream_start_text, et_file_type;

    /**
     * Changed only through the refresh*Count callbacks; true adds one and false resets to zero.
     */
    private int packageLostCount = 0;
    private int packageReceiveCount = 0;

    /**
     * 记录 AudioDump 时长 Chronometer
     */
    private Chronometer timer;

    @Override
    protected AudioDumpPresenter createPresenter() {
        return new AudioDumpPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        // Defaults to true when the key was never stored.
        totaState = (boolean) SPHelper.getPreference(instance, "BES_TOTA_ENCRYPTION_KEY", true);
        // Sends 127 (0x7F) before the radio group is bound, the same byte the insert_data_max
        // option sends.
        mPresenter.audioDumpSetInsertData((byte) 127);
    }

    @Override
    protected void bindView() {
        timer = findViewById(R.id.recordtime);
        start_audio_dump = findViewById(R.id.start_audio_dump);
        // Clicks go to instance, so every button here lands in onClick.
        start_audio_dump.setOnClickListener(instance);
        stop_audio_dump = findViewById(R.id.stop_audio_dump);
        stop_audio_dump.setOnClickListener(instance);
        spp_stop = findViewById(R.id.spp_stop);
        iv = findViewById(R.id.iv);
        insertData = findViewById(R.id.insert_data);
        fileType = findViewById(R.id.save_file_type);
        package_lost_text = findViewById(R.id.package_lost_text);
        package_receive_text = findViewById(R.id.package_receive_text);
        device_text = findViewById(R.id.device_text);
        stream_start_text = findViewById(R.id.stream_start_text);
        et_file_type = findViewById(R.id.et_file_type);

    }

    @Override
    protected void initView() {
        inittoolbar(cur_title);
        logV = findViewById(R.id.logV);
        done = findViewById(R.id.done);
        scr_policy = findViewById(R.id.scr_policy);
        loginfo = findViewById(R.id.loginfo);
        tv_title.setOnClickListener(instance);
        done.setOnClickListener(instance);
        // Falls back to "00000003" until a start click saves the edited text.
        String stream_start_text_ = (String) SPHelper
                .getPreference(instance, "AUDIODUMP_STREAM_START_TEXT_KEY", "00000003");
        stream_start_text.setText(stream_start_text_);
        logV.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Stops the parent from intercepting the gesture so the inner view can scroll; returning
        // false leaves the event for normal handling.
        scr_policy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        iv.setImageResource(R.drawable.soundwave0);
        // Both groups share one listener; their button ids are distinct, so the switch tells them
        // apart.
        insertData.setOnCheckedChangeListener(insertDataCheckedChangedListener);
        fileType.setOnCheckedChangeListener(insertDataCheckedChangedListener);
        String file_type_key = (String) SPHelper
                .getPreference(instance, "AUDIODUMP_SAVE_FILE_TYPE_KEY", "pcm");
        // A stored value other than these four leaves no file type button checked.
        if (file_type_key.equals("pcm")) {
            fileType.check(R.id.file_type_pcm);
        }else if (file_type_key.equals("wav")){
            fileType.check(R.id.file_type_wav);
        }else if (file_type_key.equals("flac")){
            fileType.check(R.id.file_type_flac);
        }else if (file_type_key.equals("custom")){
            fileType.check(R.id.file_type_custom);
        }

        String custom_type = (String) SPHelper.getPreference(instance, "AUDIODUMP_CUSTOM_TYPE_KEY", "");
        et_file_type.setText(custom_type);

        spp_stop.setOnClickListener(instance);
        // Ensures the AudioDump folder exists under the app's external files directory.
        File file = getExternalFilesDir("AudioDump");
        if (!file.exists()) {
            file.mkdir();
        }
        refreshPackageLostText();
        refreshPackageReceiveText();
        // Frames soundwave1 to soundwave69 are looked up by name off the UI thread at 50 ms each,
        // so one cycle lasts 69 × 50 = 3450 ms. The finished animation is assigned on the UI
        // thread and started at once if a dump is already running, because soundwave() returns
        // early while it is still null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadanimdrawable();
                final AnimationDrawable anim = new AnimationDrawable();
                for (int i = 1; i <= 69; i++) {//画面数
                    int id = getResources().getIdentifier("soundwave" + i, "drawable", getPackageName());//动画id
                    Drawable drawable = getResources().getDrawable(id);
                    anim.addFrame(drawable, 50);//图片切换时间ms
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        animationDrawable = anim;
                        if (timer.getCurrentTextColor() == getResources().getColor(R.color.ff087ec2)) {
                            soundwave();
                        }
                    }
                });
            }
        }).start();

        // From Android 12 (S) the Bluetooth runtime permissions replace the location pair;
        // refreshBtState runs only from onGranted, and the refused and error callbacks do nothing.
        String[] permission = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permission = new String[]{BLUETOOTH_SCAN,BLUETOOTH_ADVERTISE,BLUETOOTH_CONNECT};
        }

        PermissionManager.getInstance().requestPermissions(instance, new PermissionManager.PermissionUtilListener() {
            @Override
            public void onGranted() {
                refreshBtState();
            }
            @Override
            public void onUngranted(String s) {
            }
            @Override
            public void onError(String s) {
            }
        }, permission);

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
        return R.layout.activity_audiodump;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1281 matches the request code passed to selectfile from the menu, and only result
            // 1282 is handled.
            case 1281:
                if (resultCode == 1282) {
                    String filePath = data.getStringExtra("getFilePath");
                    Log.i(TAG, "onActivityResult: +++++++++" + data.getIntExtra("getFilePath", 100));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i(TAG, "onOptionsItemSelected: -----------");
                finish();
                break;
            // With no break this falls through to default, then super.onOptionsItemSelected runs
            // as for every item.
            case R.id.menu_file:
                mPresenter.selectfile(instance, 1281);
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // The custom file type text is saved on every click, whichever view was clicked.
        SPHelper.putPreference(instance, "AUDIODUMP_CUSTOM_TYPE_KEY", et_file_type.getText().toString());
        switch (v.getId()) {
            case R.id.start_audio_dump:
                // The device text is refreshed before the running check, so repeated start clicks
                // still update it.
                refreshBtState();
                // The running colour means a dump is already in progress, so the click is ignored.
                if (timer.getCurrentTextColor() == getResources().getColor(R.color.ff087ec2 )) {
                    return;
                }
                SPHelper.putPreference(instance, "AUDIODUMP_STREAM_START_TEXT_KEY", stream_start_text.getText().toString());
                timer.setTextColor(getResources().getColor(R.color.ff087ec2));
                // The encryption flag is true only for the duration of the presenter call and is
                // left false afterwards.
                SPHelper.putPreference(instance, "BES_TOTA_ENCRYPTION_KEY", true);
                mPresenter.startRecord(stream_start_text.getText().toString());
                SPHelper.putPreference(instance, "BES_TOTA_ENCRYPTION_KEY", false);
                timerstart();
                soundwave();

                break;
            case R.id.stop_audio_dump:
                // The stopped colour means nothing is running, so the stop click is ignored.
                if (timer.getCurrentTextColor() == getResources().getColor(R.color.ffd8e2ee )) {
                    return;
                }
                timer.setTextColor(getResources().getColor(R.color.ffd8e2ee));
                SPHelper.putPreference(instance, "BES_TOTA_ENCRYPTION_KEY", true);
                mPresenter.stopRecord();
                SPHelper.putPreference(instance, "BES_TOTA_ENCRYPTION_KEY", false);
                Log.i(TAG, "onClick: stop");
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }

                iv.setImageResource(R.drawable.soundwave0);
                // Freezes the displayed time; the next start resets the base in timerstart.
                timer.stop();
                break;
            case R.id.spp_stop:
                Log.i(TAG, "onClick: -------111111" + mPresenter);
                break;
            case R.id.done:
                Log.i(TAG, "onClick: 112313132");
                loginfo.setVisibility(View.GONE);
                break;
            case R.id.tv_title:
                loginfo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPHelper.putPreference(this, "BES_TOTA_ENCRYPTION_KEY", totaState);
    }

    @Override
    public void onTotaConnectState(boolean state, HmDevice hmDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a connected state dismisses the dialog; a false state leaves the UI
                // unchanged.
                if (state) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onErrorMessage(int i, HmDevice hmDevice) {

    }

    @Override
    public void onStateChangedMessage(int msg, String msgStr, HmDevice hmDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "onStateChangedMessage: +" + msgStr);
                // Message 444 is treated as a failed connection: the dialog closes and a
                // connect_failed toast shows.
                if (msg == 444) {
                    Log.i(TAG, "run: failed");
                    loadingDialog.dismiss();
                    ActivityUtils.showToast(R.string.connect_failed);
                }
            }
        });
    }

    @Override
    public void onSuccessMessage(int i, HmDevice hmDevice) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_documents, menu);
        return true;
    }

    private final RadioGroup.OnCheckedChangeListener insertDataCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Insert options send one byte to the presenter; file type options store the string
            // that initView reads back to restore the checked button.
            switch (i) {
                case R.id.insert_data_lost:
                    mPresenter.audioDumpSetInsertData((byte) 0xAA);
                    break;
                case R.id.insert_data_max:
                    mPresenter.audioDumpSetInsertData((byte) 0x7F);
                    break;
                case R.id.insert_data_zero:
                    mPresenter.audioDumpSetInsertData((byte) 0x00);
                    break;
                case R.id.file_type_pcm:
                    SPHelper.putPreference(instance, "AUDIODUMP_SAVE_FILE_TYPE_KEY", "pcm");
                    break;
                case R.id.file_type_wav:
                    SPHelper.putPreference(instance, "AUDIODUMP_SAVE_FILE_TYPE_KEY", "wav");
                    break;
                case R.id.file_type_flac:
                    SPHelper.putPreference(instance, "AUDIODUMP_SAVE_FILE_TYPE_KEY", "flac");
                    break;
                case R.id.file_type_custom:
                    SPHelper.putPreference(instance, "AUDIODUMP_SAVE_FILE_TYPE_KEY", "custom");
                    break;
            }
        }
    };


    private void refreshPackageLostText() {
        SpannableStringBuilder builder = new SpannableStringBuilder("Packet Lost: " + packageLostCount);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getColor(R.color.ff068acd));  //获得包含数字的土司内容并变色
        // "Packet Lost: " is 13 characters, so the span starts at index 13 and covers exactly the
        // digits: a count of 42 gives "Packet Lost: 42" coloured from 13 to 15.
        builder.setSpan(redSpan, 13, 13 + (packageLostCount + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);  //索引13是因为字符串在与13个字符前面一个是数值
        // The text is built on the calling thread and then set on the UI thread, so presenter
        // callbacks may arrive from any thread.
        runOnUiThread(new Runnable() {// 切换到ui线程
            @Override
            public void run() {
                if (package_lost_text != null) {
                    package_lost_text.setText(builder);
                }
            }
        });
    }

    private void refreshPackageReceiveText() {
        SpannableStringBuilder builder = new SpannableStringBuilder("Packet Rx: " + packageReceiveCount);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getColor(R.color.ff068acd));  //获得包含数字的土司内容并变色
        // "Packet Rx: " is 11 characters, so a count of 7 colours index 11 to 12, the single
        // digit.
        builder.setSpan(redSpan, 11, 11 + (packageReceiveCount + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);  //索引11是因为字符串在与11个字符前面一个是数值
        runOnUiThread(new Runnable() {// 切换到ui线程
            @Override
            public void run() {
                if (package_receive_text != null) {
                    package_receive_text.setText(builder);
                }
            }
        });
    }


    @Override
    public void refreshPackageLostCount(boolean abc) {
        if (abc) {
            packageLostCount += 1;
        } else {
            packageLostCount = 0;
        }

        refreshPackageLostText();
    }

    @Override
    public void refreshPackageReceiveCount(boolean abc) {
        if (abc) {
            packageReceiveCount += 1;
        } else {
            packageReceiveCount = 0;
        }

        refreshPackageReceiveText();
    }

    @Override
    public void setSreamStartText(String text) {

    }

    public void soundwave() {
        // Returns while the loader thread is still building frames; that thread starts the
        // animation itself if recording began meanwhile.
        if (animationDrawable == null) {
            return;
        }
        iv.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    public void timerstart() {
        // The base is reset to now, and each tick formats the elapsed seconds as hours, minutes
        // and seconds: 3725 s gives 3725 / 3600 = 1, 3725 / 60 % 60 = 2, 3725 % 60 = 5, shown as
        // 01:02:05.
        timer.setBase(SystemClock.elapsedRealtime());//计时器清零
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                int hour = (int) (seconds / 3600);
                chronometer.setText(String.format(Locale.US, "%02d:%02d:%02d", hour, seconds / 60 % 60, seconds % 60));
            }
        });
        timer.start();
    }

    private void refreshBtState() {
        // Text containing "already connect" leaves the label untouched; otherwise the label turns
        // green when the text contains "Channel:" and red if not, then shows the text after the
        // current_device string.
        String ostpInfo = mPresenter.findSppChannel(instance);
        Log.i(TAG, "refreshBtState: ------>>" + ostpInfo);
        if (device_text == null) {
            return;
        }
        if (ostpInfo.contains("already connect")) {
            return;
        }
        if (ostpInfo.contains("Channel:")) {
            device_text.setTextColor(getColor(R.color.green));
        } else {
            device_text.setTextColor(0xFFFF0000);//red
        }
        device_text.setText(getString(R.string.current_device) + ":" + ostpInfo);
    }
}
