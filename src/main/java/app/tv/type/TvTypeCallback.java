package app.tv.type;

import app.base.ResultCallback;

import b.s.AppHelper;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.util.List;

/**
 * Applies TvTypeFetcher results to the fragment's refresh layout and adapter.
 */
public class TvTypeCallback implements ResultCallback {
    public final TvTypeFragment fragment;

    public TvTypeCallback(TvTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        AppHelper.toast(fragment.activity,"未请求到数据，请下拉刷新试试吧！");
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (fragment.page > 1) fragment.page--;
        // onSuccess makes the same two calls, so both outcomes leave the layout in the same state.
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onSuccess(Object data) {
        List<TvTypeBean> beans = (List<TvTypeBean>) data;
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
        // Page 1 replaces the list and is stored under the per-type key only when AppHelper.sameContent returns
        // false for it and the items shown. Other pages are appended.
        if (fragment.page ==1){
            if (!AppHelper.sameContent(beans,fragment.adapter.data)){
                fragment.adapter.data.clear();
                fragment.adapter.data.addAll(beans);
                fragment.adapter.notifyDataSetChanged();
                AppHelper.writeCache(fragment.activity,"TvTypeFragment"+fragment.typeId,beans);
            }
        }else
            fragment.adapter.addData(beans);
    }
}
