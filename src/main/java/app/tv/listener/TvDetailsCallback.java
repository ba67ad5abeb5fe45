/*
 * Fills the details screen from a scraped TvDetailsInfoBean and also stores the bean in
 * AppState.tvDetails. Errors leave the screen untouched.
 */
package app.tv.listener;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;
import com.jalvenor.implement.mvvm.view.activity.TvDetailsActivity;

import app.base.ResultCallback;
import app.state.AppState;

public class TvDetailsCallback implements ResultCallback {
    public final TvDetailsActivity activity;

    public TvDetailsCallback(final TvDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(Object object) {
        TvDetailsInfoBean bean = (TvDetailsInfoBean) object;
        AppState.tvDetails = bean;
        // Glide loads the poster from bean.getSrc() into binding.poster, showing the placeholder
        // color resource until the image arrives.
        DrawableTypeRequest<String> request = Glide.with(TvDetailsActivity.activityOf(activity)).load(bean.getSrc());
        request.placeholder(R.color.transparent_black_10);
        request.into(activity.binding.poster);
        activity.binding.titleText.setText(bean.getTitle());
        // Each text field gets a fixed label in front, and actors and directors are lists joined
        // into one string by TvDetailsActivity.joinList.
        activity.binding.yearText.setText("年份：" + bean.getYear());
        activity.binding.areaText.setText("地区：" + bean.getArea());
        activity.binding.typeText.setText("类型：" + bean.getType());
        activity.binding.actorText.setText("主演：" + TvDetailsActivity.joinList(activity, bean.getActor()));
        activity.binding.directText.setText("导演：" + TvDetailsActivity.joinList(activity, bean.getDirect()));
        activity.binding.descText.setContent(bean.getDesc());
        // Hands the play sources, each with its episode links, to the adapter.
        activity.adapter.setData(bean.getHrefs());
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
