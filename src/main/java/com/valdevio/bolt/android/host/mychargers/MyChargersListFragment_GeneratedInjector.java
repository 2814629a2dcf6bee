/*
 * Declares the single method through which a MyChargersListFragment receives its injected members.
 */
package com.valdevio.bolt.android.host.mychargers;

public interface MyChargersListFragment_GeneratedInjector {
  void injectMyChargersListFragment(MyChargersListFragment myChargersListFragment);
}
