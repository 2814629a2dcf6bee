/*
 * Declares one method that injects the fields of an AddOrEditMyVehicleFragment.
 */
package com.valdevio.bolt.android.vehicle;

public interface AddOrEditMyVehicleFragment_GeneratedInjector {
  void injectAddOrEditMyVehicleFragment(AddOrEditMyVehicleFragment addOrEditMyVehicleFragment);
}
