/*
 * Robolectric test of ImageListAdapter. A type 0 bean must show as a card whose tap reaches
 * itemClickListener with the item and its position. A type 1 bean must hide the card and show one
 * view in its ad frame.
 */
package app.adapter;

import static app.adapter.RecyclerHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.ImageListBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageListAdapterTest {

    @Test
    public void adRowsShowAnAdInsteadOfTheCardAndCardTapsReachTheListener() {
        RecyclerHost host = new RecyclerHost();
        ImageListAdapter adapter = new ImageListAdapter(host.activity);
        // Each listener call is stored as {view, binding, item, position} so the asserts below can
        // read the item and the position.
        adapter.itemClickListener = (view, binding, item, i) -> host.clicks.add(new Object[] {view, binding, item, i});
        host.show(adapter);
        // Type 0 is a card and type 1 an ad; the ad has a null title, which its row never shows.
        ImageListBean card = bean(0, "Gallery"), ad = bean(1, null);
        adapter.setData(Arrays.asList(card, ad));

        View row = host.row(0);
        assertEquals("Gallery", text(row, R.id.tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.cv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.fl).getVisibility());
        // The tap is on the card view itself, not on the row, because that is where the adapter's
        // click handling sits.
        row.findViewById(R.id.cv).performClick();
        assertSame(card, host.clicks.get(0)[2]);
        // The position passed is the adapter position, 0 for the first row.
        assertEquals(0, host.clicks.get(0)[3]);

        View adRow = host.row(1);
        assertEquals(View.GONE, adRow.findViewById(R.id.cv).getVisibility());
        assertEquals(View.VISIBLE, adRow.findViewById(R.id.fl).getVisibility());
        // The ad row's frame holds exactly one child view.
        assertEquals(1, ((ViewGroup) adRow.findViewById(R.id.fl)).getChildCount());
    }

    private static ImageListBean bean(int type, String title) {
        ImageListBean bean = new ImageListBean();
        bean.setType(type);
        bean.setTitle(title);
        bean.setSrc("http://127.0.0.1:9/cover.jpg");
        return bean;
    }
}
