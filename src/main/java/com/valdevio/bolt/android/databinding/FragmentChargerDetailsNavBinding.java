/*
 * Typed holder for a layout whose only bound view is its FrameLayout root; inflate creates the
 * root and bind wraps it without looking up any children.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import com.valdevio.bolt.android.R;

/**
 * View binding for res/layout/fragment_charger_details_nav.xml.
 */
@SuppressWarnings({"InjectedReferenceClassGeneration", "InjectedReferenceViewIdGeneration"})
public final class FragmentChargerDetailsNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChargerDetailsNavBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static FragmentChargerDetailsNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static FragmentChargerDetailsNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; a non-null parent still
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_charger_details_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static FragmentChargerDetailsNavBinding bind(@NonNull View rootView) {
    // No child lookups happen, so this explicit check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a FrameLayout or the cast throws ClassCastException.
    return new FragmentChargerDetailsNavBinding((FrameLayout) rootView);
  }
}
