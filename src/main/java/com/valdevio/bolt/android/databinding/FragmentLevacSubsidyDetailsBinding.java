/*
 * Gives typed access to the views of the fragment_levac_subsidy_details layout, including four
 * sub-layouts that are each wrapped in their own binding object. inflate builds the tree and hands
 * the root to bind, which looks up each required view by id in a fixed order; for each sub-layout
 * it finds the sub-layout's root view and binds it through that part's own bind method before
 * moving on. Any id that cannot be found stops bind with a NullPointerException naming it, so a
 * binding is returned only with every field filled.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class FragmentLevacSubsidyDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButtonLevacSubsidy;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView levacAdvantagesTitle;

  @NonNull
  public final TextView levacInstallmentTitle;

  @NonNull
  public final ImageView levacMainBanner;

  /**
   * Holds a nested binding rather than a View, so views inside this part are reached through it
   * instead of through this class.
   */
  @NonNull
  public final LevacSubsidyPart1Binding levacSubsidyPart1;

  @NonNull
  public final LevacSubsidyPart2Binding levacSubsidyPart2;

  @NonNull
  public final LevacSubsidyPart3Binding levacSubsidyPart3;

  @NonNull
  public final LevacSubsidyPart4Binding levacSubsidyPart4;

  @NonNull
  public final TextView ownTitle;

  @NonNull
  public final Toolbar toolBarLayout;

  /**
   * Private; bind is the only caller, and it passes in the nested bindings already created from
   * the sub-layout roots.
   */
  private FragmentLevacSubsidyDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButtonLevacSubsidy, @NonNull TextView descriptionTitle,
      @NonNull TextView levacAdvantagesTitle, @NonNull TextView levacInstallmentTitle,
      @NonNull ImageView levacMainBanner, @NonNull LevacSubsidyPart1Binding levacSubsidyPart1,
      @NonNull LevacSubsidyPart2Binding levacSubsidyPart2,
      @NonNull LevacSubsidyPart3Binding levacSubsidyPart3,
      @NonNull LevacSubsidyPart4Binding levacSubsidyPart4, @NonNull TextView ownTitle,
      @NonNull Toolbar toolBarLayout) {
    this.rootView = rootView;
    this.backButtonLevacSubsidy = backButtonLevacSubsidy;
    this.descriptionTitle = descriptionTitle;
    this.levacAdvantagesTitle = levacAdvantagesTitle;
    this.levacInstallmentTitle = levacInstallmentTitle;
    this.levacMainBanner = levacMainBanner;
    this.levacSubsidyPart1 = levacSubsidyPart1;
    this.levacSubsidyPart2 = levacSubsidyPart2;
    this.levacSubsidyPart3 = levacSubsidyPart3;
    this.levacSubsidyPart4 = levacSubsidyPart4;
    this.ownTitle = ownTitle;
    this.toolBarLayout = toolBarLayout;
  }

  /**
   * Returns the root passed to bind, typed as CoordinatorLayout because bind casts it to that
   * class.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static FragmentLevacSubsidyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevacSubsidyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // parent is still used for layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_levac_subsidy_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; rootView must already contain every id checked below, including the
   * roots of the four sub-layouts.
   */
  @NonNull
  public static FragmentLevacSubsidyDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. Example:
    // if levac_main_banner and own_title are both missing, the banner is checked first and is the
    // one reported.
    missingId: {
      id = R.id.back_button_levac_subsidy;
      ImageView backButtonLevacSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLevacSubsidy == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.levac_advantages_title;
      TextView levacAdvantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (levacAdvantagesTitle == null) {
        break missingId;
      }

      id = R.id.levac_installment_title;
      TextView levacInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (levacInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.levac_main_banner;
      ImageView levacMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (levacMainBanner == null) {
        break missingId;
      }

      id = R.id.levac_subsidy_part_1;
      // The sub-layout root is taken as a plain View because only the part's binding class knows
      // its inner structure.
      View levacSubsidyPart1 = ViewBindings.findChildViewById(rootView, id);
      if (levacSubsidyPart1 == null) {
        break missingId;
      }
      // Binding the part here, before the next lookup, means any failure inside
      // LevacSubsidyPart1Binding.bind surfaces before the remaining ids of this layout are
      // checked.
      LevacSubsidyPart1Binding binding_levacSubsidyPart1 = LevacSubsidyPart1Binding.bind(levacSubsidyPart1);

      id = R.id.levac_subsidy_part_2;
      View levacSubsidyPart2 = ViewBindings.findChildViewById(rootView, id);
      if (levacSubsidyPart2 == null) {
        break missingId;
      }
      LevacSubsidyPart2Binding binding_levacSubsidyPart2 = LevacSubsidyPart2Binding.bind(levacSubsidyPart2);

      id = R.id.levac_subsidy_part_3;
      View levacSubsidyPart3 = ViewBindings.findChildViewById(rootView, id);
      if (levacSubsidyPart3 == null) {
        break missingId;
      }
      LevacSubsidyPart3Binding binding_levacSubsidyPart3 = LevacSubsidyPart3Binding.bind(levacSubsidyPart3);

      id = R.id.levac_subsidy_part_4;
      View levacSubsidyPart4 = ViewBindings.findChildViewById(rootView, id);
      if (levacSubsidyPart4 == null) {
        break missingId;
      }
      LevacSubsidyPart4Binding binding_levacSubsidyPart4 = LevacSubsidyPart4Binding.bind(levacSubsidyPart4);

      id = R.id.own_title;
      TextView ownTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownTitle == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      Toolbar toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      // Reached only after every lookup and nested bind succeeded; the cast requires the root to
      // be a CoordinatorLayout.
      return new FragmentLevacSubsidyDetailsBinding((CoordinatorLayout) rootView,
          backButtonLevacSubsidy, descriptionTitle, levacAdvantagesTitle, levacInstallmentTitle,
          levacMainBanner, binding_levacSubsidyPart1, binding_levacSubsidyPart2,
          binding_levacSubsidyPart3, binding_levacSubsidyPart4, ownTitle, toolBarLayout);
    }
    // The numeric id is turned into its resource name so the message points to the specific
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
