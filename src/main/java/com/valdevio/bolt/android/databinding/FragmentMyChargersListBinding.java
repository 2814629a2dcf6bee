/*
 * Declares the typed handle to the my-chargers list layout: one final reference per identified
 * view, plus a callback that expressions in the layout can read. A concrete subclass supplies the
 * views through the protected constructor and implements setCallback. The static inflate methods
 * build the view tree from R.layout.fragment_my_chargers_list and return its binding, while bind
 * wraps a tree that was already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.host.mychargers.MyChargersListFragment;

public abstract class FragmentMyChargersListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton myChargersListAddNewChargerButton;

  @NonNull
  public final ConstraintLayout myChargersListConstraintLayout;

  @NonNull
  public final TextView myChargersListCountTextView;

  @NonNull
  public final ProgressBar myChargersListFetchingProgressBar;

  @NonNull
  public final TextView myChargersListFetchingTextView;

  @NonNull
  public final ConstraintLayout myChargersListNoChargersFoundConstraintLayout;

  @NonNull
  public final TextView myChargersListNoChargersTextView;

  @NonNull
  public final RecyclerView myChargersListRecyclerView;

  @NonNull
  public final ImageView myChargesListNoChargersFoundImageView;

  @NonNull
  public final LinearLayout searchChargerLayout;

  @NonNull
  public final EditText searchSv;

  @NonNull
  public final TextInputLayout searchSvOutlineBoxPhone;

  @NonNull
  public final ImageView subscriptionPlanImg;

  @Bindable
  protected MyChargersListFragment mCallback;

  /**
   * _localFieldCount goes straight to the superclass as the number of observed fields. Each view
   * argument is stored unchanged in its final field, so callers must pass the views in exactly
   * this order.
   */
  protected FragmentMyChargersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton myChargersListAddNewChargerButton,
      ConstraintLayout myChargersListConstraintLayout, TextView myChargersListCountTextView,
      ProgressBar myChargersListFetchingProgressBar, TextView myChargersListFetchingTextView,
      ConstraintLayout myChargersListNoChargersFoundConstraintLayout,
      TextView myChargersListNoChargersTextView, RecyclerView myChargersListRecyclerView,
      ImageView myChargesListNoChargersFoundImageView, LinearLayout searchChargerLayout,
      EditText searchSv, TextInputLayout searchSvOutlineBoxPhone,
      ImageView subscriptionPlanImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myChargersListAddNewChargerButton = myChargersListAddNewChargerButton;
    this.myChargersListConstraintLayout = myChargersListConstraintLayout;
    this.myChargersListCountTextView = myChargersListCountTextView;
    this.myChargersListFetchingProgressBar = myChargersListFetchingProgressBar;
    this.myChargersListFetchingTextView = myChargersListFetchingTextView;
    this.myChargersListNoChargersFoundConstraintLayout = myChargersListNoChargersFoundConstraintLayout;
    this.myChargersListNoChargersTextView = myChargersListNoChargersTextView;
    this.myChargersListRecyclerView = myChargersListRecyclerView;
    this.myChargesListNoChargersFoundImageView = myChargesListNoChargersFoundImageView;
    this.searchChargerLayout = searchChargerLayout;
    this.searchSv = searchSv;
    this.searchSvOutlineBoxPhone = searchSvOutlineBoxPhone;
    this.subscriptionPlanImg = subscriptionPlanImg;
  }

  /**
   * Left abstract so the concrete class can both store the callback and mark itself for rebinding.
   */
  public abstract void setCallback(@Nullable MyChargersListFragment callback);

  @Nullable
  public MyChargersListFragment getCallback() {
    return mCallback;
  }

  /**
   * Inflates and binds in one step. With attachToRoot false, the new tree takes layout parameters
   * from root but is not added to it.
   */
  @NonNull
  public static FragmentMyChargersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit binding component. inflateInternal
   * inflates the layout id through data binding and returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMyChargersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyChargersListBinding>inflateInternal(inflater, R.layout.fragment_my_chargers_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root in a
   * container itself.
   */
  @NonNull
  public static FragmentMyChargersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyChargersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyChargersListBinding>inflateInternal(inflater, R.layout.fragment_my_chargers_list, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from fragment_my_chargers_list, using the default
   * component.
   */
  public static FragmentMyChargersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is passed so the matching binding is produced. The cast assumes the view came
   * from fragment_my_chargers_list.
   */
  @Deprecated
  public static FragmentMyChargersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyChargersListBinding)bind(component, view, R.layout.fragment_my_chargers_list);
  }
}
