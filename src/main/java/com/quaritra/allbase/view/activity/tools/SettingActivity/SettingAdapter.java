/*
 * Fills each list row from one SettingBean: path and size text, plus a delete button and a path
 * button. Clicks on both buttons go to the hosting context, not to this adapter. The context
 * passed in must therefore implement View.OnClickListener, or the casts in getView throw
 * ClassCastException. The context tells the two buttons apart by their tags.
 */
package com.quaritra.allbase.view.activity.tools.SettingActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quaritra.allbase.R;

import java.util.List;

public class SettingAdapter extends ArrayAdapter<SettingBean> implements View.OnClickListener {

    private int resourceId;
    private Context mContext;

    public SettingAdapter(Context context, int resource, List<SettingBean> objects) {
        super(context, resource, objects);
        resourceId = resource;
        mContext = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingBean settingBean = getItem(position);
        // Every call inflates a fresh row, so no earlier row's tags or listeners linger on the
        // returned view.
        View view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        TextView setting_path = (TextView) view.findViewById(R.id.setting_path);
        TextView setting_size = (TextView) view.findViewById(R.id.setting_size);
        Button delete_button = (Button) view.findViewById(R.id.delete_button);
        setting_path.setText(settingBean.getName());
        setting_size.setText(settingBean.getSize());
        delete_button.setTag(settingBean.getTag());
        delete_button.setOnClickListener((View.OnClickListener) mContext);
        Button path_button = (Button) view.findViewById(R.id.path_button);
        // For a bean with tag 3 the delete button carries 3 and the path button 103, so row tags
        // must stay below 100 for the two ranges to stay apart.
        path_button.setTag(settingBean.getTag() + 100);
        path_button.setOnClickListener((View.OnClickListener) mContext);//删除按钮用 tag，路径按钮用 tag + 100
        return view;

    }

    @Override
    public void onClick(View v) {

    }
}
