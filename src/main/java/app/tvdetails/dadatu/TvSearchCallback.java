/*
 * Applies the result of a search page load to DaDaTuTvSearchActivity. Page 1 replaces the
 * adapter's list, later pages are appended, and failures roll the page counter back. It shares
 * page with TvSearchLoader, which reads it when building the request.
 */
package app.tvdetails.dadatu;

import app.base.ResultCallback;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvSearchActivity;

import java.util.List;

public class TvSearchCallback implements ResultCallback {
    public final DaDaTuTvSearchActivity activity;
    public TvSearchCallback(DaDaTuTvSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object o) {
        List<TvSearchBean> list = (List<TvSearchBean>)o;
        // Both indicators are ended whichever kind of load ran, since either a refresh or a
        // load-more may have started this request.
        activity.binding.refreshLayout.finishRefresh(0);
        activity.binding.refreshLayout.finishLoadMore(0);
        // Clearing and then adding keeps the adapter's list object, and notifyDataSetChanged then
        // redraws every row for the new first page.
        if(activity.page==1){
            activity.adapter.data.clear();
            activity.adapter.data.addAll(list);
            activity.adapter.notifyDataSetChanged();
        }else{
            activity.adapter.addData(list);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (activity.page > 1) activity.page--;
        // A first-page failure leaves page at 1, since only pages above 1 are decremented.
        activity.binding.refreshLayout.finishRefresh(0);
        activity.binding.refreshLayout.finishLoadMore(0);
    }
}
