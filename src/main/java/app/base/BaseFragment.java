package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.s.y;

import e.a.a.j;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment base that binds getLayoutId into the view returned by onCreateView.
 */
public abstract class BaseFragment<T extends androidx.databinding.ViewDataBinding> extends Fragment implements View.OnClickListener {

    public T binding;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = b.k.e_2.d(inflater, getLayoutId(), container, false, b.k.e_2.b);
        return binding.d;
    }

    @Override
    public void K() {
        D = true;
        y.y0(this);
    }

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity=i();
        y.t0(this);
        // binding is already set by now, since onCreateView made it.
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    @j(threadMode = ThreadMode.MAIN)
    public void onEvent(String music) {

    }

}
