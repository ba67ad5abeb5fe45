package app.tvtype.ui;

import app.base.ResultCallback;
import app.binding.BaseRecyclerBinding;

import b.s.AppHelper;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.util.List;

public class TvTypeLoadCallback implements ResultCallback {

    public final TvTypeFragment fragment;

    public TvTypeLoadCallback(TvTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        // Existing items stay as they were when a load fails.
        AppHelper.toast(TvTypeFragment.getActivity(fragment), "未请求到数据，请下拉刷新试试吧！");
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (fragment.page > 1) fragment.page--;
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onSuccess(Object value) {
        List<TvTypeBean> tvTypes = (List<TvTypeBean>) value;
        ((BaseRecyclerBinding) TvTypeFragment.getBinding(fragment)).refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
        // Page 1 replaces the list and caches it under the key initView reads, only when the AppHelper.sameContent
        // check on new and shown lists is false; later pages are appended and not cached.
        if (fragment.page == 1) {
            if (!AppHelper.sameContent(tvTypes, fragment.adapter.data)) {
                fragment.adapter.data.clear();
                fragment.adapter.data.addAll(tvTypes);
                fragment.adapter.notifyDataSetChanged();
                AppHelper.writeCache(fragment.activity,
                        "DaDaTuTvTypeFragment" + fragment.type, tvTypes);
            }
        } else {
            fragment.adapter.addData(tvTypes);
        }
    }
}
