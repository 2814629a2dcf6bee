/*
 * Holds bank, contact and additional details plus a payment account id in memory for the lifetime
 * of the view model, so every caller holding the same instance sees the same values. Nothing is
 * persisted, and every value starts as null.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.ViewModel
import com.valdevio.bolt.android.host.payments.data.AdditionalInfo
import com.valdevio.bolt.android.host.payments.data.BankInfo
import com.valdevio.bolt.android.host.payments.data.ContactInfo

class PaymentAccountViewModel : ViewModel() {

    private var _bankInfo: BankInfo? = null
    private var _contactInfo: ContactInfo? = null
    private var _additionalInfo: AdditionalInfo? = null

    var paymentAccountId: String? = null

    /**
     * These properties only read and write their backing fields, with no checks or change
     * notifications; assigning null clears a value.
     */
    var bankInfo: BankInfo?
        get() = _bankInfo
        set(value) {
            _bankInfo = value
        }

    var contactInfo: ContactInfo?
        get() = _contactInfo
        set(value) {
            _contactInfo = value
        }

    var additionalInfo: AdditionalInfo?
        get() = _additionalInfo
        set(value) {
            _additionalInfo = value
        }
}
