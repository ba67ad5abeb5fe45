/*
 * Base fragment that inflates a data-binding layout in onCreateView and, once the view exists,
 * registers with AppHelper and runs initView then initData. Registration follows the view
 * lifecycle: onViewCreated registers and onDestroyView unregisters, so a fragment whose view is
 * recreated registers again each time.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import b.s.AppHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends androidx.databinding.ViewDataBinding> extends Fragment implements View.OnClickListener {

    public T binding;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, DataBindingUtil.getDefaultComponent());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppHelper.unregister(this);
    }

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity=getActivity();
        AppHelper.register(this);
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String music) {

    }

}
