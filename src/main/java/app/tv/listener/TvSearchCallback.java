package app.tv.listener;

import app.base.ResultCallback;
import app.adapter.TvSearchAdapter;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.TvSearchActivity;

import java.util.List;

/**
 * Applies one loaded search page to the activity's list.
 */
public class TvSearchCallback implements ResultCallback {

    public final TvSearchActivity activity;

    public TvSearchCallback(TvSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls the same two refreshLayout methods as onSuccess, so both outcomes leave the layout
     * alike.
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
        List<TvSearchBean> list = (List<TvSearchBean>) o;
        activity.binding.refreshLayout.finishRefresh(0);
        activity.binding.refreshLayout.finishLoadMore(0);
        // Page 1 replaces the data and notifies through notifyDataSetChanged. Any other page appends, so page must
        // be back at 1 for a new keyword.
        if (activity.page == 1) {
            TvSearchAdapter adapter = activity.adapter;
            adapter.data.clear();
            adapter.data.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            activity.adapter.addData(list);
        }
    }
}
