/*
 * Shows a menu of tool buttons and opens a separate screen for whichever one is tapped. bindView
 * looks up the toolbar, the title and seventeen buttons; initView then registers the static
 * instance as every button's click listener and sets up the toolbar with a back arrow. onClick
 * maps the tapped view's id to one destination class and starts it through ActivityUtils.gotoAct
 * with a fresh empty Intent, so no extras reach the target. The home arrow finishes the screen.
 */
package com.quaritra.allbase.view.activity.level3;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.AuracastAssistant.AuracastAssistantActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.AvsLwa.AvsLwaActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.EQ.EQActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.SmartVoiceActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect.UsbConnectActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.audiodump.AudioDumpActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.BleWifiActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.capsensor.CapSensorActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.checkcrc.CheckCrcActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.commandset.CommandSetActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.crashdump.CrashDumpActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.customercmd.CustomCmdActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.logdump.LogDumpActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.newRssi.NewRssiActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.rssi.RssiActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.rssiextend.RssiExtendActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.throughput.ThroughputActivity;
import com.quaritra.allbase.view.base.BaseActivity;

/**
 * Pairs this view with FunctionToolsPresenter through the base class's type parameters, and is its
 * own View.OnClickListener so that one onClick serves every button.
 */
