/*
 * Takes a parsed gallery result and pushes it into the gallery screen. The adapter's old contents
 * are dropped, so a repeat success replaces the list instead of adding to it.
 */
package app.imagedetails.bkj233b;

import app.adapter.ImageDetailsAdapter;

import app.base.ResultCallback;

import com.jalvenor.implement.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.implement.mvvm.view.activity.bkj233b.BKJ233BImageDetailsActivity;

import java.util.ArrayList;

/**
 * 图集详情回调
 */

public class ImageDetailsCallback implements ResultCallback {

    /**
     * Activity whose binding, imageAdapter and page indicator are written on success.
     */
    public final BKJ233BImageDetailsActivity activity;

    public ImageDetailsCallback(BKJ233BImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * Fills the title and the adapter, then resets the page indicator to 0.
     */
    @Override
    public void onSuccess(Object o) {
        ImageDetailsBean data = (ImageDetailsBean) o;

        // An empty string goes before every fourth URL after the first group. For example, 9 URLs
        // give u0–u3, "", u4–u7, "", u8, which is 11 entries. Index 0 never gets one because of
        // the i > 0 check.
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < data.getImgUrls().size(); i++) {
            if (i > 0 && i % 4 == 0)
                urls.add("");
            urls.add(data.getImgUrls().get(i));
        }

        activity.binding.title.setText(data.getTitle());
        ImageDetailsAdapter adapter = activity.imageAdapter;
        adapter.data.clear();
        adapter.data.addAll(urls);
        adapter.notifyDataSetChanged();

        BKJ233BImageDetailsActivity.updatePageIndicator(activity, 0);
    }
}
