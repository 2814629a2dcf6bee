/*
 * Binds the 24 named children of the levac_subsidy_part_1 layout to final fields: three cards,
 * three card-numbered groups and three start buttons. Each group holds an image, a title, two
 * content text views and two linear layouts. The inflate overloads create the tree and pass its
 * root, a LinearLayout, to bind. bind runs one lookup per field in a fixed order and calls the
 * private constructor only once all of them succeed, and the constructor stores the views in that
 * same order. Callers then reach any view directly, for example levacPart1StartButton2 for the
 * second button, without walking the hierarchy themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class LevacSubsidyPart1Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so this layout's root must stay
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three cards are stored apart from the card-numbered views below. bind finds each view by
   * its own ID, so nothing here ties a card field to the views named for it.
   */
  @NonNull
  public final MaterialCardView levacCard1;

  @NonNull
  public final MaterialCardView levacCard2;

  @NonNull
  public final MaterialCardView levacCard3;

  /**
   * Card 1 group: an image, two content text views, two linear layouts and a title, each resolved
   * separately. The groups for cards 2 and 3 repeat this pattern with their own IDs.
   */
  @NonNull
  public final ImageView levacPart1Card1Img;

  @NonNull
  public final TextView levacPart1Card1TvContent1;

  @NonNull
  public final TextView levacPart1Card1TvContent2;

  @NonNull
  public final LinearLayout levacPart1Card1TvLayout1;

  @NonNull
  public final LinearLayout levacPart1Card1TvLayout2;

  @NonNull
  public final TextView levacPart1Card1TvTitle;

  @NonNull
  public final ImageView levacPart1Card2Img;

  @NonNull
  public final TextView levacPart1Card2TvContent1;

  @NonNull
  public final TextView levacPart1Card2TvContent2;

  @NonNull
  public final LinearLayout levacPart1Card2TvLayout1;

  @NonNull
  public final LinearLayout levacPart1Card2TvLayout2;

  @NonNull
  public final TextView levacPart1Card2TvTitle;

  @NonNull
  public final ImageView levacPart1Card3Img;

  @NonNull
  public final TextView levacPart1Card3TvContent1;

  @NonNull
  public final TextView levacPart1Card3TvContent2;

  @NonNull
  public final LinearLayout levacPart1Card3TvLayout1;

  @NonNull
  public final LinearLayout levacPart1Card3TvLayout2;

  @NonNull
  public final TextView levacPart1Card3TvTitle;

  /**
   * One button per card number. bind looks these up last, so a missing button is reported only
   * when every card view before it was found.
   */
  @NonNull
  public final MaterialButton levacPart1StartButton1;

  @NonNull
  public final MaterialButton levacPart1StartButton2;

  @NonNull
  public final MaterialButton levacPart1StartButton3;

  /**
   * Takes 25 parameters: the root first, then the 24 views in bind's lookup order. Many neighbours
   * share a type, for example levacPart1Card1TvContent1 and levacPart1Card1TvContent2, so a
   * swapped pair compiles and silently binds the wrong view; keep this list and the call in bind
   * aligned.
   */
  private LevacSubsidyPart1Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView levacCard1, @NonNull MaterialCardView levacCard2,
      @NonNull MaterialCardView levacCard3, @NonNull ImageView levacPart1Card1Img,
      @NonNull TextView levacPart1Card1TvContent1, @NonNull TextView levacPart1Card1TvContent2,
      @NonNull LinearLayout levacPart1Card1TvLayout1,
      @NonNull LinearLayout levacPart1Card1TvLayout2, @NonNull TextView levacPart1Card1TvTitle,
      @NonNull ImageView levacPart1Card2Img, @NonNull TextView levacPart1Card2TvContent1,
      @NonNull TextView levacPart1Card2TvContent2, @NonNull LinearLayout levacPart1Card2TvLayout1,
      @NonNull LinearLayout levacPart1Card2TvLayout2, @NonNull TextView levacPart1Card2TvTitle,
      @NonNull ImageView levacPart1Card3Img, @NonNull TextView levacPart1Card3TvContent1,
      @NonNull TextView levacPart1Card3TvContent2, @NonNull LinearLayout levacPart1Card3TvLayout1,
      @NonNull LinearLayout levacPart1Card3TvLayout2, @NonNull TextView levacPart1Card3TvTitle,
      @NonNull MaterialButton levacPart1StartButton1,
      @NonNull MaterialButton levacPart1StartButton2,
      @NonNull MaterialButton levacPart1StartButton3) {
    // Only assignments happen here, with no checks, because bind has already rejected any null
    // view before calling.
    this.rootView = rootView;
    this.levacCard1 = levacCard1;
    this.levacCard2 = levacCard2;
    this.levacCard3 = levacCard3;
    this.levacPart1Card1Img = levacPart1Card1Img;
    this.levacPart1Card1TvContent1 = levacPart1Card1TvContent1;
    this.levacPart1Card1TvContent2 = levacPart1Card1TvContent2;
    this.levacPart1Card1TvLayout1 = levacPart1Card1TvLayout1;
    this.levacPart1Card1TvLayout2 = levacPart1Card1TvLayout2;
    this.levacPart1Card1TvTitle = levacPart1Card1TvTitle;
    this.levacPart1Card2Img = levacPart1Card2Img;
    this.levacPart1Card2TvContent1 = levacPart1Card2TvContent1;
    this.levacPart1Card2TvContent2 = levacPart1Card2TvContent2;
    this.levacPart1Card2TvLayout1 = levacPart1Card2TvLayout1;
    this.levacPart1Card2TvLayout2 = levacPart1Card2TvLayout2;
    this.levacPart1Card2TvTitle = levacPart1Card2TvTitle;
    this.levacPart1Card3Img = levacPart1Card3Img;
    this.levacPart1Card3TvContent1 = levacPart1Card3TvContent1;
    this.levacPart1Card3TvContent2 = levacPart1Card3TvContent2;
    this.levacPart1Card3TvLayout1 = levacPart1Card3TvLayout1;
    this.levacPart1Card3TvLayout2 = levacPart1Card3TvLayout2;
    this.levacPart1Card3TvTitle = levacPart1Card3TvTitle;
    this.levacPart1StartButton1 = levacPart1StartButton1;
    this.levacPart1StartButton2 = levacPart1StartButton2;
    this.levacPart1StartButton3 = levacPart1StartButton3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevacSubsidyPart1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is skipped and
    // the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevacSubsidyPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own LinearLayout. Had true been passed,
    // LayoutInflater would return parent instead, and the cast in bind would act on the wrong
    // view. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.levac_subsidy_part_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevacSubsidyPart1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every lookup searches the subtrees under rootView, so a view nested inside a card is found
    // from the root without first resolving its card. A complete bind therefore runs 24 separate
    // searches.
    missingId: {
      // A failure here stops before any other lookup, so the reported ID reflects only the first
      // absent view in this order, never the full set of absent ones.
      id = R.id.levac_card_1;
      MaterialCardView levacCard1 = ViewBindings.findChildViewById(rootView, id);
      if (levacCard1 == null) {
        break missingId;
      }

      id = R.id.levac_card_2;
      MaterialCardView levacCard2 = ViewBindings.findChildViewById(rootView, id);
      if (levacCard2 == null) {
        break missingId;
      }

      id = R.id.levac_card_3;
      MaterialCardView levacCard3 = ViewBindings.findChildViewById(rootView, id);
      if (levacCard3 == null) {
        break missingId;
      }

      // The card 1 group begins here. The IDs follow the pattern levac_part_1_card_N_…, and the
      // card 2 and card 3 blocks below differ only in N.
      id = R.id.levac_part_1_card_1_img;
      ImageView levacPart1Card1Img = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card1Img == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_1_tv_content_1;
      TextView levacPart1Card1TvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card1TvContent1 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_1_tv_content_2;
      TextView levacPart1Card1TvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card1TvContent2 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_1_tv_layout_1;
      LinearLayout levacPart1Card1TvLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card1TvLayout1 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_1_tv_layout_2;
      LinearLayout levacPart1Card1TvLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card1TvLayout2 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_1_tv_title;
      TextView levacPart1Card1TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card1TvTitle == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_2_img;
      ImageView levacPart1Card2Img = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card2Img == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_2_tv_content_1;
      TextView levacPart1Card2TvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card2TvContent1 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_2_tv_content_2;
      TextView levacPart1Card2TvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card2TvContent2 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_2_tv_layout_1;
      LinearLayout levacPart1Card2TvLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card2TvLayout1 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_2_tv_layout_2;
      LinearLayout levacPart1Card2TvLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card2TvLayout2 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_2_tv_title;
      TextView levacPart1Card2TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card2TvTitle == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_3_img;
      ImageView levacPart1Card3Img = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card3Img == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_3_tv_content_1;
      TextView levacPart1Card3TvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card3TvContent1 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_3_tv_content_2;
      TextView levacPart1Card3TvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card3TvContent2 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_3_tv_layout_1;
      LinearLayout levacPart1Card3TvLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card3TvLayout1 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_3_tv_layout_2;
      LinearLayout levacPart1Card3TvLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card3TvLayout2 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_card_3_tv_title;
      TextView levacPart1Card3TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1Card3TvTitle == null) {
        break missingId;
      }

      // Button lookups come after all card views. For example, a layout missing both
      // levac_part_1_card_3_tv_title and levac_part_1_start_button_1 reports the title.
      id = R.id.levac_part_1_start_button_1;
      MaterialButton levacPart1StartButton1 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1StartButton1 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_start_button_2;
      MaterialButton levacPart1StartButton2 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1StartButton2 == null) {
        break missingId;
      }

      id = R.id.levac_part_1_start_button_3;
      MaterialButton levacPart1StartButton3 = ViewBindings.findChildViewById(rootView, id);
      if (levacPart1StartButton3 == null) {
        break missingId;
      }

      // The cast runs only after all 24 lookups succeed, so a root of another type raises
      // ClassCastException instead of the missing-view message.
      return new LevacSubsidyPart1Binding((LinearLayout) rootView, levacCard1, levacCard2,
          levacCard3, levacPart1Card1Img, levacPart1Card1TvContent1, levacPart1Card1TvContent2,
          levacPart1Card1TvLayout1, levacPart1Card1TvLayout2, levacPart1Card1TvTitle,
          levacPart1Card2Img, levacPart1Card2TvContent1, levacPart1Card2TvContent2,
          levacPart1Card2TvLayout1, levacPart1Card2TvLayout2, levacPart1Card2TvTitle,
          levacPart1Card3Img, levacPart1Card3TvContent1, levacPart1Card3TvContent2,
          levacPart1Card3TvLayout1, levacPart1Card3TvLayout2, levacPart1Card3TvTitle,
          levacPart1StartButton1, levacPart1StartButton2, levacPart1StartButton3);
    }
    // getResourceName resolves id against the root's Resources and returns the package-qualified
    // name, for example one ending in :id/levac_card_2 when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
