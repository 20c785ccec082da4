/*
 * EQ tool: pick and connect a device on act_connect, then edit the IIR EQ rows, the DRC and the
 * limiter on activity_eq_pc, send the IIR set-up as one EQ frame, and save or load set-ups in the
 * EQData folder (the row list, serialised, under its page's prefix).
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.EQ;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.service.EQ.EQConstants;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.TotaToolActivity;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.sdk.device.HmDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Drives the EQ screen. It starts on the connect layout, where pickDevice and connectDevice hand
 * the device to EQPresenter, and moves to activity_eq_pc through initlayout once
 * onTotaConnectState reports success. The IIR, DRC and limiter lists live here and are shared by
 * reference with whichever adapter showPage binds, so edits in the rows land in these lists
 * directly. curMark names the page on screen; saveSetup uses it to choose the list and prefix the
 * file name, and loadSetup reads that prefix back to choose the list a file replaces.
 */
public class EQActivity extends TotaToolActivity<IEQActivity, EQPresenter> implements IEQActivity {
    /**
     * The running activity, set in setInstance and cleared in removeInstance; it is passed to the
     * presenter and used as every button's click listener.
     */
    private static EQActivity instance;
    /**
     * Number of blank IIR rows made before the layout is set; the adapter shows exactly as many
     * rows as the list holds.
     */
    private static final int IIR_ROWS = 10;
    private TextView msgview;
    private Spinner eq_model_spinner, iir_type_spinner;
    private EditText gain_left_et, gain_right_et;
    private View iir_eq_view_title;
    private RecyclerView recyclerview_content;
    /**
     * loadSetup may replace this list object, so showPage must bind a new adapter afterwards or
     * the screen keeps editing the old list.
     */
    private ArrayList<EQListBeans> iirList = new ArrayList<>();
    private ArrayList<EQSeekbarBeans> drcList;
    private ArrayList<EQSeekbarBeans> limiterList;
    private String curMark = EQConstants.EQ_MARK_IIREQ;

    @Override
    protected EQPresenter createPresenter() {
        return new EQPresenter();
    }

    @Override
    protected String toolTitle() {
        return "EQ";
    }

    @Override
    protected void pickDevice(int scan) {
        mPresenter.pickDecice(instance, scan);
    }

    @Override
    protected void connectDevice(BesServiceConfig config) {
        mPresenter.connectDevice(config, instance, instance);
    }

    /** Leaving the EQ tool keeps the link. */
    @Override
    protected void disconnect() {
    }

    @Override
    protected void initBeforeSetContent() {
        super.initBeforeSetContent();
        for (int i = 0; i < IIR_ROWS; i++) {
            iirList.add(new EQListBeans());
        }
        drcList = new ArrayList<>();
        drcList.add(seekbarBeans("Threshold", "dB", -60, 0));
        drcList.add(seekbarBeans("Ratio", ":1", 1, 20));
        drcList.add(seekbarBeans("Attack", "ms", 1, 100));
        drcList.add(seekbarBeans("Release", "ms", 10, 1000));
        limiterList = new ArrayList<>();
        limiterList.add(seekbarBeans("Threshold", "dB", -30, 0));
    }

