/*
 * Backs a list of rows from two parallel lists that add fills by index and clear empties. Each row
 * shows a name, a path and a choose-file button. getView binds row i to mNames[i] and mPaths[i]
 * and tags the button with its row. onClick turns that tag into a call to FileUtils.fileToHex on
 * the stored activity.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota.filepathadapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class FilePathAdapter extends BaseAdapter implements View.OnClickListener{

    private Context mContext;
    /**
     * Passed to FileUtils.fileToHex on each button click, while mContext is used only to inflate
     * rows.
     */
    private Activity mActivity;
    /**
     * mNames and mPaths stay index-aligned because add writes both at the same index, and getCount
     * reads only the size of mNames.
     */
    private List<String> mNames = new ArrayList<>();
    private List<String> mPaths = new ArrayList<>();

    private class ViewHolder {
        TextView mName;
        TextView mPath;
        Button choose_file;
    }

    public FilePathAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row's name or path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Inflates and caches the three child views only for a fresh row; recycled rows reuse the
        // holder stored in the view tag.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.otafilepath_item,viewGroup,false);
            viewHolder = new ViewHolder();
            viewHolder.mName = (TextView)view.findViewById(R.id.name);
            viewHolder.mPath = (TextView)view.findViewById(R.id.path);
            viewHolder.choose_file = (Button)view.findViewById(R.id.choose_file);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
        }

        viewHolder.mName.setText(mNames.get(position));
        viewHolder.mPath.setText(mPaths.get(position));
        // the tag carries the row index offset by 1280, used as the file chooser code
        viewHolder.choose_file.setTag(position+1280);
        viewHolder.choose_file.setOnClickListener(this);
        return view;
    }

    public void add(String name, String path,int i){
        synchronized (mNames){
            // Replaces the entry at index i if one exists, otherwise inserts there. With two rows,
            // i=1 overwrites row 1 and i=2 appends a third, while i=5 makes List.add throw
            // IndexOutOfBoundsException.
            if(this.mNames.size() > i) {
                this.mNames.remove(i);
            }
            this.mNames.add(i, name);
            if(this.mPaths.size() > i) {
                this.mPaths.remove(i);
            }
            this.mPaths.add(i, path);
            notifyDataSetChanged();
        }
    }


    public void clear(){
        synchronized (mNames){
            // Empties both lists and swaps in new ones, so getCount is zero when the refresh runs.
            this.mNames.clear();
            this.mNames = new ArrayList<String>();
            this.mPaths = new ArrayList<String>();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

        // Row 2 carries tag 1282, so the log shows 2 while fileToHex receives the full 1282.
        Log.i("TAG","onClick: --------"+((int) view.getTag()-1280));
        FileUtils.fileToHex(mActivity, (Integer) view.getTag());
    }
}
