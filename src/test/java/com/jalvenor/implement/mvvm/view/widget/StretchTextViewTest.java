/*
 * One Robolectric test binds activity_tv_details and checks how StretchTextView folds its text.
 * setContent with six paragraphs must show three lines that end in a marker, and the last two
 * characters of that marker carry the only colour span. Each performClick then swaps between the
 * full text and exactly that folded text. idle() after every step lets queued layout and updates
 * run before the text and line count are read.
 */
package com.jalvenor.implement.mvvm.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.DataBindingUtil;

import com.jalvenor.implement.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.VideoDetailBinding;

@RunWith(RobolectricTestRunner.class)
public class StretchTextViewTest {

    @Test
    public void longTextCollapsesToThreeLinesAndTapsToggleIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoDetailBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_tv_details);
        StretchTextView tv = binding.descText;
        // Six short paragraphs: six lines at any text width.
        String text = "第一集：他回到了故乡。\n第二集：旧友重逢。\n第三集：秘密浮出水面。\n"
                + "第四集：风暴来临。\n第五集：真相大白。\n第六集：新的开始。";
        tv.setContent(text);
        idle();

        String collapsed = tv.getText().toString();
        // The folded text keeps the first two paragraphs whole and cuts the third before the
        // marker.
        assertTrue(collapsed, collapsed.endsWith("...展开"));
        assertTrue(collapsed, collapsed.startsWith("第一集：他回到了故乡。\n第二集：旧友重逢。\n第三集"));
        assertEquals(3, tv.getLineCount());
        Spanned spanned = (Spanned) tv.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The span begins two characters before the end, so it covers the marker's last two
        // characters and not the dots.
        assertEquals(collapsed.length() - 2, spanned.getSpanStart(spans[0]));
        assertEquals(Color.parseColor("#87CEEB"), spans[0].getForegroundColor());

        tv.performClick();
        idle();
        assertEquals(text, tv.getText().toString());
        assertTrue(tv.getLineCount() > 3);

        tv.performClick();
        idle();
        // Folding again must give the very same string as the first time.
        assertEquals(collapsed, tv.getText().toString());
        assertEquals(3, tv.getLineCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
