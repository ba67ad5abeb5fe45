package app.tv.type;

import b.s.AppHelper;

import app.base.ResultCallback;
import app.binding.TvFilterBinding;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.util.List;

public class TvCallback implements ResultCallback {
    private final TvFilterFragment fragment;

    public TvCallback(TvFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        AppHelper.toast(TvFilterFragment.getHostActivity(fragment), "未请求到数据，请下拉刷新试试吧！");
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (fragment.page > 1) fragment.page--;
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
    }


    @Override
    public void onSuccess(Object o) {
        List<TvTypeBean> alisty = (List<TvTypeBean>) o;
        ((TvFilterBinding) TvFilterFragment.getBinding(fragment)).refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);

        // Page 1 always replaces the adapter contents with no marker items. Later pages append.
        if (fragment.page == 1) {
            fragment.tvTypeAdapter.data.clear();
            fragment.tvTypeAdapter.data.addAll(alisty);
            fragment.tvTypeAdapter.notifyDataSetChanged();
            // Only the unfiltered view (typeId "1" with empty region, year and sort) is passed to
            // AppHelper.writeCache, keyed by "TvFilterFragment" plus typeId. Filtered results never are.
            if (fragment.typeId.equals("1") && fragment.region.equals("") && fragment.year.equals("") && fragment.sortKey.equals("") && fragment.page == 1) {
                if (!AppHelper.sameContent(alisty, fragment.tvTypes)) {
                    AppHelper.writeCache(fragment.activity, "TvFilterFragment" + fragment.typeId, alisty);
                }
            }
        } else {
            fragment.tvTypeAdapter.addData(alisty);
        }
    }
}
