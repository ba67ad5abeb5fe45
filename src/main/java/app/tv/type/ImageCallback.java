package app.tv.type;

import b.s.AppHelper;

import app.base.ResultCallback;
import app.binding.RefreshBindingBase;

import com.jalvenor.implement.mvvm.model.bean.ImageListBean;

import java.util.ArrayList;
import java.util.List;

public class ImageCallback implements ResultCallback {
    private final ImageFragment fragment;

    public ImageCallback(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        AppHelper.toast(ImageFragment.getHostActivity(fragment), "未请求到数据，请下拉刷新试试吧！");
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (fragment.page > 1) fragment.page--;
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onSuccess(Object o) {
        // `o` is the list emitted by ImageFetcher, which is never empty.
        List<ImageListBean> alist = (List<ImageListBean>) o;
        List<ImageListBean> listBeanList = new ArrayList<>();
        for (int i = 0; i < alist.size(); i++) {
            // Inserts a type-1 bean before every fourth item after the first. For example, 9 items
            // get markers before indexes 4 and 8, giving 11 entries.
            if (i > 0 && i % 4 == 0) {
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setType(1);
                listBeanList.add(imageListBean);
                listBeanList.add(alist.get(i));
                continue;
            }
            listBeanList.add(alist.get(i));
        }
        ((RefreshBindingBase) ImageFragment.getBinding(fragment)).refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
        // Page 1 replaces the whole list and is passed to AppHelper.writeCache under "ImageFragment" only when
        // AppHelper.sameContent returns false against the rows shown. The stored list includes the markers. Later
        // pages append.
        if (fragment.page == 1) {
            if (!AppHelper.sameContent(listBeanList, fragment.adapter.data)) {
                fragment.adapter.data.clear();
                fragment.adapter.data.addAll(listBeanList);
                fragment.adapter.notifyDataSetChanged();
                AppHelper.writeCache(fragment.activity, "ImageFragment", listBeanList);
            }
        } else {
            fragment.adapter.addData(listBeanList);
        }
    }
}
