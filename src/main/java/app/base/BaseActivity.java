/*
 * Base screen that inflates a data-binding layout, registers itself with AppHelper and the shared
 * ActivityStack list, then lets subclasses set up their views and data. onCreate runs in a fixed
 * order: content view and binding first, then window settings, then registration, then initView
 * and initData, so both hooks can use binding and activity. onDestroy undoes the registration and
 * the stack entry. The Bean and String subscribers run on the main thread and do nothing unless
 * overridden. Permission results for one request code end in onPermissionsChecked.
 */
package app.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import b.s.AppHelper;

import com.melvitix.tool.bean.Bean;

import app.util.ActivityStack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends androidx.databinding.ViewDataBinding> extends FragmentActivity implements View.OnClickListener {


    public T binding;
    public Activity activity;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        int layoutId = getLayoutId();
        binding = DataBindingUtil.setContentView(this, layoutId);


        // Clears the window's background drawable, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Paired with AppHelper.unregister in onDestroy, just as the stack entry is paired with its removal there.
        AppHelper.register(this);
        ActivityStack.activities.add(this);
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onDestroy() {
        ActivityStack.activities.remove(this);
        AppHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bean bean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    public abstract int getLayoutId();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request 43096, onPermissionsChecked runs exactly once, whether every grant
        // succeeded, one was denied (early return) or grantResults is empty; any other request
        // code gets no callback.
        if (requestCode == 43096) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    onPermissionsChecked();
                    return;
                }
            }
            onPermissionsChecked();
        }
    }

    public void onPermissionsChecked() {

    }

}
