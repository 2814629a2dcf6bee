/*
 * Builds a Retrofit service for each backend, and all of them share the injected OkHttpClient and
 * Gson. Every call therefore passes through the same interceptors and the same JSON mapping. Both
 * inputs come from the singleton graph. These bindings live in the activity component and carry no
 * scope, so each injection site gets a freshly built Retrofit and service proxy. Every provider
 * follows the same steps: set a base URL, attach the client, add the Gson converter, build, then
 * create the interface proxy.
 */
package com.valdevio.bolt.android.di

import com.google.gson.Gson
import com.valdevio.bolt.android.coupon.api.CouponApiService
import com.valdevio.bolt.android.host.payments.api.HostPaymentApiService
import com.valdevio.bolt.android.host.settlements.service.HostApiService
import com.valdevio.bolt.android.login.api.LoginApiService
import com.valdevio.bolt.android.payment.PaymentApiService
import com.valdevio.bolt.android.user.api.UserApiService
import com.valdevio.bolt.android.wallet.api.WalletApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(ActivityComponent::class)
object BoltActivityModule {

    @Provides
    fun provideUserApiService(okHttpClient: OkHttpClient, gson: Gson): UserApiService {
        // Relative endpoint paths declared on the interface resolve against this base URL, so they
        // land under /user/ on the core host.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://core.service.example/user/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(UserApiService::class.java)
    }

    @Provides
    fun provideLoginApiService(okHttpClient: OkHttpClient, gson: Gson): LoginApiService {
        // This uses the same /user/ path as the user service but sits on the auth host, so only
        // the host tells the two services apart.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://auth.service.example/user/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(LoginApiService::class.java)
    }

    @Provides
    fun provideWalletApiService(okHttpClient: OkHttpClient, gson: Gson): WalletApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://wallet.service.example/v2/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(WalletApiService::class.java)
    }

    @Provides
    fun providePaymentApiService(okHttpClient: OkHttpClient, gson: Gson): PaymentApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://payments.service.example/v2/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(PaymentApiService::class.java)
    }

    @Provides
    fun provideHostPaymentApiService(okHttpClient: OkHttpClient, gson: Gson): HostPaymentApiService {
        // Unlike the payment service, this base URL points at the root of the payments host with
        // no /v2/ segment. Relative paths therefore resolve from that root.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://payments.service.example/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(HostPaymentApiService::class.java)
    }

    @Provides
    fun provideCouponApiService(okHttpClient: OkHttpClient, gson: Gson) : CouponApiService {
        // A host-only base URL has no path segment, so relative endpoint paths resolve from the
        // root of the coupons host.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://coupons.service.example")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(CouponApiService ::class.java)
    }

    @Provides
    fun provideHostApiService(okHttpClient: OkHttpClient, gson: Gson): HostApiService {
        // This is also host-only, so relative paths resolve from the root of the charger-host
        // service.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://charger-host.service.example")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(HostApiService::class.java)
    }
}
