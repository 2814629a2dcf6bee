/*
 * Turns login, email-OTP, profile-update and logout calls to LoginApiService into LoginViewState
 * values published on one shared flow. Each public method returns at once after launching a
 * coroutine on the IO dispatcher, which makes the network call, maps the outcome to a state and
 * emits it on loginViewStateFlow. Some branches key on a status field in the response body and
 * others on the response's code(), so the same number can mean different things per method. Thrown
 * exceptions are caught and turned into that method's error state, so callers observe failures
 * only through the flow.
 */
package com.valdevio.bolt.android.login.api

import com.selviLix.android.api.response.errorResult
import com.selviLix.android.api.response.hasResult
import com.selviLix.android.api.response.result
import com.valdevio.bolt.android.login.data.AuthServiceResponseModal
import com.valdevio.bolt.android.login.data.LoginUser
import com.valdevio.bolt.android.login.data.RequestOrAuthenticateOtpOnEmailReqBody
import com.valdevio.bolt.android.login.data.RequestOtpOnEmailResponseModel
import com.valdevio.bolt.android.login.data.UpdateUserDetails
import com.valdevio.bolt.android.login.data.toInternalUser
import com.valdevio.bolt.android.login.viewmodel.LoginViewState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds no state except the flow, so one instance can serve every login screen that collects from
 * it.
 */
