/*
 * Scrolling list of chart rows, one row per received sample of channel values. Its inner adapter
 * gives each row's CapsensorChartView the previous and the current sample, so the segments join
 * into traces. The outer view and the adapter share one sample list, mList. addData appends a
 * sample and scrolls to the newest row. The custom onMeasure and touch dispatch let the list sit
 * inside a scrolling parent and decide when that parent may take over the scroll gesture.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.capsensor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.R;

import java.util.ArrayList;
import java.util.List;

public class CapsensorListView extends ListView {
    private Context mContext;
    private CapsensorAdapter mAdapter;
    /**
     * One float array per sample, one value per channel. The adapter reads this field, and
     * addListData replaces it with the caller's list.
     */
    private List<float[]> mList;
    /**
     * Raw screen Y at touch-down and at the latest move. The difference between them gives the
     * drag direction.
     */
    float down = 0;
    float y;


    public CapsensorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mList = new ArrayList<float[]>();
        if (mAdapter == null) {
            mAdapter = new CapsensorAdapter();
            this.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void addData(float[] data) {
        mAdapter.add(data);
    }

    public void addListData(List<float[]> data) {
        mAdapter.addListData(data);
    }

    public void setShowState(boolean[] showState) {
        mAdapter.setShowState(showState);
    }

    public float[] getCurPosition(int position) {
        return mAdapter.getCurPosition(position);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (536870911) is about the largest size a MeasureSpec can carry,
        // since the top two bits hold the mode. Passing it as AT_MOST lets the list grow to fit
        // its rows up to any limit the parent sets.
        int expandSpec = MeasureSpec.makeMeasureSpec(measureHight(Integer.MAX_VALUE >> 2,
                heightMeasureSpec), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * EXACTLY uses the parent's size, and AT_MOST takes the smaller of the two: an AT_MOST 800
     * gives min(536870911, 800) = 800. UNSPECIFIED keeps the large value.
     */
    private int measureHight(int measureSpec, int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            measureSpec = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            measureSpec = Math.min(measureSpec, specSize);
        }
        return measureSpec;
    }

    /**
     * 判断ListView是否滑动到底部
     */
    public boolean isBottom() {
        // Also true for an empty list (0 + 0 >= 0) and whenever every row is visible.
        return getFirstVisiblePosition() + getChildCount() >= getCount();
    }

    /**
     * ListView是否滑动到顶部
     */
    public boolean isTop() {
        // True as soon as row 0 is the first visible row, even if it is only partly scrolled into
        // view.
        return getFirstVisiblePosition() == 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the exact DOWN and MOVE actions are handled; all other actions pass through
        // unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down = ev.getRawY();
                // 请求父控件不拦截点击事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                y = ev.getRawY();
                // At the top, a downward drag of more than 1 px hands the gesture to the parent;
                // otherwise the list keeps it. The bottom check runs afterwards and wins when both
                // hold. For a list that fits on screen, dragging down keeps the gesture in the
                // list and dragging up releases it.
                if (isTop()) { // 如果ListView滑动到了顶部
                    if (y - down > 1) { // 向下滑动的距离
                        // 请求父控件拦截点击事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (isBottom()) { // 如果ListView滑动到了底部
                    if (y - down > 1) { // 向下滑动的距离
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // The event is always passed on, so the list still scrolls and handles clicks whatever was
        // decided about the parent.
        return super.dispatchTouchEvent(ev);
    }

    class CapsensorAdapter extends BaseAdapter{
        private LayoutInflater mInflater;
        /**
         * Eight flags, all false, so no channel traces are drawn until setShowState supplies
         * flags.
         */
        private boolean[] mShowState = new boolean[8];

        public CapsensorAdapter() {
            super();
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;
            // Recycled row views reuse the chart view cached in their tag instead of searching the
            // layout again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = mInflater.inflate(R.layout.capsensor_list_item, parent, false);
                // 得到布局文件中的引用
                viewHolder.capsensor_chart_view = (CapsensorChartView) view.findViewById(R.id.capsensor_chart_view);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            // The preference is read each time a row is bound. The row's minimum height changes
            // only when the custom-data flag is set, with 60 as the default value.
            boolean useCustomData = (boolean) SPHelper.getPreference(mContext, "CAPSENOR_CHART_USE_CUSTOM_DATA_KEY", false);
            if (useCustomData) {
                // 获取每个数据横向位置的高度
                int lineStrokeWidthFromSP = (int) SPHelper.getPreference(mContext, "CAPSENOR_CHART_LINE_NUMBER_DATA_KEY", 60);
                viewHolder.capsensor_chart_view.setMinimumHeight(lineStrokeWidthFromSP);
            }
            // Row 0 has no earlier sample, so it passes its own sample as both ends and each line
            // is vertical. Row 3 draws from sample 2 at its top to sample 3 at its bottom.
            viewHolder.capsensor_chart_view.setDataSource(position == 0 ? mList.get(position) : mList.get(position - 1), mList.get(position), mShowState);
            // Needed because a recycled chart view may already show another row's data.
            viewHolder.capsensor_chart_view.invalidate();
            return view;
        }

        public void add(float[] data) {
            mList.add(data);
            notifyDataSetChanged();
            // Calls the outer ListView's setSelection so the newest row comes into view.
            setSelection(mList.size() - 1);
        }

        public void addListData(List<float[]> data) {
            // The caller's list becomes the shared mList itself. Later addData calls append to
            // that same list.
            mList = data;
            notifyDataSetChanged();
        }

        public void setShowState(boolean[] showState) {
            // No notifyDataSetChanged is called here, so new flags show when rows are next bound.
            mShowState = showState;
        }

        public float[] getCurPosition(int position) {
            return mList.get(position);
        }
    }



    /**
     * Caches the chart view of a recycled row.
     */
    class ViewHolder {
        CapsensorChartView capsensor_chart_view;
    }
}
