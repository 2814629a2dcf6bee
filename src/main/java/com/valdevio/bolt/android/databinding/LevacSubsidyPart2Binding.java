/*
 * Holds typed references to the card layout levac_subsidy_part_2 and its four required children: a
 * RecyclerView, an ImageView and two TextViews. Both inflate overloads lead into bind, which looks
 * up each child by id. bind either builds the holder or throws, naming the first id it could not
 * find. The holder keeps no other state, and its fields are fixed at construction.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class LevacSubsidyPart2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to MaterialCardView, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView levacProductDetailsMenuRv;

  @NonNull
  public final ImageView levacProductInfoIm;

  @NonNull
  public final TextView productDetailsContent;

  @NonNull
  public final TextView productDetailsTitle;

  private LevacSubsidyPart2Binding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView levacProductDetailsMenuRv, @NonNull ImageView levacProductInfoIm,
      @NonNull TextView productDetailsContent, @NonNull TextView productDetailsTitle) {
    this.rootView = rootView;
    this.levacProductDetailsMenuRv = levacProductDetailsMenuRv;
    this.levacProductInfoIm = levacProductInfoIm;
    this.productDetailsContent = productDetailsContent;
    this.productDetailsTitle = productDetailsTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LevacSubsidyPart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevacSubsidyPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only supplies layout params
    // here. Attachment happens below through addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.levac_subsidy_part_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevacSubsidyPart2Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labeled block it still holds
    // the id that was not found. For example, a missing product_details_content stops the scan
    // there and skips the title lookup, and the message names that id.
    int id;
    missingId: {
      id = R.id.levac_product_details_menu_rv;
      RecyclerView levacProductDetailsMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (levacProductDetailsMenuRv == null) {
        break missingId;
      }

      id = R.id.levac_product_info_im;
      ImageView levacProductInfoIm = ViewBindings.findChildViewById(rootView, id);
      if (levacProductInfoIm == null) {
        break missingId;
      }

      id = R.id.product_details_content;
      TextView productDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsContent == null) {
        break missingId;
      }

      id = R.id.product_details_title;
      TextView productDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsTitle == null) {
        break missingId;
      }

      return new LevacSubsidyPart2Binding((MaterialCardView) rootView, levacProductDetailsMenuRv,
          levacProductInfoIm, productDetailsContent, productDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
