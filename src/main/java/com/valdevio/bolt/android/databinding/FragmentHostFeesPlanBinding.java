/*
 * Holds typed references to the views of the fragment_host_fees_plan layout so callers reach them
 * without repeating id lookups. The inflate methods build the view tree from that layout and hand
 * its root to bind, which finds each required child by id in a fixed order and passes them all to
 * the private constructor. If any child is absent, bind stops at the first one and throws a
 * NullPointerException naming that id, so an instance exists only when every field could be
 * filled. All fields are final and set once.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class FragmentHostFeesPlanBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot; bind casts the given root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view carrying the id app_bar_layout must be a TextView or bind
   * fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final TextView appBarLayout;

  @NonNull
  public final Button btnContactUsHostPlan;

  @NonNull
  public final ConstraintLayout cvBasicAppPlan;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final AppBarLayout hostFeesPlanAppbarLayout;

  @NonNull
  public final MaterialCardView hostFeesPlanCardView;

  @NonNull
  public final AppCompatTextView hostFeesPlanStatus;

  @NonNull
  public final MaterialToolbar hostFeesPlanToolbar;

  @NonNull
  public final TextView tvChangeYourPlan;

  @NonNull
  public final TextView tvCurrentPlanDescription;

  @NonNull
  public final TextView tvCurrentPlanText;

  @NonNull
  public final TextView tvHostContactDesc;

  @NonNull
  public final TextView tvHostFeesPlan;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind having already rejected nulls.
   */
  private FragmentHostFeesPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appBarLayout, @NonNull Button btnContactUsHostPlan,
      @NonNull ConstraintLayout cvBasicAppPlan, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionTitle, @NonNull AppBarLayout hostFeesPlanAppbarLayout,
      @NonNull MaterialCardView hostFeesPlanCardView, @NonNull AppCompatTextView hostFeesPlanStatus,
      @NonNull MaterialToolbar hostFeesPlanToolbar, @NonNull TextView tvChangeYourPlan,
      @NonNull TextView tvCurrentPlanDescription, @NonNull TextView tvCurrentPlanText,
      @NonNull TextView tvHostContactDesc, @NonNull TextView tvHostFeesPlan) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContactUsHostPlan = btnContactUsHostPlan;
    this.cvBasicAppPlan = cvBasicAppPlan;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTitle = descriptionTitle;
    this.hostFeesPlanAppbarLayout = hostFeesPlanAppbarLayout;
    this.hostFeesPlanCardView = hostFeesPlanCardView;
    this.hostFeesPlanStatus = hostFeesPlanStatus;
    this.hostFeesPlanToolbar = hostFeesPlanToolbar;
    this.tvChangeYourPlan = tvChangeYourPlan;
    this.tvCurrentPlanDescription = tvCurrentPlanDescription;
    this.tvCurrentPlanText = tvCurrentPlanText;
    this.tvHostContactDesc = tvHostContactDesc;
    this.tvHostFeesPlan = tvHostFeesPlan;
  }

  /**
   * Returns the view that was passed to bind, which for the inflate methods is the inflated layout
   * itself, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHostFeesPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostFeesPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent while
    // still returning the layout's own root; with true it would return the parent, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_host_fees_plan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's ids and does no inflation itself.
   */
  @NonNull
  public static FragmentHostFeesPlanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // still holds the missing one. Example: if both btnContactUsHostPlan and tv_host_fees_plan are
    // absent, the earlier check breaks out first and only btnContactUsHostPlan is reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the result is cast to the declared type on assignment, so a view of the wrong class throws
      // here instead of breaking out.
      TextView appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnContactUsHostPlan;
      Button btnContactUsHostPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUsHostPlan == null) {
        break missingId;
      }

      id = R.id.cvBasicAppPlan;
      ConstraintLayout cvBasicAppPlan = ViewBindings.findChildViewById(rootView, id);
      if (cvBasicAppPlan == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.host_fees_plan_appbar_layout;
      AppBarLayout hostFeesPlanAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostFeesPlanAppbarLayout == null) {
        break missingId;
      }

      id = R.id.host_fees_plan_card_view;
      MaterialCardView hostFeesPlanCardView = ViewBindings.findChildViewById(rootView, id);
      if (hostFeesPlanCardView == null) {
        break missingId;
      }

      id = R.id.host_fees_plan_status;
      AppCompatTextView hostFeesPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (hostFeesPlanStatus == null) {
        break missingId;
      }

      id = R.id.host_fees_plan_toolbar;
      MaterialToolbar hostFeesPlanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hostFeesPlanToolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_your_plan;
      TextView tvChangeYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeYourPlan == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlanDescription;
      TextView tvCurrentPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlanDescription == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlanText;
      TextView tvCurrentPlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlanText == null) {
        break missingId;
      }

      id = R.id.tv_host_contact_desc;
      TextView tvHostContactDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHostContactDesc == null) {
        break missingId;
      }

      id = R.id.tv_host_fees_plan;
      TextView tvHostFeesPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHostFeesPlan == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentHostFeesPlanBinding((ConstraintLayout) rootView, appBarLayout,
          btnContactUsHostPlan, cvBasicAppPlan, descriptionLayout, descriptionTitle,
          hostFeesPlanAppbarLayout, hostFeesPlanCardView, hostFeesPlanStatus, hostFeesPlanToolbar,
          tvChangeYourPlan, tvCurrentPlanDescription, tvCurrentPlanText, tvHostContactDesc,
          tvHostFeesPlan);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
