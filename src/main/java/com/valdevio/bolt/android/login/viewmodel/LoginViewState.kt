/*
 * Lists, as a closed set of value types, the outcomes of login-related flows: phone login,
 * new-user creation, user-detail updates, email one-time-code requests and resends, enterprise
 * login and logout. Each flow has its own success and error types. The sign-in success types carry
 * a User, a required token, and an optional refresh token and expiry string. Most error types
 * carry only a nullable message.
 */
package com.valdevio.bolt.android.login.viewmodel

import com.selviLix.android.data.User
import com.valdevio.bolt.android.login.data.RequestOtpOnEmailResponseModel
import com.valdevio.bolt.android.login.data.UpdateUserDetails

/**
 * Because the interface is sealed, a when expression over it can be exhaustive without an else
 * branch.
 */
sealed interface LoginViewState {
    /**
     * Keeps the phone number next to the nullable message, so the error can be tied to the number
     * that was tried.
     */
    data class LoginError(val message: String?, val phoneNumber: String?) : LoginViewState
    data class LoginSuccessful(
        val user: User,
        val userToken: String,
        val refreshToken: String?,
        val authTokenExpiryDate: String?,
    ) :
        LoginViewState

    data class NewUserCreated(
        val user: User,
        val userToken: String,
        val refreshToken: String?,
        val authTokenExpiryDate: String?
    ) : LoginViewState

    data class UserDetailsUpdated(
        val user: User,
        val userToken: String,
        val refreshToken: String?,
        val authTokenExpiryDate: String?
    ) : LoginViewState

    /**
     * Carries the UpdateUserDetails value along with the error, so the attempted details stay with
     * the failure.
     */
    data class UpdateUserDetailsError(val message: String?,val updateUserDetails: UpdateUserDetails) : LoginViewState

    data class OtpRequestOnEmailError(val message: String?) : LoginViewState
    data class OtpEnterpriseLoginSuccessful(
        val user: User,
        val userToken: String,
        val refreshToken: String?,
        val authTokenExpiryDate: String?,
    ) : LoginViewState

    data class OtpEnterpriseSignUpSuccessful(
        val user: User,
        val userToken: String,
        val refreshToken: String?,
        val authTokenExpiryDate: String?,
    ) : LoginViewState

    data class EnterpriseLoginError(val message: String?) : LoginViewState
    data class LogOutError(val message: String?) : LoginViewState
    data class LogOutSuccessful(val message: String?) : LoginViewState
    data class OtpRequestOnEmailSuccessful(
        val otpRequestResponse: RequestOtpOnEmailResponseModel.RequestOtpResponseData,
        val message: String?
    ) : LoginViewState

    /**
     * Has the same fields as OtpRequestOnEmailSuccessful; the separate type lets a resend be told
     * apart from a first request.
     */
    data class OtpResendOnEmailRequestSuccessful(
        val otpRequestResponse: RequestOtpOnEmailResponseModel.RequestOtpResponseData,
        val message: String?
    ) :
        LoginViewState

    data class OtpResendRequestOnEmailError(val message: String?) : LoginViewState

    /**
     * Invalid-domain and early-request failures get their own types, apart from the general
     * OtpRequestOnEmailError.
     */
    data class OtpRequestOnEmailInvalidDomainError(val message: String?) : LoginViewState
    data class OtpRequestOnEmailEarlyRequestError(val message: String?) : LoginViewState
    data class OtpResendRequestOnEmailInvalidDomainError(val message: String?) : LoginViewState

}
