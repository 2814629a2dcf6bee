/*
 * Gives typed, non-null references to the views of the fragment_charger_diagnostics layout, whose
 * root must be a ConstraintLayout. Both inflate overloads build the view tree without attaching
 * it, optionally add it to a parent, and then hand it to bind. bind looks each required id up in a
 * fixed order and either builds the binding from all of them or throws a NullPointerException
 * naming the first id it could not find. Once built, the binding never changes, and getRoot
 * returns the same view that bind received.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

/**
 * Every view field is final and is set once by the private constructor, so instances come only
 * from inflate or bind, which do not build one while any lookup has failed.
 */
public final class FragmentChargerDiagnosticsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, it is non-null because bind returns a binding only after
   * finding all 23 views.
   */
  @NonNull
  public final Button activate;

  @NonNull
  public final Button book;

  @NonNull
  public final MaterialToolbar chargerDiagnosticsToolbar;

  @NonNull
  public final Button connect;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final TextView connectionStatusTitle;

  @NonNull
  public final TextView diagnosticsTimer;

  /**
   * Typed as SwitchCompat, so the view with id enableManual must be that class or a subclass;
   * otherwise the generic assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat enableManual;

  @NonNull
  public final Button runDiagnostics;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  /**
   * The layout ids for these three fields use underscores (step4_status1, step4_status2,
   * step4_timer), while the fields use camelCase; bind maps one onto the other.
   */
  @NonNull
  public final TextView step4Status1;

  @NonNull
  public final TextView step4Status2;

  @NonNull
  public final TextView step4Timer;

  @NonNull
  public final TextView step5;

  @NonNull
  public final TextView step6;

  @NonNull
  public final TextView step6Timer;

  @NonNull
  public final TextView step7;

  @NonNull
  public final TextView step8;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout topAppBarChargerDiagnostics;

  /**
   * Private so that only bind can create instances; it stores its arguments without further
   * checks.
   */
  private FragmentChargerDiagnosticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activate, @NonNull Button book,
      @NonNull MaterialToolbar chargerDiagnosticsToolbar, @NonNull Button connect,
      @NonNull TextView connectionStatus, @NonNull TextView connectionStatusTitle,
      @NonNull TextView diagnosticsTimer, @NonNull SwitchCompat enableManual,
      @NonNull Button runDiagnostics, @NonNull TextView step1, @NonNull TextView step2,
      @NonNull TextView step3, @NonNull TextView step4, @NonNull TextView step4Status1,
      @NonNull TextView step4Status2, @NonNull TextView step4Timer, @NonNull TextView step5,
      @NonNull TextView step6, @NonNull TextView step6Timer, @NonNull TextView step7,
      @NonNull TextView step8, @NonNull TextView title,
      @NonNull AppBarLayout topAppBarChargerDiagnostics) {
    this.rootView = rootView;
    this.activate = activate;
    this.book = book;
    this.chargerDiagnosticsToolbar = chargerDiagnosticsToolbar;
    this.connect = connect;
    this.connectionStatus = connectionStatus;
    this.connectionStatusTitle = connectionStatusTitle;
    this.diagnosticsTimer = diagnosticsTimer;
    this.enableManual = enableManual;
    this.runDiagnostics = runDiagnostics;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step4Status1 = step4Status1;
    this.step4Status2 = step4Status2;
    this.step4Timer = step4Timer;
    this.step5 = step5;
    this.step6 = step6;
    this.step6Timer = step6Timer;
    this.step7 = step7;
    this.step8 = step8;
    this.title = title;
    this.topAppBarChargerDiagnostics = topAppBarChargerDiagnostics;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; the value is the view passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params from a parent and nothing is
   * attached.
   */
  @NonNull
  public static FragmentChargerDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater make layout params for the
    // parent's type without adding the view; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_charger_diagnostics, parent, false);
    // When attachToParent is true, parent has to be non-null despite its @Nullable annotation, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown while root is
    // already in parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds the required ids, not only one just inflated; the lookups
   * search only below rootView.
   */
  @NonNull
  public static FragmentChargerDiagnosticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the id just tried, skips the
    // constructor call and falls through to the exception, so reaching the return means every
    // lookup succeeded.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported; if both book and
      // step8 are absent, the message names book.
      id = R.id.activate;
      Button activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.book;
      Button book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      // The resource id keeps the layout's spelling, charger_diagnostics_toolbar, so renaming it
      // in the layout means changing this reference.
      id = R.id.charger_diagnostics_toolbar;
      MaterialToolbar chargerDiagnosticsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chargerDiagnosticsToolbar == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.connectionStatusTitle;
      TextView connectionStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusTitle == null) {
        break missingId;
      }

      id = R.id.diagnosticsTimer;
      TextView diagnosticsTimer = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsTimer == null) {
        break missingId;
      }

      id = R.id.enableManual;
      SwitchCompat enableManual = ViewBindings.findChildViewById(rootView, id);
      if (enableManual == null) {
        break missingId;
      }

      id = R.id.runDiagnostics;
      Button runDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (runDiagnostics == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      TextView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step4_status1;
      TextView step4Status1 = ViewBindings.findChildViewById(rootView, id);
      if (step4Status1 == null) {
        break missingId;
      }

      id = R.id.step4_status2;
      TextView step4Status2 = ViewBindings.findChildViewById(rootView, id);
      if (step4Status2 == null) {
        break missingId;
      }

      id = R.id.step4_timer;
      TextView step4Timer = ViewBindings.findChildViewById(rootView, id);
      if (step4Timer == null) {
        break missingId;
      }

      id = R.id.step5;
      TextView step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.step6;
      TextView step6 = ViewBindings.findChildViewById(rootView, id);
      if (step6 == null) {
        break missingId;
      }

      id = R.id.step6_timer;
      TextView step6Timer = ViewBindings.findChildViewById(rootView, id);
      if (step6Timer == null) {
        break missingId;
      }

      id = R.id.step7;
      TextView step7 = ViewBindings.findChildViewById(rootView, id);
      if (step7 == null) {
        break missingId;
      }

      id = R.id.step8;
      TextView step8 = ViewBindings.findChildViewById(rootView, id);
      if (step8 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_app_bar_charger_diagnostics;
      AppBarLayout topAppBarChargerDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarChargerDiagnostics == null) {
        break missingId;
      }

      // The root is cast only after all the children are found, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new FragmentChargerDiagnosticsBinding((ConstraintLayout) rootView, activate, book,
          chargerDiagnosticsToolbar, connect, connectionStatus, connectionStatusTitle,
          diagnosticsTimer, enableManual, runDiagnostics, step1, step2, step3, step4, step4Status1,
          step4Status2, step4Timer, step5, step6, step6Timer, step7, step8, title,
          topAppBarChargerDiagnostics);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing step8
    // yields a message ending in id/step8.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the NullPointerException reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
