/*
 * Applies the result of a TvTypeLoader request to the fragment's grid and refresh layout, reading
 * fragment.page to tell a first-page load from a load-more.
 */
package app.tvtype.ui;

import b.s.AppHelper;

import app.base.ResultCallback;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.util.List;

public class TvTypeCallback implements ResultCallback {
    public final TvFilterFragment fragment;

    public TvTypeCallback(TvFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        AppHelper.toast(fragment.activity, "未请求到数据，请下拉刷新试试吧！");
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (fragment.page > 1) fragment.page--;
        // Both finish calls run on every outcome, so whichever of refresh or load-more is active
        // stops its indicator.
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onSuccess(Object o) {
        List<TvTypeBean> mList = (List<TvTypeBean>) o;
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
        /* 如果为下拉刷新则替换 反之则添加*/
        if (fragment.page == 1) {
            // Page 1 replaces the grid contents in place and redraws the whole list.
            fragment.listAdapter.data.clear();
            fragment.listAdapter.data.addAll(mList);
            fragment.listAdapter.notifyDataSetChanged();
            /* 如果是全部 且 为第一页 则缓存到本地*/
            if (fragment.typeId.equals("1") && fragment.area.equals("") && fragment.year.equals("") && fragment.sortOrder.equals("time")) {
                if (fragment.page == 1 && !AppHelper.sameContent(mList, fragment.cachedTypes)) {
                    AppHelper.writeCache(fragment.activity, "DaDaTuTvFilterFragment" + fragment.typeId, mList);
                }
            }
        } else {
            // Later pages are appended after the items already shown.
            fragment.listAdapter.addData(mList);
        }
    }
}
