/*
 * Drives the shared adapter base through TvTypeAdapter attached to a RecyclerHost. Data is set,
 * appended and then replaced, and rows are bound. A tap on a row's ll layout must reach the item
 * listener with the tapped view, the row's binding, the bean and its position.
 */
package app.base;

import static app.adapter.RecyclerHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.adapter.RecyclerHost;
import app.adapter.TvTypeAdapter;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared adapter base, through TvTypeAdapter (title into tv_title, actors into tv_actor, tap on ll). */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    @Test
    public void setAndAddDataBindRowsAndTapsReachTheItemListener() {
        RecyclerHost host = new RecyclerHost();
        TvTypeAdapter adapter = new TvTypeAdapter(host.activity);
        // The listener records every tap as view, binding, item and position, so the asserts below
        // can check each argument by identity.
        adapter.itemClickListener = (view, binding, item, i) -> host.clicks.add(new Object[] {view, binding, item, i});
        // The adapter is shown before it has data, so setData and addData are seen through live
        // rows and not only through the adapter's list.
        host.show(adapter);
        TvTypeBean first = bean("First", "Actor 1"), second = bean("Second", "Actor 2"), third = bean("Third", "Actor 3");

        adapter.setData(Arrays.asList(first, second));
        assertEquals("First", text(host.row(0), R.id.tv_title));
        adapter.addData(Collections.singletonList(third));
        assertEquals(3, adapter.getItemCount());
        assertSame(third, adapter.getItem(2));
        // One past the last index gives null rather than throwing.
        assertNull(adapter.getItem(3));
        View row = host.row(2);
        assertEquals("Third", text(row, R.id.tv_title));
        assertEquals("Actor 3", text(row, R.id.tv_actor));

        // Row 1 is tapped so the position passed to the listener can be told apart from both the
        // first and the last row.
        View tapped = host.row(1).findViewById(R.id.ll);
        tapped.performClick();
        assertEquals(1, host.clicks.size());
        Object[] click = host.clicks.get(0);
        assertSame(tapped, click[0]);
        // The binding handed to the listener is the same object DataBindingUtil keeps on the row's
        // root view, not a fresh inflation.
        assertSame(DataBindingUtil.getBinding(host.row(1)), click[1]);
        assertSame(second, click[2]);
        assertEquals(1, click[3]);

        // setData replaces rather than appends: three items drop to one, and row 0 now shows
        // Third.
        adapter.setData(Collections.singletonList(third));
        assertEquals(1, adapter.getItemCount());
        assertEquals("Third", text(host.row(0), R.id.tv_title));
    }

    private static TvTypeBean bean(String title, String actor) {
        TvTypeBean bean = new TvTypeBean();
        bean.setTitle(title);
        bean.setActor(actor);
        // The image source is built from the title so each bean differs; no image is checked in
        // this test.
        bean.setSrc("http://127.0.0.1:9/" + title + ".jpg");
        return bean;
    }
}