class LoginManager @Inject constructor(
    private val loginApiService: LoginApiService
) {

    /**
     * Created with no replay and no buffer, so emit waits until every current collector has taken
     * the value, and a value emitted while nothing collects is dropped. Callers must start
     * collecting before invoking any method here.
     */
    val loginViewStateFlow = MutableSharedFlow<LoginViewState>()

    /**
     * phoneNumber is not sent to the service and appears only in LoginError states, so the error
     * can be tied to the number that was tried.
     */
    fun loginUser(phoneNumber: String, loginUser: LoginUser) {
        // A new scope is made for every call and never kept or cancelled, so concurrent calls run
        // independently and their states can arrive in any order.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = loginApiService.loginUser(loginUser)

                // When the response carries no result, the failure path below reads the message
                // from errorResult() instead.
                if (response.hasResult()) {
                    // Switches on the status field inside the body, not on the response code. A
                    // body whose status is 201 becomes NewUserCreated, and any status other than
                    // 200 or 201 becomes LoginError. If the result is not an
                    // AuthServiceResponseModal, the cast throws and the catch block emits
                    // LoginError.
                    when ((response.result() as AuthServiceResponseModal).status) {
                        // Reads user, token, refresh token and expiry from one body and converts
                        // the user with toInternalUser() before emitting.
                        200 -> {
                            val user =
                                (response.result() as AuthServiceResponseModal).data.user.toInternalUser()
                            val token = (response.result() as AuthServiceResponseModal).data.token
                            val refreshToken =
                                (response.result() as AuthServiceResponseModal).data.refreshToken
                            val authTokenExpiryDate =
                                (response.result() as AuthServiceResponseModal).data.authTokenExpiryDate

                            loginViewStateFlow.emit(
                                LoginViewState.LoginSuccessful(
                                    user = user,
                                    userToken = token,
                                    refreshToken = refreshToken,
                                    authTokenExpiryDate = authTokenExpiryDate
                                )
                            )
                        }
                        // Same data as the 200 branch, emitted as a distinct state so the
                        // collector can tell a created account from an existing one.
                        201 -> {
                            val user =
                                (response.result() as AuthServiceResponseModal).data.user.toInternalUser()
                            val token = (response.result() as AuthServiceResponseModal).data.token
                            val refreshToken =
                                (response.result() as AuthServiceResponseModal).data.refreshToken
                            val authTokenExpiryDate =
                                (response.result() as AuthServiceResponseModal).data.authTokenExpiryDate

                            loginViewStateFlow.emit(
                                LoginViewState.NewUserCreated(
                                    user = user,
                                    userToken = token,
                                    refreshToken = refreshToken,
                                    authTokenExpiryDate = authTokenExpiryDate
                                )
                            )
                        }
                        else -> {
                            // A body with an unexpected status reports response.message() and
                            // ignores any message inside the body.
                            loginViewStateFlow.emit(
                                LoginViewState.LoginError(
                                    message = response.message(),
                                    phoneNumber = phoneNumber
                                )
                            )
                        }
                    }
                } else {
                    // If errorResult() returns null, the literal "Login Failed" is used instead.
                    loginViewStateFlow.emit(
                        LoginViewState.LoginError(
                            message = response.errorResult().let { if (it != null) it.message else "Login Failed" },
                            phoneNumber = phoneNumber
                        )
                    )
                }
            } catch (e: Exception) {
                // The exception is logged before its message, which may be null, becomes the error
                // text.
                Timber.e(e)
                loginViewStateFlow.emit(
                    LoginViewState.LoginError(
                        message = e.message,
                        phoneNumber = phoneNumber
                    )
                )
            }
        }
    }

    /**
     * Unlike loginUser, this branches on code() rather than a body status, and it has dedicated
     * states for two specific failure codes.
     */
    fun requestOtpOnEmail(reqOtpOnEmailReqBody: RequestOrAuthenticateOtpOnEmailReqBody) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = loginApiService.requestOtpOnEmail(reqOtpOnEmailReqBody)
                if (response.hasResult()) {
                    // A result with any code other than 200 still becomes a plain
                    // OtpRequestOnEmailError carrying response.message().
                    if (response.code() == 200) {
                        loginViewStateFlow.emit(
                            LoginViewState.OtpRequestOnEmailSuccessful(
                                otpRequestResponse = (response.result() as RequestOtpOnEmailResponseModel).data,
                                message = (response.result() as RequestOtpOnEmailResponseModel).message
                            )
                        )
                    } else {
                        loginViewStateFlow.emit(LoginViewState.OtpRequestOnEmailError(response.message()))
                    }
                } else {
                    // Only reached when there is no result. A 404 becomes the invalid-domain state
                    // and a 425 becomes the early-request state; both use response.message() and
                    // skip errorResult().
                    if (response.code() == 404) {
                        loginViewStateFlow.emit(
                            LoginViewState.OtpRequestOnEmailInvalidDomainError(
                                message = response.message()
                            )

                        )
                    } else if (response.code() == 425) {
                        loginViewStateFlow.emit(
                            LoginViewState.OtpRequestOnEmailEarlyRequestError(
                                message = response.message()
                            )
                        )
                    } else {
                        // For example, a 500 with an error body yields that body's message, and a
                        // 500 without one yields "OTP Request Failed".
                        loginViewStateFlow.emit(
                            LoginViewState.OtpRequestOnEmailError(
                                message = response.errorResult().let { if (it != null) it.message else "OTP Request Failed" }
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Logged first, then the possibly null exception message is emitted as a generic
                // OTP request error.
                Timber.e(e)
                loginViewStateFlow.emit(
                    LoginViewState.OtpRequestOnEmailError(
                        message = e.message
                    )
                )
            }
        }
    }

    /**
     * Mirrors requestOtpOnEmail but calls resendOtpOnEmail. Only the success and 404 cases have
     * resend-specific states; every other failure reuses OtpRequestOnEmailError.
     */
    fun resendOtpOnEmail(reqOtpOnEmailReqBody: RequestOrAuthenticateOtpOnEmailReqBody) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The same request body type is used here as for the first request and for
                // authentication.
                val response = loginApiService.resendOtpOnEmail(reqOtpOnEmailReqBody)
                if (response.hasResult()) {
                    if (response.code() == 200) {
                        loginViewStateFlow.emit(
                            LoginViewState.OtpResendOnEmailRequestSuccessful(
                                otpRequestResponse = (response.result() as RequestOtpOnEmailResponseModel).data,
                                message = (response.result() as RequestOtpOnEmailResponseModel).message
                            )
                        )
                    } else {
                        loginViewStateFlow.emit(LoginViewState.OtpRequestOnEmailError(response.message()))
                    }
                } else {
                    // There is no 425 branch here, so a 425 without a result goes to the generic
                    // error below with errorResult()'s message or "OTP Request Failed".
                    if (response.code() == 404) {
                        loginViewStateFlow.emit(
                            LoginViewState.OtpResendRequestOnEmailInvalidDomainError(
                                message = response.message()
                            )
                        )
                    } else {
                        loginViewStateFlow.emit(
                            LoginViewState.OtpRequestOnEmailError(
                                message = response.errorResult().let { if (it != null) it.message else "OTP Request Failed" }
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // The exception's possibly null message is emitted without being logged.
                loginViewStateFlow.emit(
                    LoginViewState.OtpRequestOnEmailError(
                        message = e.message
                    )
                )
            }
        }
    }


    /**
     * Verifies the emailed OTP. Like the OTP request methods it keys on code(), and every failure
     * collapses into EnterpriseLoginError with varying message sources.
     */
    fun authenticateOtpOnEmail(reqOtpOnEmailReqBody: RequestOrAuthenticateOtpOnEmailReqBody) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = loginApiService.authenticateOtpOnEmail(reqOtpOnEmailReqBody)
                if (response.hasResult()) {
                    // A 200 response becomes OtpEnterpriseLoginSuccessful and a 201 becomes
                    // OtpEnterpriseSignUpSuccessful. Both read the same four fields as loginUser,
                    // and any other code becomes EnterpriseLoginError.
                    when (response.code()) {
                        200 -> {
                            val user =
                                (response.result() as AuthServiceResponseModal).data.user.toInternalUser()
                            val token = (response.result() as AuthServiceResponseModal).data.token
                            val refreshToken =
                                (response.result() as AuthServiceResponseModal).data.refreshToken
                            val authTokenExpiryDate =
                                (response.result() as AuthServiceResponseModal).data.authTokenExpiryDate

                            loginViewStateFlow.emit(
                                LoginViewState.OtpEnterpriseLoginSuccessful(
                                    user = user,
                                    userToken = token,
                                    refreshToken = refreshToken,
                                    authTokenExpiryDate = authTokenExpiryDate
                                )
                            )
                        }
                        // Same extraction as the 200 branch, emitted as the sign-up state so the
                        // collector can tell a new account from a returning one.
                        201 -> {
                            val user =
                                (response.result() as AuthServiceResponseModal).data.user.toInternalUser()
                            val token = (response.result() as AuthServiceResponseModal).data.token
                            val refreshToken =
                                (response.result() as AuthServiceResponseModal).data.refreshToken
                            val authTokenExpiryDate =
                                (response.result() as AuthServiceResponseModal).data.authTokenExpiryDate

                            loginViewStateFlow.emit(
                                LoginViewState.OtpEnterpriseSignUpSuccessful(
                                    user = user,
                                    userToken = token,
                                    refreshToken = refreshToken,
                                    authTokenExpiryDate = authTokenExpiryDate
                                )
                            )
                        }
                        else -> {
                            loginViewStateFlow.emit(
                                LoginViewState.EnterpriseLoginError(
                                    message = response.message()
                                )
                            )
                        }
                    }
                } else {
                    // Without a result, a 400 reports response.message(), while other codes prefer
                    // the error body's message.
                    if (response.code() == 400) {
                        loginViewStateFlow.emit(
                            LoginViewState.EnterpriseLoginError(
                                message = response.message()
                            )
                        )
                    } else {
                        // The fallback text is "OTP Request Failed", the same literal the OTP
                        // request methods use.
                        loginViewStateFlow.emit(
                            LoginViewState.EnterpriseLoginError(
                                message = response.errorResult().let { if (it != null) it.message else "OTP Request Failed" }
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a failed cast of the result, yields an empty message,
                // so the collector gets no detail about the cause.
                loginViewStateFlow.emit(
                    LoginViewState.EnterpriseLoginError(
                        message = ""
                    )
                )
            }
        }
    }

    /**
     * userToken is passed through to the service separately from the details. Every error state
     * carries updateUserDetails back, so the collector receives the submitted values along with
     * the failure.
     */
    fun updateUser(userToken: String, updateUserDetails: UpdateUserDetails) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = loginApiService.updateUser(userToken, updateUserDetailsRequest = updateUserDetails)
                if(response.hasResult()) {
                    // Keys on the body status like loginUser. A 200 returns refreshed user and
                    // token data, so the collector receives new tokens along with the updated
                    // user.
                    when ((response.result() as AuthServiceResponseModal).status) {
                        200 -> {
                            val user =
                                (response.result() as AuthServiceResponseModal).data.user.toInternalUser()
                            val token = (response.result() as AuthServiceResponseModal).data.token
                            val refreshToken =
                                (response.result() as AuthServiceResponseModal).data.refreshToken
                            val authTokenExpiryDate =
                                (response.result() as AuthServiceResponseModal).data.authTokenExpiryDate

                            loginViewStateFlow.emit(
                                LoginViewState.UserDetailsUpdated(
                                    user = user,
                                    userToken = token,
                                    refreshToken = refreshToken,
                                    authTokenExpiryDate = authTokenExpiryDate
                                )
                            )
                        }
                        // A 400 status inside a result reports the message from the body itself,
                        // not response.message().
                        400 -> {
                            loginViewStateFlow.emit(
                                LoginViewState.UpdateUserDetailsError(
                                    message = (response.result() as AuthServiceResponseModal?)?.message,
                                    updateUserDetails = updateUserDetails
                                )
                            )
                        }
                        else -> {
                            // Any other body status falls back to response.message().
                            loginViewStateFlow.emit(
                                LoginViewState.UpdateUserDetailsError(
                                    message = response.message(),
                                    updateUserDetails = updateUserDetails
                                )
                            )
                        }
                    }
                } else {
                    // Uses errorResult()'s message, or "Profile Update Failed" when there is none.
                    loginViewStateFlow.emit(
                        LoginViewState.UpdateUserDetailsError(
                            message = response.errorResult().let { if (it != null) it.message else "Profile Update Failed" },
                            updateUserDetails = updateUserDetails
                        )
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Logs the exception but emits an empty message rather than the exception's own
                // message.
                loginViewStateFlow.emit(
                    LoginViewState.UpdateUserDetailsError(
                        message = "",
                        updateUserDetails = updateUserDetails
                    )
                )
            }
        }
    }

    /**
     * Sends only the token and reports the outcome as LogOutSuccessful or LogOutError. Nothing is
     * cleared locally in this method.
     */
    fun logOut(userToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = loginApiService.logOut(userToken)

                if (response.hasResult()) {
                    // The nullable cast turns a missing body into a null status instead of an
                    // exception, which selects the null branch below.
                    when ((response.result() as AuthServiceResponseModal?)?.status) {
                        200 -> {
                            // The success state carries the message from the body.
                            loginViewStateFlow.emit(
                                LoginViewState.LogOutSuccessful(
                                    message = (response.result() as AuthServiceResponseModal).message
                                )
                            )
                        }
                        // No response body: nothing is emitted
                        null -> {}
                        else -> {
                            // Any non-200 body status reports response.message().
                            loginViewStateFlow.emit(LoginViewState.LogOutError(response.message()))
                        }
                    }
                } else {
                    // The message comes from errorResult(), or "Logout Failed" when there is none.
                    loginViewStateFlow.emit(LoginViewState.LogOutError(response.errorResult().let { if (it != null) it.message else "Logout Failed" }))
                }
            } catch (e: Exception) {
                // Exceptions produce LogOutError with an empty message, and nothing is logged.
                loginViewStateFlow.emit(LoginViewState.LogOutError(message = ""))
            }
        }
    }
}
