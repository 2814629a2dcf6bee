/*
 * Inflates the fragment_charger_edit_communication layout and holds a typed reference to each of
 * its required child views in public final fields, with the inflated root kept privately. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance comes from one traversal of a view tree. Each lookup in bind must find a non-null view
 * before any instance is built; the first view that is absent aborts with an exception naming its
 * resource ID. Fields are assigned once in the constructor and never reassigned, so an instance
 * stays tied to the tree it was bound to.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

/**
 * Instances are immutable holders; fragment or view code reads the fields directly instead of
 * calling findViewById, and getRoot hands back the tree they were found in.
 */
public final class FragmentChargerEditCommunicationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming root to FrameLayout,
   * which is why this can be typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The certificate fields for indexes 1 to 6 each repeat one pattern: two LottieAnimationView
   * fields and one ConstraintLayout; the lookups in bind follow the same index order.
   */
  @NonNull
  public final LottieAnimationView certificate1Anim1;

  @NonNull
  public final LottieAnimationView certificate1Anim2;

  /**
   * The resource ID behind this field puts an underscore before the digit
   * (certificate_1_layout_layout), unlike the animation IDs (certificate1_anim_1), so a renamed ID
   * must be matched exactly in bind.
   */
  @NonNull
  public final ConstraintLayout certificate1LayoutLayout;

  @NonNull
  public final LottieAnimationView certificate2Anim1;

  @NonNull
  public final LottieAnimationView certificate2Anim2;

  @NonNull
  public final ConstraintLayout certificate2LayoutLayout;

  @NonNull
  public final LottieAnimationView certificate3Anim1;

  @NonNull
  public final LottieAnimationView certificate3Anim2;

  @NonNull
  public final ConstraintLayout certificate3LayoutLayout;

  @NonNull
  public final LottieAnimationView certificate4Anim1;

  @NonNull
  public final LottieAnimationView certificate4Anim2;

  @NonNull
  public final ConstraintLayout certificate4LayoutLayout;

  @NonNull
  public final LottieAnimationView certificate5Anim1;

  @NonNull
  public final LottieAnimationView certificate5Anim2;

  @NonNull
  public final ConstraintLayout certificate5LayoutLayout;

  @NonNull
  public final LottieAnimationView certificate6Anim1;

  @NonNull
  public final LottieAnimationView certificate6Anim2;

  @NonNull
  public final ConstraintLayout certificate6LayoutLayout;

  /**
   * A LinearLayout field, separate from the numbered certificate fields.
   */
  @NonNull
  public final LinearLayout certificateLayout;

  /**
   * Only indexes 4, 5 and 6 have an Ll field; indexes 1 to 3 have no counterpart here.
   */
  @NonNull
  public final LinearLayout certificateLl4;

  @NonNull
  public final LinearLayout certificateLl5;

  @NonNull
  public final LinearLayout certificateLl6;

  /**
   * Six FrameLayout fields for indexes 1 to 6, one per certificate index, separate from the
   * ConstraintLayout fields of the same index.
   */
  @NonNull
  public final FrameLayout certificateLottieFrame1;

  @NonNull
  public final FrameLayout certificateLottieFrame2;

  @NonNull
  public final FrameLayout certificateLottieFrame3;

  @NonNull
  public final FrameLayout certificateLottieFrame4;

  @NonNull
  public final FrameLayout certificateLottieFrame5;

  @NonNull
  public final FrameLayout certificateLottieFrame6;

  /**
   * Six TextView fields, one per certificate index from 1 to 6.
   */
  @NonNull
  public final TextView certificateText1;

  @NonNull
  public final TextView certificateText2;

  @NonNull
  public final TextView certificateText3;

  @NonNull
  public final TextView certificateText4;

  @NonNull
  public final TextView certificateText5;

  @NonNull
  public final TextView certificateText6;

  /**
   * Typed as ScrollView, so bind's lookup for certificate_write_view expects that class at the
   * assignment.
   */
  @NonNull
  public final ScrollView certificateWriteView;

  /**
   * The comm fields come in Ble, Sim and Wifi triples: an arrow ImageView, a MaterialCardView, an
   * ImageView and a title TextView for each name.
   */
  @NonNull
  public final ImageView commArrowBle;

  @NonNull
  public final ImageView commArrowSim;

  @NonNull
  public final ImageView commArrowWifi;

  /**
   * Typed as MaterialCardView rather than the CardView used for editBtnCardView; the two types
   * differ and the layout must supply the matching class for each ID.
   */
  @NonNull
  public final MaterialCardView commCardBle;

  @NonNull
  public final MaterialCardView commCardSim;

  @NonNull
  public final MaterialCardView commCardWifi;

  /**
   * The Selected fields (this TextView, commImSelected, commTitleSelected) and
   * selectedCommModeLayout form a fourth set alongside the Ble, Sim and Wifi triples, with a
   * content TextView that the triples lack.
   */
  @NonNull
  public final TextView commContentTvSelected;

  @NonNull
  public final ImageView commImBle;

  @NonNull
  public final ImageView commImSelected;

  @NonNull
  public final ImageView commImSim;

  @NonNull
  public final ImageView commImWifi;

  @NonNull
  public final TextView commTitleBle;

  @NonNull
  public final TextView commTitleSelected;

  @NonNull
  public final TextView commTitleSim;

  @NonNull
  public final TextView commTitleWifi;

  /**
   * Resource ID communication_modes_layout, snake case, unlike the next field's ID.
   */
  @NonNull
  public final LinearLayout communicationModesLayout;

  /**
   * The resource ID here is the camel-case communicationView, so the field name matches the ID
   * unchanged.
   */
  @NonNull
  public final RelativeLayout communicationView;

  /**
   * A plain androidx CardView, unlike the MaterialCardView fields above.
   */
  @NonNull
  public final CardView editBtnCardView;

  /**
   * editCommDetails and undoCommDetails are both MaterialButton fields; the binding only holds
   * them and attaches no listeners.
   */
  @NonNull
  public final MaterialButton editCommDetails;

  @NonNull
  public final LinearLayout initialiseWifiConfigLayout;

  /**
   * Field names copy the layout IDs linearLayout2 and linearLayout3 exactly.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A LottieAnimationView outside the certificate and sliding groups.
   */
  @NonNull
  public final LottieAnimationView otaLottieView;

  @NonNull
  public final ConstraintLayout selectedCommModeLayout;

  /**
   * Two FrameLayout and LottieAnimationView pairs indexed 1 and 2, kept as four separate fields
   * with no link between them in this class.
   */
  @NonNull
  public final FrameLayout slidingFrameLayoutView1;

  @NonNull
  public final FrameLayout slidingFrameLayoutView2;

  @NonNull
  public final LottieAnimationView slidingView1;

  @NonNull
  public final LottieAnimationView slidingView2;

  /**
   * Named after the layout IDs textView2, textView3 and textView4; there is no textView1 field.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Paired in type with editCommDetails; both must be MaterialButton in the layout.
   */
  @NonNull
  public final MaterialButton undoCommDetails;

  /**
   * A FrameLayout, distinct from the TextInputLayout and EditText fields that follow.
   */
  @NonNull
  public final FrameLayout wifiErrorLayout;

  /**
   * Each TextInputLayout is bound separately from its EditText; this class keeps no relation
   * between wifiNameOutlineBox and wifiNetworkNameEditText.
   */
  @NonNull
  public final TextInputLayout wifiNameOutlineBox;

  /**
   * EditText fields read as plain views; any text they hold is read from them directly, since the
   * binding copies nothing.
   */
  @NonNull
  public final EditText wifiNetworkNameEditText;

  @NonNull
  public final EditText wifiPasswordEditText;

  @NonNull
  public final TextInputLayout wifiPasswordOutlineBox;

  /**
   * Private, so bind is the only path to an instance; it performs no null checks because bind has
   * already rejected every null before calling it.
   */
  private FragmentChargerEditCommunicationBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView certificate1Anim1, @NonNull LottieAnimationView certificate1Anim2,
      @NonNull ConstraintLayout certificate1LayoutLayout,
      @NonNull LottieAnimationView certificate2Anim1, @NonNull LottieAnimationView certificate2Anim2,
      @NonNull ConstraintLayout certificate2LayoutLayout,
      @NonNull LottieAnimationView certificate3Anim1, @NonNull LottieAnimationView certificate3Anim2,
      @NonNull ConstraintLayout certificate3LayoutLayout,
      @NonNull LottieAnimationView certificate4Anim1, @NonNull LottieAnimationView certificate4Anim2,
      @NonNull ConstraintLayout certificate4LayoutLayout,
      @NonNull LottieAnimationView certificate5Anim1, @NonNull LottieAnimationView certificate5Anim2,
      @NonNull ConstraintLayout certificate5LayoutLayout,
      @NonNull LottieAnimationView certificate6Anim1, @NonNull LottieAnimationView certificate6Anim2,
      @NonNull ConstraintLayout certificate6LayoutLayout, @NonNull LinearLayout certificateLayout,
      @NonNull LinearLayout certificateLl4, @NonNull LinearLayout certificateLl5,
      @NonNull LinearLayout certificateLl6, @NonNull FrameLayout certificateLottieFrame1,
      @NonNull FrameLayout certificateLottieFrame2, @NonNull FrameLayout certificateLottieFrame3,
      @NonNull FrameLayout certificateLottieFrame4, @NonNull FrameLayout certificateLottieFrame5,
      @NonNull FrameLayout certificateLottieFrame6, @NonNull TextView certificateText1,
      @NonNull TextView certificateText2, @NonNull TextView certificateText3,
      @NonNull TextView certificateText4, @NonNull TextView certificateText5,
      @NonNull TextView certificateText6, @NonNull ScrollView certificateWriteView,
      @NonNull ImageView commArrowBle, @NonNull ImageView commArrowSim, @NonNull ImageView commArrowWifi,
      @NonNull MaterialCardView commCardBle, @NonNull MaterialCardView commCardSim,
      @NonNull MaterialCardView commCardWifi, @NonNull TextView commContentTvSelected,
      @NonNull ImageView commImBle, @NonNull ImageView commImSelected, @NonNull ImageView commImSim,
      @NonNull ImageView commImWifi, @NonNull TextView commTitleBle,
      @NonNull TextView commTitleSelected, @NonNull TextView commTitleSim,
      @NonNull TextView commTitleWifi, @NonNull LinearLayout communicationModesLayout,
      @NonNull RelativeLayout communicationView, @NonNull CardView editBtnCardView,
      @NonNull MaterialButton editCommDetails, @NonNull LinearLayout initialiseWifiConfigLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LottieAnimationView otaLottieView, @NonNull ConstraintLayout selectedCommModeLayout,
      @NonNull FrameLayout slidingFrameLayoutView1, @NonNull FrameLayout slidingFrameLayoutView2,
      @NonNull LottieAnimationView slidingView1, @NonNull LottieAnimationView slidingView2,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull MaterialButton undoCommDetails, @NonNull FrameLayout wifiErrorLayout,
      @NonNull TextInputLayout wifiNameOutlineBox, @NonNull EditText wifiNetworkNameEditText,
      @NonNull EditText wifiPasswordEditText, @NonNull TextInputLayout wifiPasswordOutlineBox) {
    // Assignments mirror the parameter list one-to-one; adding a view means adding a field, a
    // parameter, an assignment and a lookup in bind, in matching order.
    this.rootView = rootView;
    this.certificate1Anim1 = certificate1Anim1;
    this.certificate1Anim2 = certificate1Anim2;
    this.certificate1LayoutLayout = certificate1LayoutLayout;
    this.certificate2Anim1 = certificate2Anim1;
    this.certificate2Anim2 = certificate2Anim2;
    this.certificate2LayoutLayout = certificate2LayoutLayout;
    this.certificate3Anim1 = certificate3Anim1;
    this.certificate3Anim2 = certificate3Anim2;
    this.certificate3LayoutLayout = certificate3LayoutLayout;
    this.certificate4Anim1 = certificate4Anim1;
    this.certificate4Anim2 = certificate4Anim2;
    this.certificate4LayoutLayout = certificate4LayoutLayout;
    this.certificate5Anim1 = certificate5Anim1;
    this.certificate5Anim2 = certificate5Anim2;
    this.certificate5LayoutLayout = certificate5LayoutLayout;
    this.certificate6Anim1 = certificate6Anim1;
    this.certificate6Anim2 = certificate6Anim2;
    this.certificate6LayoutLayout = certificate6LayoutLayout;
    this.certificateLayout = certificateLayout;
    this.certificateLl4 = certificateLl4;
    this.certificateLl5 = certificateLl5;
    this.certificateLl6 = certificateLl6;
    this.certificateLottieFrame1 = certificateLottieFrame1;
    this.certificateLottieFrame2 = certificateLottieFrame2;
    this.certificateLottieFrame3 = certificateLottieFrame3;
    this.certificateLottieFrame4 = certificateLottieFrame4;
    this.certificateLottieFrame5 = certificateLottieFrame5;
    this.certificateLottieFrame6 = certificateLottieFrame6;
    this.certificateText1 = certificateText1;
    this.certificateText2 = certificateText2;
    this.certificateText3 = certificateText3;
    this.certificateText4 = certificateText4;
    this.certificateText5 = certificateText5;
    this.certificateText6 = certificateText6;
    this.certificateWriteView = certificateWriteView;
    this.commArrowBle = commArrowBle;
    this.commArrowSim = commArrowSim;
    this.commArrowWifi = commArrowWifi;
    this.commCardBle = commCardBle;
    this.commCardSim = commCardSim;
    this.commCardWifi = commCardWifi;
    this.commContentTvSelected = commContentTvSelected;
    this.commImBle = commImBle;
    this.commImSelected = commImSelected;
    this.commImSim = commImSim;
    this.commImWifi = commImWifi;
    this.commTitleBle = commTitleBle;
    this.commTitleSelected = commTitleSelected;
    this.commTitleSim = commTitleSim;
    this.commTitleWifi = commTitleWifi;
    this.communicationModesLayout = communicationModesLayout;
    this.communicationView = communicationView;
    this.editBtnCardView = editBtnCardView;
    this.editCommDetails = editCommDetails;
    this.initialiseWifiConfigLayout = initialiseWifiConfigLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.otaLottieView = otaLottieView;
    this.selectedCommModeLayout = selectedCommModeLayout;
    this.slidingFrameLayoutView1 = slidingFrameLayoutView1;
    this.slidingFrameLayoutView2 = slidingFrameLayoutView2;
    this.slidingView1 = slidingView1;
    this.slidingView2 = slidingView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.undoCommDetails = undoCommDetails;
    this.wifiErrorLayout = wifiErrorLayout;
    this.wifiNameOutlineBox = wifiNameOutlineBox;
    this.wifiNetworkNameEditText = wifiNetworkNameEditText;
    this.wifiPasswordEditText = wifiPasswordEditText;
    this.wifiPasswordOutlineBox = wifiPasswordOutlineBox;
  }

  /**
   * Returns the same FrameLayout on every call; the covariant FrameLayout return narrows the View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's own layout parameters from the XML are not
   * applied until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentChargerEditCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the parent supplies layout parameters for the root even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentChargerEditCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout root itself; if it attached, the
    // return would be the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_charger_edit_communication, parent, false);
    // attachToParent true requires a non-null parent, since the next line calls addView on it.
    if (attachToParent) {
      // The root is added before binding, so it is already in the parent when a missing child
      // causes bind to throw.
      parent.addView(root);
    }
    // The root returned by inflate goes straight to bind, which checks the children and builds the
    // instance.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, provided its root is a FrameLayout and
   * every required child ID is present beneath it.
   */
  @NonNull
  public static FragmentChargerEditCommunicationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported below.
    int id;
    // Each break leaves this block, skips the return at its end and lands on the error path below,
    // with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup so the value left behind on a break is the one that just
      // failed.
      id = R.id.certificate1_anim_1;
      // findChildViewById returns a generic type, so the assignment carries an implicit cast; a
      // view with this ID but a different class throws ClassCastException here instead of reaching
      // the missing-ID message.
      LottieAnimationView certificate1Anim1 = ViewBindings.findChildViewById(rootView, id);
      if (certificate1Anim1 == null) {
        break missingId;
      }

      id = R.id.certificate1_anim_2;
      LottieAnimationView certificate1Anim2 = ViewBindings.findChildViewById(rootView, id);
      if (certificate1Anim2 == null) {
        break missingId;
      }

      // This ID uses certificate_1_layout_layout while the animation IDs use certificate1_anim_1;
      // both spellings are as declared in the layout.
      id = R.id.certificate_1_layout_layout;
      ConstraintLayout certificate1LayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificate1LayoutLayout == null) {
        break missingId;
      }

      id = R.id.certificate2_anim_1;
      LottieAnimationView certificate2Anim1 = ViewBindings.findChildViewById(rootView, id);
      if (certificate2Anim1 == null) {
        break missingId;
      }

      id = R.id.certificate2_anim_2;
      LottieAnimationView certificate2Anim2 = ViewBindings.findChildViewById(rootView, id);
      if (certificate2Anim2 == null) {
        break missingId;
      }

      id = R.id.certificate_2_layout_layout;
      ConstraintLayout certificate2LayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificate2LayoutLayout == null) {
        break missingId;
      }

      id = R.id.certificate3_anim_1;
      LottieAnimationView certificate3Anim1 = ViewBindings.findChildViewById(rootView, id);
      if (certificate3Anim1 == null) {
        break missingId;
      }

      id = R.id.certificate3_anim_2;
      LottieAnimationView certificate3Anim2 = ViewBindings.findChildViewById(rootView, id);
      if (certificate3Anim2 == null) {
        break missingId;
      }

      id = R.id.certificate_3_layout_layout;
      ConstraintLayout certificate3LayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificate3LayoutLayout == null) {
        break missingId;
      }

      id = R.id.certificate4_anim_1;
      LottieAnimationView certificate4Anim1 = ViewBindings.findChildViewById(rootView, id);
      if (certificate4Anim1 == null) {
        break missingId;
      }

      id = R.id.certificate4_anim_2;
      LottieAnimationView certificate4Anim2 = ViewBindings.findChildViewById(rootView, id);
      if (certificate4Anim2 == null) {
        break missingId;
      }

      id = R.id.certificate_4_layout_layout;
      ConstraintLayout certificate4LayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificate4LayoutLayout == null) {
        break missingId;
      }

      id = R.id.certificate5_anim_1;
      LottieAnimationView certificate5Anim1 = ViewBindings.findChildViewById(rootView, id);
      if (certificate5Anim1 == null) {
        break missingId;
      }

      id = R.id.certificate5_anim_2;
      LottieAnimationView certificate5Anim2 = ViewBindings.findChildViewById(rootView, id);
      if (certificate5Anim2 == null) {
        break missingId;
      }

      id = R.id.certificate_5_layout_layout;
      ConstraintLayout certificate5LayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificate5LayoutLayout == null) {
        break missingId;
      }

      id = R.id.certificate6_anim_1;
      LottieAnimationView certificate6Anim1 = ViewBindings.findChildViewById(rootView, id);
      if (certificate6Anim1 == null) {
        break missingId;
      }

      id = R.id.certificate6_anim_2;
      LottieAnimationView certificate6Anim2 = ViewBindings.findChildViewById(rootView, id);
      if (certificate6Anim2 == null) {
        break missingId;
      }

      id = R.id.certificate_6_layout_layout;
      ConstraintLayout certificate6LayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificate6LayoutLayout == null) {
        break missingId;
      }

      // Lookups run in the order written; if comm_arrow_ble and wifi_password_outline_box were
      // both absent, only comm_arrow_ble would be reported because its check comes first.
      id = R.id.certificate_layout;
      LinearLayout certificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateLayout == null) {
        break missingId;
      }

      // Only indexes 4 to 6 are looked up for the Ll views; the layout needs no certificate_ll_1
      // to 3.
      id = R.id.certificate_ll_4;
      LinearLayout certificateLl4 = ViewBindings.findChildViewById(rootView, id);
      if (certificateLl4 == null) {
        break missingId;
      }

      id = R.id.certificate_ll_5;
      LinearLayout certificateLl5 = ViewBindings.findChildViewById(rootView, id);
      if (certificateLl5 == null) {
        break missingId;
      }

      id = R.id.certificate_ll_6;
      LinearLayout certificateLl6 = ViewBindings.findChildViewById(rootView, id);
      if (certificateLl6 == null) {
        break missingId;
      }

      id = R.id.certificate_lottie_frame_1;
      FrameLayout certificateLottieFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (certificateLottieFrame1 == null) {
        break missingId;
      }

      id = R.id.certificate_lottie_frame_2;
      FrameLayout certificateLottieFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (certificateLottieFrame2 == null) {
        break missingId;
      }

      id = R.id.certificate_lottie_frame_3;
      FrameLayout certificateLottieFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (certificateLottieFrame3 == null) {
        break missingId;
      }

      id = R.id.certificate_lottie_frame_4;
      FrameLayout certificateLottieFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (certificateLottieFrame4 == null) {
        break missingId;
      }

      id = R.id.certificate_lottie_frame_5;
      FrameLayout certificateLottieFrame5 = ViewBindings.findChildViewById(rootView, id);
      if (certificateLottieFrame5 == null) {
        break missingId;
      }

      id = R.id.certificate_lottie_frame_6;
      FrameLayout certificateLottieFrame6 = ViewBindings.findChildViewById(rootView, id);
      if (certificateLottieFrame6 == null) {
        break missingId;
      }

      id = R.id.certificate_text_1;
      TextView certificateText1 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText1 == null) {
        break missingId;
      }

      id = R.id.certificate_text_2;
      TextView certificateText2 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText2 == null) {
        break missingId;
      }

      id = R.id.certificate_text_3;
      TextView certificateText3 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText3 == null) {
        break missingId;
      }

      id = R.id.certificate_text_4;
      TextView certificateText4 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText4 == null) {
        break missingId;
      }

      id = R.id.certificate_text_5;
      TextView certificateText5 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText5 == null) {
        break missingId;
      }

      id = R.id.certificate_text_6;
      TextView certificateText6 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText6 == null) {
        break missingId;
      }

      // The ScrollView check follows all six certificate_text lookups; a tree missing both
      // certificate_text_6 and this view reports certificate_text_6.
      id = R.id.certificate_write_view;
      ScrollView certificateWriteView = ViewBindings.findChildViewById(rootView, id);
      if (certificateWriteView == null) {
        break missingId;
      }

      id = R.id.comm_arrow_ble;
      ImageView commArrowBle = ViewBindings.findChildViewById(rootView, id);
      if (commArrowBle == null) {
        break missingId;
      }

      id = R.id.comm_arrow_sim;
      ImageView commArrowSim = ViewBindings.findChildViewById(rootView, id);
      if (commArrowSim == null) {
        break missingId;
      }

      id = R.id.comm_arrow_wifi;
      ImageView commArrowWifi = ViewBindings.findChildViewById(rootView, id);
      if (commArrowWifi == null) {
        break missingId;
      }

      id = R.id.comm_card_ble;
      MaterialCardView commCardBle = ViewBindings.findChildViewById(rootView, id);
      if (commCardBle == null) {
        break missingId;
      }

      id = R.id.comm_card_sim;
      MaterialCardView commCardSim = ViewBindings.findChildViewById(rootView, id);
      if (commCardSim == null) {
        break missingId;
      }

      id = R.id.comm_card_wifi;
      MaterialCardView commCardWifi = ViewBindings.findChildViewById(rootView, id);
      if (commCardWifi == null) {
        break missingId;
      }

      id = R.id.comm_content_tv_selected;
      TextView commContentTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (commContentTvSelected == null) {
        break missingId;
      }

      id = R.id.comm_im_ble;
      ImageView commImBle = ViewBindings.findChildViewById(rootView, id);
      if (commImBle == null) {
        break missingId;
      }

      id = R.id.comm_im_selected;
      ImageView commImSelected = ViewBindings.findChildViewById(rootView, id);
      if (commImSelected == null) {
        break missingId;
      }

      id = R.id.comm_im_sim;
      ImageView commImSim = ViewBindings.findChildViewById(rootView, id);
      if (commImSim == null) {
        break missingId;
      }

      id = R.id.comm_im_wifi;
      ImageView commImWifi = ViewBindings.findChildViewById(rootView, id);
      if (commImWifi == null) {
        break missingId;
      }

      id = R.id.comm_title_ble;
      TextView commTitleBle = ViewBindings.findChildViewById(rootView, id);
      if (commTitleBle == null) {
        break missingId;
      }

      id = R.id.comm_title_selected;
      TextView commTitleSelected = ViewBindings.findChildViewById(rootView, id);
      if (commTitleSelected == null) {
        break missingId;
      }

      id = R.id.comm_title_sim;
      TextView commTitleSim = ViewBindings.findChildViewById(rootView, id);
      if (commTitleSim == null) {
        break missingId;
      }

      id = R.id.comm_title_wifi;
      TextView commTitleWifi = ViewBindings.findChildViewById(rootView, id);
      if (commTitleWifi == null) {
        break missingId;
      }

      id = R.id.communication_modes_layout;
      LinearLayout communicationModesLayout = ViewBindings.findChildViewById(rootView, id);
      if (communicationModesLayout == null) {
        break missingId;
      }

      // The ID is the camel-case communicationView, unlike the snake-case IDs around it; renaming
      // it in the layout must be matched here.
      id = R.id.communicationView;
      RelativeLayout communicationView = ViewBindings.findChildViewById(rootView, id);
      if (communicationView == null) {
        break missingId;
      }

      id = R.id.edit_btn_card_view;
      CardView editBtnCardView = ViewBindings.findChildViewById(rootView, id);
      if (editBtnCardView == null) {
        break missingId;
      }

      id = R.id.edit_comm_details;
      MaterialButton editCommDetails = ViewBindings.findChildViewById(rootView, id);
      if (editCommDetails == null) {
        break missingId;
      }

      id = R.id.initialise_wifi_config_layout;
      LinearLayout initialiseWifiConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialiseWifiConfigLayout == null) {
        break missingId;
      }

      // linearLayout2 and linearLayout3 are looked up by IDs that match their field names exactly.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ota_lottie_view;
      LottieAnimationView otaLottieView = ViewBindings.findChildViewById(rootView, id);
      if (otaLottieView == null) {
        break missingId;
      }

      id = R.id.selected_comm_mode_layout;
      ConstraintLayout selectedCommModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedCommModeLayout == null) {
        break missingId;
      }

      id = R.id.sliding_frame_layout_view_1;
      FrameLayout slidingFrameLayoutView1 = ViewBindings.findChildViewById(rootView, id);
      if (slidingFrameLayoutView1 == null) {
        break missingId;
      }

      id = R.id.sliding_frame_layout_view_2;
      FrameLayout slidingFrameLayoutView2 = ViewBindings.findChildViewById(rootView, id);
      if (slidingFrameLayoutView2 == null) {
        break missingId;
      }

      id = R.id.sliding_view_1;
      LottieAnimationView slidingView1 = ViewBindings.findChildViewById(rootView, id);
      if (slidingView1 == null) {
        break missingId;
      }

      id = R.id.sliding_view_2;
      LottieAnimationView slidingView2 = ViewBindings.findChildViewById(rootView, id);
      if (slidingView2 == null) {
        break missingId;
      }

      // textView2 to textView4 are required; a tree lacking any one of them cannot be bound at
      // all.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.undo_comm_details;
      MaterialButton undoCommDetails = ViewBindings.findChildViewById(rootView, id);
      if (undoCommDetails == null) {
        break missingId;
      }

      id = R.id.wifi_error_layout;
      FrameLayout wifiErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiErrorLayout == null) {
        break missingId;
      }

      id = R.id.wifi_name_outline_box;
      TextInputLayout wifiNameOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameOutlineBox == null) {
        break missingId;
      }

      id = R.id.wifi_network_name_edit_text;
      EditText wifiNetworkNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiNetworkNameEditText == null) {
        break missingId;
      }

      id = R.id.wifi_password_edit_text;
      EditText wifiPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEditText == null) {
        break missingId;
      }

      // This is the last check; only when it passes does control reach the constructor call, so an
      // instance never holds a null field.
      id = R.id.wifi_password_outline_box;
      TextInputLayout wifiPasswordOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordOutlineBox == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a non-FrameLayout root with all
      // children present fails with ClassCastException here. Arguments must stay in constructor
      // order; many neighbours share a type (six TextViews in a row), so a swap would compile and
      // silently wire the wrong view.
      return new FragmentChargerEditCommunicationBinding((FrameLayout) rootView,
          certificate1Anim1, certificate1Anim2, certificate1LayoutLayout, certificate2Anim1,
          certificate2Anim2, certificate2LayoutLayout, certificate3Anim1, certificate3Anim2,
          certificate3LayoutLayout, certificate4Anim1, certificate4Anim2, certificate4LayoutLayout,
          certificate5Anim1, certificate5Anim2, certificate5LayoutLayout, certificate6Anim1,
          certificate6Anim2, certificate6LayoutLayout, certificateLayout, certificateLl4,
          certificateLl5, certificateLl6, certificateLottieFrame1, certificateLottieFrame2,
          certificateLottieFrame3, certificateLottieFrame4, certificateLottieFrame5,
          certificateLottieFrame6, certificateText1, certificateText2, certificateText3,
          certificateText4, certificateText5, certificateText6, certificateWriteView, commArrowBle,
          commArrowSim, commArrowWifi, commCardBle, commCardSim, commCardWifi,
          commContentTvSelected, commImBle, commImSelected, commImSim, commImWifi, commTitleBle,
          commTitleSelected, commTitleSim, commTitleWifi, communicationModesLayout,
          communicationView, editBtnCardView, editCommDetails, initialiseWifiConfigLayout,
          linearLayout2, linearLayout3, otaLottieView, selectedCommModeLayout,
          slidingFrameLayoutView1, slidingFrameLayoutView2, slidingView1, slidingView2, textView2,
          textView3, textView4, undoCommDetails, wifiErrorLayout, wifiNameOutlineBox,
          wifiNetworkNameEditText, wifiPasswordEditText, wifiPasswordOutlineBox);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException naming that resource; no binding is
    // returned, and a root added to a parent by inflate stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
