/*
 * Declares the Retrofit endpoints for sign-in, profile update, logout and the email OTP flow. Each
 * is a suspend call that returns a Response, so callers must check the HTTP status and the
 * nullable body themselves. Sign-in, update and OTP authentication return AuthServiceResponseModal
 * with user and tokens, while OTP request and resend return a txId and otp.
 */
package com.valdevio.bolt.android.login.api

import com.valdevio.bolt.android.login.data.AuthServiceResponseModal
import com.valdevio.bolt.android.login.data.LoginUser
import com.valdevio.bolt.android.login.data.RequestOrAuthenticateOtpOnEmailReqBody
import com.valdevio.bolt.android.login.data.RequestOtpOnEmailResponseModel
import com.valdevio.bolt.android.login.data.UpdateUserDetails

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginApiService {
    @POST("v2/login/firebase")
    suspend fun loginUser(
        @Body loginUserRequest: LoginUser
    ): Response<AuthServiceResponseModal>

    /**
     * Update and logout need the caller to pass the Authorization header value; apiversion
     * defaults to v2, so callers usually omit it.
     */
    @POST("v2/update")
    suspend fun updateUser(
        @Header("Authorization") userToken: String,
        @Header("apiversion") apiVersion: String = "v2",
        @Body updateUserDetailsRequest: UpdateUserDetails
    ): Response<AuthServiceResponseModal>

    @POST("v2/logout")
    suspend fun logOut(
        @Header("Authorization") userToken: String,
    ): Response<AuthServiceResponseModal>

    /**
     * One body type serves request, authenticate and resend; its otp field defaults to null.
     */
    @POST("enterprise/otp/request")
    suspend fun requestOtpOnEmail(
        @Body body: RequestOrAuthenticateOtpOnEmailReqBody,
        @Header("apiversion") apiVersion: String = "v2",
    ): Response<RequestOtpOnEmailResponseModel>

    @POST("enterprise/otp/authenticate")
    suspend fun authenticateOtpOnEmail(
        @Body body: RequestOrAuthenticateOtpOnEmailReqBody,
        @Header("apiversion") apiVersion: String = "v2",
    ): Response<AuthServiceResponseModal>

    @POST("enterprise/otp/resend")
    suspend fun resendOtpOnEmail(
        @Body body: RequestOrAuthenticateOtpOnEmailReqBody,
        @Header("apiversion") apiVersion: String = "v2",
    ): Response<RequestOtpOnEmailResponseModel>

}
