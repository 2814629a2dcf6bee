/*
 * Finds and holds the views of fragment_edit_settlement_cycle with the view binding library,
 * without any observing or rebinding. Both inflate overloads end in bind. bind looks up sixteen
 * child views by id in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException that names it; otherwise it passes every view to the private constructor.
 * The LinearLayout root is reachable only through getRoot. The other views are public final
 * fields: three groups of a card, a radio button and two text views, plus an app bar, a toolbar,
 * an info card and an update button.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class FragmentEditSettlementCycleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding; the cast in bind makes
   * it the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout editSettlementCycleAppbar;

  @NonNull
  public final MaterialToolbar editSettlementCycleToolbar;

  /**
   * Each of the three cycle options has its card, radio button and two text views as separate
   * fields. This class does not connect them, so any link between them comes from the layout or
   * the caller.
   */
  @NonNull
  public final MaterialCardView settlementCycleBiweeklyCard;

  @NonNull
  public final TextView settlementCycleBiweeklyDescTv;

  @NonNull
  public final RadioButton settlementCycleBiweeklyRb;

  @NonNull
  public final TextView settlementCycleBiweeklyTv;

  @NonNull
  public final MaterialCardView settlementCycleImportantInfo;

  @NonNull
  public final MaterialCardView settlementCycleMonthlyCard;

  @NonNull
  public final TextView settlementCycleMonthlyDescTv;

  @NonNull
  public final RadioButton settlementCycleMonthlyRb;

  @NonNull
  public final TextView settlementCycleMonthlyTv;

  @NonNull
  public final MaterialCardView settlementCycleWeeklyCard;

  @NonNull
  public final TextView settlementCycleWeeklyDescTv;

  @NonNull
  public final RadioButton settlementCycleWeeklyRb;

  @NonNull
  public final TextView settlementCycleWeeklyTv;

  @NonNull
  public final MaterialButton updateSettlementCycle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentEditSettlementCycleBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout editSettlementCycleAppbar,
      @NonNull MaterialToolbar editSettlementCycleToolbar,
      @NonNull MaterialCardView settlementCycleBiweeklyCard,
      @NonNull TextView settlementCycleBiweeklyDescTv,
      @NonNull RadioButton settlementCycleBiweeklyRb, @NonNull TextView settlementCycleBiweeklyTv,
      @NonNull MaterialCardView settlementCycleImportantInfo,
      @NonNull MaterialCardView settlementCycleMonthlyCard,
      @NonNull TextView settlementCycleMonthlyDescTv, @NonNull RadioButton settlementCycleMonthlyRb,
      @NonNull TextView settlementCycleMonthlyTv, @NonNull MaterialCardView settlementCycleWeeklyCard,
      @NonNull TextView settlementCycleWeeklyDescTv, @NonNull RadioButton settlementCycleWeeklyRb,
      @NonNull TextView settlementCycleWeeklyTv, @NonNull MaterialButton updateSettlementCycle) {
    // Stores references only; the views stay in the tree under rootView.
    this.rootView = rootView;
    this.editSettlementCycleAppbar = editSettlementCycleAppbar;
    this.editSettlementCycleToolbar = editSettlementCycleToolbar;
    this.settlementCycleBiweeklyCard = settlementCycleBiweeklyCard;
    this.settlementCycleBiweeklyDescTv = settlementCycleBiweeklyDescTv;
    this.settlementCycleBiweeklyRb = settlementCycleBiweeklyRb;
    this.settlementCycleBiweeklyTv = settlementCycleBiweeklyTv;
    this.settlementCycleImportantInfo = settlementCycleImportantInfo;
    this.settlementCycleMonthlyCard = settlementCycleMonthlyCard;
    this.settlementCycleMonthlyDescTv = settlementCycleMonthlyDescTv;
    this.settlementCycleMonthlyRb = settlementCycleMonthlyRb;
    this.settlementCycleMonthlyTv = settlementCycleMonthlyTv;
    this.settlementCycleWeeklyCard = settlementCycleWeeklyCard;
    this.settlementCycleWeeklyDescTv = settlementCycleWeeklyDescTv;
    this.settlementCycleWeeklyRb = settlementCycleWeeklyRb;
    this.settlementCycleWeeklyTv = settlementCycleWeeklyTv;
    this.updateSettlementCycle = updateSettlementCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, so showing it displays the views these fields
    // point to.
    return rootView;
  }

  @NonNull
  public static FragmentEditSettlementCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSettlementCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root rather
    // than parent, and bind then works on the right view. Adding the root afterwards gives the
    // same attachment.
    View root = inflater.inflate(R.layout.fragment_edit_settlement_cycle, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentEditSettlementCycleBinding bind(@NonNull View rootView) {
    // Declared before the block so that, after a break, it still holds the id whose lookup failed.
    int id;
    // Each step sets id first, then searches, and a null result breaks out. The order decides
    // which view is reported: if both the toolbar and the update button are absent, the message
    // names the toolbar, because its check comes first.
    missingId: {
      id = R.id.edit_settlement_cycle_appbar;
      // Looks for the id among the views under rootView.
      AppBarLayout editSettlementCycleAppbar = ViewBindings.findChildViewById(rootView, id);
      if (editSettlementCycleAppbar == null) {
        break missingId;
      }

      id = R.id.edit_settlement_cycle_toolbar;
      MaterialToolbar editSettlementCycleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editSettlementCycleToolbar == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_biweekly_card;
      MaterialCardView settlementCycleBiweeklyCard = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleBiweeklyCard == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_biweekly_desc_tv;
      TextView settlementCycleBiweeklyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleBiweeklyDescTv == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_biweekly_rb;
      RadioButton settlementCycleBiweeklyRb = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleBiweeklyRb == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_biweekly_tv;
      TextView settlementCycleBiweeklyTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleBiweeklyTv == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_important_info;
      MaterialCardView settlementCycleImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleImportantInfo == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_monthly_card;
      MaterialCardView settlementCycleMonthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleMonthlyCard == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_monthly_desc_tv;
      TextView settlementCycleMonthlyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleMonthlyDescTv == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_monthly_rb;
      RadioButton settlementCycleMonthlyRb = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleMonthlyRb == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_monthly_tv;
      TextView settlementCycleMonthlyTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleMonthlyTv == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_weekly_card;
      MaterialCardView settlementCycleWeeklyCard = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleWeeklyCard == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_weekly_desc_tv;
      TextView settlementCycleWeeklyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleWeeklyDescTv == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_weekly_rb;
      RadioButton settlementCycleWeeklyRb = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleWeeklyRb == null) {
        break missingId;
      }

      id = R.id.settlement_cycle_weekly_tv;
      TextView settlementCycleWeeklyTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementCycleWeeklyTv == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all sixteen views were found.
      id = R.id.update_settlement_cycle;
      MaterialButton updateSettlementCycle = ViewBindings.findChildViewById(rootView, id);
      if (updateSettlementCycle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new FragmentEditSettlementCycleBinding((LinearLayout) rootView,
          editSettlementCycleAppbar, editSettlementCycleToolbar, settlementCycleBiweeklyCard,
          settlementCycleBiweeklyDescTv, settlementCycleBiweeklyRb, settlementCycleBiweeklyTv,
          settlementCycleImportantInfo, settlementCycleMonthlyCard, settlementCycleMonthlyDescTv,
          settlementCycleMonthlyRb, settlementCycleMonthlyTv, settlementCycleWeeklyCard,
          settlementCycleWeeklyDescTv, settlementCycleWeeklyRb, settlementCycleWeeklyTv,
          updateSettlementCycle);
    }
    // Gives the full resource name, for example com.valdevio.bolt.android:id/update_settlement_cycle,
    // so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, because the success path returns inside the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
