/*
 * A text view that shows fullContent and, when expandable, switches on click between the full text
 * and collapsedText. The constructor registers a pre-draw listener built with this view. Its own
 * methods never assign expandable or collapsedText.
 */
package com.jalvenor.implement.mvvm.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.gesture.StretchTextPreDrawListener;

import com.jalvenor.implement.R;

public class StretchTextView extends AppCompatTextView implements View.OnClickListener {
    public int suffixImageRes;
    public int maxLines = 3;
    public boolean expanded;
    public boolean expandable;
    public String fullContent;
    public String suffix = "展开";
    public int suffixColor = R.color.skyblue;
    public SpannableString collapsedText;
    /**
     * Takes the text size once, at construction, and is used only for measuring in trimToWidth.
     */
    public Paint textPaint;

    public StretchTextView(Context context, AttributeSet attr) {
        super(context, attr);
        textPaint = new Paint();
        textPaint.setTextSize(getTextSize());
        getViewTreeObserver().addOnPreDrawListener(new StretchTextPreDrawListener(this));
        setOnClickListener(this);
    }

    // Drops trailing characters until the text fits into maxWidth.
    public final String trimToWidth(String originText, float maxWidth) {
        float textWidth = textPaint.measureText(originText);
        if (textWidth > maxWidth) {
            String cacheText = originText.substring(0, originText.length() - 1);
            return trimToWidth(cacheText, maxWidth);
        }
        return originText;
    }

    @Override
    public void onClick(View v) {
        // When expandable is false a click changes nothing.
        if (expandable) {
            if (expanded) {
                expanded = false;
                setText(collapsedText);
            } else {
                expanded = true;
                setText(fullContent);
            }
        }
    }

    public void setContent(String txt) {
        // An equal string returns early, so binding the same content again does not reset the
        // displayed text.
        if (fullContent != null && fullContent.equals(txt)) return;
        fullContent = txt;
        setText(txt);

    }

    public void setMax(int lines) {
        maxLines = lines;
    }

    public void setSuffix(String suffixText) {
        suffix = suffixText;
    }

    public void setSuffixColor(int clr) {
        suffixColor = clr;
    }

    public void setSuffixImage(int imageRes) {
        suffixImageRes = imageRes;
    }
}
