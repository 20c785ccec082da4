/*
 * Draws the value scale shown above the capacitive-sensor chart: a title giving the value of one
 * division, then one label at each division boundary. By default the maximum is 14000, each
 * division is 500 and there are 20 divisions. Stored preferences replace these only when the
 * custom-data flag is set. CapsensorChartView reads the same keys and computes the same start
 * value, so the labels line up with its grid and traces.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.capsensor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.talvazo.bessdk.utils.SPHelper;

public class CapSensorScaleView extends View {
    private Context mContext;
    public CapSensorScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int maximumFromSP = 14000;
        int coefficientsFromSP = 500;
        int pieceCount = 20;
        boolean useCustomData = (boolean) SPHelper.getPreference(mContext, "CAPSENOR_CHART_USE_CUSTOM_DATA_KEY", false);
        if (useCustomData) {
            // 设置最大值
            maximumFromSP = (int) SPHelper.getPreference(mContext, "CAPSENOR_CHART_MAXIMUM_DATA_KEY", 14000);
            // 设置每格代表的数据
            coefficientsFromSP = (int) SPHelper.getPreference(mContext, "CAPSENOR_CHART_COEFFICIENTS_DATA_KEY", 500);
            // 获取分成多少份
            pieceCount = (int) SPHelper.getPreference(mContext, "CAPSENSOR_CHART_PIECE_DATA_KEY", 20);
        }

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        Path titlePath = new Path();
        paint.setTextSize(30);
        paint.setAntiAlias(true);

        // The title runs along a 400 px horizontal path centred on the view, with its baseline at
        // y = 25.
        titlePath.moveTo((width / 2) - 200, 25);
        titlePath.lineTo((width / 2) + 200, 25);
        canvas.drawTextOnPath("capsensor data [*" + String.valueOf(coefficientsFromSP) + "]", titlePath, 0, 0, paint);

        // This is the value at the left edge. With the defaults it is 14000 - 20 * 500 = 4000, so
        // the labels read 4000, 4500, … up to 14000.
        int startScaleValue = maximumFromSP - pieceCount * coefficientsFromSP;
        paint.setTextSize(20);
        // The loop runs pieceCount + 1 times because a scale with n divisions has n + 1
        // boundaries. With the defaults that makes 21 labels.
        for (int i = 0; i < pieceCount + 1; i++) {
            Path path = new Path();
            // Each label is drawn along a vertical path, so its digits run downward from y = 30.
            // The x step uses integer division: width 1080 with 20 divisions gives 54 px.
            // pieceCount must be positive for that division.
            path.moveTo(i * (width / pieceCount) - 6, 30);
            path.lineTo(i * (width / pieceCount) - 6, 80);
            canvas.drawTextOnPath((startScaleValue + i * coefficientsFromSP) + "", path, 0, 0, paint);
        }
    }
}
