/*
 * Declares the single method through which an AddNewAccountStep3Fragment receives its injected
 * members.
 */
package com.valdevio.bolt.android.host.payments.ui;

public interface AddNewAccountStep3Fragment_GeneratedInjector {
  void injectAddNewAccountStep3Fragment(AddNewAccountStep3Fragment addNewAccountStep3Fragment);
}
