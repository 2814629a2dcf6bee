/*
 * Callback that reports an update's start, float progress, error text and completion.
 */
package com.selviLix.android.ble.callback;

public interface OtaStatusListener {
    void onOtaStarted();
    void onOtaProgress(float progress);
    void onOtaError(String error);
    void onOtaComplete();
}
