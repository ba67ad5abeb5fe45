/*
 * Shows a list of filter keys, keeping one selected entry at a time through selectPosition,
 * coloured differently from the rest. selectedFlags holds one flag per item in step with data, and
 * selectedPosition names the flagged item or is -1 for none. setData resets both, selectPosition
 * moves the selection and refreshes the rows that changed, and bindItem reads the flags.
 */
package app.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.base.BaseRecyclerAdapter;
import app.binding.TextViewBindingBase;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.model.bean.TvFilterBean;

import java.util.ArrayList;
import java.util.List;

public class TvFilterAdapter extends BaseRecyclerAdapter {
    /**
     * Indexed like data. bindItem reads a flag by row position, so the list must be as long as the
     * data.
     */
    public List<Boolean> selectedFlags = new ArrayList<>();
    public int selectedPosition = -1;
    public TvFilterAdapter(Context context) {
        super(context);
    }
    @Override
    public void setData(List data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
        selectedFlags.clear();
        // Rebuilds one false flag per new item (five filters give five false flags) and then
        // clears the selection.
        for(TvFilterBean b : (List<TvFilterBean>)data){
            selectedFlags.add(false);
        }
        selectedPosition = -1;
    }
    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        TextViewBindingBase binding = (TextViewBindingBase)viewDataBinding;
        TvFilterBean bean = (TvFilterBean)item;
        binding.textView.setText(bean.getKey());
        // The flag, not the bean, decides the colour, so the colour follows selectPosition.
        if(selectedFlags.get(position)){
            binding.textView.setTextColor(ContextCompat.getColor(context, R.color.cbn_1));
        }else{
            binding.textView.setTextColor(ContextCompat.getColor(context, R.color.text_3));
        }
        binding.textView.setOnClickListener(new TvFilterClickListener(this,position,binding,bean));
    }

    /**
     * Positions not below getItemCount() are ignored, and so is re-selecting the current one.
     */
    public void selectPosition(int position){
        if(position<getItemCount()){
            if(position!=selectedPosition){
                // Skipped while nothing is selected, so -1 is never used as an index.
                if(selectedPosition>=0){
                    selectedFlags.set(selectedPosition,false);
                    notifyItemChanged(selectedPosition);
                }
                selectedFlags.set(position,true);
                // Example: with row 2 selected, selectPosition(5) clears flag 2 and refreshes row
                // 2, sets flag 5 and refreshes row 5, then stores 5. A later selectPosition(5)
                // does nothing.
                notifyItemRangeChanged(position,1);
                selectedPosition = position;
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_tv_filter;
    }
}
