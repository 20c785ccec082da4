/*
 * Lists the file names returned by getOtaBinFileNames and hands the chosen file's full path back
 * to the calling activity as a result. bindView looks up the views first. initView then fills the
 * steps text and shows the list only when files exist, using the static instance that setInstance
 * stores. The steps button toggles between the list and the steps panel. An item tap builds the
 * path, sets RESULT_OK and finishes.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota.otafilelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.view.base.BaseActivity;

public class OtaFilelistActivity extends BaseActivity<IOtaFilelistActivity, OtaFilelistPresenter> implements IOtaFilelistActivity, View.OnClickListener, AdapterView.OnItemClickListener {
    private final static String TAG = "OtaFilelistActivity";
    private Button ota_file_steps_btn;
    private ListView ota_file_list;
    private View ota_file_steps;
    private TextView ota_file_steps_2;
    private OtaFileAdapter mAdapter;
    /**
     * Set by setInstance and cleared by removeInstance; initView passes it as listener and
     * context, so it must be set before initView runs.
     */
    private static OtaFilelistActivity instance;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen without setting a result, and super still
        // runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected OtaFilelistPresenter createPresenter() {
        return new OtaFilelistPresenter();
    }

    @Override
    protected void bindView() {
        ota_file_steps_btn = findViewById(R.id.ota_file_steps_btn);
        ota_file_list = findViewById(R.id.ota_file_list);
        ota_file_steps = findViewById(R.id.ota_file_steps);
        ota_file_steps_2 = findViewById(R.id.ota_file_steps_2);
    }

    @Override
    public void initView() {
        this.inittoolbar("OTA File");
        ota_file_steps_btn.setOnClickListener(instance);

        String str2 = getString(R.string.steps2_text);
        // Replaces the literal package name in the steps text with this app's package name from
        // ActivityUtils.
        String str2_ed = str2.replace("com.talvazo.quaritra", ActivityUtils.getPackageName());
        ota_file_steps_2.setText(str2_ed);

        String[] fileNames = new FileUtils(instance).getOtaBinFileNames();
        // With no files this returns before the adapter is created, leaving mAdapter null and the
        // three views as the layout declares them.
        if (fileNames.length == 0) {
            return;
        }
        ota_file_steps_btn.setVisibility(View.VISIBLE);
        ota_file_list.setVisibility(View.VISIBLE);
        ota_file_steps.setVisibility(View.GONE);
        mAdapter = new OtaFileAdapter(instance, fileNames);
        ota_file_list.setAdapter(mAdapter);
        ota_file_list.setOnItemClickListener(instance);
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ota_file_steps_btn) {
            // Toggles between the file list and the instructions, so only one of the two is
            // visible after each tap.
            if (ota_file_list.getVisibility() == View.GONE) {
                ota_file_list.setVisibility(View.VISIBLE);
                ota_file_steps.setVisibility(View.GONE);
            } else {
                ota_file_list.setVisibility(View.GONE);
                ota_file_steps.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // getItem returns the file name, so a row named x.bin gives the OTA directory, a slash and
        // x.bin.
        String fileFullPath = new FileUtils(instance).getOtaFilePath() + "/" + mAdapter.getItem(position);

        Intent intent = new Intent();
        // The path travels back to the caller in the result intent under this key.
        intent.putExtra("BES_KEY_USE_INTERNAL_FILE_ACCESS_CHOOSE_FILE", fileFullPath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ota_file_list;
    }

    @Override
    protected void initBeforeSetContent() {

    }

    /**
     * Array-backed adapter whose items are the file name strings; each row shows only the name,
     * using the wifi_item layout.
     */
    class OtaFileAdapter extends BaseAdapter {
        private String[] mAList;
        private LayoutInflater mInflater;
        private Context mContext;

        public OtaFileAdapter(OtaFilelistActivity ctx, String[] aList) {
            mContext = ctx;
            mAList = aList;
            mInflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            return mAList.length;
        }

        @Override
        public Object getItem(int position) {
            return mAList[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and caches the name view only for a fresh row; recycled rows reuse the
            // holder from the view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.wifi_item, parent, false);
                holder.name = convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(mAList[position]);
            return convertView;
        }
    }

    class ViewHolder {
        TextView name;
    }
}
