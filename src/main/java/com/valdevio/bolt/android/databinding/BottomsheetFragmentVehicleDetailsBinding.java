/*
 * Gives typed access to the views in the bottomsheet_fragment_vehicle_details layout: text views,
 * ImageView icons, two CircleImageView instances from the circleimageview library, a
 * MaterialCardView, a nested ConstraintLayout and four plain View fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks each required id up in field order
 * and either constructs an instance holding every view or throws, naming the first id not found.
 * The fields never change after construction, and getRoot returns the top-level ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are public and final, and bind throws before construction when anything is absent, so
 * none of them is ever null on a built instance.
 */
public final class BottomsheetFragmentVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Matches the id Charger_id_details, whose capital C is kept in the field name; it is a separate
   * view from chargerId, which matches charger_id.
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

  /**
   * boxView is a ConstraintLayout inside the layout, distinct from rootView; both have the same
   * type, so mixing them up still compiles.
   */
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
   * imageView and imgView are both CircleImageView but come from two different ids, imageView and
   * imgView.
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
   * Private so that only bind can build an instance, after it has found every view; the arguments
   * are stored as given.
   */
  private BottomsheetFragmentVehicleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ChargerIdDetails, @NonNull TextView ChargerIdDetailsDesc,
      @NonNull TextView ChargerSpent, @NonNull TextView address, @NonNull TextView addressDesc,
      @NonNull TextView area, @NonNull TextView available, @NonNull ImageView bikeImg,
      @NonNull ConstraintLayout boxView, @NonNull ImageView carImage,
      @NonNull TextView chargerId, @NonNull TextView chargerIdDesc,
      @NonNull TextView chargerName, @NonNull TextView companyName,
      @NonNull MaterialCardView detailsCard, @NonNull TextView distance,
      @NonNull TextView distanceDesc, @NonNull View divi, @NonNull View divide,
      @NonNull View divide1, @NonNull View divide2, @NonNull TextView free,
      @NonNull CircleImageView imageView, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewBookmark, @NonNull CircleImageView imgView,
      @NonNull ImageView phoneImg, @NonNull TextView phoneNo, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView timeDesc) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFragmentVehicleDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params on the XML root are not resolved against a container
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFragmentVehicleDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root itself; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheet_fragment_vehicle_details, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so a failed lookup in bind throws after root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static BottomsheetFragmentVehicleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw after it; the
    // block is left normally only through the return.
    missingId: {
      id = R.id.Charger_id_details;
      // The generic lookup result is assigned without a type check, so the view under this id must
      // be a TextView or a ClassCastException is thrown here.
      TextView ChargerIdDetails = ViewBindings.findChildViewById(rootView, id);
      if (ChargerIdDetails == null) {
        break missingId;
      }

      id = R.id.Charger_id_details_desc;
      TextView ChargerIdDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (ChargerIdDetailsDesc == null) {
        break missingId;
      }

      id = R.id.Charger_spent;
      TextView ChargerSpent = ViewBindings.findChildViewById(rootView, id);
      if (ChargerSpent == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_desc;
      TextView addressDesc = ViewBindings.findChildViewById(rootView, id);
      if (addressDesc == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.bike_img;
      ImageView bikeImg = ViewBindings.findChildViewById(rootView, id);
      if (bikeImg == null) {
        break missingId;
      }

      id = R.id.box_view;
      // The view under box_view must be a ConstraintLayout; a view of another type throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.charger_id;
      TextView chargerId = ViewBindings.findChildViewById(rootView, id);
      if (chargerId == null) {
        break missingId;
      }

      id = R.id.charger_id_desc;
      TextView chargerIdDesc = ViewBindings.findChildViewById(rootView, id);
      if (chargerIdDesc == null) {
        break missingId;
      }

      id = R.id.charger_name;
      TextView chargerName = ViewBindings.findChildViewById(rootView, id);
      if (chargerName == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.details_card;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_desc;
      TextView distanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (distanceDesc == null) {
        break missingId;
      }

      id = R.id.divi;
      // Declared as plain View, so any view type under divi passes and only its presence matters.
      View divi = ViewBindings.findChildViewById(rootView, id);
      if (divi == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.free;
      TextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.imageView;
      // CircleImageView is the expected type, so a plain ImageView under this id fails the
      // assignment even though it is found.
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_arrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageView_bookmark;
      ImageView imageViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookmark == null) {
        break missingId;
      }

      id = R.id.imgView;
      CircleImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.phone_img;
      ImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_desc;
      TextView timeDesc = ViewBindings.findChildViewById(rootView, id);
      if (timeDesc == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; this line runs only once all
      // lookups succeeded.
      return new BottomsheetFragmentVehicleDetailsBinding((ConstraintLayout) rootView,
          ChargerIdDetails, ChargerIdDetailsDesc, ChargerSpent, address, addressDesc, area,
          available, bikeImg, boxView, carImage, chargerId, chargerIdDesc, chargerName, companyName,
          detailsCard, distance, distanceDesc, divi, divide, divide1, divide2, free, imageView,
          imageViewArrow, imageViewBookmark, imgView, phoneImg, phoneNo, status, time, timeDesc);
    }
    // id holds the id that failed. For example, if divi and divide are found but divide1 is
    // absent, the resource name ends in id/divide1 and divide2 onward is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets an instance with some views unresolved, and the
    // message names which id to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
