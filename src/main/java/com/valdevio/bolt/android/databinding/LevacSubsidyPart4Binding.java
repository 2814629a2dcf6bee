/*
 * Binds the card layout levac_subsidy_part_4, which pairs four ImageViews named as dots with four
 * TextViews. inflate builds the tree and passes it to bind. bind checks the eight children in a
 * fixed order, dots 1 to 4 first and then contents 1 to 4, and either returns the holder or throws
 * naming the first id it could not find. Each field is final and set once in the private
 * constructor, so callers get instances only through inflate or bind.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class LevacSubsidyPart4Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The dot and content fields are numbered 1 to 4 in matching order, and the constructor
   * parameters follow that order. Because several parameters share a type, swapping two arguments
   * would compile and bind views to the wrong fields.
   */
  @NonNull
  public final ImageView levacAdvDot1;

  @NonNull
  public final ImageView levacAdvDot2;

  @NonNull
  public final ImageView levacAdvDot3;

  @NonNull
  public final ImageView levacAdvDot4;

  @NonNull
  public final TextView productDetailsContent1;

  @NonNull
  public final TextView productDetailsContent2;

  @NonNull
  public final TextView productDetailsContent3;

  @NonNull
  public final TextView productDetailsContent4;

  private LevacSubsidyPart4Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView levacAdvDot1, @NonNull ImageView levacAdvDot2,
      @NonNull ImageView levacAdvDot3, @NonNull ImageView levacAdvDot4,
      @NonNull TextView productDetailsContent1, @NonNull TextView productDetailsContent2,
      @NonNull TextView productDetailsContent3, @NonNull TextView productDetailsContent4) {
    this.rootView = rootView;
    this.levacAdvDot1 = levacAdvDot1;
    this.levacAdvDot2 = levacAdvDot2;
    this.levacAdvDot3 = levacAdvDot3;
    this.levacAdvDot4 = levacAdvDot4;
    this.productDetailsContent1 = productDetailsContent1;
    this.productDetailsContent2 = productDetailsContent2;
    this.productDetailsContent3 = productDetailsContent3;
    this.productDetailsContent4 = productDetailsContent4;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LevacSubsidyPart4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevacSubsidyPart4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself, which is the view
    // bind expects to cast and search. Attachment is done afterwards, only when requested.
    View root = inflater.inflate(R.layout.levac_subsidy_part_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevacSubsidyPart4Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If both levac_adv_dot_2 and product_details_content_3 are
    // absent, the scan breaks at dot 2, so only that id appears in the exception. Once dot 2 is
    // present, the next run reports product_details_content_3.
    int id;
    missingId: {
      id = R.id.levac_adv_dot_1;
      ImageView levacAdvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (levacAdvDot1 == null) {
        break missingId;
      }

      id = R.id.levac_adv_dot_2;
      ImageView levacAdvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (levacAdvDot2 == null) {
        break missingId;
      }

      id = R.id.levac_adv_dot_3;
      ImageView levacAdvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (levacAdvDot3 == null) {
        break missingId;
      }

      id = R.id.levac_adv_dot_4;
      ImageView levacAdvDot4 = ViewBindings.findChildViewById(rootView, id);
      if (levacAdvDot4 == null) {
        break missingId;
      }

      id = R.id.product_details_content_1;
      TextView productDetailsContent1 = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsContent1 == null) {
        break missingId;
      }

      id = R.id.product_details_content_2;
      TextView productDetailsContent2 = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsContent2 == null) {
        break missingId;
      }

      id = R.id.product_details_content_3;
      TextView productDetailsContent3 = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsContent3 == null) {
        break missingId;
      }

      id = R.id.product_details_content_4;
      TextView productDetailsContent4 = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsContent4 == null) {
        break missingId;
      }

      // The MaterialCardView cast is the last check, so a root of another type fails here only
      // after all eight children were found.
      return new LevacSubsidyPart4Binding((MaterialCardView) rootView, levacAdvDot1, levacAdvDot2,
          levacAdvDot3, levacAdvDot4, productDetailsContent1, productDetailsContent2,
          productDetailsContent3, productDetailsContent4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
