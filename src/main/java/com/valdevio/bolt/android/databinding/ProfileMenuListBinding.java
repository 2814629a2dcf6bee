/*
 * Binds the profile_menu_list layout, whose root is a MaterialCardView, to eight typed child views
 * held in public final fields. Both inflate overloads create the view tree and end in bind, and
 * callers can also pass a root inflated elsewhere straight to bind. bind looks up every child by
 * ID in a fixed order. The private constructor runs only after all eight lookups succeed, so every
 * field of a built binding is non-null and never changes.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class ProfileMenuListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView activeOfferPlan;

  @NonNull
  public final TextView activePlan;

  @NonNull
  public final LottieAnimationView chargingLottieView;

  @NonNull
  public final ImageView gotoBtn;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView levacSubsidyProfileIv;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuText;

  private ProfileMenuListBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView activeOfferPlan, @NonNull TextView activePlan,
      @NonNull LottieAnimationView chargingLottieView, @NonNull ImageView gotoBtn,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView levacSubsidyProfileIv,
      @NonNull ImageView menuIcon, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.activeOfferPlan = activeOfferPlan;
    this.activePlan = activePlan;
    this.chargingLottieView = chargingLottieView;
    this.gotoBtn = gotoBtn;
    this.itemLayout = itemLayout;
    this.levacSubsidyProfileIv = levacSubsidyProfileIv;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root's
   * layout attributes are not resolved against any container.
   */
  @NonNull
  public static ProfileMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root's layout attributes are resolved
   * against it, while attaching is done here with addView. When attachToParent is true the parent
   * must be non-null, or addView throws.
   */
  @NonNull
  public static ProfileMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants for each required ID in declaration order. The labeled block
   * lets any failed lookup jump straight to the error path, and id is reassigned before each
   * lookup so it always holds the ID that was last tried.
   */
  @NonNull
  public static ProfileMenuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.active_offer_plan;
      TextView activeOfferPlan = ViewBindings.findChildViewById(rootView, id);
      if (activeOfferPlan == null) {
        break missingId;
      }

      id = R.id.active_plan;
      TextView activePlan = ViewBindings.findChildViewById(rootView, id);
      if (activePlan == null) {
        break missingId;
      }

      id = R.id.charging_lottie_view;
      LottieAnimationView chargingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (chargingLottieView == null) {
        break missingId;
      }

      id = R.id.goto_btn;
      ImageView gotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoBtn == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.levac_subsidy_profile_iv;
      ImageView levacSubsidyProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (levacSubsidyProfileIv == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // rootView is not a MaterialCardView.
      return new ProfileMenuListBinding((MaterialCardView) rootView, activeOfferPlan, activePlan,
          chargingLottieView, gotoBtn, itemLayout, levacSubsidyProfileIv, menuIcon, menuText);
    }
    // Example: if charging_lottie_view is absent, the break leaves id at
    // R.id.charging_lottie_view, and that ID's resource name goes into the message. Only the first
    // missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
