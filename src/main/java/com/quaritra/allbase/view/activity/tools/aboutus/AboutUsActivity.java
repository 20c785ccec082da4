/*
 * Shows the app version and a privacy agreement panel whose visibility follows a boolean kept in
 * private SharedPreferences. initBeforeSetContent opens the preferences and editor, bindView finds
 * the views, and initView wires the clicks and reads the stored flag, so these must run in that
 * order. Agreeing hides the panel and stores false. Disagreeing stores true and closes the screen,
 * so the panel shows again on the next visit.
 */
package com.quaritra.allbase.view.activity.tools.aboutus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.R;
import com.quaritra.allbase.view.base.BaseActivity;

public class AboutUsActivity extends BaseActivity<IAboutUsActivity, AboutUsPresenter> implements IAboutUsActivity, View.OnClickListener {

    private Button privacy_policy;
    private Button agree;
    private Button disagree;
    private View agree_view;
    /**
     * Assigned in setInstance; initView uses it as click listener and as context for the version
     * lookup, so it must be set before initView runs.
     */
    private static AboutUsActivity instance;
    private TextView agreeTV;
    private TextView version_text;
    /**
     * Key inside the preferences file; the file itself is named by the literal "AGREE_KEY" in
     * initBeforeSetContent.
     */
    private final String AGREE_KEY = "Bes_Agree_Key";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    protected int getContentViewId() {
        return R.layout.act_aboutus;
    }

    @Override
    protected void initBeforeSetContent() {
        preferences = getSharedPreferences("AGREE_KEY",
                Context.MODE_PRIVATE);

        editor = preferences.edit();
    }
    @Override
    protected void bindView() {

        privacy_policy = (Button) findViewById(R.id.privacy_policy);
        agree_view = (View) findViewById(R.id.agree_view);
        privacy_policy = (Button) findViewById(R.id.privacy_policy);
        agree = (Button) findViewById(R.id.agree);
        disagree = (Button) findViewById(R.id.disagree);
        agreeTV = (TextView) findViewById(R.id.agreeTV);
        version_text = (TextView) findViewById(R.id.version_text);
        // tv_title and mToolbar are not declared here; these assignments fill inherited fields.
        tv_title = (TextView) findViewById(R.id.tv_title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

    }

    @Override
    protected void initView() {
        privacy_policy.setOnClickListener(this);
        privacy_policy.setOnClickListener(instance);
        agree.setOnClickListener(instance);
        disagree.setOnClickListener(instance);
        agreeTV.setText(getString(R.string.agreement));
        version_text.setText(getString(R.string.appVersion) + ": " + AboutUsActivity.getVersionName(instance));

        // The default of true means the panel shows whenever nothing is stored yet, for example on
        // first launch, and keeps showing until the user agrees.
        if (preferences.getBoolean(AGREE_KEY, true)) {
            agree_view.setVisibility(View.VISIBLE);
        } else {
            agree_view.setVisibility(View.GONE);
        }

        tv_title.setText("BES TOOLS");
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //返回箭头
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    protected void removeInstance() {
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void setInstance() {
        instance = this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen; every item
        // is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home://菜单选项
                this.finish();
                break;
            case R.id.menu_setting:
                mPresenter.goToSettingActivity(instance);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_policy:
                agree_view.setVisibility(View.VISIBLE);
                break;
            case R.id.agree:
                agree_view.setVisibility(View.GONE);
                editor.putBoolean(AGREE_KEY, false);
                // commit writes synchronously, so the false flag is stored before this click
                // handler returns.
                editor.commit();
                break;
            case R.id.disagree:
                // Storing true makes initView show the panel again next time this screen opens.
                editor.putBoolean(AGREE_KEY, true);
                editor.commit();
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes the BES_SAVE_LOG_NAME preference every time this screen resumes, not only on
        // first creation.
        SPHelper.removePreference(this, "BES_SAVE_LOG_NAME");
    }

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) {
        // Stays empty when the package lookup throws NameNotFoundException, and the label then
        // ends after the colon.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
