/*
 * Before each draw of a StretchTextView that is not expanded and has more lines than maxLines,
 * builds the collapsed text. It keeps fullContent up to the start of the last visible line and
 * trims that line so it plus the suffix fits the width. It then appends "..." followed by either
 * the suffix text in suffixColor or an image scaled to the text size, shows the result with
 * setText, and marks the view expandable. It returns true in every case so drawing goes ahead.
 */
package app.widget.gesture;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.jalvenor.implement.mvvm.view.widget.StretchTextView;

public class StretchTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final StretchTextView textView;

    public StretchTextPreDrawListener(StretchTextView view) {
        textView = view;
    }

    @Override
    public boolean onPreDraw() {
        // An expanded view, or text that already fits in maxLines, is left untouched.
        if (!textView.expanded && textView.getLineCount() > textView.maxLines) {
            int lineStart = textView.getLayout().getLineStart(textView.maxLines - 1);
            int lineEnd = textView.getLayout().getLineEnd(textView.maxLines - 1);
            int availableTextSize = textView.getWidth() - textView.getPaddingStart() - textView.getPaddingEnd();
            float suffixSize;
            // Newlines are removed so the trimmed last line is measured as a single run of text.
            String originLastLineText = textView.fullContent.substring(lineStart, lineEnd).replace("\n", "");
            // 没有后缀图片时，用文字作为后缀
            if (textView.suffixImageRes == 0) {
                String suffixStr = "..." + textView.suffix;
                // 加个空格，隔开文字与后缀，避免后缀太过接近文字
                suffixSize = textView.textPaint.measureText(suffixStr + " ");// 计算后缀长度
                // The width left for the line is the available width minus the suffix and its
                // separating space.
                String lastLineText = textView.trimToWidth(originLastLineText, availableTextSize - suffixSize);
                String finalText = textView.fullContent.substring(0, lineStart) + lastLineText + suffixStr;
                textView.collapsedText = new SpannableString(finalText);
                // lastIndexOf finds the suffix at the end even if the same string also appears
                // earlier in the content.
                int start = finalText.lastIndexOf(textView.suffix);
                textView.collapsedText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), textView.suffixColor)),
                        start, start + textView.suffix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {// 否则用图片作为后缀
                String suffixStr = "...\u3000";
                // 同样做一个空格来隔开
                suffixSize = textView.textPaint.measureText(suffixStr + " ");
                String lastLineText = textView.trimToWidth(originLastLineText, availableTextSize - suffixSize);
                String finalText = textView.fullContent.substring(0, lineStart) + lastLineText + suffixStr;
                textView.collapsedText = new SpannableString(finalText);
                Drawable drawable = textView.getResources().getDrawable(textView.suffixImageRes);
                //使图片显示大小和文字大小一样
                if (drawable.getMinimumWidth() > drawable.getMinimumHeight()) {
                    float scale = drawable.getMinimumWidth() / textView.getTextSize();
                    drawable.setBounds(0, 0, (int) textView.getTextSize(), (int) (drawable.getMinimumHeight() / scale));
                } else {
                    float scale = drawable.getMinimumHeight() / textView.getTextSize();
                    drawable.setBounds(0, 0, (int) (drawable.getMinimumWidth() / scale), (int) textView.getTextSize());
                }
                ImageSpan span = new ImageSpan(drawable);
                textView.collapsedText.setSpan(span, finalText.length() - 1, finalText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setText(textView.collapsedText);// 显示收起时的文字
            textView.expandable = true;// TextView 状态变为可展开的
        }
        return true;
    }
}
