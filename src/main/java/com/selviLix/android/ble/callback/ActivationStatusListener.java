/*
 * Callback that receives the single true/false outcome of an activation attempt.
 */
package com.selviLix.android.ble.callback;

public interface ActivationStatusListener {
    void result(boolean result);
}
