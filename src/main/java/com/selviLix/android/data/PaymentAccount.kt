/*
 * Holds a payment account as a Parcelable, so it can travel between Android components inside an
 * Intent or Bundle.
 */
package com.selviLix.android.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentAccount(
    var name: String,
    var updatedAt: String,
    var id: String,
    var status: String,
    var createdAt: String,
    var address: String?,
    var type: String,
    var contactInfo: ContactInfo?,
    var bankInfo: BankInfo?,
    var additionalInfo: AdditionalInfo?
) : Parcelable
