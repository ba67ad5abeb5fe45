package app.tv.listener;

import com.jalvenor.implement.mvvm.model.bean.Config;
import com.jalvenor.implement.mvvm.view.activity.LauncherActivity;
import com.melvitix.tool.bean.Bean;

import app.base.ResultCallback;
import app.state.AppState;

public class LauncherConfigCallback implements ResultCallback {
    public final LauncherActivity activity;

    public LauncherConfigCallback(final LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        Bean<Config> bean = (Bean<Config>) object;
        // A null bean or any code other than 200 keeps the previous config; either way the
        // launcher moves on to the splash ad.
        if (bean != null && bean.getCode() == 200) {
            AppState.config = bean.getData();
        }
        LauncherActivity.loadSplashAd(activity);
    }

    /**
     * A failed request still moves on to the splash ad, with AppState.config unchanged.
     */
    @Override
    public void onError(Throwable throwable) {
        LauncherActivity.loadSplashAd(activity);
    }
}
