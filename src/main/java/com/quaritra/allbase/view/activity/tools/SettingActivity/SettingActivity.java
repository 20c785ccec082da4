/*
 * A settings screen that loads stored preferences into switches, text fields and check images, and
 * saves each change back through SPHelper keys. It also lists the files in the app's external
 * "OTA" folder with their sizes and deletes one after confirmation, and it shows a privacy
 * agreement panel whose accepted state lives in its own SharedPreferences file.
 * initBeforeSetContent scans the folder and opens those preferences, bindView looks up the views,
 * and initView fills them and attaches listeners; onResume scans again. initView uses the static
 * instance as context and listener, so it relies on setInstance having stored this activity.
 * onClick tells list rows apart by integer view tags offset by 100 and 200 from the row position.
 */
package com.quaritra.allbase.view.activity.tools.SettingActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.view.activity.tools.confirmdialog.ConfirmDialog;
import com.quaritra.allbase.view.activity.tools.confirmdialog.ConfirmDialoglistener;
import com.quaritra.allbase.view.base.BaseActivity;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SettingActivity extends BaseActivity<ISettingActivity, SettingPresenter> implements ISettingActivity, View.OnClickListener, SwitchButton.OnCheckedChangeListener, TextWatcher {

    /**
     * Set by setInstance and cleared by removeInstance; used as the Context for SPHelper and as
     * the listener for every button, switch and the UUID field.
     */
    private static SettingActivity instance;
    private SwitchButton switchButton_tota;
    private SwitchButton switchButton_totav2;
    private SwitchButton switchButton;
    private ListView locolLog_list;
    private TextView version_text;
    private Button version_button;
    private SwitchButton switchButton_phy2m;
    private SwitchButton switchButton_use_normal_connect;
    private SwitchButton switchButton_ble_ota_auto_test;
    private String logPath = FileUtils.getFolderPath()+"BES/LogData/OTA/";
    /**
     * Replaced wholesale by initFilePathResource; entry i is the bean whose row tag is 100 + i, so
     * positions decoded in onClick and showConfirmDialog index this list.
     */
    private List<SettingBean>  filePathList=new ArrayList<>();
    private Button privacy_policy;
    private View agree_view;
    private Button agree;
    private Button disagree;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private TextView agreeTV;
    private ScrollView whole_scr;
    private ScrollView scr_policy;
    private EditText edittext_ble_ota_auto_test_interval;
    private EditText ble_interval;
    private EditText spp_interval;
    private Button ack_btn_0;
    private ImageView ack_image_0;

    /**
     * Counts version-button taps; mMsgHandler sets it back to 0 when a second passes with no tap,
     * and onClick resets it after the ninth tap.
     */
    private int clickTimes =0;


    private Button ack_btn_uuid;
    private ImageView ack_image_uuid;
    private EditText customuuid;
    /**
     * Compared with the custom UUID field text when the UUID check is switched off in onClick.
     */
    private  UUID defaultCustomerUUID = UUID.fromString("88888888-8888-8888-8888-888888888888");
    /**
     * Mirrors "BES_default_INTERVAL": true means both interval fields are locked and show 50 and
     * 30.
     */
    public  boolean defaultintervals = false;
    /**
     * Mirrors "BES_DEFAULT_UUID"; while true, UUIDcheck stores nothing.
     */
    public  boolean defaultserviceuuids = false;


    /**
     * Key inside the "AGREE_KEY" preferences file; true, which is also the default when absent,
     * means the agreement panel is shown, and agree stores false.
     */
    private final String AGREE_KEY = "Bes_Agree_Key";
    private String  curTitle;



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_setting;
    }

    @Override
    protected void initBeforeSetContent() {
        // Scanned before the views exist so filePathList is ready when initView calls
        // initListView.
        initFilePathResource();
        // The file name is the literal "AGREE_KEY", while the field value "Bes_Agree_Key" is the
        // key stored inside it.
        preferences = getSharedPreferences("AGREE_KEY", Context.MODE_PRIVATE);
        editor = preferences.edit();


    }

    @Override
    protected void bindView() {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens over the text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        switchButton_tota = findViewById(R.id.switchButton_tota);
        switchButton_totav2 = findViewById(R.id.switchButton_totav2);
        switchButton = findViewById(R.id.switchButton);
        locolLog_list = findViewById(R.id.locolLog_list);
        version_text = findViewById(R.id.version_text);
        version_button = findViewById(R.id.version_button);
        switchButton_phy2m = findViewById(R.id.switchButton_phy2m);
        switchButton_use_normal_connect = findViewById(R.id.switchButton_use_normal_connect);
        switchButton_ble_ota_auto_test = findViewById(R.id.switchButton_ble_ota_auto_test);
        privacy_policy = findViewById(R.id.privacy_policy);
        agree_view = findViewById(R.id.agree_view);
        agree = findViewById(R.id.agree);
        disagree = findViewById(R.id.disagree);
        agreeTV = findViewById(R.id.agreeTV);
        whole_scr = findViewById(R.id.whole_scr);
        scr_policy = findViewById(R.id.scr_policy);
        edittext_ble_ota_auto_test_interval = findViewById(R.id.edittext_ble_ota_auto_test_interval);
        ble_interval = findViewById(R.id.ble_interval);
        spp_interval = findViewById(R.id.spp_interval);
        ack_btn_0 = findViewById(R.id.ack_btn_0);
        ack_image_0= findViewById(R.id.ack_image_0);
        ack_btn_uuid= findViewById(R.id.ack_btn_uuid);
        ack_image_uuid =findViewById(R.id.ack_image_uuid);
        customuuid = findViewById(R.id.customuuid);
    }

    @Override
    protected  void initView() {

        inittoolbar(getString(R.string.settings));
        // Each switch gets its stored value before its listener is attached, so this first
        // setChecked does not pass through onCheckedChanged.
        boolean is_tota = (boolean) SPHelper.getPreference(instance, "BES_TOTA_ENCRYPTION_KEY", true);
        switchButton_tota.setChecked(is_tota);
        switchButton_tota.setOnCheckedChangeListener(instance);

        boolean is_totav2 = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
        switchButton_totav2.setChecked(is_totav2);
        switchButton_totav2.setOnCheckedChangeListener(instance);

        boolean is_save_log = (boolean) SPHelper.getPreference(instance, "BES_SAVE_LOG", true);
        switchButton.setChecked(is_save_log);
        switchButton.setOnCheckedChangeListener(instance);

        boolean is_use_phy_2m = (boolean) SPHelper.getPreference(instance, "BES_USE_PHY_2M", true);
        switchButton_phy2m.setChecked(is_use_phy_2m);
        switchButton_phy2m.setOnCheckedChangeListener(instance);

        // Unlike the four switches above, normal connect and auto test default to off.
        boolean is_use_normal_connect = (boolean) SPHelper.getPreference(instance, "BES_USE_NORMAL_CONNECT", false);
        switchButton_use_normal_connect.setChecked(is_use_normal_connect);
        switchButton_use_normal_connect.setOnCheckedChangeListener(instance);

        boolean is_ble_ota_auto_test = (boolean) SPHelper.getPreference(instance, "BES_BLE_OTA_AUTO_TEST", false);
        switchButton_ble_ota_auto_test.setChecked(is_ble_ota_auto_test);
        switchButton_ble_ota_auto_test.setOnCheckedChangeListener(instance);




        initListView();


        version_text.setText(getVersionName(instance));
        version_button.setOnClickListener(instance);
        privacy_policy.setOnClickListener(instance);
        agree.setOnClickListener(instance);
        disagree.setOnClickListener(instance);
        agreeTV.setText(getString(R.string.agreement));
        // Replaces the bare version name set above with the label followed by ": " and the
        // version.
        version_text.setText(getString(R.string.appVersion) + ": " + getVersionName(instance));
        // The panel stays visible until the agree button has stored false.
        if (preferences.getBoolean(AGREE_KEY, true)) {
            agree_view.setVisibility(View.VISIBLE);
        } else {
            agree_view.setVisibility(View.GONE);
        }
        // Any touch on the outer scroll view lets parents intercept again, while a touch inside
        // the policy scroll view stops its parent intercepting, so dragging in the policy text
        // scrolls that text and not the page; both return false so normal handling continues.
        whole_scr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scr_policy.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        scr_policy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        ack_btn_0.setOnClickListener(instance);
        ack_btn_uuid.setOnClickListener(instance);

        // 7 is the default, and the field is left empty for it; a stored 12 would appear as "12".
        int autoTestInterval = (int)SPHelper.getPreference(instance, "BES_BLE_OTA_AUTO_TEST_INTERVAL", 7);
        if (autoTestInterval!=7) edittext_ble_ota_auto_test_interval.setText(""+autoTestInterval);

        // In default mode the fields are disabled and show 50 and 30 whatever BES_BLE_INTERVAL and
        // BES_SPP_INTERVAL hold; custom mode shows the stored strings. The watchers are added
        // later, so these setText calls save nothing.
        boolean isDefaultIntervals =  (boolean)SPHelper.getPreference(instance, "BES_default_INTERVAL", true);
        String bleinterval = (String)SPHelper.getPreference(instance, "BES_BLE_INTERVAL","50");
        String sppinterval = (String)SPHelper.getPreference(instance, "BES_SPP_INTERVAL","30");
        if (isDefaultIntervals){
            ack_image_0.setImageResource(R.drawable.ota_top_sele);
            defaultintervals = true;
            ble_interval.setEnabled(false);
            ble_interval.setText("50");
            spp_interval.setEnabled(false);
            spp_interval.setText("30");



        }else {
            ack_image_0.setImageResource(R.drawable.ota_top_nor);
            ble_interval.setEnabled(true);
            spp_interval.setEnabled(true);
            ble_interval.setText(bleinterval);
            spp_interval.setText(sppinterval);
            defaultintervals = false;

        }


        // Default mode shows the all-eights string in the field, while CONNECT_SERVICE falls back
        // to BES_SPP_CONNECT when absent.
        boolean defaultserviceuuid =  (boolean)SPHelper.getPreference(instance, "BES_DEFAULT_UUID", true);
        String serviceuuid = (String) SPHelper.getPreference(instance,"CONNECT_SERVICE", BesSdkConstants.BES_SPP_CONNECT.toString());
        if (defaultserviceuuid){
            ack_image_uuid.setImageResource(R.drawable.ota_top_sele);
            defaultserviceuuids = true;
            customuuid.setEnabled(false);
            customuuid.setText("88888888-8888-8888-8888-888888888888");


        }else {
            ack_image_uuid.setImageResource(R.drawable.ota_top_nor);
            customuuid.setEnabled(true);
            customuuid.setText(serviceuuid);
            defaultserviceuuids = false;


        }



        edittext_ble_ota_auto_test_interval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field keeps the last saved interval; text
                // that Integer.valueOf rejects is logged and nothing is saved.
                if (edittext_ble_ota_auto_test_interval.getText().length()!=0) {
                    try {
                        SPHelper.putPreference(instance, "BES_BLE_OTA_AUTO_TEST_INTERVAL", Integer.valueOf(edittext_ble_ota_auto_test_interval.getText().toString()));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "afterTextChanged: invalid interval " + e.getMessage());
                    }
                }
            }
        });


        ble_interval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText("50") done by the ack_btn_0 toggle;
                // set_bleintervals skips empty text.
                set_bleintervals(ble_interval.getText().toString());
                Log.i(TAG, "afterTextChanged: +++"+ ble_interval.getText().toString());

            }
        });
        spp_interval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                set_sppintervals(spp_interval.getText().toString());
            }
        });
        // The activity itself watches the UUID field; see afterTextChanged below.
        customuuid.addTextChangedListener(instance);

    }




    @Override
    protected void onResume() {
        super.onResume();
        // Rescanning on resume picks up files added or removed while the screen was away; a new
        // list and adapter replace the old ones.
        initFilePathResource();
        initListView();

    }

    /**
     * A missing external directory or an unlistable folder leaves filePathList empty. A file is
     * kept when its full path contains "txt" anywhere. Sizes under 1024 bytes read as "N B", under
     * 1048576 as size/1024 to two places plus "kB" (2560 bytes gives 2.5kB), and larger ones as
     * size/1048576 plus "M".
     */
    private void initFilePathResource() {
        filePathList=new ArrayList<>();
        File fileRoot = getExternalFilesDir("OTA");
        if (fileRoot==null){
            return;
        }

        String path;
        File[] files = fileRoot.listFiles();
        if (files==null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            path = files[i].getPath();
            Log.i(TAG, "initFilePathResource: 1"+path);
            if (path.contains("txt")) {
                String name = files[i].getName();
                Log.i(TAG, "initFilePathResource: 1111"+name);
                long size = getFileSize(files[i].getAbsolutePath());
                String fileSize = "";
                if (size < 1024) {
                    fileSize = ""+size;
                    fileSize += " B";
                } else if (size < 1048576) {
                    fileSize = ""+ArrayUtil.div(size,(double) 1024,2);
                    fileSize += "kB";
                } else {
                    fileSize = ""+ArrayUtil.div(size,(double) 1048576,2);
                    fileSize += "M";
                }

                // The row id 100 + current count equals the position this bean will take, so the
                // third match gets 102.
                SettingBean settingBean = new SettingBean(name, fileSize+"",  100 + filePathList.size(), path);
                Log.i(TAG, "initFilePathResource: path"+path);
                Log.i(TAG, "initFilePathResource: name"+name);
                filePathList.add(settingBean);
            }
        }
    }


    /**
     * Returns 0 when the path is missing, is not a regular file, or cannot be read, so such an
     * entry shows "0 B"; the channel is closed in finally whether or not size() succeeded.
     */
    public static long getFileSize(String filePath) {
        long fileSize = 0L;
        FileChannel fileChannel = null;
        try {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                FileInputStream fis = new FileInputStream(file);
                fileChannel = fis.getChannel();
                fileSize = fileChannel.size();
            } else {
                Log.e("getFileSize", "file doesn't exist or is not a file");
            }
        } catch (FileNotFoundException e) {
            Log.e("getFileSize", e.getMessage());
        } catch (IOException e) {
            Log.e("getFileSize", e.getMessage());
        } finally {
            if (null != fileChannel) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                    Log.e("getFileSize", e.getMessage());
                }
            }
        }
        return fileSize;
    }




    /**
     * 获取当前应用的版本号
     */
    public static String getVersionName(Context context) {
        // Returns an empty string when the package lookup throws NameNotFoundException.
        PackageManager pm = context.getPackageManager();
        PackageInfo pInfo;
        String version_name = "";
        try {
            pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version_name = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version_name;
    }

    /**
     * The ListView sits inside a ScrollView, so it is sized to hold every row at once: height =
     * count × 58 × 3, so 4 files give 696 pixels and no files give 0.
     */
    private void initListView() {
        SettingAdapter settingAdapter = new SettingAdapter(this, R.layout.act_setting_lsv, filePathList);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) locolLog_list.getLayoutParams();
        layoutParams.height = filePathList.size() * 58 * 3;
        locolLog_list.setLayoutParams(layoutParams);
        locolLog_list.setAdapter(settingAdapter);
    }


    @Override
    protected void setInstance() {
        // Must run before initView, which uses instance as context and listener.
        instance = this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }



    @Override
    public void onClick(View v) {
        // Tags 100 to 149 ask to delete a row; position = tag − 100, so 103 is index 3.
        if (v.getTag() != null && v.getTag().getClass().equals(Integer.class)
                && (Integer) v.getTag() > 99 && (Integer) v.getTag() < 150) {
            int position = (Integer) v.getTag() - 100;
            SettingBean settingBean = filePathList.get(position);
            showConfirmDialog(getString(R.string.delete) + " " + settingBean.getName(), position);
            Log.i(TAG, "onClick: 11111"+settingBean.getName());
            return;
        }
        // Tags 200 to 249 show that row's file path in a toast.
        if (v.getTag() != null && v.getTag().getClass().equals(Integer.class)
                && (Integer) v.getTag() > 199 && (Integer) v.getTag() < 250) {
            int position = (Integer) v.getTag() - 200;
            SettingBean settingBean = filePathList.get(position);
            Log.i(TAG, "onClick: ---------"+logPath);
            Log.i(TAG, "onClick: ---------"+settingBean.getName());
            ActivityUtils.showToast(settingBean.getPath());
            return;
        }
        switch (v.getId()) {
            case R.id.ack_btn_0: {
                Log.i(TAG, "onClick: 11111");
                // Turning defaults on writes 50 and 30 into the fields, and their watchers then
                // also save those strings as BES_BLE_INTERVAL and BES_SPP_INTERVAL; turning them
                // off only unlocks the fields, leaving 50 and 30 in place.
                if (!defaultintervals) {
                    ack_image_0.setImageResource(R.drawable.ota_top_sele);
                    ble_interval.setEnabled(false);
                    spp_interval.setEnabled(false);

                    //写回默认参数
                    ble_interval.setText("50");
                    spp_interval.setText("30");
                    defaultintervals = true;
                    SPHelper.putPreference(instance, "BES_default_INTERVAL", true);

                } else {
                    ack_image_0.setImageResource(R.drawable.ota_top_nor);
                    ble_interval.setEnabled(true);
                    spp_interval.setEnabled(true);
                    defaultintervals = false;
                    SPHelper.putPreference(instance, "BES_default_INTERVAL", false);

                }
                break;
            }

            case R.id.ack_btn_uuid:{
                // Turning defaults on stores BES_SPP_CONNECT as CONNECT_SERVICE; the field keeps
                // whatever text it shows.
                if (!defaultserviceuuids){
                    ack_image_uuid.setImageResource(R.drawable.ota_top_sele);
                    customuuid.setEnabled(false);
                    defaultserviceuuids = true;
                    SPHelper.putPreference(instance, "CONNECT_SERVICE", BesSdkConstants.BES_SPP_CONNECT.toString());
                    SPHelper.putPreference(instance, "BES_DEFAULT_UUID", true);

                }else {
                    // Turning defaults off stores nothing unless the field already holds the
                    // all-eights UUID; any other value is saved only when the user next edits the
                    // field.
                    ack_image_uuid.setImageResource(R.drawable.ota_top_nor);
                    customuuid.setEnabled(true);
                    defaultserviceuuids = false;
                    if (customuuid.getText().toString() != "") {
                        Log.i(TAG, "afterTextChanged: defaultCustomerUUID" + defaultCustomerUUID.toString());

                        if (customuuid.getText().toString().equals(defaultCustomerUUID.toString())) {
                            ActivityUtils.showToast("use default customer uuid");
                            Log.i(TAG, "afterTextChanged: defaultCustomerUUID" + defaultCustomerUUID.toString());
                            SPHelper.putPreference(instance, "CONNECT_SERVICE", defaultCustomerUUID.toString());
                            SPHelper.putPreference(instance, "BES_DEFAULT_UUID", false);
                            // Leaves the switch right after the all-eights UUID is saved.
                            break;

                        }
                    }
                }
                break;
            }
            // Storing false keeps the panel hidden on later visits; commit writes at once.
            case R.id.agree:
                agree_view.setVisibility(View.GONE);
                editor.putBoolean(AGREE_KEY, false);
                editor.commit();
                break;
            case R.id.disagree:
                // Stores true so the panel shows again next time, then closes the screen.
                editor.putBoolean(AGREE_KEY, true);
                editor.commit();
                finish();
                break;
            case R.id.privacy_policy:
                agree_view.setVisibility(View.VISIBLE);
                break;
            // Each tap cancels the pending reset and schedules another one second later, so only
            // taps less than a second apart add up; the ninth such tap shows the thanks toast and
            // starts over.
            case R.id.version_button:
                mMsgHandler.removeMessages(1028);
                clickTimes++;
                if (clickTimes > 8) {
                    // 8次以后用
                    clickTimes = 0;
                    String say = "特别感谢:\nAlex\nChris\n王一\n赵二\n孙三\n周四\n吴五\n郑六";
                    ActivityUtils.showToast(say);
                } else {
                    // 8次以前用
                    Message msg = mMsgHandler.obtainMessage(1028);
                    mMsgHandler.sendMessageDelayed(msg, 1000);
                }
                break;
        }
    }


    /**
     * Maps each switch to its preference key by identity; any other view is ignored.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (view == switchButton_tota) {
            SPHelper.putPreference(instance, "BES_TOTA_ENCRYPTION_KEY", isChecked);
        } else if (view == switchButton_totav2) {
            SPHelper.putPreference(instance, "BES_TOTA_USE_TOTAV2", isChecked);
        } else if (view == switchButton) {
            SPHelper.putPreference(instance, "BES_SAVE_LOG", isChecked);
        } else if (view == switchButton_phy2m) {
            SPHelper.putPreference(instance, "BES_USE_PHY_2M", isChecked);
        } else if (view == switchButton_use_normal_connect) {
            SPHelper.putPreference(instance, "BES_USE_NORMAL_CONNECT", isChecked);
        } else if (view == switchButton_ble_ota_auto_test) {
            SPHelper.putPreference(instance, "BES_BLE_OTA_AUTO_TEST", isChecked);
        }
    }


    /**
     * The file is looked up by position only when the user confirms, against the list at that
     * moment; the list is rescanned and rebuilt only if delete() returns true. The dialog is shown
     * through runOnUiThread.
     */
    private void showConfirmDialog(String tips, final int position) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(instance, tips, new ConfirmDialoglistener() {
            @Override
            public void confirmYes() {
                SettingBean settingBean = filePathList.get(position);
                File  File = new File(settingBean.getPath());
                Log.i(TAG, "confirmYes: "+File);
                if (File.delete()) {
                    initFilePathResource();
                    initListView();
                }
            }

            @Override
            public void confirmNo() {
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                confirmDialog.show();
            }
        });
    }




    /**
     * Strips dashes and puts them back in the 8-4-4-4-12 pattern, so
     * "0000110100001000800000805F9B34FB" becomes "00001101-0000-1000-8000-00805F9B34FB"; the
     * caller only passes text that is 32 characters long once dashes are removed, which the
     * substrings need. Nothing is stored while default mode is on.
     */
    public   void UUIDcheck(String str){
        Log.i(TAG, "UUIDcheck: "+str);
        String str_ = str.replace("-","");
        String   str_NEW = str_.substring(0,8)+"-"+str_.substring(8,12)+"-"+str_.substring(12,16)+"-"+str_.substring(16,20)+"-"+str_.substring(20,32);
        if (!defaultserviceuuids) {
            SPHelper.putPreference(instance, "CONNECT_SERVICE", str_NEW);
            SPHelper.putPreference(instance, "BES_DEFAULT_UUID", false);
            Log.i(TAG, "UUIDcheck: "+str_NEW);
        }
    }
    public   void set_bleintervals(String  str){
        // Checks the field's length rather than str; the watcher passes the field text, so the two
        // agree.
        if (ble_interval.length()!=0) {
            SPHelper.putPreference(instance, "BES_BLE_INTERVAL", str);
            Log.i(TAG, "set_intervals: + "+str);
        }
    }

    /**
     * Same rule as set_bleintervals: empty text keeps the last saved SPP interval.
     */
    public   void set_sppintervals(String  str){
        if (spp_interval.length()!=0) {
            SPHelper.putPreference(instance, "BES_SPP_INTERVAL", str);
        }
    }


    /**
     * Created with the activity on the main thread and used only to post clearFocusRunnable.
     */
    private Handler texthandler= new Handler();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public  void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit restarts a five-second timer that clears the field's focus. Text that is 32
     * characters long once dashes are removed is saved through UUIDcheck; any other length only
     * shows a toast.
     */
    @Override
    public  void afterTextChanged(Editable s) {
        texthandler.removeCallbacks(clearFocusRunnable);
        texthandler.postDelayed(clearFocusRunnable, 5000);
        if (customuuid.getText().toString().replace("-","").length()==32){


            UUIDcheck(customuuid.getText().toString());
            ActivityUtils.showToast("UUID SET");

        }else {ActivityUtils.showToast("UUID uncurrect");}

    }

    private Runnable clearFocusRunnable = new Runnable() {
        public void run() {
            customuuid.clearFocus();
        }
    };


    /**
     * Message 1028 is posted one second after each version tap; when it arrives, clickTimes goes
     * back to 0.
     */
    public Handler mMsgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1028) {
                clickTimes = 0;
            }
        }
    };





}
