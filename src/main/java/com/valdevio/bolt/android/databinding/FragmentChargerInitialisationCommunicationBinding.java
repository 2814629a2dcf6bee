/*
 * Holds typed references to the views of the fragment_charger_initialisation_communication layout,
 * so callers can reach them without looking up ids themselves. A binding comes from inflate, which
 * builds the view tree from that layout and passes its root to bind. It can also come from bind
 * called directly on a tree that already exists. bind looks up every required child by id in a
 * fixed order. It either builds the binding with all references filled in, or throws a
 * NullPointerException naming the first id it could not find.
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
 * Every instance is built by bind through the private constructor, and bind gets there only after
 * each lookup has returned a non-null view, so each public field can be read without a null check.
 * The fields are final, so a binding keeps pointing at the same view objects for its whole life;
 * to work with a fresh tree, inflate or bind again and replace the old binding.
 */
public final class FragmentChargerInitialisationCommunicationBinding implements ViewBinding {
  /**
   * The outermost view of the bound tree, returned by getRoot; bind casts the view it was given to
   * FrameLayout to fill this, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required like every other field: the layout must contain add_charger_button as a
   * MaterialButton or bind fails.
   */
  @NonNull
  public final MaterialButton addChargerButton;

  @NonNull
  public final CardView bottomView;

  /**
   * Fields named certificate1 to certificate6 form six parallel groups, each with two
   * LottieAnimationView fields and a ConstraintLayout sharing the same number; code that works
   * through them by number must touch the matching field of each kind, as no array or list covers
   * them.
   */
  @NonNull
  public final LottieAnimationView certificate1Anim1;

  @NonNull
  public final LottieAnimationView certificate1Anim2;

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
   * certificateLl4, certificateLl5 and certificateLl6 exist only for the numbers 4 to 6, so groups
   * 1 to 3 have no LinearLayout field of their own here.
   */
  @NonNull
  public final LinearLayout certificateLayout;

  @NonNull
  public final LinearLayout certificateLl4;

  @NonNull
  public final LinearLayout certificateLl5;

  @NonNull
  public final LinearLayout certificateLl6;

  /**
   * certificateLottieFrame1 to 6 give one FrameLayout per certificate number, looked up by their
   * own ids, separately from the two animation views of the same number.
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
   * certificateText1 to 6 are TextViews numbered like the frames; nothing in this class links a
   * text to its frame except the shared number in the name.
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

  @NonNull
  public final ScrollView certificateWritingView;

  /**
   * The Ble, Sim and Wifi entries repeat one shape: an arrow ImageView, a MaterialCardView, an
   * icon ImageView and a title TextView each, bound by ids that share the comm_ prefix and the
   * matching suffix.
   */
  @NonNull
  public final ImageView commArrowBle;

  @NonNull
  public final ImageView commArrowSim;

  @NonNull
  public final ImageView commArrowWifi;

  @NonNull
  public final MaterialCardView commCardBle;

  @NonNull
  public final MaterialCardView commCardSim;

  @NonNull
  public final MaterialCardView commCardWifi;

  /**
   * commContentTvSelected, commImSelected and commTitleSelected form a separate Selected set that
   * has a content text but no card or arrow, unlike the Ble, Sim and Wifi sets.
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

  @NonNull
  public final TextView commTvChange;

  /**
   * communicationModeView is a RelativeLayout and communicationModesLayout a LinearLayout; the
   * names differ by one letter, so the type is the easier way to tell which one a change needs.
   */
  @NonNull
  public final RelativeLayout communicationModeView;

  @NonNull
  public final LinearLayout communicationModesLayout;

  @NonNull
  public final LinearLayout initialiseWifiConfigLayout;

  /**
   * linearLayout2, linearLayout3 and textView2 to textView4 are bound by ids spelled in camelCase,
   * unlike the snake_case ids of the other fields, so here the field name matches the id text
   * exactly.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * otaLottieView is a single unnumbered animation, bound apart from the certificate and sliding
   * animations.
   */
  @NonNull
  public final LottieAnimationView otaLottieView;

  @NonNull
  public final ConstraintLayout selectedCommModeLayout;

  /**
   * The sliding views come as two numbered pairs, a FrameLayout and a LottieAnimationView for each
   * of 1 and 2.
   */
  @NonNull
  public final FrameLayout slidingFrameLayoutView1;

  @NonNull
  public final FrameLayout slidingFrameLayoutView2;

  @NonNull
  public final LottieAnimationView slidingView1;

  @NonNull
  public final LottieAnimationView slidingView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * wifiErrorLayout is required like the rest, so it must be present in the layout even when
   * nothing in it is meant to be seen.
   */
  @NonNull
  public final FrameLayout wifiErrorLayout;

