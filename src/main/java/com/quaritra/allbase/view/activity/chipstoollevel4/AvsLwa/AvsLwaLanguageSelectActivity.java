/*
 * Language picker that lists the strings from its launching intent, lets the user mark exactly
 * one, and returns the marked index. The inner adapter holds the selection in a boolean array, and
 * item taps move the mark. Save reads the index back from the adapter and returns it with
 * RESULT_OK. Cancel returns RESULT_CANCELED with an empty intent.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.AvsLwa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaritra.allbase.R;

import java.util.ArrayList;

public class AvsLwaLanguageSelectActivity extends AppCompatActivity implements  View.OnClickListener, AdapterView.OnItemClickListener {

    private ArrayList<String> languages;
    private Button language_select_cancel;
    private Button language_select_save;
    private ListView language_listview;
    private LanguageSelectAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avslwa_language_select);
        Intent intent = getIntent();

        // The caller must supply this list, and it must be non-null with at least one entry,
        // because the adapter sizes its flags from it and marks index 0.
        languages = intent.getStringArrayListExtra("AVS_LANGUAGE_SELECT");

        language_select_cancel = (Button) findViewById(R.id.language_select_cancel);
        language_select_cancel.setOnClickListener(this);

        language_select_save = (Button) findViewById(R.id.language_select_save);
        language_select_save.setOnClickListener(this);
        language_listview = (ListView) findViewById(R.id.language_listview);
        // The last argument 0 preselects the first language on every launch.
        mAdapter = new LanguageSelectAdapter(this,languages,0);
        language_listview.setAdapter(mAdapter);
        language_listview.setOnItemClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.language_select_cancel) {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED,intent);
            finish();
        } else if (id == R.id.language_select_save) {
            Intent intent = new Intent();
            // The result is an index into the list the caller passed, not the language text, so
            // the caller must map it back with its own list.
            intent.putExtra("AVS_LANGUAGE_DIDSELECT_KEY",mAdapter.getCurSelectItem());
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions match list indices here because no header rows are added.
        mAdapter.didSelectItem(position);
    }

    public class LanguageSelectAdapter extends BaseAdapter {

        private Context mContext;
        private ArrayList<String> mData;
        /**
         * One flag per list entry, with exactly one set to true after construction or
         * didSelectItem.
         */
        private boolean[] mIsSelect;

        public LanguageSelectAdapter(Context context, ArrayList<String> data,int curSelectItem) {
            mContext = context;
            mData = data;
            mIsSelect = new boolean[mData.size()];
            // curSelectItem must be less than the list size, or this line throws.
            mIsSelect[curSelectItem] = true;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row's holder comes from its tag, and both the icon and the text are reset
            // every time so a reused row never shows another row's state.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.language_select_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.language = (TextView) convertView.findViewById(R.id.language);
                viewHolder.language_select_image = (ImageView) convertView.findViewById(R.id.language_select_image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // XOR with true inverts the flag, so unselected rows get ota_top_nor and the selected
            // row gets ota_top_sele; for example, flags {false, true} draw row 0 as nor and row 1
            // as sele.
            viewHolder.language_select_image.setImageDrawable(mIsSelect[position]^true ? getDrawable(R.drawable.ota_top_nor):getDrawable(R.drawable.ota_top_sele));
            viewHolder.language.setText(mData.get(position));


            return convertView;
        }

        public class ViewHolder {
            TextView language;
            ImageView language_select_image;
        }

        public void didSelectItem (int position) {
            // A new array clears the old mark instead of toggling it, so tapping the row that is
            // already selected keeps it selected. notifyDataSetChanged then redraws every visible
            // icon.
            mIsSelect = new boolean[mData.size()];
            mIsSelect[position] = true;
            notifyDataSetChanged();
        }

        public int getCurSelectItem(){
             // Returns the first set flag's index, or 0 if no flag is set.
             for (int i= 0;i<mIsSelect.length;i++) {
                 Log.i("TAG", "getCurSelectItem: ------"+i);
                 if (mIsSelect[i]) {
                     return i;
                 }
             }
             return 0;
        }
    }
}
