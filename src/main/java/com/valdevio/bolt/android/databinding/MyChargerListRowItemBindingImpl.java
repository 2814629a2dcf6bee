/*
 * Binds the charger row by scanning the inflated view tree once and storing each view into the
 * fields of MyChargerListRowItemBinding. The static block builds sViewsWithIds, which maps each
 * view id to an index. The public constructor passes this map to mapBindings, which returns a
 * 47-slot array: slot 0 is the root card and slots 1 to 46 are the views with ids. The private
 * constructor casts each slot into its base-class parameter. The layout declares no variables or
 * observable fields, so setVariable, onFieldChange and executeBindings touch no views. Their only
 * state is mDirtyFlags, which invalidateAll sets and executeBindings clears while holding the
 * object lock.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public class MyChargerListRowItemBindingImpl extends MyChargerListRowItemBinding {
  /**
   * Null because the layout contains no included layouts that have bindings of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view resource id to its slot in the array mapBindings returns. Slot 0 is left out
   * because it always holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: the id my_charger_row_item_constraint_layout is stored at 1, so mapBindings puts
    // that view in bindings[1], and the private constructor then passes it as
    // myChargerRowItemConstraintLayout. Adding a view means giving it a new, unused index and
    // raising the array size given to mapBindings.
    sViewsWithIds.put(R.id.my_charger_row_item_constraint_layout, 1);
    sViewsWithIds.put(R.id.my_charger_name_main, 2);
    sViewsWithIds.put(R.id.my_charger_cost_value_text_view, 3);
    sViewsWithIds.put(R.id.charger_status_ll, 4);
    sViewsWithIds.put(R.id.charger_status_in_use, 5);
    sViewsWithIds.put(R.id.charger_status_unavailable, 6);
    sViewsWithIds.put(R.id.charger_status_available, 7);
    sViewsWithIds.put(R.id.charger_session_count_tv, 8);
    sViewsWithIds.put(R.id.my_charger_view_details_button, 9);
    sViewsWithIds.put(R.id.my_charger_address_tv, 10);
    sViewsWithIds.put(R.id.charger_rating_tv, 11);
    sViewsWithIds.put(R.id.charger_rating_count_tv, 12);
    sViewsWithIds.put(R.id.kyc_img_layout, 13);
    sViewsWithIds.put(R.id.kyc_image_layout_1, 14);
    sViewsWithIds.put(R.id.kyc_img_1, 15);
    sViewsWithIds.put(R.id.kyc_image_layout_2, 16);
    sViewsWithIds.put(R.id.kyc_img_2, 17);
    sViewsWithIds.put(R.id.charger_card_kyc_count, 18);
    sViewsWithIds.put(R.id.kyc_status, 19);
    sViewsWithIds.put(R.id.charger_warranty_layout, 20);
    sViewsWithIds.put(R.id.charger_warranty_valid_card, 21);
    sViewsWithIds.put(R.id.charger_warranty_valid_desc, 22);
    sViewsWithIds.put(R.id.charger_warranty_expired_card, 23);
    sViewsWithIds.put(R.id.charger_warranty_expired_desc, 24);
    sViewsWithIds.put(R.id.charger_info_restricted_access, 25);
    sViewsWithIds.put(R.id.charger_info_charger_type, 26);
    sViewsWithIds.put(R.id.restricted_location_alert_card, 27);
    sViewsWithIds.put(R.id.charger_availability_alert, 28);
    sViewsWithIds.put(R.id.charger_details_charger_id_title, 29);
    sViewsWithIds.put(R.id.charger_details_charger_id_colon, 30);
    sViewsWithIds.put(R.id.my_charger_uid_value_text_view, 31);
    sViewsWithIds.put(R.id.charger_details_charger_usage_title, 32);
    sViewsWithIds.put(R.id.charger_details_charger_usage_colon, 33);
    sViewsWithIds.put(R.id.my_charger_usage_type, 34);
    sViewsWithIds.put(R.id.charger_details_charger_connector_title, 35);
    sViewsWithIds.put(R.id.charger_details_charger_connector_colon, 36);
    sViewsWithIds.put(R.id.charger_details_charger_connector_layout, 37);
    sViewsWithIds.put(R.id.connector_type_iv, 38);
    sViewsWithIds.put(R.id.socket_type_watt_current, 39);
    sViewsWithIds.put(R.id.charger_mode_tv, 40);
    sViewsWithIds.put(R.id.my_chargers_edit_view_details_linear_layout, 41);
    sViewsWithIds.put(R.id.top_divider, 42);
    sViewsWithIds.put(R.id.ota_update_available_button, 43);
    sViewsWithIds.put(R.id.bottom_divider, 44);
    sViewsWithIds.put(R.id.scan_to_update, 45);
    sViewsWithIds.put(R.id.start_charging, 46);
  }

  // views
  @NonNull
  private final MaterialCardView mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1;

  /**
   * 47 is the array size: the root at index 0 plus the 46 ids mapped above, which use indices 1
   * through 46. The size must stay at least one more than the highest index in sViewsWithIds.
   */
  public MyChargerListRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  /**
   * The arguments follow the base-class parameter order, not slot order. For example, the first
   * argument is bottomDivider, taken from bindings[44] because bottom_divider was mapped to 44.
   * The 0 passed after root tells the superclass that no observable fields are tracked.
   */
  private MyChargerListRowItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[44]
        , (android.widget.TextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (android.widget.TextView) bindings[36]
        , (android.widget.LinearLayout) bindings[37]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[26]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[40]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[20]
        , (com.google.android.material.card.MaterialCardView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.ImageView) bindings[38]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        , (com.google.android.material.card.MaterialCardView) bindings[16]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[41]
        , (com.google.android.material.button.MaterialButton) bindings[43]
        , (com.google.android.material.card.MaterialCardView) bindings[27]
        , (com.google.android.material.button.MaterialButton) bindings[45]
        , (android.widget.TextView) bindings[39]
        , (androidx.appcompat.widget.AppCompatButton) bindings[46]
        , (android.view.View) bindings[42]
        );
    // Slot 0 is the root MaterialCardView. The base class has no field for it, so it is kept here.
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the tag that mapBindings read from the root. setRootTag then stores this binding on
    // the root view, so a later bind on the same view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so the first pending-bindings pass runs
    // executeBindings once.
    invalidateAll();
  }

  /**
   * The flag is set under the object lock. requestRebind runs after the lock is released, so
   * scheduling never happens while the lock is held.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports true from construction until executeBindings resets the flags to 0. The initial value
   * of -1 also counts as pending.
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
   * The layout declares no variables. Every id falls through to a return of true without storing
   * the value.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered, so a change notification never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no binding expressions to evaluate, so the only work is clearing the dirty flags.
   * After that, hasPendingBindings returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
