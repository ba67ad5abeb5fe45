/*
 * Robolectric test of TvDetailsAdapter: each tab row shows its title and a nested grid of its
 * episodes in two columns. A tap on an episode's text must reach the listener once, with the tab,
 * the tab's position, the episode and the episode's position.
 */
package app.adapter;

import static app.adapter.RecyclerHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvDetailsAdapterTest {

    @Test
    public void eachTabShowsItsEpisodesInTwoColumnsAndAnEpisodeTapReportsTabAndEpisode() {
        RecyclerHost host = new RecyclerHost();
        TvDetailsAdapter adapter = new TvDetailsAdapter(host.activity);
        List<Object[]> hrefClicks = new ArrayList<>();
        // Each call stores {tab, tabPosition, episode, episodePosition} for the asserts below.
        adapter.listener = (tab, tabPosition, episode, episodePosition) ->
                hrefClicks.add(new Object[] {tab, tabPosition, episode, episodePosition});
        host.show(adapter);
        // The tabs have different episode counts, 3 and 4, so the asserts can tell which tab's
        // list reached the grid.
        TvDetailsBean tab1 = tab("线路一", "第1集", "第2集", "第3集"), tab2 = tab("线路二", "第1集", "第2集", "第3集", "第4集");
        adapter.setData(Arrays.asList(tab1, tab2));

        // Row 1 is the second tab, so its tab position must come back as 1.
        View row = host.row(1);
        assertEquals("线路二", text(row, R.id.tv));
        RecyclerView grid = row.findViewById(R.id.rv);
        // The nested grid lists only this tab's episodes: 4, not the first tab's 3.
        assertEquals(4, grid.getAdapter().getItemCount());
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        View third = grid.findViewHolderForAdapterPosition(2).itemView;
        View fourth = grid.findViewHolderForAdapterPosition(3).itemView;
        // Two columns: episodes at positions 2 and 3 share a row, below the row holding positions
        // 0 and 1.
        assertEquals(third.getTop(), fourth.getTop());
        assertTrue(third.getTop() > second.getTop());
        assertEquals("第3集", text(third, R.id.tv));

        // The tap is on the episode's text view, which is where the episode click is wired.
        third.findViewById(R.id.tv).performClick();
        assertEquals(1, hrefClicks.size());
        Object[] click = hrefClicks.get(0);
        assertEquals(tab2, click[0]);
        assertEquals(1, click[1]);
        assertEquals(tab2.getHrefs().get(2), click[2]);
        // The third episode of the second tab gives episode 2 and tab 1, both counted from 0.
        assertEquals(2, click[3]);
    }

    private static TvDetailsBean tab(String title, String... episodes) {
        TvDetailsBean tab = new TvDetailsBean();
        tab.setTitle(title);
        List<TvDetailsHrefBean> hrefs = new ArrayList<>();
        for (String episode : episodes) {
            TvDetailsHrefBean href = new TvDetailsHrefBean();
            href.setTitle(episode);
            href.setHref("/play/" + title + "/" + episode);
            hrefs.add(href);
        }
        tab.setHrefs(hrefs);
        return tab;
    }
}
