package com.valdevio.bolt.android.di

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import com.valdevio.bolt.android.language.ui.LanguagePickerFragment
import com.valdevio.bolt.android.language.ui.LanguagePickerFragment_GeneratedInjector
import com.valdevio.bolt.android.language.ui.LanguagePickerFragment_MembersInjector
import com.valdevio.bolt.android.login.ui.phoneLogin.LoginFragment
import com.valdevio.bolt.android.login.ui.phoneLogin.LoginFragment_GeneratedInjector
import com.valdevio.bolt.android.login.ui.phoneLogin.LoginFragment_MembersInjector
import com.valdevio.bolt.android.ui.activities.BoltSplashScreenActivity
import com.valdevio.bolt.android.ui.activities.BoltSplashScreenActivity_GeneratedInjector
import com.valdevio.bolt.android.ui.activities.BoltSplashScreenActivity_MembersInjector
import com.valdevio.bolt.android.ui.activities.HomeActivity
import com.valdevio.bolt.android.ui.activities.HomeActivity_GeneratedInjector
import com.valdevio.bolt.android.ui.activities.HomeActivity_MembersInjector
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Hilt's singleton component, written by hand because Hilt's processors do not run in this build:
 * the application holds one per process. It builds the bindings of [BoltSingletonModule] (kept
 * once each by [DoubleCheck], as `@Singleton` asks) and of [BoltActivityModule] (unscoped)
 * through their generated factories, builds the `@HiltViewModel`s through their `X_Factory`, and
 * injects every `@AndroidEntryPoint` through its generated members injector. An entry point joins
 * the build by adding its `X_GeneratedInjector` here.
 */
class BoltSingletonComponent(application: Application) : GeneratedComponent,
    BoltSplashScreenActivity_GeneratedInjector,
    HomeActivity_GeneratedInjector,
    LanguagePickerFragment_GeneratedInjector,
    LoginFragment_GeneratedInjector {

    private val applicationContext: Provider<Context> = InstanceFactory.create(application)

    private val gson = DoubleCheck.provider(BoltSingletonModule_ProvideGsonFactory.create())

    private val dataStore = DoubleCheck.provider(
        Factory<DataStore<Preferences>> { BoltSingletonModule.provideDataStore(application) }
    )

    private val dataStoreManager =
        DoubleCheck.provider(BoltSingletonModule_ProvideDataStoreManagerFactory.create(dataStore, gson))

    private val sharedPreferences =
        DoubleCheck.provider(BoltSingletonModule_ProvideSharedPreferenceFactory.create(applicationContext))

    private val sharedPreferenceManager = DoubleCheck.provider(
        BoltSingletonModule_ProvideSharedPreferenceManagerFactory.create(sharedPreferences, gson)
    )

    private val sharedPrefDataStoreManager = DoubleCheck.provider(
        BoltSingletonModule_ProvideSharedPrefDataStoreManagerFactory.create(sharedPreferenceManager, dataStoreManager)
    )

    private val refreshTokenApiService = BoltSingletonModule_ProvideRefreshTokenApiServiceFactory.create(gson)

    private val authenticationManager = DoubleCheck.provider(
        BoltSingletonModule_ProvideAuthenticationManagerFactory.create(
            refreshTokenApiService, dataStoreManager, sharedPreferenceManager
        )
    )

    private val refreshTokenInterceptor = DoubleCheck.provider(
        BoltSingletonModule_ProvidesRefreshTokenInterceptorFactory.create(
            refreshTokenApiService, dataStoreManager, authenticationManager, sharedPreferenceManager
        )
    )

    private val okHttpClient = DoubleCheck.provider(
        BoltSingletonModule_ProvideRetrofitFactory.create(
            DoubleCheck.provider(BoltSingletonModule_ProvideBoltAuthInterceptorFactory.create()),
            DoubleCheck.provider(BoltSingletonModule_ProvideApiLoggingInterceptorFactory.create()),
            refreshTokenInterceptor,
        )
    )

    /**
     * The app's OkHttp client, as the `@Provides` methods of [BoltActivityModule] receive it.
     */
    fun okHttpClient(): OkHttpClient = okHttpClient.get()

    /**
     * Every `@HiltViewModel` by class, for [HiltViewModelFactory].
     */
    fun hiltViewModels(): Map<Class<out ViewModel>, Provider<out ViewModel>> = emptyMap()

    override fun injectBoltSplashScreenActivity(boltSplashScreenActivity: BoltSplashScreenActivity) =
        BoltSplashScreenActivity_MembersInjector.create(sharedPrefDataStoreManager)
            .injectMembers(boltSplashScreenActivity)

    override fun injectHomeActivity(homeActivity: HomeActivity) =
        HomeActivity_MembersInjector.create(
            dataStoreManager, sharedPreferenceManager, sharedPrefDataStoreManager, authenticationManager
        ).injectMembers(homeActivity)

    override fun injectLanguagePickerFragment(languagePickerFragment: LanguagePickerFragment) =
        LanguagePickerFragment_MembersInjector.create(dataStoreManager).injectMembers(languagePickerFragment)

    override fun injectLoginFragment(loginFragment: LoginFragment) =
        LoginFragment_MembersInjector.create(dataStoreManager).injectMembers(loginFragment)
}
