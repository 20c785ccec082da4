/*
 * The wearable-device hub: pick a BLE watch, then open its health screens (blood oxygen, pulse,
 * sleep, sports, temperature), each given the watch's address and name.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.databinding.ActivityHealthBinding;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.Pulse.PulseActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.bloodoxygen.BloodActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.sleep.SleepActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.sports.SportsActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.temperature.TemperatureActivity;
import com.talvazo.sdk.device.HmDevice;

public class HealthActivity extends AppCompatActivity {
    private static final Class<?>[] SCREENS = {BloodActivity.class, PulseActivity.class, SleepActivity.class,
            SportsActivity.class, TemperatureActivity.class};
    private static final int[] TITLES = {R.string.read_blood_oxygen, R.string.read_pulse, R.string.read_sleep,
            R.string.read_sports, R.string.read_temperature};
    private HmDevice watch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHealthBinding binding = ActivityHealthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tool.tvTitle.setText("WEARABLE DEVICE");
        binding.tool.toolbar.setTitle("");
        setSupportActionBar(binding.tool.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button pick = new Button(this);
        pick.setId(R.id.pick_device);
        pick.setText(R.string.pick_device_ble);
        pick.setOnClickListener(v -> ActivityUtils.gotoActForResult(new Intent().putExtra("BES_SCAN", SCAN_BLE), REQUEST_CODE_SCAN, this, ScanActivity.class));
        binding.buttonView.addView(pick);
        for (int i = 0; i < SCREENS.length; i++) {
            Class<?> screen = SCREENS[i];
            Button open = new Button(this);
            open.setText(TITLES[i]);
            open.setOnClickListener(v -> {
                if (watch == null) {
                    ActivityUtils.showToast(R.string.pleaseSelectDevice);
                    return;
                }
                ActivityUtils.gotoAct(new Intent().putExtra("device", watch.getBleAddress()).putExtra("name", watch.getDeviceName()), this, screen);
            });
            binding.buttonView.addView(open);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            watch = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