  @NonNull
  public final TextInputLayout wifiNameOutlineBox;

  /**
   * Both Wi-Fi text entries are held as plain EditText fields, each with its own TextInputLayout
   * field alongside; the two kinds are bound by separate ids, so both must exist in the layout.
   */
  @NonNull
  public final EditText wifiNetworkNameEditText;

  @NonNull
  public final EditText wifiPasswordEditText;

  @NonNull
  public final TextInputLayout wifiPasswordOutlineBox;

  /**
   * Only stores its arguments and checks nothing, relying on bind to have rejected nulls first.
   * Arguments are positional and many share a type, so swapping two of the same type in bind's
   * call would compile and quietly bind the wrong views.
   */
  private FragmentChargerInitialisationCommunicationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addChargerButton, @NonNull CardView bottomView,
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
      @NonNull ConstraintLayout certificate6LayoutLayout,
      @NonNull LinearLayout certificateLayout, @NonNull LinearLayout certificateLl4,
      @NonNull LinearLayout certificateLl5, @NonNull LinearLayout certificateLl6,
      @NonNull FrameLayout certificateLottieFrame1, @NonNull FrameLayout certificateLottieFrame2,
      @NonNull FrameLayout certificateLottieFrame3, @NonNull FrameLayout certificateLottieFrame4,
      @NonNull FrameLayout certificateLottieFrame5, @NonNull FrameLayout certificateLottieFrame6,
      @NonNull TextView certificateText1, @NonNull TextView certificateText2,
      @NonNull TextView certificateText3, @NonNull TextView certificateText4,
      @NonNull TextView certificateText5, @NonNull TextView certificateText6,
      @NonNull ScrollView certificateWritingView, @NonNull ImageView commArrowBle,
      @NonNull ImageView commArrowSim, @NonNull ImageView commArrowWifi,
      @NonNull MaterialCardView commCardBle, @NonNull MaterialCardView commCardSim,
      @NonNull MaterialCardView commCardWifi, @NonNull TextView commContentTvSelected,
      @NonNull ImageView commImBle, @NonNull ImageView commImSelected,
      @NonNull ImageView commImSim, @NonNull ImageView commImWifi,
      @NonNull TextView commTitleBle, @NonNull TextView commTitleSelected,
      @NonNull TextView commTitleSim, @NonNull TextView commTitleWifi,
      @NonNull TextView commTvChange, @NonNull RelativeLayout communicationModeView,
      @NonNull LinearLayout communicationModesLayout, @NonNull LinearLayout initialiseWifiConfigLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LottieAnimationView otaLottieView, @NonNull ConstraintLayout selectedCommModeLayout,
      @NonNull FrameLayout slidingFrameLayoutView1, @NonNull FrameLayout slidingFrameLayoutView2,
      @NonNull LottieAnimationView slidingView1, @NonNull LottieAnimationView slidingView2,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull FrameLayout wifiErrorLayout, @NonNull TextInputLayout wifiNameOutlineBox,
      @NonNull EditText wifiNetworkNameEditText, @NonNull EditText wifiPasswordEditText,
      @NonNull TextInputLayout wifiPasswordOutlineBox) {
    // The assignments follow the parameter order one to one; adding a view means adding a field, a
    // parameter, an assignment here and a lookup in bind, all kept in step.
    this.rootView = rootView;
    this.addChargerButton = addChargerButton;
    this.bottomView = bottomView;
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
    this.certificateWritingView = certificateWritingView;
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
    this.commTvChange = commTvChange;
    this.communicationModeView = communicationModeView;
    this.communicationModesLayout = communicationModesLayout;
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
    this.wifiErrorLayout = wifiErrorLayout;
    this.wifiNameOutlineBox = wifiNameOutlineBox;
    this.wifiNetworkNameEditText = wifiNetworkNameEditText;
    this.wifiPasswordEditText = wifiPasswordEditText;
    this.wifiPasswordOutlineBox = wifiPasswordOutlineBox;
  }

  /**
   * Returns the same object that was passed to bind, typed as FrameLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentChargerInitialisationCommunicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With parent null, passing false keeps the attach branch below from running.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build layout parameters for the root even
   * though attaching is deferred. If attachToParent is true with a null parent, the call reaches
   * parent.addView and throws NullPointerException, so a parent is required whenever attaching is
   * asked for.
   */
  @NonNull
  public static FragmentChargerInitialisationCommunicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent; that root is what bind later casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_charger_initialisation_communication, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root the inflater returned, so every lookup searches that new tree.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. Every required id is searched under
   * rootView: on success it returns a binding, and on the first failure it throws. A rootView that
   * holds every id but is not a FrameLayout fails with ClassCastException at the final cast
   * instead.
   */
  @NonNull
  public static FragmentChargerInitialisationCommunicationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets any lookup jump straight to the error code after it with a break; the
    // success path leaves through the return at its end, so the code after the block runs only
    // when a view was missing.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was just
      // tried and not found.
      id = R.id.add_charger_button;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment; a view with the right id but a different class throws ClassCastException here
      // rather than being treated as missing.
      MaterialButton addChargerButton = ViewBindings.findChildViewById(rootView, id);
      if (addChargerButton == null) {
        // Breaking here skips every later lookup, so only the first absent id is ever reported;
        // after that id is added to the layout, the next run may stop at a later one.
        break missingId;
      }

      id = R.id.bottom_view;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.certificate1_anim_1;
      LottieAnimationView certificate1Anim1 = ViewBindings.findChildViewById(rootView, id);
      if (certificate1Anim1 == null) {
        break missingId;
      }

      id = R.id.certificate1_anim_2;
      LottieAnimationView certificate1Anim2 = ViewBindings.findChildViewById(rootView, id);
      if (certificate1Anim2 == null) {
        break missingId;
      }

      // Ids do not follow one spelling: this one is certificate_1_layout_layout, while the
      // animation ids are certificate1_anim_1, so each lookup must use the exact id from R rather
      // than one built from the field name.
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

      // Lookups run in the alphabetical order of the field names, which decides which id the error
      // names when several are missing. For example, with both certificate_layout and
      // wifi_error_layout absent, the exception names certificate_layout because it is tried
      // first.
      id = R.id.certificate_layout;
      LinearLayout certificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateLayout == null) {
        break missingId;
      }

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

      id = R.id.certificate_writing_view;
      ScrollView certificateWritingView = ViewBindings.findChildViewById(rootView, id);
      if (certificateWritingView == null) {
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

      id = R.id.comm_tv_change;
      TextView commTvChange = ViewBindings.findChildViewById(rootView, id);
      if (commTvChange == null) {
        break missingId;
      }

      id = R.id.communication_mode_view;
      RelativeLayout communicationModeView = ViewBindings.findChildViewById(rootView, id);
      if (communicationModeView == null) {
        break missingId;
      }

      id = R.id.communication_modes_layout;
      LinearLayout communicationModesLayout = ViewBindings.findChildViewById(rootView, id);
      if (communicationModesLayout == null) {
        break missingId;
      }

      id = R.id.initialise_wifi_config_layout;
      LinearLayout initialiseWifiConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialiseWifiConfigLayout == null) {
        break missingId;
      }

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

      // This is the last check; reaching the return below means every lookup found a view of the
      // expected type.
      id = R.id.wifi_password_outline_box;
      TextInputLayout wifiPasswordOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordOutlineBox == null) {
        break missingId;
      }

      // The cast to FrameLayout is the only type check on rootView itself and runs only after all
      // children were found. The argument order must match the constructor's parameter list
      // exactly.
      return new FragmentChargerInitialisationCommunicationBinding((FrameLayout) rootView,
          addChargerButton, bottomView, certificate1Anim1, certificate1Anim2,
          certificate1LayoutLayout, certificate2Anim1, certificate2Anim2, certificate2LayoutLayout,
          certificate3Anim1, certificate3Anim2, certificate3LayoutLayout, certificate4Anim1,
          certificate4Anim2, certificate4LayoutLayout, certificate5Anim1, certificate5Anim2,
          certificate5LayoutLayout, certificate6Anim1, certificate6Anim2, certificate6LayoutLayout,
          certificateLayout, certificateLl4, certificateLl5, certificateLl6,
          certificateLottieFrame1, certificateLottieFrame2, certificateLottieFrame3,
          certificateLottieFrame4, certificateLottieFrame5, certificateLottieFrame6,
          certificateText1, certificateText2, certificateText3, certificateText4, certificateText5,
          certificateText6, certificateWritingView, commArrowBle, commArrowSim, commArrowWifi,
          commCardBle, commCardSim, commCardWifi, commContentTvSelected, commImBle, commImSelected,
          commImSim, commImWifi, commTitleBle, commTitleSelected, commTitleSim, commTitleWifi,
          commTvChange, communicationModeView, communicationModesLayout, initialiseWifiConfigLayout,
          linearLayout2, linearLayout3, otaLottieView, selectedCommModeLayout,
          slidingFrameLayoutView1, slidingFrameLayoutView2, slidingView1, slidingView2, textView2,
          textView3, textView4, wifiErrorLayout, wifiNameOutlineBox, wifiNetworkNameEditText,
          wifiPasswordEditText, wifiPasswordOutlineBox);
    }
    // getResourceName turns the numeric id back into its full resource name, in package:type/entry
    // form, so the message shows a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, in line with its @NonNull return type; a
    // caller that may pass a tree lacking these views has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
