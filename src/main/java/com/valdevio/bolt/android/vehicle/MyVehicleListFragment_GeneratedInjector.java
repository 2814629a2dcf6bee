/*
 * Declares one method that injects the fields of a MyVehicleListFragment.
 */
package com.valdevio.bolt.android.vehicle;

public interface MyVehicleListFragment_GeneratedInjector {
  void injectMyVehicleListFragment(MyVehicleListFragment myVehicleListFragment);
}
