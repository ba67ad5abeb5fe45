/*
 * Robolectric test of TvSearchAdapter. Labelled lines with empty values must be hidden, filled
 * lines get their label prefix, and a tap on the row reaches itemClickListener with the bean.
 * Rebinding the same row with every field filled must show the hidden lines again, so a reused row
 * never keeps an old hidden state.
 */
package app.adapter;

import static app.adapter.RecyclerHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvSearchAdapterTest {

    @Test
    public void emptyLinesAreHiddenAndTheRowTapReachesTheListener() {
        RecyclerHost host = new RecyclerHost();
        TvSearchAdapter adapter = new TvSearchAdapter(host.activity);
        adapter.itemClickListener = (view, binding, item, i) -> host.clicks.add(new Object[] {view, binding, item, i});
        host.show(adapter);
        // Director, area and description are empty, so their three lines must be hidden; actor and
        // year are filled.
        TvSearchBean bean = bean("", "周星驰", "", "1994", "");
        adapter.setData(Collections.singletonList(bean));

        View row = host.row(0);
        assertEquals("大话西游", text(row, R.id.tv_title));
        assertEquals("电影", text(row, R.id.tv_type));
        // Filled lines show a label prefix before the value, such as 主演： before the actor.
        assertEquals("主演：周星驰", text(row, R.id.tv_actor));
        assertEquals("年份：1994", text(row, R.id.tv_year));
        assertEquals(View.GONE, row.findViewById(R.id.tv_direct).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_area).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_desc).getVisibility());

        // The tap is on the whole row view.
        row.performClick();
        assertSame(bean, host.clicks.get(0)[2]);

        // The same row, rebound with every line filled, shows the lines again.
        adapter.setData(Collections.singletonList(bean("刘镇伟", "周星驰", "香港", "1994", "至尊宝")));
        // The list holds one item, so row 0 is the same position bound again with the new bean.
        row = host.row(0);
        assertEquals("导演：刘镇伟", text(row, R.id.tv_direct));
        assertEquals("地区：香港", text(row, R.id.tv_area));
        assertEquals("简介：至尊宝", text(row, R.id.tv_desc));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_direct).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_area).getVisibility());
        // All three lines that were hidden before are visible again after the rebind.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_desc).getVisibility());
    }

    private static TvSearchBean bean(String director, String actor, String area, String year, String desc) {
        TvSearchBean bean = new TvSearchBean();
        bean.setSrc("http://127.0.0.1:9/poster.jpg");
        bean.setTitle("大话西游");
        bean.setType("电影");
        bean.setDirect(director);
        bean.setActor(actor);
        bean.setArea(area);
        bean.setYear(year);
        bean.setDesc(desc);
        return bean;
    }
}
