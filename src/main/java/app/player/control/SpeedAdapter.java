/*
 * Lists playback speed labels and colours the checked one. Tapping a row goes to
 * SpeedItemClickListener, which is given the adapter, the binding, the label and the position.
 */
package app.player.control;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.base.BaseRecyclerAdapter;
import app.binding.TextBinding;

import com.jalvenor.implement.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed menu: one checked label at a time, 1.0X (position 3) at start.
 */
public class SpeedAdapter extends BaseRecyclerAdapter<String, TextBinding> {
    public List<Boolean> checkedStates = new ArrayList<>();
    public int selectedPosition;

    public SpeedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_speed;
    }

    @Override
    public void setData(List<String> data) {
        super.setData(data);
        checkedStates.clear();
        // One flag per label, true only at index 3. A list shorter than four entries leaves none
        // checked while selectedPosition still reads 3.
        for (int i = 0; i < data.size(); i++) {
            checkedStates.add(i == 3);
        }
        selectedPosition = 3;
    }

    @Override
    public void bindItem(TextBinding binding, String label, int i) {
        binding.text.setText(label);
        // checkedStates must be as long as the data, which setData keeps.
        binding.text.setTextColor(ContextCompat.getColor(context, checkedStates.get(i) ? R.color.cbn_1 : R.color.text_3));
        binding.getRoot().setOnClickListener(new SpeedItemClickListener(this, binding, label, i));
    }
}
