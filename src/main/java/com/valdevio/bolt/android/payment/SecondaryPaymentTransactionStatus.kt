/*
 * Names two outcomes, pending and failed, for a secondary payment transaction.
 */
package com.valdevio.bolt.android.payment

enum class SecondaryPaymentTransactionStatus {
    PENDING,
    FAILED
}
