/*
 * Holds direct references to every view of a settlement screen layout so that callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing root view to bind; both routes end in bind. bind looks up
 * each required id under the root in a fixed order and stops at the first one it cannot find,
 * raising an exception that names that id. Only when all 33 lookups succeed does it call the
 * private constructor, which stores the views in final fields, so a binding object never holds a
 * null view. getRoot returns the root, which must be a ConstraintLayout.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valdevio.bolt.android.R;

public final class FragmentSettlementBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the public child-view fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bookingsHeading;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final ImageView editSettlementFrequency;

  @NonNull
  public final TextView failedMessage;

  @NonNull
  public final MaterialTextView noSettlements;

  @NonNull
  public final TextView processingDate;

  @NonNull
  public final TextView processingDateHeading;

  @NonNull
  public final TextView settlementAlert;

  @NonNull
  public final AppBarLayout settlementAppBar;

  @NonNull
  public final MaterialCardView settlementDetailsCard;

  @NonNull
  public final TextView settlementDetailsFetchingFetchingTextView;

  @NonNull
  public final ProgressBar settlementDetailsFetchingProgressBar;

  @NonNull
  public final TextView settlementFrequency;

  @NonNull
  public final TextView settlementFrequencyHeading;

  @NonNull
  public final TextView settlementHistoryHeading;

  @NonNull
  public final ImageView settlementIcon;

  @NonNull
  public final LinearLayout settlementListView;

  @NonNull
  public final MaterialToolbar settlementToolbar;

  @NonNull
  public final Group settlementViewGroup;

  @NonNull
  public final RecyclerView settlementsRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView totalBookings;

  @NonNull
  public final TextView totalEarnings;

  @NonNull
  public final TextView totalEarningsHeading;

  @NonNull
  public final TextView upcomingSettlementHeading;

  @NonNull
  public final CoordinatorLayout walletDetails;

  /**
   * Private, so bind is the only way to build an instance, and it has already checked every
   * argument for null. The constructor just copies each argument into the field of the same name.
   */
  private FragmentSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bookingsHeading,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View dividerView,
      @NonNull View dividerView1, @NonNull View dividerView2, @NonNull View dividerView3,
      @NonNull ImageView editSettlementFrequency, @NonNull TextView failedMessage,
      @NonNull MaterialTextView noSettlements, @NonNull TextView processingDate,
      @NonNull TextView processingDateHeading, @NonNull TextView settlementAlert,
      @NonNull AppBarLayout settlementAppBar, @NonNull MaterialCardView settlementDetailsCard,
      @NonNull TextView settlementDetailsFetchingFetchingTextView,
      @NonNull ProgressBar settlementDetailsFetchingProgressBar,
      @NonNull TextView settlementFrequency, @NonNull TextView settlementFrequencyHeading,
      @NonNull TextView settlementHistoryHeading, @NonNull ImageView settlementIcon,
      @NonNull LinearLayout settlementListView, @NonNull MaterialToolbar settlementToolbar,
      @NonNull Group settlementViewGroup, @NonNull RecyclerView settlementsRv,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView totalBookings,
      @NonNull TextView totalEarnings, @NonNull TextView totalEarningsHeading,
      @NonNull TextView upcomingSettlementHeading, @NonNull CoordinatorLayout walletDetails) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bookingsHeading = bookingsHeading;
    this.collapsingToolbar = collapsingToolbar;
    this.dividerView = dividerView;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.editSettlementFrequency = editSettlementFrequency;
    this.failedMessage = failedMessage;
    this.noSettlements = noSettlements;
    this.processingDate = processingDate;
    this.processingDateHeading = processingDateHeading;
    this.settlementAlert = settlementAlert;
    this.settlementAppBar = settlementAppBar;
    this.settlementDetailsCard = settlementDetailsCard;
    this.settlementDetailsFetchingFetchingTextView = settlementDetailsFetchingFetchingTextView;
    this.settlementDetailsFetchingProgressBar = settlementDetailsFetchingProgressBar;
    this.settlementFrequency = settlementFrequency;
    this.settlementFrequencyHeading = settlementFrequencyHeading;
    this.settlementHistoryHeading = settlementHistoryHeading;
    this.settlementIcon = settlementIcon;
    this.settlementListView = settlementListView;
    this.settlementToolbar = settlementToolbar;
    this.settlementViewGroup = settlementViewGroup;
    this.settlementsRv = settlementsRv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalBookings = totalBookings;
    this.totalEarnings = totalEarnings;
    this.totalEarningsHeading = totalEarningsHeading;
    this.upcomingSettlementHeading = upcomingSettlementHeading;
    this.walletDetails = walletDetails;
  }

  /**
   * Returns the view passed to bind, already cast to ConstraintLayout there; callers use it to
   * place the layout on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always goes through bind, so the inflated layout gets the same check for all required ids.
   */
  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the parent only supplies layout params
    // here; adding the view happens separately below. If attachToParent is true while parent is
    // null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing, the root stays in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for the message below.
    int id;
    // Every lookup breaks out of this block on null; falling off its end is reached only through
    // such a break, so the code after it always reports a failure.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the descendants of rootView, so a matching id on the root view
      // itself is not found. The result is cast to the declared variable type.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bookings_heading;
      TextView bookingsHeading = ViewBindings.findChildViewById(rootView, id);
      if (bookingsHeading == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // The divider lookups ask only for a plain View, so any widget with these ids is accepted
      // without a cast failure.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.divider_view3;
      View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.edit_settlement_frequency;
      ImageView editSettlementFrequency = ViewBindings.findChildViewById(rootView, id);
      if (editSettlementFrequency == null) {
        break missingId;
      }

      id = R.id.failed_message;
      TextView failedMessage = ViewBindings.findChildViewById(rootView, id);
      if (failedMessage == null) {
        break missingId;
      }

      id = R.id.no_settlements;
      // Typed as MaterialTextView, so a plain TextView with this id in the layout would fail with
      // ClassCastException rather than reach the missing-id path.
      MaterialTextView noSettlements = ViewBindings.findChildViewById(rootView, id);
      if (noSettlements == null) {
        break missingId;
      }

      id = R.id.processing_date;
      TextView processingDate = ViewBindings.findChildViewById(rootView, id);
      if (processingDate == null) {
        break missingId;
      }

      id = R.id.processing_date_heading;
      TextView processingDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (processingDateHeading == null) {
        break missingId;
      }

      id = R.id.settlement_alert;
      TextView settlementAlert = ViewBindings.findChildViewById(rootView, id);
      if (settlementAlert == null) {
        break missingId;
      }

      id = R.id.settlement_app_bar;
      // A second AppBarLayout, distinct from app_bar_layout above; both must be present.
      AppBarLayout settlementAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settlementAppBar == null) {
        break missingId;
      }

      id = R.id.settlement_details_card;
      MaterialCardView settlementDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (settlementDetailsCard == null) {
        break missingId;
      }

      id = R.id.settlement_details_fetching_fetching_text_view;
      TextView settlementDetailsFetchingFetchingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settlementDetailsFetchingFetchingTextView == null) {
        break missingId;
      }

      id = R.id.settlement_details_fetching_progress_bar;
      ProgressBar settlementDetailsFetchingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (settlementDetailsFetchingProgressBar == null) {
        break missingId;
      }

      id = R.id.settlement_frequency;
      TextView settlementFrequency = ViewBindings.findChildViewById(rootView, id);
      if (settlementFrequency == null) {
        break missingId;
      }

      id = R.id.settlement_frequency_heading;
      TextView settlementFrequencyHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementFrequencyHeading == null) {
        break missingId;
      }

      id = R.id.settlement_history_heading;
      TextView settlementHistoryHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementHistoryHeading == null) {
        break missingId;
      }

      id = R.id.settlement_icon;
      ImageView settlementIcon = ViewBindings.findChildViewById(rootView, id);
      if (settlementIcon == null) {
        break missingId;
      }

      id = R.id.settlement_list_view;
      LinearLayout settlementListView = ViewBindings.findChildViewById(rootView, id);
      if (settlementListView == null) {
        break missingId;
      }

      id = R.id.settlement_toolbar;
      // settlement_toolbar resolves as a MaterialToolbar, while the toolbar id below resolves to
      // the androidx Toolbar; these are two separate views.
      MaterialToolbar settlementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settlementToolbar == null) {
        break missingId;
      }

      id = R.id.settlement_view_group;
      // A ConstraintLayout Group is a helper object in the hierarchy; it is found like any other
      // view and must exist.
      Group settlementViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (settlementViewGroup == null) {
        break missingId;
      }

      id = R.id.settlements_rv;
      RecyclerView settlementsRv = ViewBindings.findChildViewById(rootView, id);
      if (settlementsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.total_bookings;
      TextView totalBookings = ViewBindings.findChildViewById(rootView, id);
      if (totalBookings == null) {
        break missingId;
      }

      id = R.id.total_earnings;
      TextView totalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (totalEarnings == null) {
        break missingId;
      }

      id = R.id.total_earnings_heading;
      TextView totalEarningsHeading = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsHeading == null) {
        break missingId;
      }

      id = R.id.upcoming_settlement_heading;
      TextView upcomingSettlementHeading = ViewBindings.findChildViewById(rootView, id);
      if (upcomingSettlementHeading == null) {
        break missingId;
      }

      id = R.id.wallet_details;
      // Last check in the chain: if every lookup before it succeeded, only the absence of
      // wallet_details can still stop the build.
      CoordinatorLayout walletDetails = ViewBindings.findChildViewById(rootView, id);
      if (walletDetails == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a different root type fails with
      // ClassCastException even though every child was found.
      return new FragmentSettlementBinding((ConstraintLayout) rootView, appBarLayout,
          bookingsHeading, collapsingToolbar, dividerView, dividerView1, dividerView2, dividerView3,
          editSettlementFrequency, failedMessage, noSettlements, processingDate,
          processingDateHeading, settlementAlert, settlementAppBar, settlementDetailsCard,
          settlementDetailsFetchingFetchingTextView, settlementDetailsFetchingProgressBar,
          settlementFrequency, settlementFrequencyHeading, settlementHistoryHeading, settlementIcon,
          settlementListView, settlementToolbar, settlementViewGroup, settlementsRv, toolbar,
          toolbarTitle, totalBookings, totalEarnings, totalEarningsHeading, upcomingSettlementHeading,
          walletDetails);
    }
    // getResourceName gives a name of the form package:id/entry. For example, if divider_view2
    // alone is absent, the first four lookups pass, the break leaves id at R.id.divider_view2, and
    // the message ends with id/divider_view2.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the chain stops at the first null; after
    // fixing it, a later missing view can still fail the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
