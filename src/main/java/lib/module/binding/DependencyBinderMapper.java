/*
 * Data-binding mapper for a module with no layouts: every lookup returns null or 0, so the binding
 * lookup gets nothing from this mapper.
 */
package lib.module.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of a dependency module that has no layouts of its own.
 */
public class DependencyBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null here means this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is returned for every tag, meaning no layout id is known for any tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // There are no BR ids to name here, so every id gives null.
        return null;
    }
}
