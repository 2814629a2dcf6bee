/*
 * Declares the typed view references for the OTA searching-charger layout plus one bindable
 * variable, the SearchingChargerForOtaFragment held as the callback. A concrete subclass
 * implements setCallback and supplies the five views through the protected constructor.
 * getCallback returns mCallback, which is null until a subclass assigns it. The static inflate and
 * bind overloads fill in DataBindingUtil's default component when none is given and pass
 * R.layout.fragment_ota_searching_charger to ViewDataBinding.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.SearchingChargerForOtaFragment;

public abstract class FragmentOtaSearchingChargerBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView searching;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView timeoutSearchingCharging;

  @NonNull
  public final ShapeableImageView view;

  @Bindable
  protected SearchingChargerForOtaFragment mCallback;

  protected FragmentOtaSearchingChargerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, TextView searching, ImageView shareImage,
      TextView timeoutSearchingCharging, ShapeableImageView view) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.searching = searching;
    this.shareImage = shareImage;
    this.timeoutSearchingCharging = timeoutSearchingCharging;
    this.view = view;
  }

  /**
   * Abstract, so the subclass decides how storing the fragment marks its bindings dirty and
   * schedules a rebind.
   */
  public abstract void setCallback(@Nullable SearchingChargerForOtaFragment callback);

  @Nullable
  public SearchingChargerForOtaFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentOtaSearchingChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtaSearchingChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<FragmentOtaSearchingChargerBinding>inflateInternal(inflater, R.layout.fragment_ota_searching_charger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtaSearchingChargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtaSearchingChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root gets no parent layout parameters and stays unattached.
    return ViewDataBinding.<FragmentOtaSearchingChargerBinding>inflateInternal(inflater, R.layout.fragment_ota_searching_charger, null, false, component);
  }

  public static FragmentOtaSearchingChargerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaSearchingChargerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class by layout id, so the view must come from
    // fragment_ota_searching_charger for this cast to hold.
    return (FragmentOtaSearchingChargerBinding)bind(component, view, R.layout.fragment_ota_searching_charger);
  }
}
