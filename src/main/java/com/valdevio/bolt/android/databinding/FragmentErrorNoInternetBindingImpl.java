/*
 * Concrete binding for fragment_error_no_internet that finds its eight views once and keeps a
 * dirty flag for the binding machinery to check and clear. The public constructor walks the view
 * tree with mapBindings and the id table from the static block. The private constructor then casts
 * each slot into the parent's typed fields. There are no variables or observed fields, so a rebind
 * only resets the flag.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public class FragmentErrorNoInternetBindingImpl extends FragmentErrorNoInternetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives each view id its slot in the bindings array; slot 0 is the root, hence the 8 slots
    // requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_add_heading_appbar_layout, 1);
    sViewsWithIds.put(R.id.scan_add_toolbar, 2);
    sViewsWithIds.put(R.id.scan_add_charger_connection_failed_layout, 3);
    sViewsWithIds.put(R.id.failed_connection_view, 4);
    sViewsWithIds.put(R.id.bottom_sheet_add_charger_failed_text_view, 5);
    sViewsWithIds.put(R.id.bottom_sheet_add_charger_failed_instruction_info_text_view, 6);
    sViewsWithIds.put(R.id.try_again_button, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentErrorNoInternetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentErrorNoInternetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (MaterialToolbar) bindings[2]
        , (AppBarLayout) bindings[1]
        , (MaterialButton) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping has read it, then setRootTag stores this binding on root
    // so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with a single bit; any non-zero value means a pass
        // is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields passed in the constructor, no observed field can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so resetting the flag is the entire pass and hasPendingBindings
      // becomes false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