    /**
     * Builds a slider row whose interval holds every whole number from min to max as text, so a
     * slider position is an index into it: Ratio 1..20 gives 20 entries, position 0 meaning "1"
     * and position 19 meaning "20". The row starts at its minimum, and min must not exceed max.
     */
    private static EQSeekbarBeans seekbarBeans(String title, String unit, int min, int max) {
        EQSeekbarBeans beans = new EQSeekbarBeans();
        beans.seekbar_title = title;
        beans.seekbar_unit = unit;
        beans.seekbar_min = String.valueOf(min);
        beans.seekbar_max = String.valueOf(max);
        beans.seekbar_interval = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            beans.seekbar_interval[i - min] = String.valueOf(i);
        }
        beans.seekbar_real = beans.seekbar_interval[0];
        return beans;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1281 with result code 1282 is taken as a picked set-up, its path read
        // from the getFilePath extra.
        if (requestCode == 1281 && resultCode == 1282) {
            loadSetup(data.getStringExtra("getFilePath"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audition:
            case R.id.preview:
                // Both buttons send the same IIR frame whatever page is shown, and the status line
                // is set straight after the call, not on any reply.
                mPresenter.eqSet(iir_type_spinner.getSelectedItemPosition(), eq_model_spinner.getSelectedItem().toString(),
                        gain(gain_left_et), gain(gain_right_et), iirList);
                msgview.setText("EQ sent");
                break;
            case R.id.load:
                mPresenter.importfile(instance);
                break;
            case R.id.save_as:
                saveSetup();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Falls back to 0 when the field is empty or not a number: "-3.5" gives -3.5, "abc" gives 0.
     */
    private static float gain(EditText editText) {
        try {
            return editText.getText().length() == 0 ? 0 : Float.parseFloat(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void initlayout() {
        // Runs after a successful connect, replacing the connect layout and looking every view up
        // again so the fields point at the new layout.
        setContentView(R.layout.activity_eq_pc);
        inittoolbar(toolTitle());
        eq_model_spinner = findViewById(R.id.eq_model_spinner);
        iir_type_spinner = findViewById(R.id.iir_type_spinner);
        gain_left_et = findViewById(R.id.gain_left_et);
        gain_right_et = findViewById(R.id.gain_right_et);
        iir_eq_view_title = findViewById(R.id.iir_eq_view_title);
        msgview = findViewById(R.id.msgview);
        recyclerview_content = findViewById(R.id.recyclerview_content);
        recyclerview_content.setLayoutManager(new LinearLayoutManager(instance));
        curMark = EQConstants.EQ_MARK_IIREQ;
        recyclerview_content.setAdapter(new EQAdapter(iirList));
        findViewById(R.id.audition).setOnClickListener(instance);
        findViewById(R.id.preview).setOnClickListener(instance);
        findViewById(R.id.load).setOnClickListener(instance);
        findViewById(R.id.save_as).setOnClickListener(instance);
        ((RadioGroup) findViewById(R.id.radiogroup_function)).setOnCheckedChangeListener((group, checkedId) -> showPage(checkedId));
    }

    /**
     * Any id other than DRC or limiter falls back to the IIR rows. A new adapter is made on each
     * call so it wraps whatever list the field holds at that moment.
     */
    private void showPage(int checkedId) {
        iir_eq_view_title.setVisibility(checkedId == R.id.iir_eq ? View.VISIBLE : View.GONE);
        if (checkedId == R.id.drc) {
            curMark = EQConstants.EQ_MARK_DRC;
            recyclerview_content.setAdapter(new EQSeekbarAdapter(drcList));
        } else if (checkedId == R.id.limiter) {
            curMark = EQConstants.EQ_MARK_LIMITER;
            recyclerview_content.setAdapter(new EQSeekbarAdapter(limiterList));
        } else {
            curMark = EQConstants.EQ_MARK_IIREQ;
            recyclerview_content.setAdapter(new EQAdapter(iirList));
        }
    }

    /**
     * Class names loadSetup accepts; anything else in the stream stops the read with
     * InvalidClassException. A new field type added to the beans must be listed here too, or
     * set-ups holding it will not load.
     */
    private static final List<String> SAVED_CLASSES = Arrays.asList(ArrayList.class.getName(),
            EQListBeans.class.getName(), EQSeekbarBeans.class.getName(), String[].class.getName());

    private void saveSetup() {
        // Named by the current mark followed by the time as yyyyMMdd_HHmmss, so two saves of one
        // page in the same second share a name and the second overwrites the first.
        File file = new File(getExternalFilesDir(EQConstants.EQ_SAVE_DATA),
                curMark + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()));
        // Only the shown page's list is written; the spinners and gain fields are not part of the
        // file.
        Object rows = curMark.equals(EQConstants.EQ_MARK_DRC) ? drcList : curMark.equals(EQConstants.EQ_MARK_LIMITER) ? limiterList : iirList;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(rows);
            msgview.setText(file.getName());
        } catch (IOException e) {
            msgview.setText(e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private void loadSetup(String path) {
        String name = new File(path).getName();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path)) {
            // Only what saveSetup writes is read: a list of one page's rows.
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!SAVED_CLASSES.contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "not an EQ setup");
                }
                return super.resolveClass(desc);
            }
        }) {
            Object rows = in.readObject();
            if (name.startsWith(EQConstants.EQ_MARK_DRC)) {
                drcList = (ArrayList<EQSeekbarBeans>) rows;
                ((RadioGroup) findViewById(R.id.radiogroup_function)).check(R.id.drc);
            } else if (name.startsWith(EQConstants.EQ_MARK_LIMITER)) {
                limiterList = (ArrayList<EQSeekbarBeans>) rows;
                ((RadioGroup) findViewById(R.id.radiogroup_function)).check(R.id.limiter);
            } else {
                iirList = (ArrayList<EQListBeans>) rows;
                ((RadioGroup) findViewById(R.id.radiogroup_function)).check(R.id.iir_eq);
            }
            // check fires the radio group listener only when the checked id changes, so if the
            // file's page is already shown the new list would stay unbound without this call.
            showPage(((RadioGroup) findViewById(R.id.radiogroup_function)).getCheckedRadioButtonId());
            msgview.setText(name);
        } catch (IOException | ClassNotFoundException e) {
            msgview.setText(e.getMessage());
        }
    }

    @Override
    public void onTotaConnectState(boolean state, HmDevice hmDevice) {
        // The dialog and layout change are posted to the UI thread; on failure the connect layout
        // stays and a toast is shown.
        runOnUiThread(() -> {
            loadingDialog.dismiss();
            if (state) {
                initlayout();
            } else {
                ActivityUtils.showToast(R.string.connect_failed);
            }
        });
    }

    @Override
    public void onErrorMessage(int code, HmDevice hmDevice) {
        ActivityUtils.showToast(R.string.connect_failed);
    }

    @Override
    public void onStateChangedMessage(int code, String msg, HmDevice hmDevice) {
        // Only code 444 is acted on: the connect layout is restored and its views bound and set up
        // again.
        if (code == 444) {
            runOnUiThread(() -> {
                loadingDialog.dismiss();
                setContentView(R.layout.act_connect);
                bindView();
                initView();
            });
        }
    }
}
