/*
 * Holds typed references to the views of the fragment_profile layout, so callers can reach them
 * without repeated lookups. The inflate overloads inflate that layout and hand its root to bind.
 * bind looks up each required child by ID, checks it is present, and only then calls the private
 * constructor with all of them. Any missing ID stops binding with a NullPointerException naming
 * that ID, so a constructed instance has every field non-null. The root ConstraintLayout is held
 * twice: as rootView, which getRoot returns, and as the public accountFragmentLayout field.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

/**
 * Fixed once built: every field is final and set only in the constructor. A change to the layout's
 * IDs or view classes must be mirrored in four places, in matching order: the fields, the
 * constructor parameters, bind's lookups and the argument list in bind's return.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root view both here and to accountFragmentLayout, so
   * the two fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID like the other public fields: bind casts the root view itself into this field,
   * so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout accountFragmentLayout;

  @NonNull
  public final TextView accountOverviewTitle;

  @NonNull
  public final ConstraintLayout clHostingPlan;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView hostBookingStat;

  @NonNull
  public final TextView hostEnergyStat;

  @NonNull
  public final MaterialCardView hostFeesPlanCard;

  @NonNull
  public final TextView hostRevenueStat;

  @NonNull
  public final LinearLayout hostStatView;

  @NonNull
  public final ImageView ivHostPlan;

  @NonNull
  public final ImageView ivHostPlanNextScreen;

  @NonNull
  public final RelativeLayout notSyncedLayout;

  @NonNull
  public final TextView notSyncedTitle;

  @NonNull
  public final TextView notSyncedTv;

  @NonNull
  public final ImageView offerCouponIv;

  @NonNull
  public final FrameLayout offerCouponLayout;

  @NonNull
  public final TextView offerCouponTv;

  @NonNull
  public final MaterialCardView onboardingFlow;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final AppBarLayout profileAppBar;

  @NonNull
  public final LinearLayout profileAppVersionLinearLayout;

  @NonNull
  public final TextView profileAppVersionTextView;

  @NonNull
  public final RadioButton profileHostRb;

  @NonNull
  public final ImageView profileMenuImg1;

  @NonNull
  public final ImageView profileMenuImg2;

  /**
   * The binding only locates this RecyclerView and sets no adapter or layout manager on it. The
   * caller has to attach those before any rows can appear.
   */
  @NonNull
  public final RecyclerView profileMenuRv;

  @NonNull
  public final ImageView profileOnboardingIcon;

  @NonNull
  public final ConstraintLayout profileOnboardingLayout;

  @NonNull
  public final TextView profileOnboardingSubTitle;

  @NonNull
  public final TextView profileOnboardingTitle;

  /**
   * Found by its own ID lookup, separately from profileHostRb and profileUserRb. The binding sets
   * no checked state or listeners on any of the three.
   */
  @NonNull
  public final RadioGroup profileRg;

  @NonNull
  public final MaterialToolbar profileToolbar;

  @NonNull
  public final RadioButton profileUserRb;

  @NonNull
  public final ImageView purchaseCharger;

  @NonNull
  public final ImageView redirectFromOverview;

  @NonNull
  public final ImageView scanToSyncIcon;

  @NonNull
  public final MaterialCardView syncBookingCard;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView tvCurrentPlan;

  @NonNull
  public final TextView tvCurrentPlanTitle;

  @NonNull
  public final TextView userAmountSpentStat;

  @NonNull
  public final TextView userBookingStat;

  @NonNull
  public final TextView userEnergyStat;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userPhoneOrEnterpriseEmailTv;

  @NonNull
  public final LinearLayout userStatView;

  @NonNull
  public final ImageView wantToBeHostIv;

  @NonNull
  public final TextView wantToBeHostTitle;

  @NonNull
  public final MaterialCardView wantToBeHostView;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found and has the right class. Parameter order must match the argument order in bind's
   * return statement. Two neighbouring parameters of the same type, such as the TextViews
   * hostBookingStat and hostEnergyStat, would still compile if swapped but would bind the wrong
   * views.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountFragmentLayout, @NonNull TextView accountOverviewTitle,
      @NonNull ConstraintLayout clHostingPlan, @NonNull TextView editProfile,
      @NonNull TextView hostBookingStat, @NonNull TextView hostEnergyStat,
      @NonNull MaterialCardView hostFeesPlanCard, @NonNull TextView hostRevenueStat,
      @NonNull LinearLayout hostStatView, @NonNull ImageView ivHostPlan,
      @NonNull ImageView ivHostPlanNextScreen, @NonNull RelativeLayout notSyncedLayout,
      @NonNull TextView notSyncedTitle, @NonNull TextView notSyncedTv, @NonNull ImageView offerCouponIv,
      @NonNull FrameLayout offerCouponLayout, @NonNull TextView offerCouponTv,
      @NonNull MaterialCardView onboardingFlow, @NonNull TextView privacyPolicy,
      @NonNull AppBarLayout profileAppBar, @NonNull LinearLayout profileAppVersionLinearLayout,
      @NonNull TextView profileAppVersionTextView, @NonNull RadioButton profileHostRb,
      @NonNull ImageView profileMenuImg1, @NonNull ImageView profileMenuImg2,
      @NonNull RecyclerView profileMenuRv, @NonNull ImageView profileOnboardingIcon,
      @NonNull ConstraintLayout profileOnboardingLayout,
      @NonNull TextView profileOnboardingSubTitle, @NonNull TextView profileOnboardingTitle,
      @NonNull RadioGroup profileRg, @NonNull MaterialToolbar profileToolbar,
      @NonNull RadioButton profileUserRb, @NonNull ImageView purchaseCharger,
      @NonNull ImageView redirectFromOverview, @NonNull ImageView scanToSyncIcon,
      @NonNull MaterialCardView syncBookingCard, @NonNull TextView termsOfService,
      @NonNull TextView tvCurrentPlan, @NonNull TextView tvCurrentPlanTitle,
      @NonNull TextView userAmountSpentStat, @NonNull TextView userBookingStat,
      @NonNull TextView userEnergyStat, @NonNull TextView userNameTv,
      @NonNull TextView userPhoneOrEnterpriseEmailTv, @NonNull LinearLayout userStatView,
      @NonNull ImageView wantToBeHostIv, @NonNull TextView wantToBeHostTitle,
      @NonNull MaterialCardView wantToBeHostView) {
    // Plain assignments only: no view is changed here, so creating a binding has no visible effect
    // on the layout.
    this.rootView = rootView;
    this.accountFragmentLayout = accountFragmentLayout;
    this.accountOverviewTitle = accountOverviewTitle;
    this.clHostingPlan = clHostingPlan;
    this.editProfile = editProfile;
    this.hostBookingStat = hostBookingStat;
    this.hostEnergyStat = hostEnergyStat;
    this.hostFeesPlanCard = hostFeesPlanCard;
    this.hostRevenueStat = hostRevenueStat;
    this.hostStatView = hostStatView;
    this.ivHostPlan = ivHostPlan;
    this.ivHostPlanNextScreen = ivHostPlanNextScreen;
    this.notSyncedLayout = notSyncedLayout;
    this.notSyncedTitle = notSyncedTitle;
    this.notSyncedTv = notSyncedTv;
    this.offerCouponIv = offerCouponIv;
    this.offerCouponLayout = offerCouponLayout;
    this.offerCouponTv = offerCouponTv;
    this.onboardingFlow = onboardingFlow;
    this.privacyPolicy = privacyPolicy;
    this.profileAppBar = profileAppBar;
    this.profileAppVersionLinearLayout = profileAppVersionLinearLayout;
    this.profileAppVersionTextView = profileAppVersionTextView;
    this.profileHostRb = profileHostRb;
    this.profileMenuImg1 = profileMenuImg1;
    this.profileMenuImg2 = profileMenuImg2;
    this.profileMenuRv = profileMenuRv;
    this.profileOnboardingIcon = profileOnboardingIcon;
    this.profileOnboardingLayout = profileOnboardingLayout;
    this.profileOnboardingSubTitle = profileOnboardingSubTitle;
    this.profileOnboardingTitle = profileOnboardingTitle;
    this.profileRg = profileRg;
    this.profileToolbar = profileToolbar;
    this.profileUserRb = profileUserRb;
    this.purchaseCharger = purchaseCharger;
    this.redirectFromOverview = redirectFromOverview;
    this.scanToSyncIcon = scanToSyncIcon;
    this.syncBookingCard = syncBookingCard;
    this.termsOfService = termsOfService;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvCurrentPlanTitle = tvCurrentPlanTitle;
    this.userAmountSpentStat = userAmountSpentStat;
    this.userBookingStat = userBookingStat;
    this.userEnergyStat = userEnergyStat;
    this.userNameTv = userNameTv;
    this.userPhoneOrEnterpriseEmailTv = userPhoneOrEnterpriseEmailTv;
    this.userStatView = userStatView;
    this.wantToBeHostIv = wantToBeHostIv;
    this.wantToBeHostTitle = wantToBeHostTitle;
    this.wantToBeHostView = wantToBeHostView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the layout's top-level view, the one to attach or hand to whatever hosts this
    // layout. It is the same object as accountFragmentLayout.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachment is forced off. With attachment on, inflate would return the parent instead of the
    // layout root, and bind would then cast the wrong view to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the layout's own top view,
    // which bind needs, while still attaching it when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the NullPointerException from bind. By then, if
    // attachToParent was true, root has already been added to parent.
    return bind(root);
  }

  /**
   * Wraps a view tree that was already inflated, possibly elsewhere. rootView must be a
   * ConstraintLayout; otherwise the cast on the next line throws ClassCastException before any
   * child is checked.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    ConstraintLayout accountFragmentLayout = (ConstraintLayout) rootView;

    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed, for the error message at the end.
    int id;
    // Labelled block used as a single exit for failures: each null check breaks out past the
    // return statement to the error code below. Lookups run in this fixed order and stop at the
    // first miss. If both profile_rg and user_name_tv were absent, only profile_rg would be
    // reported.
    missingId: {
      id = R.id.account_overview_title;
      // findChildViewById searches the children of rootView and below, not rootView itself. Its
      // result is cast to the declared local type, so a view with this ID but another class throws
      // ClassCastException instead of the missing-ID error.
      TextView accountOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountOverviewTitle == null) {
        break missingId;
      }

      id = R.id.clHostingPlan;
      ConstraintLayout clHostingPlan = ViewBindings.findChildViewById(rootView, id);
      if (clHostingPlan == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.host_booking_stat;
      TextView hostBookingStat = ViewBindings.findChildViewById(rootView, id);
      if (hostBookingStat == null) {
        break missingId;
      }

      id = R.id.host_energy_stat;
      TextView hostEnergyStat = ViewBindings.findChildViewById(rootView, id);
      if (hostEnergyStat == null) {
        break missingId;
      }

      // The local's type decides the cast, so the layout must declare a MaterialCardView or a
      // subclass under this ID.
      id = R.id.hostFeesPlanCard;
      MaterialCardView hostFeesPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (hostFeesPlanCard == null) {
        break missingId;
      }

      id = R.id.host_revenue_stat;
      TextView hostRevenueStat = ViewBindings.findChildViewById(rootView, id);
      if (hostRevenueStat == null) {
        break missingId;
      }

      id = R.id.host_stat_view;
      LinearLayout hostStatView = ViewBindings.findChildViewById(rootView, id);
      if (hostStatView == null) {
        break missingId;
      }

      id = R.id.ivHostPlan;
      ImageView ivHostPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivHostPlan == null) {
        break missingId;
      }

      id = R.id.ivHostPlanNextScreen;
      ImageView ivHostPlanNextScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivHostPlanNextScreen == null) {
        break missingId;
      }

      id = R.id.not_synced_layout;
      RelativeLayout notSyncedLayout = ViewBindings.findChildViewById(rootView, id);
      if (notSyncedLayout == null) {
        break missingId;
      }

      id = R.id.not_synced_title;
      TextView notSyncedTitle = ViewBindings.findChildViewById(rootView, id);
      if (notSyncedTitle == null) {
        break missingId;
      }

      id = R.id.not_synced_tv;
      TextView notSyncedTv = ViewBindings.findChildViewById(rootView, id);
      if (notSyncedTv == null) {
        break missingId;
      }

      id = R.id.offer_coupon_iv;
      ImageView offerCouponIv = ViewBindings.findChildViewById(rootView, id);
      if (offerCouponIv == null) {
        break missingId;
      }

      id = R.id.offer_coupon_layout;
      FrameLayout offerCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerCouponLayout == null) {
        break missingId;
      }

      id = R.id.offer_coupon_tv;
      TextView offerCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (offerCouponTv == null) {
        break missingId;
      }

      id = R.id.onboarding_flow;
      MaterialCardView onboardingFlow = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFlow == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // AppBarLayout and, further down, MaterialToolbar come from the Material Components library.
      // The layout must use those classes or subclasses for these casts to succeed.
      id = R.id.profile_app_bar;
      AppBarLayout profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }

      id = R.id.profile_app_version_linear_layout;
      LinearLayout profileAppVersionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAppVersionLinearLayout == null) {
        break missingId;
      }

      id = R.id.profile_app_version_text_view;
      TextView profileAppVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileAppVersionTextView == null) {
        break missingId;
      }

      id = R.id.profile_host_rb;
      RadioButton profileHostRb = ViewBindings.findChildViewById(rootView, id);
      if (profileHostRb == null) {
        break missingId;
      }

      id = R.id.profile_menu_img_1;
      ImageView profileMenuImg1 = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuImg1 == null) {
        break missingId;
      }

      id = R.id.profile_menu_img_2;
      ImageView profileMenuImg2 = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuImg2 == null) {
        break missingId;
      }

      // The RecyclerView is looked up like any other child. An empty adapter still counts as
      // present, since only the view's existence is checked.
      id = R.id.profile_menu_rv;
      RecyclerView profileMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuRv == null) {
        break missingId;
      }

      id = R.id.profile_onboarding_icon;
      ImageView profileOnboardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileOnboardingIcon == null) {
        break missingId;
      }

      id = R.id.profile_onboarding_layout;
      ConstraintLayout profileOnboardingLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileOnboardingLayout == null) {
        break missingId;
      }

      id = R.id.profile_onboarding_sub_title;
      TextView profileOnboardingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileOnboardingSubTitle == null) {
        break missingId;
      }

      id = R.id.profile_onboarding_title;
      TextView profileOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileOnboardingTitle == null) {
        break missingId;
      }

      id = R.id.profile_rg;
      RadioGroup profileRg = ViewBindings.findChildViewById(rootView, id);
      if (profileRg == null) {
        break missingId;
      }

      id = R.id.profile_toolbar;
      MaterialToolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.profile_user_rb;
      RadioButton profileUserRb = ViewBindings.findChildViewById(rootView, id);
      if (profileUserRb == null) {
        break missingId;
      }

      id = R.id.purchase_charger;
      ImageView purchaseCharger = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCharger == null) {
        break missingId;
      }

      id = R.id.redirect_from_overview;
      ImageView redirectFromOverview = ViewBindings.findChildViewById(rootView, id);
      if (redirectFromOverview == null) {
        break missingId;
      }

      id = R.id.scan_to_sync_icon;
      ImageView scanToSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanToSyncIcon == null) {
        break missingId;
      }

      id = R.id.sync_booking_card;
      MaterialCardView syncBookingCard = ViewBindings.findChildViewById(rootView, id);
      if (syncBookingCard == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlan;
      TextView tvCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlanTitle;
      TextView tvCurrentPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlanTitle == null) {
        break missingId;
      }

      id = R.id.user_amount_spent_stat;
      TextView userAmountSpentStat = ViewBindings.findChildViewById(rootView, id);
      if (userAmountSpentStat == null) {
        break missingId;
      }

      id = R.id.user_booking_stat;
      TextView userBookingStat = ViewBindings.findChildViewById(rootView, id);
      if (userBookingStat == null) {
        break missingId;
      }

      id = R.id.user_energy_stat;
      TextView userEnergyStat = ViewBindings.findChildViewById(rootView, id);
      if (userEnergyStat == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // A single TextView under one ID. Whatever text it shows is set by the caller, not by the
      // binding.
      id = R.id.user_phone_or_enterprise_email_tv;
      TextView userPhoneOrEnterpriseEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneOrEnterpriseEmailTv == null) {
        break missingId;
      }

      id = R.id.user_stat_view;
      LinearLayout userStatView = ViewBindings.findChildViewById(rootView, id);
      if (userStatView == null) {
        break missingId;
      }

      id = R.id.want_to_be_host_iv;
      ImageView wantToBeHostIv = ViewBindings.findChildViewById(rootView, id);
      if (wantToBeHostIv == null) {
        break missingId;
      }

      id = R.id.want_to_be_host_title;
      TextView wantToBeHostTitle = ViewBindings.findChildViewById(rootView, id);
      if (wantToBeHostTitle == null) {
        break missingId;
      }

      // Last required lookup. Adding a view to the binding means another block like this before
      // the return, plus a matching field, constructor parameter and argument.
      id = R.id.want_to_be_host_view;
      MaterialCardView wantToBeHostView = ViewBindings.findChildViewById(rootView, id);
      if (wantToBeHostView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again and passed
      // both as rootView and, through accountFragmentLayout, as the second argument, so the two
      // fields share one object.
      return new FragmentProfileBinding((ConstraintLayout) rootView, accountFragmentLayout,
          accountOverviewTitle, clHostingPlan, editProfile, hostBookingStat, hostEnergyStat,
          hostFeesPlanCard, hostRevenueStat, hostStatView, ivHostPlan, ivHostPlanNextScreen,
          notSyncedLayout, notSyncedTitle, notSyncedTv, offerCouponIv, offerCouponLayout,
          offerCouponTv, onboardingFlow, privacyPolicy, profileAppBar, profileAppVersionLinearLayout,
          profileAppVersionTextView, profileHostRb, profileMenuImg1, profileMenuImg2, profileMenuRv,
          profileOnboardingIcon, profileOnboardingLayout, profileOnboardingSubTitle,
          profileOnboardingTitle, profileRg, profileToolbar, profileUserRb, purchaseCharger,
          redirectFromOverview, scanToSyncIcon, syncBookingCard, termsOfService, tvCurrentPlan,
          tvCurrentPlanTitle, userAmountSpentStat, userBookingStat, userEnergyStat, userNameTv,
          userPhoneOrEnterpriseEmailTv, userStatView, wantToBeHostIv, wantToBeHostTitle,
          wantToBeHostView);
    }
    // getResourceName turns the numeric ID held in id back into its full name in
    // package:type/entry form. For example, an absent profile_rg gives a name ending in
    // id/profile_rg. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a partly bound instance. The message names only the
    // first missing view, so fixing it may reveal another missing ID on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
