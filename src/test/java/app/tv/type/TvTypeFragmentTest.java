/*
 * Checks a type grid with IqiyiTvScreens reset. It covers the movies' first page with title,
 * actors and cover, a load more that adds a fourth show, a load past the end that keeps the page,
 * a refresh back to three, and a row tap starting TvDetailsActivity with its type and link. It
 * then checks the grid at index 4, whose typeId 5 reads from a different host. Last, it starts the
 * main screen again to check the grid begins from the cached page 1.
 */
package app.tv.type;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.binding.ItemBindingBase;

import com.jalvenor.implement.IqiyiTvScreens;
import com.jalvenor.implement.Screens;
import com.jalvenor.implement.Waits;
import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.TvDetailsActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvTypeFragmentTest {

    @Before
    public void setUp() {
        IqiyiTvScreens.reset();
    }

    @Test
    public void gridLoadsPagesRefreshesIntoTheCacheAndATapOpensTheDetails() {
        MainActivity main = IqiyiTvScreens.main();
        TvTypeFragment movies = IqiyiTvScreens.grid(main, 0);
        Waits.until(() -> movies.adapter.getItemCount() == 3);
        assertEquals(Arrays.asList("长江大桥", "夜行者", "春日来信"), IqiyiTvScreens.titles(movies.adapter.data));
        ItemBindingBase first = IqiyiTvScreens.item(movies.binding.recyclerView, 0);
        assertEquals("长江大桥", first.titleText.getText().toString());
        assertEquals("王一 李二", first.actorText.getText().toString());
        assertEquals("https://iqiyitv.net/img/1.jpg", ((TvTypeBean) movies.adapter.data.get(0)).getSrc());
        // The cover loads asynchronously, so the test waits until showsImage reports it on the
        // image view.
        Waits.until(() -> IqiyiTvScreens.showsImage(first.ratioImageView));

        // autoLoadMore starts the same load as a pull, without a touch gesture.
        movies.binding.refreshLayout.autoLoadMore();
        Waits.until(() -> movies.adapter.getItemCount() == 4);
        assertEquals("雾港", IqiyiTvScreens.titles(movies.adapter.data).get(3));
        // Page two is the last, so loading again must leave movies.page where it is.
        Screens.loadMorePastTheEndKeepsThePage(movies.binding.refreshLayout, () -> movies.page);
        // Refresh reloads page 1 and replaces the list, dropping the fourth show.
        movies.binding.refreshLayout.autoRefresh();
        Waits.until(() -> movies.adapter.getItemCount() == 3);

        IqiyiTvScreens.<ItemBindingBase>item(movies.binding.recyclerView, 1).linearLayout.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TvDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The type extra is the grid's typeId, 1 for the first grid.
        assertEquals(1, details.getIntExtra("type", 0));
        assertEquals("https://iqiyitv.net/voddetail/2.html", details.getStringExtra("href"));

        // The grid at index 4 has typeId 5 and reads its shows, and its detail links, from another
        // host.
        TvTypeFragment mainland = IqiyiTvScreens.grid(main, 4); // typeId 5: iyayatv.ml
        Waits.until(() -> mainland.adapter.getItemCount() == 3);
        assertEquals(Arrays.asList("山海人家", "长江大桥", "欢乐周末"), IqiyiTvScreens.titles(mainland.adapter.data));
        IqiyiTvScreens.<ItemBindingBase>item(mainland.binding.recyclerView, 0).linearLayout.performClick();
        details = shadowOf(main).getNextStartedActivity();
        assertEquals(5, details.getIntExtra("type", 0));
        assertEquals("http://iyayatv.ml/voddetail/5.html", details.getStringExtra("href"));

        // Finishing the activity before the next main() lets the new grid read the page-1 cache
        // written during this run.
        main.finish(); // the next start shows the cached page 1
        TvTypeFragment again = IqiyiTvScreens.grid(IqiyiTvScreens.main(), 0);
        // again.beans is checked at once, without a wait, so it holds what was read from the
        // cache.
        assertEquals(Arrays.asList("长江大桥", "夜行者", "春日来信"), IqiyiTvScreens.titles(again.beans));
        // From the cached start, loading more must reach four items and a refresh must bring back
        // the cached titles.
        Screens.loadsMoreThenRefreshesBack(again.binding.refreshLayout, () -> IqiyiTvScreens.titles(again.adapter.data), 4, IqiyiTvScreens.titles(again.beans));
    }
}
