/*
 * Holds typed references to the support screen's seven views as final fields and creates the
 * binding through the data binding library. The inflate overloads without a component pass the
 * default component to the deprecated ones, which call inflateInternal with
 * activity_customer_support_details. bind routes a view already inflated from that layout through
 * the base class. Subclasses fill the fields through the protected constructor, which takes the
 * views in the order they are declared here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

/**
 * Data binding for activity_customer_support_details: the phone, e-mail and WhatsApp contacts, the
 * raise-ticket button and the toolbar that closes the screen.
 */
public abstract class ActivityCustomerSupportDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boltCustomerSupportEmailImageView;

  @NonNull
  public final TextView boltCustomerSupportEmailValueTextView;

  @NonNull
  public final ImageView boltCustomerSupportPhoneImageView;

  @NonNull
  public final TextView boltCustomerSupportPhoneTextView;

  @NonNull
  public final ImageView boltCustomerSupportWhatsappImageView;

  @NonNull
  public final MaterialButton btnRaiseTicket;

  @NonNull
  public final LinearLayout customerSupportDetailsToolbarLayout;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the views arrive
   * already cast by the subclass.
   */
  protected ActivityCustomerSupportDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView boltCustomerSupportEmailImageView,
      TextView boltCustomerSupportEmailValueTextView, ImageView boltCustomerSupportPhoneImageView,
      TextView boltCustomerSupportPhoneTextView, ImageView boltCustomerSupportWhatsappImageView,
      MaterialButton btnRaiseTicket, LinearLayout customerSupportDetailsToolbarLayout) {
    // Java requires the super call first, so the view fields are assigned only after the base
    // constructor has run and cannot be read by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.boltCustomerSupportEmailImageView = boltCustomerSupportEmailImageView;
    this.boltCustomerSupportEmailValueTextView = boltCustomerSupportEmailValueTextView;
    this.boltCustomerSupportPhoneImageView = boltCustomerSupportPhoneImageView;
    this.boltCustomerSupportPhoneTextView = boltCustomerSupportPhoneTextView;
    this.boltCustomerSupportWhatsappImageView = boltCustomerSupportWhatsappImageView;
    this.btnRaiseTicket = btnRaiseTicket;
    this.customerSupportDetailsToolbarLayout = customerSupportDetailsToolbarLayout;
  }

  @NonNull
  public static ActivityCustomerSupportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the app-wide DataBindingComponent, or null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerSupportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the library and returns its binding, typed here
    // as this class.
    return ViewDataBinding.<ActivityCustomerSupportDetailsBinding>inflateInternal(inflater, R.layout.activity_customer_support_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerSupportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, for callers that attach the root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerSupportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerSupportDetailsBinding>inflateInternal(inflater, R.layout.activity_customer_support_details, null, false, component);
  }

  public static ActivityCustomerSupportDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerSupportDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from activity_customer_support_details.
    return (ActivityCustomerSupportDetailsBinding)bind(component, view, R.layout.activity_customer_support_details);
  }
}
