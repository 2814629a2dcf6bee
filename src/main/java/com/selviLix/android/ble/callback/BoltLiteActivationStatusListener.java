/*
 * Progress callbacks for a multi-step activation. The device certificate, CA certificate and
 * private key writes each report a start, float progress and a completion result. The APN and
 * Wi-Fi credential writes report only a start and a completion, and any failure arrives as an
 * error string.
 */
package com.selviLix.android.ble.callback;

public interface BoltLiteActivationStatusListener {


    void onDeviceCertWriteProgress(float progress);

    void onDeviceCertWriteStarted();

    void onDeviceCertWriteComplete(boolean result);

    void onDeviceCACertWriteProgress(float progress);

    void onDeviceCACertWriteStarted();

    void onDeviceCACertWriteComplete(boolean result);

    void onPrivateKeyWriteProgress(float progress);

    void onPrivateKeyWriteStarted();

    void onPrivateKeyWriteComplete(boolean result);

    void onApnWriteStarted();

    void onApnWriteComplete(boolean result);

    void onWifiCredentialsWriteStarted();

    void onWifiCredentialsWriteComplete(boolean result);

    void onBoltLiteActivationError(String error);
}
