/*
 * Binds the search result layout. The public constructor maps the view tree into an eight-slot
 * array. The private constructor passes slots 1 to 7 to SearchBinding in that class's parameter
 * order and keeps slot 0 as the LinearLayout root. Nothing is bound to variables or observed
 * fields, so executeBindings only clears mDirtyFlags; construction and invalidateAll set it and
 * request a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultBinding extends SearchBinding {
  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Slot to field: 1 container (fl), 2 searchIcon (iv), 3 input (et_search), 4 clearIcon
    // (iv_search_clear), 5 cancelText, 6 refreshLayout (srl), 7 list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl, 1);
    sViewsWithIds.put(R.id.iv, 2);
    sViewsWithIds.put(R.id.et_search, 3);
    sViewsWithIds.put(R.id.iv_search_clear, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(R.id.srl, 6);
    sViewsWithIds.put(R.id.rv, 7);
  }

  public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
    // Size 8 is slot 0 for the root plus the seven mapped ids; moving any id to a slot above 7
    // needs a larger size.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order input, container, searchIcon, clearIcon, list, refreshLayout,
    // cancelText takes slots 3, 1, 2, 4, 7, 6, 5.
    super(bindingComponent, root, 0, (EditText) bindings[3], (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[6], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty at 1, so hasPendingBindings() reports true until executeBindings() resets the flag.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as handled, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
