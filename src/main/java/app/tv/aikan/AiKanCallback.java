/*
 * Applies the result of one listing request to a TvFilterFragment. A failure shows a toast. A
 * success replaces the adapter's items when page is 1 and appends them otherwise. A page-1 result
 * for channel "1" with no region, no year and sort "time" is also written to the cache under a
 * per-channel key.
 */
package app.tv.aikan;

import app.base.ResultCallback;

import b.s.AppHelper;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.util.List;

public class AiKanCallback implements ResultCallback {
    public final TvFilterFragment fragment;

    public AiKanCallback(TvFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        AppHelper.toast(fragment.activity,"未请求到数据，请下拉刷新试试吧！");
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (fragment.page > 1) fragment.page--;
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onSuccess(Object data) {
        List<TvTypeBean> beans = (List<TvTypeBean>) data;
        // Both indicators are finished because either a refresh or a load-more may have started
        // this request.
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
        if (fragment.page ==1){
            fragment.tvTypeAdapter.data.clear();
            fragment.tvTypeAdapter.data.addAll(beans);
            fragment.tvTypeAdapter.notifyDataSetChanged();
            // only the unfiltered first page of channel 1 is cached
            if (fragment.channelId.equals("1") && fragment.region.equals("") && fragment.year.equals("") &&
                    fragment.sortBy.equals("time") &&fragment.page ==1){
                // The cache is written only when AppHelper.sameContent reports the result differs
                // from typeList.
                if (!AppHelper.sameContent(beans,fragment.typeList))
                    AppHelper.writeCache(fragment.activity,"AiKanDYTvFilterFragment" +fragment.channelId,beans);
            }
        }else
            fragment.tvTypeAdapter.addData(beans);
    }
}
