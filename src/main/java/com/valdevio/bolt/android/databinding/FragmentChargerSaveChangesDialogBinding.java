/*
 * Exposes the four text views of the fragment_charger_save_changes_dialog layout (a title, a
 * content text and two buttons) as final fields on top of the data binding base class. The inflate
 * overloads build a new view tree from that layout, and the bind overloads wrap a tree that is
 * already inflated. The overloads without a component argument fetch the default component and
 * call the deprecated overloads that take one. Both paths end in base class calls keyed by the
 * same layout id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public abstract class FragmentChargerSaveChangesDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final TextView positiveBtn;

  /**
   * Protected, so a binding comes from the static factories; the Impl subclass calls this with 0
   * local fields.
   */
  protected FragmentChargerSaveChangesDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, TextView customDialogContent,
      TextView customDialogTitle, TextView positiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.positiveBtn = positiveBtn;
  }

  @NonNull
  public static FragmentChargerSaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargerSaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the new view is added to root as part
    // of inflation.
    return ViewDataBinding.<FragmentChargerSaveChangesDialogBinding>inflateInternal(inflater, R.layout.fragment_charger_save_changes_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargerSaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargerSaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place getRoot() in a view hierarchy itself.
    return ViewDataBinding.<FragmentChargerSaveChangesDialogBinding>inflateInternal(inflater, R.layout.fragment_charger_save_changes_dialog, null, false, component);
  }

  public static FragmentChargerSaveChangesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargerSaveChangesDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the base bind call returns a binding made for this layout id.
    return (FragmentChargerSaveChangesDialogBinding)bind(component, view, R.layout.fragment_charger_save_changes_dialog);
  }
}
