/*
 * Outcome states a transaction can have, with UNKNOWN as a separate value.
 */
package com.selviLix.android.api.v3.data

enum class TransactionStatus {
    SUCCESS,
    FAILED,
    PENDING,
    UNKNOWN
}
