/*
 * Holds typed references to the views of the connector_info_item layout, whose root is a
 * MaterialCardView. The inflate overloads build that view tree and pass it to bind, and bind also
 * accepts a tree that is already inflated. bind looks up each required child by id and throws at
 * the first one that is absent, so a binding that is returned has every reference set. The root
 * card is stored twice: once as rootView and once as connectorInfoCardBlock.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * or the inflate overloads and never change afterwards.
 */
public final class ConnectorInfoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to MaterialCardView, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView chargerId;

  @NonNull
  public final TextView chargerIdKey;

  @NonNull
  public final TextView chargerIdTitle;

  @NonNull
  public final TextView chargerSocketType;

  @NonNull
  public final AppCompatTextView chargerStatusAvailable;

  @NonNull
  public final ConstraintLayout chargerStatusCard;

  @NonNull
  public final ConstraintLayout chargerStatusContainer;

  @NonNull
  public final AppCompatTextView chargerStatusInUse;

  @NonNull
  public final AppCompatTextView chargerStatusText;

  @NonNull
  public final AppCompatTextView chargerStatusUnavailable;

  @NonNull
  public final AppCompatTextView chargerStatusUnderMaintenance;

  @NonNull
  public final MaterialButton connectToCharger;

  @NonNull
  public final View connectorDividerView;

  @NonNull
  public final ImageView connectorImageView;

  @NonNull
  public final MaterialCardView connectorInfoCard;

  /**
   * Not found by id: bind stores the root card itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final MaterialCardView connectorInfoCardBlock;

  @NonNull
  public final LinearLayout connectorInfoLl;

  @NonNull
  public final TextView connectorInfoPrice;

  @NonNull
  public final ImageView copyChargerId;

  @NonNull
  public final TextView powerRatingTv;

  @NonNull
  public final LinearLayout statusGroup;

  /**
   * Private so that every reference arrives through bind, which has already rejected any null
   * lookup.
   */
  private ConnectorInfoItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView chargerId,
      @NonNull TextView chargerIdKey, @NonNull TextView chargerIdTitle,
      @NonNull TextView chargerSocketType, @NonNull AppCompatTextView chargerStatusAvailable,
      @NonNull ConstraintLayout chargerStatusCard, @NonNull ConstraintLayout chargerStatusContainer,
      @NonNull AppCompatTextView chargerStatusInUse, @NonNull AppCompatTextView chargerStatusText,
      @NonNull AppCompatTextView chargerStatusUnavailable,
      @NonNull AppCompatTextView chargerStatusUnderMaintenance,
      @NonNull MaterialButton connectToCharger, @NonNull View connectorDividerView,
      @NonNull ImageView connectorImageView, @NonNull MaterialCardView connectorInfoCard,
      @NonNull MaterialCardView connectorInfoCardBlock, @NonNull LinearLayout connectorInfoLl,
      @NonNull TextView connectorInfoPrice, @NonNull ImageView copyChargerId,
      @NonNull TextView powerRatingTv, @NonNull LinearLayout statusGroup) {
    this.rootView = rootView;
    this.chargerId = chargerId;
    this.chargerIdKey = chargerIdKey;
    this.chargerIdTitle = chargerIdTitle;
    this.chargerSocketType = chargerSocketType;
    this.chargerStatusAvailable = chargerStatusAvailable;
    this.chargerStatusCard = chargerStatusCard;
    this.chargerStatusContainer = chargerStatusContainer;
    this.chargerStatusInUse = chargerStatusInUse;
    this.chargerStatusText = chargerStatusText;
    this.chargerStatusUnavailable = chargerStatusUnavailable;
    this.chargerStatusUnderMaintenance = chargerStatusUnderMaintenance;
    this.connectToCharger = connectToCharger;
    this.connectorDividerView = connectorDividerView;
    this.connectorImageView = connectorImageView;
    this.connectorInfoCard = connectorInfoCard;
    this.connectorInfoCardBlock = connectorInfoCardBlock;
    this.connectorInfoLl = connectorInfoLl;
    this.connectorInfoPrice = connectorInfoPrice;
    this.copyChargerId = copyChargerId;
    this.powerRatingTv = powerRatingTv;
    this.statusGroup = statusGroup;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to turn the root's layout_ attributes into
   * LayoutParams, so the returned root carries none until it is added to a parent.
   */
  @NonNull
  public static ConnectorInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectorInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always false here and done by hand below, because inflating with attach set to true would
    // return the parent instead of the card, and bind's cast needs the card.
    View root = inflater.inflate(R.layout.connector_info_item, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable records which lookup is running, so the failure path after the labelled block
   * can report the view that came back null.
   */
  @NonNull
  public static ConnectorInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block. The return inside it is reached only
    // when all twenty children looked up by id were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // charger_id_key and power_rating_tv are absent, only charger_id_key is reported.
      id = R.id.charger_id;
      TextView chargerId = ViewBindings.findChildViewById(rootView, id);
      if (chargerId == null) {
        break missingId;
      }

      id = R.id.charger_id_key;
      TextView chargerIdKey = ViewBindings.findChildViewById(rootView, id);
      if (chargerIdKey == null) {
        break missingId;
      }

      id = R.id.charger_id_title;
      TextView chargerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerIdTitle == null) {
        break missingId;
      }

      id = R.id.charger_socket_type;
      TextView chargerSocketType = ViewBindings.findChildViewById(rootView, id);
      if (chargerSocketType == null) {
        break missingId;
      }

      id = R.id.charger_status_available;
      // findChildViewById is generic in its return type, so this assignment casts implicitly. A
      // view that has this id but a different class throws a ClassCastException instead of being
      // reported as missing.
      AppCompatTextView chargerStatusAvailable = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusAvailable == null) {
        break missingId;
      }

      id = R.id.charger_status_card;
      ConstraintLayout chargerStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusCard == null) {
        break missingId;
      }

      id = R.id.charger_status_container;
      ConstraintLayout chargerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusContainer == null) {
        break missingId;
      }

      id = R.id.charger_status_in_use;
      AppCompatTextView chargerStatusInUse = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusInUse == null) {
        break missingId;
      }

      id = R.id.charger_status_text;
      AppCompatTextView chargerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusText == null) {
        break missingId;
      }

      id = R.id.charger_status_unavailable;
      AppCompatTextView chargerStatusUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusUnavailable == null) {
        break missingId;
      }

      id = R.id.charger_status_under_maintenance;
      AppCompatTextView chargerStatusUnderMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusUnderMaintenance == null) {
        break missingId;
      }

      id = R.id.connect_to_charger;
      MaterialButton connectToCharger = ViewBindings.findChildViewById(rootView, id);
      if (connectToCharger == null) {
        break missingId;
      }

      id = R.id.connector_divider_view;
      View connectorDividerView = ViewBindings.findChildViewById(rootView, id);
      if (connectorDividerView == null) {
        break missingId;
      }

      id = R.id.connector_image_view;
      ImageView connectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (connectorImageView == null) {
        break missingId;
      }

      id = R.id.connector_info_card;
      MaterialCardView connectorInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (connectorInfoCard == null) {
        break missingId;
      }

      // Taken from rootView instead of being searched for, so it cannot be missing and id is not
      // updated for it.
      MaterialCardView connectorInfoCardBlock = (MaterialCardView) rootView;

      id = R.id.connector_info_ll;
      LinearLayout connectorInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (connectorInfoLl == null) {
        break missingId;
      }

      id = R.id.connector_info_price;
      TextView connectorInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (connectorInfoPrice == null) {
        break missingId;
      }

      id = R.id.copy_charger_id;
      ImageView copyChargerId = ViewBindings.findChildViewById(rootView, id);
      if (copyChargerId == null) {
        break missingId;
      }

      id = R.id.power_rating_tv;
      TextView powerRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (powerRatingTv == null) {
        break missingId;
      }

      id = R.id.status_group;
      LinearLayout statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      return new ConnectorInfoItemBinding((MaterialCardView) rootView, chargerId, chargerIdKey,
          chargerIdTitle, chargerSocketType, chargerStatusAvailable, chargerStatusCard,
          chargerStatusContainer, chargerStatusInUse, chargerStatusText, chargerStatusUnavailable,
          chargerStatusUnderMaintenance, connectToCharger, connectorDividerView, connectorImageView,
          connectorInfoCard, connectorInfoCardBlock, connectorInfoLl, connectorInfoPrice,
          copyChargerId, powerRatingTv, statusGroup);
    }
    // id still holds the lookup that failed. For example, a missing charger_status_text leaves id
    // at R.id.charger_status_text, and getResourceName turns it into a name of the form
    // package:id/charger_status_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore shows up at bind time as a NullPointerException with this message,
    // not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
