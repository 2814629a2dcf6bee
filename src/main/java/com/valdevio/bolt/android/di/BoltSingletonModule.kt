/*
 * Wires the app-wide network stack and local storage as singletons. One OkHttpClient carries the
 * auth, logging and refresh-token interceptors and is shared by the activity-level Retrofit
 * services. Token refresh goes through a separate bare client, so its own calls skip those
 * interceptors. Preference data is reachable through both a DataStore and SharedPreferences, each
 * wrapped in a manager with the shared Gson, and a combined manager takes both.
 * AuthenticationManager and RefreshTokenInterceptor both depend on the refresh API and on the
 * storage managers.
 */
package com.valdevio.bolt.android.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.mirivo.log.api.interceptor.ApiLoggingInterceptor
import com.google.gson.Gson
import com.valdevio.bolt.android.api.BoltAuthInterceptor
import com.valdevio.bolt.android.api.RefreshTokenApiService
import com.valdevio.bolt.android.api.RefreshTokenInterceptor
import com.valdevio.bolt.android.api.managers.AuthenticationManager
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object BoltSingletonModule {

    @Provides
    @Singleton
    fun provideRetrofit(
        boltAuthInterceptor: BoltAuthInterceptor,
        apiLoggingInterceptor: ApiLoggingInterceptor,
        refreshTokenInterceptor: RefreshTokenInterceptor,
    ): OkHttpClient {
        // A limit of one makes the dispatcher run asynchronous calls one at a time, so queued
        // requests wait rather than overlap. Synchronous execute calls are not counted against
        // this limit.
        val dispatcher = Dispatcher().apply {
            maxRequests = 1
        }
        // Application interceptors run in the order they are added on the way out and in reverse
        // order on the way back. The logger therefore sees each request after the auth interceptor
        // has handled it, and sees each response after the refresh-token interceptor has.
        val builder = OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(boltAuthInterceptor)
            .addInterceptor(apiLoggingInterceptor)
            .addInterceptor(refreshTokenInterceptor)

            return builder.build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> {
        // userDataStore is the delegated Context property from the same package, so this returns
        // that one shared instance.
        return appContext.userDataStore
    }

    @Provides
    @Singleton
    fun provideDataStoreManager(
        userDataStorePreferences: DataStore<Preferences>,
        gson: Gson,
    ): DataStoreManager {
        return DataStoreManager(userDataStorePreferences, gson)
    }

    @Singleton
    @Provides
    fun provideSharedPreference(@ApplicationContext appContext: Context): SharedPreferences {
        // MODE_PRIVATE makes the userPrefs file readable only by this app.
        return appContext.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideSharedPreferenceManager(
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): SharedPreferenceManager {
        return SharedPreferenceManager(sharedPreferences, gson)
    }

    @Singleton
    @Provides
    fun provideSharedPrefDataStoreManager(
        sharedPreferenceManager: SharedPreferenceManager,
        dataStoreManager: DataStoreManager,
    ): SharedPrefDataStoreManager {
        return SharedPrefDataStoreManager(sharedPreferenceManager,dataStoreManager)
    }

    @Provides
    @Singleton
    fun provideBoltAuthInterceptor(): BoltAuthInterceptor {
        return BoltAuthInterceptor()
    }

    @Provides
    @Singleton
    fun provideApiLoggingInterceptor(): ApiLoggingInterceptor {
        return ApiLoggingInterceptor()
    }

    @Provides
    @Singleton
    fun provideAuthenticationManager(
        refreshTokenApiService: RefreshTokenApiService,
        dataStoreManager: DataStoreManager,
        sharedPreferenceManager: SharedPreferenceManager,
    ) : AuthenticationManager {
        return AuthenticationManager(refreshTokenApiService, dataStoreManager, sharedPreferenceManager)
    }

    /**
     * This binding has no scope, so AuthenticationManager and RefreshTokenInterceptor each receive
     * their own service instance, each with its own bare client.
     */
    @Provides
    fun provideRefreshTokenApiService(gson: Gson): RefreshTokenApiService {
        // Plain client without interceptors, so token refresh does not recurse
        val client = OkHttpClient
            .Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        // The base URL is the root of the auth host, while the login service uses that host's
        // /user/ path.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://auth.service.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(RefreshTokenApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesRefreshTokenInterceptor(
        refreshTokenApiService: RefreshTokenApiService,
        dataStoreManager: DataStoreManager,
        authenticationManager: AuthenticationManager,
        sharedPreferenceManager: SharedPreferenceManager,
    ): RefreshTokenInterceptor {
        return RefreshTokenInterceptor(refreshTokenApiService, dataStoreManager, authenticationManager, sharedPreferenceManager)
    }
}
