/*
 * An overlay view that paints its background drawable everywhere except a centred cut-out, which
 * marks the crop frame over the photo. The cut-out's shape and size come from the shared
 * preferences that CropPhotoActivity writes. Form 2 draws a rectangle and any other value draws a
 * circle. The activity invalidates this view after saving new values, so the hole is redrawn.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvazo.bessdk.utils.SPHelper;

public class CropPhotoBgView extends View {
    /**
     * The background overrides below store the drawable here and do not pass it to View, so onDraw
     * paints it itself under the clip.
     */
    private Drawable bgDrawable;
    private Context mContext;

    public CropPhotoBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
    }

    public CropPhotoBgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext=context;
    }

    public CropPhotoBgView(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.i("TAG", "onDraw: ---------canvas");
        //绘制清除层
        Paint mPaintBg = new Paint();
        mPaintBg.setColor(Color.BLACK);
        mPaintBg.setXfermode(null);
        // The offscreen layer holds the clipped drawing until restoreToCount at the end.
        int saveCount = canvas.saveLayer(new RectF(0,0,canvas.getWidth(),canvas.getHeight()), mPaintBg, Canvas.ALL_SAVE_FLAG);

        Path path= new Path();
        int end=(int)SPHelper.getPreference(mContext, "CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY",380);
        int width=(int)SPHelper.getPreference(mContext, "CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY",320);
        int x= (int) SPHelper.getPreference(mContext, "CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY",2);
        if (x==2){
            // The rectangle's half-width is the width preference and its half-height is the length
            // preference, in view pixels. The defaults 320 and 380 give a centred 640 by 760 hole.
            path.addRect(getWidth()/2-width,getHeight()/2-end,getWidth()/2+width,getHeight()/2+end, Path.Direction.CW);
        }else {
            // In circle form only the length value is used, and it is the radius.
            path.addCircle(getWidth()/2, getHeight()/2, end , Path.Direction.CW);
        }
        // DIFFERENCE removes the shape from the clip, so the background is drawn only outside the
        // hole.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        drawBackground(canvas);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setBackground(Drawable background) {
        bgDrawable = background;
        // Redraws so the new drawable shows around the hole.
        invalidate();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        CropPhotoBgView.this.setBackground(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        CropPhotoBgView.this.setBackground(getContext().getResources().getDrawable(resid));
    }

    private void drawBackground(Canvas canvas) {
        if (bgDrawable == null) {
            return;
        }

        // The bounds are recomputed on every draw, so the drawable fills the view after any
        // resize.
        bgDrawable.setBounds(0, 0, this.getRight()-this.getLeft(), this.getBottom()-this.getTop());
        bgDrawable.draw(canvas);

    }
}
