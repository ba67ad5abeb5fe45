/*
 * Forwards a tap on a filter key to the adapter's itemClickListener with the binding, bean and
 * bound position. Taps on the row that is already selected are not forwarded.
 */
package app.adapter;

import android.view.View;

import app.binding.TextViewBindingBase;

import com.jalvenor.implement.mvvm.model.bean.TvFilterBean;

public class TvFilterClickListener implements View.OnClickListener {
    public final TvFilterAdapter owner;
    public final int position;
    public final TextViewBindingBase binding;
    public final TvFilterBean bean;
    public TvFilterClickListener(TvFilterAdapter owner, int position, TextViewBindingBase binding, TvFilterBean bean){
        this.owner = owner;
        this.position = position;
        this.binding = binding;
        this.bean = bean;
    }
    @Override
    public void onClick(View view) {
        // The tap does not change the selection itself. selectedPosition moves only when
        // selectPosition is called, so an unhandled tap leaves the colours as they are.
        if (owner.itemClickListener != null && position!=owner.selectedPosition) {
            owner.itemClickListener.onItemClick(view, binding, bean, position);
        }
    }
}
