/*
 * Converts the internal payment account model into the HostPaymentAccount model. Scalar fields are
 * copied as they are, and nested bank and contact data go through the private helpers below. The
 * single contact info object feeds both the contactInfo and additionalInfo fields.
 */
package com.valdevio.bolt.android.host.payments.data

/**
 * If bankDetailsInternal or contactInfoInternal is null, the matching output fields are null and
 * no helper runs.
 */
fun HostPaymentAccountInternal.toPaymentAccount(): HostPaymentAccount {
    return HostPaymentAccount(
        name = this.name,
        updatedAt = this.updatedAt,
        id = this.id,
        status = this.status,
        createdAt = this.createdAt,
        address = this.address,
        type = this.type,
        bankInfo = this.bankDetailsInternal?.toBankDetails(),
        contactInfo = this.contactInfoInternal?.toContactInfo(),
        additionalInfo = this.contactInfoInternal?.toAdditionalInfo()
    )
}

private fun BankDetailsInternal.toBankDetails(): BankInfo {
    return BankInfo(accountHolder, bankAccount, bankName, nickName, ifsc)
}

/**
 * A GstAddress is built even when gstAddress is null, so in that case its five fields are all
 * null.
 */
private fun ContactInfoInternal.toAdditionalInfo(): AdditionalInfo {
    return AdditionalInfo(
        panNo,
        gstin,
        GstAddress(
            gstAddress?.address1,
            gstAddress?.address2,
            gstAddress?.city,
            gstAddress?.state,
            gstAddress?.pincode
        )
    )
}

private fun ContactInfoInternal.toContactInfo(): ContactInfo {
    return ContactInfo(name, phone, email, address1, address2, city, state, pincode)
}
