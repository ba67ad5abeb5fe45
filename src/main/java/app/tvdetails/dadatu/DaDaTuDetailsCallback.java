/*
 * Takes a parsed show-details bean, stores it in the shared AppState.tvDetails field, and fills
 * the details screen: the poster, the labelled text lines, the synopsis and the episode adapter.
 */
package app.tvdetails.dadatu;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;

import app.state.AppState;

import app.base.ResultCallback;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvDetailsActivity;

/**
 * 大大图详情
 */

public class DaDaTuDetailsCallback implements ResultCallback {

    /**
     * Supplies the Glide context through its activity field, plus the view binding and the episode
     * adapter.
     */
    public final DaDaTuTvDetailsActivity activity;

    public DaDaTuDetailsCallback(DaDaTuTvDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(Object o) {
        TvDetailsInfoBean data = (TvDetailsInfoBean) o;
        AppState.tvDetails = data;
        // Glide shows the translucent placeholder colour in the poster view until the image at
        // data.getSrc() has loaded.
        DrawableTypeRequest<String> poster = Glide.with(activity.activity).load(data.getSrc());
        poster.placeholder(R.color.transparent_black_10);
        poster.into(activity.binding.poster);
        activity.binding.titleText.setText(data.getTitle());
        activity.binding.yearText.setText("年份：" + data.getYear());
        activity.binding.areaText.setText("地区：" + data.getArea());
        activity.binding.typeText.setText("类型：" + data.getType());
        // Actor and director arrive as lists and pass through the activity's joinWithSpace before
        // being placed after their labels.
        activity.binding.actorText.setText("主演：" + DaDaTuTvDetailsActivity.joinWithSpace(activity, data.getActor()));
        activity.binding.directText.setText("导演：" + DaDaTuTvDetailsActivity.joinWithSpace(activity, data.getDirect()));
        activity.binding.descText.setContent(data.getDesc());

        // The whole list of TvDetailsBean groups goes to the adapter, each group with its own
        // episode links.
        activity.adapter.setData(data.getHrefs());
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
