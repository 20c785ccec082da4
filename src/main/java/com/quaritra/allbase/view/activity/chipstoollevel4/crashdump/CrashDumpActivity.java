/*
 * Crash dump: pick and connect a device over TOTA (SPP or BLE), then Start downloads every crash
 * and log part the device holds into the "Crash Dump" folder, with the total and the current
 * part's progress. The menu lists the saved dumps.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.crashdump;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.CircleProgressView;
import com.quaritra.allbase.view.base.TotaToolActivity;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.sdk.device.HmDevice;

public class CrashDumpActivity extends TotaToolActivity<ICrashDumpActivity, CrashDumpPresenter> implements ICrashDumpActivity {
    public static CrashDumpActivity instance;

    private TextView total_log_progress, current_log_status, current_log_pro;
    private ProgressBar log_progress;
    private CircleProgressView tasks_view;

    @Override
    protected CrashDumpPresenter createPresenter() {
        return new CrashDumpPresenter();
    }

    @Override
    protected String toolTitle() {
        return "Crash Dump";
    }

    @Override
    protected void pickDevice(int scan) {
        mPresenter.pickDecice(instance, scan);
    }

    @Override
    protected void connectDevice(BesServiceConfig config) {
        mPresenter.connectDevice(config, instance, instance);
    }

    @Override
    protected void disconnect() {
        mPresenter.stopSpp();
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_documents, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_file) {
            mPresenter.openFiles(instance);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.log_read_start) {
            showProgress(total_log_progress, "0");
            showProgress(current_log_pro, "0");
            current_log_status.setText("");
            mPresenter.crashDumpStart();
        } else if (view.getId() == R.id.spp_stop) {
            mPresenter.stopSpp();
        } else {
            super.onClick(view);
        }
    }

    /** Shows a progress such as "50.0" as text, and on the bars for the current part. */
    private void showProgress(TextView text, String progress) {
        text.setText(progress + "%");
        if (text == current_log_pro) {
            int percent = (int) Float.parseFloat(progress);
            log_progress.setProgress(percent);
            tasks_view.setProgress(percent);
        }
    }

    @Override
    protected void initlayout() {
        showToolLayout(R.layout.activity_crashdump, R.id.log_read_start, R.id.spp_stop);
        total_log_progress = findViewById(R.id.total_log_progress);
        current_log_status = findViewById(R.id.current_log_status);
        current_log_pro = findViewById(R.id.current_log_pro);
        log_progress = findViewById(R.id.log_progress);
        tasks_view = findViewById(R.id.tasks_view);
    }

    @Override
    public void onErrorMessage(int errorId, HmDevice hmDevice) {
        runOnUiThread(() -> {
            if (errorId == 771) {
                ActivityUtils.showToast(R.string.tota_not_connected);
            } else if (errorId == 0x6100) {
                current_log_status.setText(R.string.no_crash_data);
            } else {
                current_log_status.setText(getString(R.string.crash_dump_error) + " 0x" + Integer.toHexString(errorId));
            }
        });
    }

    @Override
    public void onStateChangedMessage(int msgId, String msg, HmDevice hmDevice) {
        runOnUiThread(() -> {
            if (msgId == 0x6502) {
                showProgress(total_log_progress, msg);
                showProgress(current_log_pro, "0");
            } else if (msgId == 0x6503) {
                showProgress(current_log_pro, msg);
            } else if (msgId == 0x6501) {
                showProgress(total_log_progress, "100");
                current_log_status.setText(R.string.dump_finished);
            } else if (msgId == 0x304) {
                addlog(msg);
            } else if (msgId == 0x1BC) {
                loadingDialog.dismiss();
                ActivityUtils.showToast(R.string.connect_failed);
            }
        });
    }
}
