/*
 * Inflates every layout id listed in DataBinderMapperImpl.layoutIdToCode into a detached
 * FrameLayout parent. It checks that each one yields a binding and that the same binding is found
 * again from its root view.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The loop walks the sparse map by index with keyAt, so every mapped layout is visited
        // whatever its id.
        for (int i = 0; i < DataBinderMapperImpl.layoutIdToCode.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIdToCode.keyAt(i);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, parent, false);
            // The layout's resource entry name is the failure message, so a failing layout is
            // named in the report.
            assertNotNull(activity.getResources().getResourceEntryName(layoutId), binding);
            // The lookup from the root must return the instance that inflate produced, which shows
            // the binding was tagged on its root.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }
}