public class FunctionToolsActivity extends BaseActivity <IFunctionToolsActivity ,FunctionToolsPresenter>
        implements IFunctionToolsActivity, View.OnClickListener{

    /**
     * Static reference to the live screen, set by setInstance and cleared by removeInstance;
     * initView registers it as the listener and onClick passes it as the launching context, so it
     * must already be set when initView runs or no button gets a handler.
     */
    private static FunctionToolsActivity instance;
    @Override
    protected FunctionToolsPresenter createPresenter() {
        return new FunctionToolsPresenter();
    }

    /**
     * One field per tool button; each must be assigned in bindView before initView dereferences
     * it, otherwise initView throws a NullPointerException.
     */
    private Button adb_forward,throughput,avslwa,EQ,audio_dump,log_dump,crash_dump,newrssi,rssi,rssi_extend,auracast_assistant,ble_wifi,capsensor,check_crc,command_set,smartvoice,custom_command;
    /**
     * Every id looked up here must exist in the layout returned by getContentViewId, because
     * findViewById returns null for a missing id and initView would then fail on that button.
     */
    @Override
    protected void bindView() {
        avslwa =(Button) findViewById(R.id.avslwa);
        newrssi =(Button) findViewById(R.id.newrssi);
        rssi =(Button) findViewById(R.id.rssi);
        rssi_extend =(Button) findViewById(R.id.rssi_extend);
        audio_dump =(Button) findViewById(R.id.audio_dump);
        log_dump =(Button) findViewById(R.id.log_dump);
        crash_dump =(Button) findViewById(R.id.crash_dump);
        custom_command =(Button) findViewById(R.id.custom_command);
        auracast_assistant =(Button) findViewById(R.id.auracast_assistant);
        adb_forward =(Button) findViewById(R.id.adb_forward);
        ble_wifi =(Button) findViewById(R.id.ble_wifi);
        // tv_title and mToolbar are not declared in this class; they are inherited fields filled
        // here for initView to use.
        tv_title = (TextView) findViewById(R.id.tv_title);
        EQ = (Button) findViewById(R.id.EQ);
        throughput = (Button) findViewById(R.id.throughput);
        capsensor = (Button) findViewById(R.id.capsensor);
        check_crc = (Button) findViewById(R.id.check_crc);
        command_set = (Button) findViewById(R.id.command_set);
        smartvoice = (Button) findViewById(R.id.smartvoice);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected void initBeforeSetContent() {

    }

    @Override
    protected void initView() {
        // Registration order does not matter, since all buttons share the same listener and
        // onClick tells them apart by id.
        avslwa.setOnClickListener(instance);
        newrssi.setOnClickListener(instance);
        rssi.setOnClickListener(instance);
        rssi_extend.setOnClickListener(instance);
        audio_dump.setOnClickListener(instance);
        log_dump.setOnClickListener(instance);
        crash_dump.setOnClickListener(instance);
        custom_command.setOnClickListener(instance);
        auracast_assistant.setOnClickListener(instance);
        ble_wifi.setOnClickListener(instance);
        EQ.setOnClickListener(instance);
        throughput.setOnClickListener(instance);
        capsensor.setOnClickListener(instance);
        check_crc.setOnClickListener(instance);
        command_set.setOnClickListener(instance);
        smartvoice.setOnClickListener(instance);
        adb_forward.setOnClickListener(instance);

        // The title is shown in the tv_title view while the toolbar's own title is blanked so it
        // is not drawn twice.
        tv_title.setText("BES CHIPS TOOLS");
        mToolbar.setTitle("");
        // setSupportActionBar must run before getSupportActionBar, which would otherwise return
        // null here.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void setInstance() {
        // The field is static, so the most recently created screen replaces any earlier one.
        this.instance=this;
    }

    @Override
    protected void removeInstance() {
        this.instance=null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow closes the screen; the call still falls through to super
        // so default menu handling runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }




    @Override
    public void onClick(View v) {
        // Each case opens exactly one tool screen; any other id reaches default and does nothing.
        // Adding a button needs a field, a lookup in bindView, a listener in initView and a case
        // here.
        switch (v.getId()){
            case R.id.adb_forward:
                ActivityUtils.gotoAct(new Intent(),instance, UsbConnectActivity.class);
                break;
            case R.id.throughput:
                ActivityUtils.gotoAct(new Intent(),instance, ThroughputActivity.class);
                break;
            case R.id.avslwa:
                ActivityUtils.gotoAct(new Intent(),instance, AvsLwaActivity.class);
                break;
            case R.id.EQ:
                ActivityUtils.gotoAct(new Intent(),instance, EQActivity.class);
                break;
            case R.id.audio_dump:
                ActivityUtils.gotoAct(new Intent(),instance, AudioDumpActivity.class);
                break;
            case R.id.custom_command:
                ActivityUtils.gotoAct(new Intent(),instance, CustomCmdActivity.class);
                break;
            case R.id.log_dump:
                ActivityUtils.gotoAct(new Intent(),instance, LogDumpActivity.class);
                break;
            case R.id.crash_dump:
                ActivityUtils.gotoAct(new Intent(),instance, CrashDumpActivity.class);
                break;
            case R.id.newrssi:
                ActivityUtils.gotoAct(new Intent(),instance, NewRssiActivity.class);
                break;
            case R.id.rssi:
                ActivityUtils.gotoAct(new Intent(),instance, RssiActivity.class);
                break;
            case R.id.rssi_extend:
                ActivityUtils.gotoAct(new Intent(),instance, RssiExtendActivity.class);
                break;
            case R.id.auracast_assistant:
                ActivityUtils.gotoAct(new Intent(),instance, AuracastAssistantActivity.class);
                break;
            case R.id.ble_wifi:
                ActivityUtils.gotoAct(new Intent(),instance, BleWifiActivity.class);
                break;
            case R.id.capsensor:
                ActivityUtils.gotoAct(new Intent(),instance, CapSensorActivity.class);
                break;
            case R.id.check_crc:
                ActivityUtils.gotoAct(new Intent(),instance, CheckCrcActivity.class);
                break;
            case R.id.command_set:
                ActivityUtils.gotoAct(new Intent(),instance, CommandSetActivity.class);
                break;
            case R.id.smartvoice:
                ActivityUtils.gotoAct(new Intent(),instance, SmartVoiceActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        // Layout that must contain the toolbar, tv_title and all seventeen button ids.
        return R.layout.activity_chipstollfunction;
    }
}
