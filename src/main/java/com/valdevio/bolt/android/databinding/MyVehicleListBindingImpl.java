/*
 * Binds the vehicle card by mapping its view tree once into an 8-slot array and casting each slot
 * into a MyVehicleListBinding field. The static block assigns indices 1 to 7 to the views with
 * ids, and mapBindings places the root at 0. The layout has no variables or observable fields, so
 * the only runtime state is mDirtyFlags. invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class MyVehicleListBindingImpl extends MyVehicleListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: materialCardView is mapped to 1, so it arrives as bindings[1]. The root card is not
    // listed here because mapBindings always puts it in slot 0.
    sViewsWithIds.put(R.id.materialCardView, 1);
    sViewsWithIds.put(R.id.vehicle_img, 2);
    sViewsWithIds.put(R.id.nick_name, 3);
    sViewsWithIds.put(R.id.vehicle_name, 4);
    sViewsWithIds.put(R.id.registration_num, 5);
    sViewsWithIds.put(R.id.batter_capacity_title, 6);
    sViewsWithIds.put(R.id.batter_capacity_value, 7);
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  public MyVehicleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root plus the 7 ids mapped above. Adding a view means raising this size together
    // with a new index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MyVehicleListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unlike the charger row, the root card has a base-class field, vehicleItem, which receives
    // bindings[0].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tag mapBindings read from the root. setRootTag then stores this binding on the
    // root, so a later bind on the same view returns this instance.
    this.vehicleItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the flag under the lock, then schedules a rebind outside it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until executeBindings resets the flags to 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables are declared, so every id returns true without storing anything.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so clearing the flags is the whole rebind.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
