/*
 * Binds the card layout levac_subsidy_part_3, whose only required child is an
 * ExpandableRecyclerView. inflate creates the view tree and hands it to bind, which returns the
 * holder or throws naming the missing id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class LevacSubsidyPart3Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ExpandableRecyclerView levacProductInstallmentStepRv;

  private LevacSubsidyPart3Binding(@NonNull MaterialCardView rootView,
      @NonNull ExpandableRecyclerView levacProductInstallmentStepRv) {
    this.rootView = rootView;
    this.levacProductInstallmentStepRv = levacProductInstallmentStepRv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LevacSubsidyPart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevacSubsidyPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attachment is a separate addView call,
    // which needs parent to be non-null when requested.
    View root = inflater.inflate(R.layout.levac_subsidy_part_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevacSubsidyPart3Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit. Either the view is found and the holder
    // is returned, or id still holds R.id.levac_product_installment_step_rv and the exception
    // names it.
    missingId: {
      id = R.id.levac_product_installment_step_rv;
      ExpandableRecyclerView levacProductInstallmentStepRv = ViewBindings.findChildViewById(rootView, id);
      if (levacProductInstallmentStepRv == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView; any other root type fails this cast with
      // ClassCastException.
      return new LevacSubsidyPart3Binding((MaterialCardView) rootView,
          levacProductInstallmentStepRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
