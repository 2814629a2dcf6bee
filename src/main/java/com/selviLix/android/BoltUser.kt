/*
 * Carries a user's context, apiToken, userId and optional profile and token values; the private
 * constructor means instances come only from the nested Builder. The Builder takes context,
 * apiToken and userId as required constructor arguments. Optional values are set through chained
 * setters that each return the same Builder. build copies every value into a new BoltUser, so
 * later changes to the Builder leave users already built untouched.
 */
package com.selviLix.android

import android.content.Context

class BoltUser private constructor(builder: Builder) {

    internal var context: Context

    internal var apiToken: String

    internal var userId: String

    internal var phoneNumber: String? = null

    internal var email: String? = null

    internal var firstName: String? = null

    internal var lastName: String? = null

    internal var firebaseToken: String? = null

    private var buyChargerUrl: String? = null

    init {
        context = builder.context
        apiToken = builder.apiToken
        userId = builder.userId
        phoneNumber = builder.phoneNumber
        email = builder.email
        firstName = builder.firstName
        lastName = builder.lastName
        firebaseToken = builder.firebaseToken
        buyChargerUrl = builder.buyChargerUrl
    }

    class Builder(context: Context, apiToken: String, userId: String) {
        internal var phoneNumber: String? = null
        internal var email: String? = null
        internal var firstName: String? = null
        internal var lastName: String? = null
        internal var firebaseToken: String? = null
        internal var buyChargerUrl: String? = null

        fun setPhoneNumber(phoneNumber: String?): Builder {
            this.phoneNumber = phoneNumber
            return this
        }

        fun setEmail(email: String?): Builder {
            this.email = email
            return this
        }

        fun setFirstName(firstName: String?): Builder {
            this.firstName = firstName
            return this
        }

        fun setLastName(lastName: String?): Builder {
            this.lastName = lastName
            return this
        }

        /**
         * The id token is kept in firebaseToken, since no setter carries that field's own name.
         */
        fun setIdToken(idToken: String?): Builder {
            this.firebaseToken = idToken
            return this
        }

        fun setBuyChargerUrl(buyChargerUrl: String?): Builder {
            this.buyChargerUrl = buyChargerUrl
            return this
        }

        fun build(): BoltUser {
            return BoltUser(this)
        }

        var context: Context
        var apiToken: String
        var userId: String

        /**
         * Runs after the optional fields above have been set to null, and fills the three required
         * values from the constructor arguments; each must be assigned here because they are
         * declared without initializers.
         */
        init {
            this.context = context
            this.apiToken = apiToken
            this.userId = userId
        }
    }
}
