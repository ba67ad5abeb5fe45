/*
 * Fills the details screen from a scraped TvDetailsInfoBean. It stores the bean in the shared
 * AppState.tvDetails, loads the poster with Glide, sets the labelled text fields and hands the
 * episode groups to the activity's adapter. The actor and director lists are joined through the
 * activity's joinWithSpace helper. Errors are ignored, so after a failure the screen keeps what it
 * already shows.
 */
package app.search.aikandy;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;

import app.base.ResultCallback;
import app.state.AppState;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvDetailsActivity;

public class AiKanDYDetailsCallback implements ResultCallback {

    public final AiKanDYTvDetailsActivity activity;

    public AiKanDYDetailsCallback(AiKanDYTvDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(Object o) {
        // The cast relies on the source emitting a TvDetailsInfoBean, as AiKanDYDetailsLoader
        // does; any other type throws ClassCastException here.
        TvDetailsInfoBean info = (TvDetailsInfoBean) o;
        AppState.tvDetails = info;
        DrawableTypeRequest<String> request = Glide.with(activity.activity).load(info.getSrc());
        // placeholder shown while the poster loads
        request.placeholder(R.color.transparent_black_10);
        request.into(activity.binding.poster);
        activity.binding.titleText.setText(info.getTitle());
        activity.binding.yearText.setText("年份：" + info.getYear());
        activity.binding.areaText.setText("地区：" + info.getArea());
        activity.binding.typeText.setText("类型：" + info.getType());
        activity.binding.actorText.setText("主演：" + AiKanDYTvDetailsActivity.joinWithSpace(activity, info.getActor()));
        activity.binding.directText.setText("导演：" + AiKanDYTvDetailsActivity.joinWithSpace(activity, info.getDirect()));
        activity.binding.descText.setContent(info.getDesc());
        activity.adapter.setData(info.getHrefs());
    }
}
