/*
 * Holds typed references to the thirty-one views of the vehicle-detail bottom sheet layout and
 * exposes that layout's factory methods, leaving variable handling to a concrete subclass. Every
 * inflate and bind overload ends in ViewDataBinding's static helpers with this layout's id. The
 * one bindable variable, a BottomSheetVehicleDetailFragment, is held in mCallback, set through the
 * abstract setCallback and read back by getCallback.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.BottomSheetVehicleDetailFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentVehicleDetailBottomSheetBinding extends ViewDataBinding {
  /**
   * Capitalised and lower-case fields such as ChargerIdDetails and chargerId are separate views,
   * not aliases.
   */
  @NonNull
  public final TextView ChargerIdDetails;

  @NonNull
  public final TextView ChargerIdDetailsDesc;

  @NonNull
  public final TextView ChargerSpent;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDesc;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView available;

  @NonNull
  public final ImageView bikeImg;

  @NonNull
  public final ConstraintLayout boxView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView chargerId;

  @NonNull
  public final TextView chargerIdDesc;

  @NonNull
  public final TextView chargerName;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceDesc;

  /**
   * divi, divide, divide1 and divide2 are typed only as View, so widget-specific methods need a
   * cast.
   */
  @NonNull
  public final View divi;

  @NonNull
  public final View divide;

  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final TextView free;

  /**
   * imageView and imgView are CircleImageView from the hdodenhof library, a different type from
   * the plain ImageView fields.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewBookmark;

  @NonNull
  public final CircleImageView imgView;

  @NonNull
  public final ImageView phoneImg;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeDesc;

  /**
   * Null until setCallback runs; protected so the subclass can write it.
   */
  @Bindable
  protected BottomSheetVehicleDetailFragment mCallback;

  /**
   * Parameters follow the field order, capitalised names first, and eighteen of them are
   * TextViews, so a subclass that passes two of those in swapped order still compiles but attaches
   * each field to the wrong view; _localFieldCount tells the base class how many observable fields
   * it tracks.
   */
  protected FragmentVehicleDetailBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ChargerIdDetails, TextView ChargerIdDetailsDesc,
      TextView ChargerSpent, TextView address, TextView addressDesc, TextView area,
      TextView available, ImageView bikeImg, ConstraintLayout boxView, ImageView carImage,
      TextView chargerId, TextView chargerIdDesc, TextView chargerName, TextView companyName,
      MaterialCardView detailsCard, TextView distance, TextView distanceDesc, View divi,
      View divide, View divide1, View divide2, TextView free, CircleImageView imageView,
      ImageView imageViewArrow, ImageView imageViewBookmark, CircleImageView imgView,
      ImageView phoneImg, TextView phoneNo, TextView status, TextView time, TextView timeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChargerIdDetails = ChargerIdDetails;
    this.ChargerIdDetailsDesc = ChargerIdDetailsDesc;
    this.ChargerSpent = ChargerSpent;
    this.address = address;
    this.addressDesc = addressDesc;
    this.area = area;
    this.available = available;
    this.bikeImg = bikeImg;
    this.boxView = boxView;
    this.carImage = carImage;
    this.chargerId = chargerId;
    this.chargerIdDesc = chargerIdDesc;
    this.chargerName = chargerName;
    this.companyName = companyName;
    this.detailsCard = detailsCard;
    this.distance = distance;
    this.distanceDesc = distanceDesc;
    this.divi = divi;
    this.divide = divide;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.free = free;
    this.imageView = imageView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewBookmark = imageViewBookmark;
    this.imgView = imgView;
    this.phoneImg = phoneImg;
    this.phoneNo = phoneNo;
    this.status = status;
    this.time = time;
    this.timeDesc = timeDesc;
  }

  public abstract void setCallback(@Nullable BottomSheetVehicleDetailFragment callback);

  @Nullable
  public BottomSheetVehicleDetailFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentVehicleDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component straight to inflateInternal; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentVehicleDetailBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_vehicle_detail_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root stays detached.
    return ViewDataBinding.<FragmentVehicleDetailBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_vehicle_detail_bottom_sheet, null, false, component);
  }

  public static FragmentVehicleDetailBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleDetailBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // type.
    return (FragmentVehicleDetailBottomSheetBinding)bind(component, view, R.layout.fragment_vehicle_detail_bottom_sheet);
  }
}
