/*
 * Image view whose measured height follows its measured width by a width-to-height ratio, taken
 * from XML attributes or the setters; while either part is zero, the superclass measurement
 * stands.
 */
package com.melvitix.tool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvenor.implement.R;

public class RatioImageView extends AppCompatImageView {
    //宽高比
    public float ratioWidth;
    public float ratioHeight;
    //宽高
    public int measuredWidth;
    public int measuredHeight;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取xml中的宽高比
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // The default of 0 leaves the ratio switched off.
        ratioWidth = typedArray.getFloat(R.styleable.RatioImageView_riv_ratio_width, 0);
        ratioHeight = typedArray.getFloat(R.styleable.RatioImageView_riv_ratio_height, 0);
        typedArray.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratioWidth == 0 || ratioHeight == 0) {
            return;
        }

        //获取测量宽度
        measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        //通过设置的长和宽的比例算出在此长度下应该设置的高度
        measuredHeight = (int)(measuredWidth / (ratioWidth/ratioHeight));
        // Example: a width of 1080 with ratio 16:9 gives 1080 / 1.777… = 607.5, truncated to 607;
        // the height spec is ignored.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    /**
     * Takes effect at the next measure pass; nothing here requests a new layout.
     */
    public void setRatioWidth(float ratioWidth) {
        this.ratioWidth = ratioWidth;
    }

    public void setRatioHeight(float ratioHeight) {
        this.ratioHeight = ratioHeight;
    }
}
