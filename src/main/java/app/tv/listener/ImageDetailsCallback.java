/*
 * Takes the scraped ImageDetailsBean, writes its title into the header binding and replaces the
 * adapter's whole list with the image urls, padded with empty entries.
 */
package app.tv.listener;

import com.jalvenor.implement.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.implement.mvvm.view.activity.ImageDetailsActivity;

import java.util.ArrayList;

import app.base.ResultCallback;
import app.binding.RecyclerHeaderBinding;
import app.adapter.ImageDetailsAdapter;

public class ImageDetailsCallback implements ResultCallback {
    public final ImageDetailsActivity activity;

    public ImageDetailsCallback(final ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        ImageDetailsBean bean = (ImageDetailsBean) object;
        ArrayList<String> tempUrls = new ArrayList<>();
        // With nine images (indices 0 to 8), blanks go in before 4 and 8, giving eleven entries:
        // 0–3, blank, 4–7, blank, 8.
        for (int i = 0; i < bean.getImgUrls().size(); i++) {
            // an empty entry goes in front of every fourth image after the first
            if (i > 0 && i % 4 == 0) {
                tempUrls.add("");
            }
            tempUrls.add(bean.getImgUrls().get(i));
        }
        ((RecyclerHeaderBinding) ImageDetailsActivity.bindingOf(activity)).title.setText(bean.getTitle());
        ImageDetailsAdapter imageAdapter = activity.imageAdapter;
        // Clearing before addAll makes each success a full replacement, and notifyDataSetChanged
        // redraws every row.
        imageAdapter.data.clear();
        imageAdapter.data.addAll(tempUrls);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * A failure leaves the title and image list as they were.
     */
    @Override
    public void onError(Throwable throwable) {

    }
}
