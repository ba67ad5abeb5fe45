/*
 * Robolectric test of TvFilterAdapter's chip selection. The listener selects the tapped chip, as
 * the filter screens do, and the test checks the chip colours after each tap and that taps on the
 * selected chip never reach the listener.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvFilterBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvFilterAdapterTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host and adapter.
     */
    private final RecyclerHost host = new RecyclerHost();
    private final TvFilterAdapter adapter = new TvFilterAdapter(host.activity);

    @Test
    public void oneChipIsSelectedAndATapOnItIsIgnored() {
        // As the filter screens do: the listener selects the tapped chip.
        adapter.itemClickListener = (view, binding, item, i) -> {
            host.clicks.add(new Object[] {view, binding, item, i});
            adapter.selectPosition(i);
        };
        host.show(adapter);
        TvFilterBean all = new TvFilterBean("全部", ""), comedy = new TvFilterBean("喜剧", "xiju");
        adapter.setData(Arrays.asList(all, comedy, new TvFilterBean("动作", "dongzuo")));
        // Selection is set after setData, so the first colour check has a selected chip.
        adapter.selectPosition(0);
        // The selected chip uses cbn_1 and the rest use text_3.
        assertColours(R.color.cbn_1, R.color.text_3, R.color.text_3);

        chip(0).performClick();
        // A tap on the chip that is already selected does not reach the listener.
        assertEquals(0, host.clicks.size());

        chip(1).performClick();
        assertEquals(1, host.clicks.size());
        // The listener gets the tapped bean and its position, and its selectPosition call moves
        // the highlight.
        assertEquals(comedy, host.clicks.get(0)[2]);
        assertEquals(1, host.clicks.get(0)[3]);
        assertColours(R.color.text_3, R.color.cbn_1, R.color.text_3);

        chip(1).performClick();
        // Chip 1 is now the selected one, so tapping it again is ignored too.
        assertEquals(1, host.clicks.size());
    }

    private TextView chip(int position) {
        return host.row(position).findViewById(R.id.tv);
    }

    private void assertColours(int... colours) {
        for (int i = 0; i < colours.length; i++) {
            // The colour check reads each chip through host.row, which runs the looper first, so
            // the colours come from the latest bind.
            assertEquals("chip " + i, ContextCompat.getColor(host.activity, colours[i]), chip(i).getCurrentTextColor());
        }
    }
}
