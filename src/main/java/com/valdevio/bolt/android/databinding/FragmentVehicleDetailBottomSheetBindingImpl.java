/*
 * Concrete data binding for the vehicle detail bottom sheet. The constructor maps the root and
 * thirty-one views with ids into a 32-slot array. It hands slots 1 to 31 to the parent in field
 * order, then schedules a rebind. The callback variable reaches setCallback through setVariable,
 * but a rebind only clears the dirty flags and never writes to a view.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

/**
 * Maps every view of fragment_vehicle_detail_bottom_sheet by id; there are no binding expressions.
 */
public class FragmentVehicleDetailBottomSheetBindingImpl extends FragmentVehicleDetailBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, found by its layout tag; the views with ids follow in field order.
    sViewsWithIds.put(R.id.Charger_id_details, 1);
    // Each index must match the cast at the same position in the private constructor. Moving one
    // entry without also reordering that argument list either hands the wrong view to a field or
    // throws ClassCastException.
    sViewsWithIds.put(R.id.Charger_id_details_desc, 2);
    sViewsWithIds.put(R.id.Charger_spent, 3);
    sViewsWithIds.put(R.id.address, 4);
    sViewsWithIds.put(R.id.address_desc, 5);
    sViewsWithIds.put(R.id.area, 6);
    sViewsWithIds.put(R.id.available, 7);
    sViewsWithIds.put(R.id.bike_img, 8);
    sViewsWithIds.put(R.id.box_view, 9);
    sViewsWithIds.put(R.id.car_image, 10);
    sViewsWithIds.put(R.id.charger_id, 11);
    sViewsWithIds.put(R.id.charger_id_desc, 12);
    sViewsWithIds.put(R.id.charger_name, 13);
    sViewsWithIds.put(R.id.company_name, 14);
    sViewsWithIds.put(R.id.details_card, 15);
    sViewsWithIds.put(R.id.distance, 16);
    sViewsWithIds.put(R.id.distance_desc, 17);
    sViewsWithIds.put(R.id.divi, 18);
    sViewsWithIds.put(R.id.divide, 19);
    sViewsWithIds.put(R.id.divide1, 20);
    sViewsWithIds.put(R.id.divide2, 21);
    sViewsWithIds.put(R.id.free, 22);
    sViewsWithIds.put(R.id.image_view, 23);
    sViewsWithIds.put(R.id.imageView_arrow, 24);
    sViewsWithIds.put(R.id.imageView_bookmark, 25);
    sViewsWithIds.put(R.id.imgView, 26);
    sViewsWithIds.put(R.id.phone_img, 27);
    sViewsWithIds.put(R.id.phone_no, 28);
    sViewsWithIds.put(R.id.status, 29);
    sViewsWithIds.put(R.id.time, 30);
    sViewsWithIds.put(R.id.time_desc, 31);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentVehicleDetailBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 covers the root at index 0 plus the indexes 1 to 31 registered above, so the count has to
    // grow with any new entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private FragmentVehicleDetailBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order decides which slot feeds which parent field. Most slots hold TextViews,
    // so swapping two of them still compiles and only shows up as text in the wrong place.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.card.MaterialCardView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[26]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        );
    // Slot 0 is the root, and the cast fails with ClassCastException if the layout's root element
    // becomes another type.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The layout tag was needed only to place the root in slot 0 during mapping, so it is cleared
    // here.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set every flag bit by this point, so this call replaces
    // them with one bit and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set. setCallback changes no flag, so after construction only invalidateAll
      // schedules more work.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True from construction until executeBindings runs, because the constructor ends with
        // invalidateAll.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the "callback" variable.
    if (1 == variableId) {
      // A value of another type throws ClassCastException here instead of returning false. null
      // passes the cast and replaces the stored callback with null.
      setCallback((com.valdevio.bolt.android.ui.fragments.BottomSheetVehicleDetailFragment) variable);
    }
    else {
      // Any id other than 1 is reported as not handled, and nothing is stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.BottomSheetVehicleDetailFragment Callback) {
    // executeBindings reads no variable, so storing the field is all there is to do.
    this.mCallback = Callback;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields were registered, so no observable can report here, and false asks for no
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view receives a value, so zeroing the flags is the entire rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
