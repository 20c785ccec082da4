/*
 * Watch tools menu: each button opens its watch screen (Find My, watch AVS, custom dial, and the
 * wearable health tools).
 */
package com.quaritra.allbase.view.activity.level3;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.WatchAvs.WatchAvsActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.CustomerDialActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.findmy.FindMyActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.HealthActivity;
import com.quaritra.allbase.view.base.BaseActivity;

/**
 * Tool menu screen: BaseActivity.onCreate calls setInstance before initView, so the static
 * instance is already set when initView registers it as the click listener.
 */
public class FunctionWatchActivity extends BaseActivity<IFunctionWatchActivity, FunctionWatchPresenter>
        implements IFunctionWatchActivity, View.OnClickListener {

    /**
     * Set at the start of onCreate and cleared in onDestroy; onClick and initView use it as both
     * the click listener and the context for starting screens.
     */
    private static FunctionWatchActivity instance;

    @Override
    protected FunctionWatchPresenter createPresenter() {
        return new FunctionWatchPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_watchfunction;
    }

    @Override
    protected void initBeforeSetContent() {

    }

    @Override
    protected void bindView() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.find_my).setOnClickListener(instance);
        findViewById(R.id.watch_avs).setOnClickListener(instance);
        findViewById(R.id.watch_dial).setOnClickListener(instance);
        findViewById(R.id.wearable_device).setOnClickListener(instance);
        // Makes the toolbar the action bar with the up arrow shown; a press on that arrow arrives
        // in onOptionsItemSelected as android.R.id.home.
        inittoolbar("BES WATCH TOOLS");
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each of the four buttons opens its screen with an empty Intent; any other view id falls
        // through to default and does nothing.
        switch (v.getId()) {
            case R.id.find_my:
                ActivityUtils.gotoAct(new Intent(), instance, FindMyActivity.class);
                break;
            case R.id.watch_avs:
                ActivityUtils.gotoAct(new Intent(), instance, WatchAvsActivity.class);
                break;
            case R.id.watch_dial:
                ActivityUtils.gotoAct(new Intent(), instance, CustomerDialActivity.class);
                break;
            case R.id.wearable_device:
                ActivityUtils.gotoAct(new Intent(), instance, HealthActivity.class);
                break;
            default:
                break;
        }
    }
}
