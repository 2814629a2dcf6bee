/*
 * Nine payment outcomes: success, pending, a back press, an abort and five distinct failures.
 */
package com.valdevio.bolt.android.payment

enum class JusPayPaymentStatus {
    CREATE_ORDER_FAILED, PAYMENT_SUCCESSFUL, PAYMENT_FAILED, PAYMENT_ABORTED, USER_PRESSED_BACK_BUTTON, PAYMENT_PENDING,
    PAYMENT_AUTHENTICATION_FAILED, PAYMENT_AUTHORIZATION_FAILED, PAYMENT_API_FAILED
}
