/*
 * Direction of a transaction for TransactionDetail: CREDIT or DEBIT.
 */
package com.selviLix.android.api.v3.data

enum class TransactionType {
    CREDIT,
    DEBIT
}
