/*
 * The launcher's home screen: the privacy agreement panel (shown until agreed, kept in the
 * "AGREE_KEY" preferences as About and Settings read it), the app version, and the entry to the
 * tool menu.
 */
package com.quaritra.allbase.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.databinding.ActivityMainBinding;
import com.quaritra.allbase.view.activity.level2.FunctionChosenActivity;
import com.quaritra.allbase.view.activity.tools.aboutus.AboutUsActivity;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * true, or absent, means the panel is shown; agreeing stores false.
     */
    private final String AGREE_KEY = "Bes_Agree_Key";
    private ActivityMainBinding binding;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first, so ActivityUtils' toasts and LogUtils' files have a context from the first
        // screen onward.
        ActivityUtils.init(getApplicationContext());
        preferences = getSharedPreferences("AGREE_KEY", Context.MODE_PRIVATE);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.versionText.setText(getString(R.string.appVersion) + ": " + AboutUsActivity.getVersionName(this));
        // Defaults to true, so a fresh install sees the panel.
        binding.agreeView.setVisibility(preferences.getBoolean(AGREE_KEY, true) ? View.VISIBLE : View.GONE);
        binding.agree.setOnClickListener(this);
        binding.disagree.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
        binding.privacyLink.setOnClickListener(this);
        binding.entryBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree:
                binding.agreeView.setVisibility(View.GONE);
                // commit writes synchronously, so the choice is stored before another screen reads
                // it.
                preferences.edit().putBoolean(AGREE_KEY, false).commit();
                break;
            case R.id.disagree:
                // Declining stores true, so the panel appears again on the next launch, and then
                // closes the screen.
                preferences.edit().putBoolean(AGREE_KEY, true).commit();
                finish();
                break;
            case R.id.privacy_policy:
                // Reopens the panel without changing the stored choice.
                binding.agreeView.setVisibility(View.VISIBLE);
                break;
            case R.id.privacy_link:
                ActivityUtils.gotoAct(new Intent(), this, AboutUsActivity.class);
                break;
            case R.id.entry_btn:
                ActivityUtils.gotoAct(new Intent(), this, FunctionChosenActivity.class);
                break;
            default:
                break;
        }
    }
}
