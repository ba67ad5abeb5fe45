package app.search.aikandy;

import app.adapter.TvSearchAdapter;

import app.base.ResultCallback;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvSearchActivity;

import java.util.List;

/**
 * 爱看电影搜索回调
 */

public class AiKanDYSearchCallback implements ResultCallback {

    public final AiKanDYTvSearchActivity activity;

    public AiKanDYSearchCallback(AiKanDYTvSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Stops both refresh indicators, as onSuccess does, and leaves the adapter data unchanged.
     */
    @Override
    public void onError(Throwable throwable) {
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (activity.page > 1) activity.page--;
        activity.binding.refreshLayout.finishRefresh(0);
        activity.binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onSuccess(Object o) {
        // Expects the List<TvSearchBean> emitted by AiKanDYSearchLoader.
        List<TvSearchBean> bean = (List<TvSearchBean>) o;

        activity.binding.refreshLayout.finishRefresh(0);
        activity.binding.refreshLayout.finishLoadMore(0);

        // Page 1 replaces the adapter contents and notifies through notifyDataSetChanged. Later pages append to
        // what is already shown.
        if (activity.page == 1) {
            TvSearchAdapter adapter = activity.adapter;
            adapter.data.clear();
            adapter.data.addAll(bean);
            adapter.notifyDataSetChanged();
        } else {
            activity.adapter.addData(bean);
        }
    }
}
