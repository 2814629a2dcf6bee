/*
 * Builds the app's dependency graph as a chain of providers when the component is constructed. No
 * service object is created until some provider's get is first called. Providers wrapped in
 * DoubleCheck keep their first result and are shared by every consumer, while the plain generated
 * factories for API services, managers and view models make a new object on each get, on top of
 * the shared OkHttp client and Gson. Property initializers run top to bottom, so each provider
 * field refers only to fields declared above it. The view-model map and the inject methods only
 * combine these fields.
 */
package com.valdevio.bolt.android.di

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import com.valdevio.bolt.android.host.mychargers.MyChargersListFragment
import com.valdevio.bolt.android.host.mychargers.MyChargersListFragment_GeneratedInjector
import com.valdevio.bolt.android.host.payments.api.HostPaymentManager_Factory
import com.valdevio.bolt.android.host.payments.ui.AccountDetailsFragment
import com.valdevio.bolt.android.host.payments.ui.AccountDetailsFragment_GeneratedInjector
import com.valdevio.bolt.android.host.payments.ui.AccountDetailsFragment_MembersInjector
import com.valdevio.bolt.android.host.payments.ui.AddNewAccountStep3Fragment
import com.valdevio.bolt.android.host.payments.ui.AddNewAccountStep3Fragment_GeneratedInjector
import com.valdevio.bolt.android.host.payments.ui.AddNewAccountStep3Fragment_MembersInjector
import com.valdevio.bolt.android.host.payments.ui.MyPaymentsAccountsFragment
import com.valdevio.bolt.android.host.payments.ui.MyPaymentsAccountsFragment_GeneratedInjector
import com.valdevio.bolt.android.host.payments.ui.MyPaymentsAccountsFragment_MembersInjector
import com.valdevio.bolt.android.ui.activities.ChargerKycActivity
import com.valdevio.bolt.android.ui.activities.ChargerKycActivity_GeneratedInjector
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity_GeneratedInjector
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity_MembersInjector
import com.valdevio.bolt.android.charger.initialisation.ChargerDetailsFragment
import com.valdevio.bolt.android.charger.initialisation.ChargerDetailsFragment_GeneratedInjector
import com.valdevio.bolt.android.charger.initialisation.ChargerDetailsFragment_MembersInjector
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import com.valdevio.bolt.android.host.settlements.paging.SettlementHistoryPagingManager_Factory
import com.valdevio.bolt.android.host.settlements.paging.SettlementHistoryPagingSource_Factory
import com.valdevio.bolt.android.host.settlements.usecase.GetHostSettlementInvoiceUseCase_Factory
import com.valdevio.bolt.android.host.settlements.usecase.SettlementUseCase_Factory
import com.valdevio.bolt.android.host.settlements.usecase.UpdateSettlementCycleUseCase_Factory
import com.valdevio.bolt.android.host.settlements.vm.SettlementViewModel
import com.valdevio.bolt.android.host.settlements.vm.SettlementViewModel_Factory
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel_Factory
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
import com.valdevio.bolt.android.login.api.LoginManager_Factory
import com.valdevio.bolt.android.login.ui.enterpriseLogin.EnterpriseLoginFragment
import com.valdevio.bolt.android.login.ui.enterpriseLogin.EnterpriseLoginFragment_GeneratedInjector
import com.valdevio.bolt.android.login.ui.enterpriseLogin.EnterpriseLoginFragment_MembersInjector
import com.valdevio.bolt.android.login.ui.enterpriseLogin.EnterpriseLoginVerifyOTPFragment
import com.valdevio.bolt.android.login.ui.enterpriseLogin.EnterpriseLoginVerifyOTPFragment_GeneratedInjector
import com.valdevio.bolt.android.login.ui.enterpriseLogin.EnterpriseLoginVerifyOTPFragment_MembersInjector
import com.valdevio.bolt.android.login.ui.phoneLogin.VerifyPhoneOTPFragment
import com.valdevio.bolt.android.login.ui.phoneLogin.VerifyPhoneOTPFragment_GeneratedInjector
import com.valdevio.bolt.android.login.ui.phoneLogin.VerifyPhoneOTPFragment_MembersInjector
import com.valdevio.bolt.android.referral.ReferEarnFragment
import com.valdevio.bolt.android.referral.ReferEarnFragment_GeneratedInjector
import com.valdevio.bolt.android.referral.ReferEarnFragment_MembersInjector
import com.valdevio.bolt.android.referral.ReferralFragment
import com.valdevio.bolt.android.referral.ReferralFragment_GeneratedInjector
import com.valdevio.bolt.android.referral.ReferralFragment_MembersInjector
import com.valdevio.bolt.android.ui.activities.MyPaymentAccounts
import com.valdevio.bolt.android.ui.activities.MyPaymentAccounts_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.BottomSheetLogoutConfirmationFragment
import com.valdevio.bolt.android.ui.fragments.BottomSheetLogoutConfirmationFragment_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.BottomSheetLogoutConfirmationFragment_MembersInjector
import com.valdevio.bolt.android.ui.fragments.OnBoardingVideoFragment
import com.valdevio.bolt.android.ui.fragments.OnBoardingVideoFragment_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.OnBoardingVideoFragment_MembersInjector
import com.valdevio.bolt.android.ui.fragments.ProfileFragment
import com.valdevio.bolt.android.ui.fragments.ProfileFragment_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.ProfileFragment_MembersInjector
import com.valdevio.bolt.android.ui.fragments.UpdateUserNameDuringOnBoardingFragment
import com.valdevio.bolt.android.ui.fragments.UpdateUserNameDuringOnBoardingFragment_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.UpdateUserNameDuringOnBoardingFragment_MembersInjector
import com.valdevio.bolt.android.ui.fragments.UpdateUserProfileFragment
import com.valdevio.bolt.android.ui.fragments.UpdateUserProfileFragment_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.UpdateUserProfileFragment_MembersInjector
import com.valdevio.bolt.android.user.api.UserApiManager_Factory
import com.valdevio.bolt.android.wallet.api.WalletManager_Factory
import com.valdevio.bolt.android.wallet.PaymentStatusFragment
import com.valdevio.bolt.android.wallet.PaymentStatusFragment_GeneratedInjector
import com.valdevio.bolt.android.wallet.PaymentStatusFragment_MembersInjector
import com.valdevio.bolt.android.vehicle.AddOrEditMyVehicleFragment
import com.valdevio.bolt.android.vehicle.AddOrEditMyVehicleFragment_GeneratedInjector
import com.valdevio.bolt.android.vehicle.AddOrEditMyVehicleFragment_MembersInjector
import com.valdevio.bolt.android.vehicle.SearchVehicleFragment
import com.valdevio.bolt.android.vehicle.SearchVehicleFragment_GeneratedInjector
import com.valdevio.bolt.android.vehicle.SearchVehicleFragment_MembersInjector
import com.valdevio.bolt.android.ui.activities.JusPayPaymentActivity
import com.valdevio.bolt.android.ui.activities.JusPayPaymentActivity_GeneratedInjector
import com.valdevio.bolt.android.ui.activities.JusPayPaymentActivity_MembersInjector
import com.valdevio.bolt.android.payment.SaveEnterpriseUserPhoneInLocalForPaymentsFragment
import com.valdevio.bolt.android.payment.SaveEnterpriseUserPhoneInLocalForPaymentsFragment_GeneratedInjector
import com.valdevio.bolt.android.payment.SaveEnterpriseUserPhoneInLocalForPaymentsFragment_MembersInjector
import com.valdevio.bolt.android.wallet.ui.AddAmountToWalletFragment
import com.valdevio.bolt.android.wallet.ui.AddAmountToWalletFragment_GeneratedInjector
import com.valdevio.bolt.android.wallet.ui.AddAmountToWalletFragment_MembersInjector
import com.valdevio.bolt.android.wallet.ui.MyWalletFragment
import com.valdevio.bolt.android.wallet.ui.MyWalletFragment_GeneratedInjector
import com.valdevio.bolt.android.wallet.ui.MyWalletFragment_MembersInjector
import com.valdevio.bolt.android.wallet.ui.WalletTransactionDetailFragment
import com.valdevio.bolt.android.wallet.ui.WalletTransactionDetailFragment_GeneratedInjector
import com.valdevio.bolt.android.wallet.ui.WalletTransactionDetailFragment_MembersInjector
import com.valdevio.bolt.android.vehicle.MyVehicleListFragment
import com.valdevio.bolt.android.vehicle.MyVehicleListFragment_GeneratedInjector
import com.valdevio.bolt.android.vehicle.MyVehicleListFragment_MembersInjector
import com.valdevio.bolt.android.payment.PaymentManager_Factory
import com.valdevio.bolt.android.payment.PaymentViewModel
import com.valdevio.bolt.android.payment.PaymentViewModel_Factory
import com.valdevio.bolt.android.viewmodels.MyWalletViewModel
import com.valdevio.bolt.android.viewmodels.MyWalletViewModel_Factory
import com.valdevio.bolt.android.wallet.api.WalletTransactionPagingSource_Factory
import com.valdevio.bolt.android.wallet.api.WalletTransactionRepository_Factory
import com.valdevio.bolt.android.coupon.api.CouponManager_Factory
import com.valdevio.bolt.android.ui.fragments.BottomSheetChargerDetailsFragment
import com.valdevio.bolt.android.ui.fragments.BottomSheetChargerDetailsFragment_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.BottomSheetChargerDetailsFragment_MembersInjector
import com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingBookChargerFragment
import com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingBookChargerFragment_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingBookChargerFragment_MembersInjector
import com.valdevio.bolt.android.ui.fragments.ChargerFragment
import com.valdevio.bolt.android.ui.fragments.ChargerFragment_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.ChargerFragment_MembersInjector
import com.valdevio.bolt.android.ui.fragments.NewBookingDetailsSelectionFragment
import com.valdevio.bolt.android.ui.fragments.NewBookingDetailsSelectionFragment_GeneratedInjector
import com.valdevio.bolt.android.ui.fragments.NewBookingDetailsSelectionFragment_MembersInjector
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel_Factory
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
    LoginFragment_GeneratedInjector,
    VerifyPhoneOTPFragment_GeneratedInjector,
    EnterpriseLoginFragment_GeneratedInjector,
    EnterpriseLoginVerifyOTPFragment_GeneratedInjector,
    UpdateUserNameDuringOnBoardingFragment_GeneratedInjector,
    ReferralFragment_GeneratedInjector,
    OnBoardingVideoFragment_GeneratedInjector,
    ProfileFragment_GeneratedInjector,
    UpdateUserProfileFragment_GeneratedInjector,
    ReferEarnFragment_GeneratedInjector,
    BottomSheetLogoutConfirmationFragment_GeneratedInjector,
    MyPaymentAccounts_GeneratedInjector,
    JusPayPaymentActivity_GeneratedInjector,
    SaveEnterpriseUserPhoneInLocalForPaymentsFragment_GeneratedInjector,
    AddAmountToWalletFragment_GeneratedInjector,
    MyWalletFragment_GeneratedInjector,
    WalletTransactionDetailFragment_GeneratedInjector,
    MyVehicleListFragment_GeneratedInjector,
    MyChargersListFragment_GeneratedInjector,
    ChargerSetupActivity_GeneratedInjector,
    ChargerDetailsFragment_GeneratedInjector,
    ChargerKycActivity_GeneratedInjector,
    MyPaymentsAccountsFragment_GeneratedInjector,
    AccountDetailsFragment_GeneratedInjector,
    AddNewAccountStep3Fragment_GeneratedInjector,
    ChargerFragment_GeneratedInjector,
    BottomSheetChargerDetailsFragment_GeneratedInjector,
    BottomSheetSearchingBookChargerFragment_GeneratedInjector,
    NewBookingDetailsSelectionFragment_GeneratedInjector,
    PaymentStatusFragment_GeneratedInjector,
    AddOrEditMyVehicleFragment_GeneratedInjector,
    SearchVehicleFragment_GeneratedInjector {

    // InstanceFactory always hands back the one Application it was given, so it needs no
    // DoubleCheck. The same Context reaches every consumer, such as the shared-preferences
    // provider.
    private val applicationContext: Provider<Context> = InstanceFactory.create(application)

    // DoubleCheck runs the wrapped factory on the first get and returns that same Gson on every
    // later get, even across threads. Every Gson consumer below therefore shares one instance.
    private val gson = DoubleCheck.provider(BoltSingletonModule_ProvideGsonFactory.create())

    // A lambda Factory calls BoltSingletonModule.provideDataStore directly with the captured
    // application instead of going through a generated factory. DoubleCheck makes sure that call
    // happens at most once per component, so every manager reads and writes one DataStore object.
    private val dataStore = DoubleCheck.provider(
        Factory<DataStore<Preferences>> { BoltSingletonModule.provideDataStore(application) }
    )

    // The data store manager receives the dataStore and gson providers rather than their values,
    // so building it triggers their creation only when the manager itself is first requested.
    private val dataStoreManager =
        DoubleCheck.provider(BoltSingletonModule_ProvideDataStoreManagerFactory.create(dataStore, gson))

    // Shared preferences come from the application context provider above and are kept once, like
    // the other DoubleCheck singletons.
    private val sharedPreferences =
        DoubleCheck.provider(BoltSingletonModule_ProvideSharedPreferenceFactory.create(applicationContext))

    // The preference manager pairs the single SharedPreferences with the shared Gson.
    private val sharedPreferenceManager = DoubleCheck.provider(
        BoltSingletonModule_ProvideSharedPreferenceManagerFactory.create(sharedPreferences, gson)
    )

    // This manager combines the preference manager and the data store manager, so it must be
    // declared after both.
    private val sharedPrefDataStoreManager = DoubleCheck.provider(
        BoltSingletonModule_ProvideSharedPrefDataStoreManagerFactory.create(sharedPreferenceManager, dataStoreManager)
    )

    // Without DoubleCheck, each get of this generated factory runs the module's provider again.
    // The authentication manager and the refresh-token interceptor can therefore each receive
    // their own service object, while their other inputs are shared singletons.
    private val refreshTokenApiService = BoltSingletonModule_ProvideRefreshTokenApiServiceFactory.create(gson)

    // The authentication manager is kept once and shared by the refresh interceptor below,
    // HomeActivity and ChargerFragment.
    private val authenticationManager = DoubleCheck.provider(
        BoltSingletonModule_ProvideAuthenticationManagerFactory.create(
            refreshTokenApiService, dataStoreManager, sharedPreferenceManager
        )
    )

    // The interceptor takes the authentication manager provider, so it must be declared after it.
    // Both are kept once, and the interceptor sees the same manager that the injected screens use.
    private val refreshTokenInterceptor = DoubleCheck.provider(
        BoltSingletonModule_ProvidesRefreshTokenInterceptorFactory.create(
            refreshTokenApiService, dataStoreManager, authenticationManager, sharedPreferenceManager
        )
    )

    // The auth and logging interceptor providers are built inline and held by no field, so only
    // this client uses them. The three providers are passed by position to the generated factory,
    // and the resulting client is created once and shared by every API service below.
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

    // LoginManager and its API service are both unscoped, so every get, including each injection
    // of a login screen, builds a new manager around a new service. All of them still share the
    // one OkHttp client and Gson.
    private val loginManager =
        LoginManager_Factory.create(BoltActivityModule_ProvideLoginApiServiceFactory.create(okHttpClient, gson))

    // The user API manager is unscoped, but it is given the shared data store and
    // shared-preference-data-store managers, so every instance works on the same stored state.
    private val userApiManager = UserApiManager_Factory.create(
        BoltActivityModule_ProvideUserApiServiceFactory.create(okHttpClient, gson), sharedPrefDataStoreManager, dataStoreManager
    )

    // This provider is held in a field because both the wallet manager and the transaction paging
    // source take it. Each get still builds a new wallet API service.
    private val walletApiService = BoltActivityModule_ProvideWalletApiServiceFactory.create(okHttpClient, gson)

    // Each get builds a new WalletManager around a freshly provided wallet API service.
    private val walletManager = WalletManager_Factory.create(walletApiService)

    // Payment manager and service are unscoped; only PaymentViewModel receives this provider.
    private val paymentManager =
        PaymentManager_Factory.create(BoltActivityModule_ProvidePaymentApiServiceFactory.create(okHttpClient, gson))

    // The coupon manager is unscoped, so ChargerFragment and NewBookingDetailsSelectionFragment
    // each get their own on injection.
    private val couponManager =
        CouponManager_Factory.create(BoltActivityModule_ProvideCouponApiServiceFactory.create(okHttpClient, gson))

    // The repository receives the paging source factory as a provider. The paging source reads
    // through the wallet API service provider and the shared data store manager.
    private val walletTransactionRepository = WalletTransactionRepository_Factory.create(
        WalletTransactionPagingSource_Factory.create(walletApiService, dataStoreManager)
    )

    // The host payment manager is unscoped. It feeds the charger setup view model and the three
    // host payment-account fragments.
    private val hostPaymentManager =
        HostPaymentManager_Factory.create(BoltActivityModule_ProvideHostPaymentApiServiceFactory.create(okHttpClient, gson))

    // This one host API service provider is shared by the paging source and the three settlement
    // use cases in the view-model map.
    private val hostApiService = BoltActivityModule_ProvideHostApiServiceFactory.create(okHttpClient, gson)

    /**
     * Every `@HiltViewModel` by class, for [HiltViewModelFactory].
     */
    fun hiltViewModels(): Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf(
        PaymentViewModel::class.java to PaymentViewModel_Factory.create(paymentManager, gson),
        MyWalletViewModel::class.java to MyWalletViewModel_Factory.create(walletTransactionRepository, walletManager),
        ChargerSetupViewModel::class.java to ChargerSetupViewModel_Factory.create(hostPaymentManager, sharedPrefDataStoreManager),
        BookChargerViewModel::class.java to BookChargerViewModel_Factory.create(dataStoreManager),
        SettlementViewModel::class.java to SettlementViewModel_Factory.create(
            SettlementHistoryPagingManager_Factory.create(SettlementHistoryPagingSource_Factory.create(hostApiService, dataStoreManager)),
            SettlementUseCase_Factory.create(hostApiService), UpdateSettlementCycleUseCase_Factory.create(hostApiService),
            GetHostSettlementInvoiceUseCase_Factory.create(hostApiService),
        ),
    )

    // Like every inject method below, this creates a new members injector per call and writes the
    // resolved objects into the given instance's fields. Singleton providers give shared objects;
    // unscoped ones give new objects per injection.
    override fun injectBoltSplashScreenActivity(boltSplashScreenActivity: BoltSplashScreenActivity) =
        BoltSplashScreenActivity_MembersInjector.create(sharedPrefDataStoreManager)
            .injectMembers(boltSplashScreenActivity)

    // HomeActivity gets the same authentication manager instance that the refresh-token
    // interceptor uses.
    override fun injectHomeActivity(homeActivity: HomeActivity) =
        HomeActivity_MembersInjector.create(
            dataStoreManager, sharedPreferenceManager, sharedPrefDataStoreManager, authenticationManager
        ).injectMembers(homeActivity)

    // Only the data store manager is injected into the language picker.
    override fun injectLanguagePickerFragment(languagePickerFragment: LanguagePickerFragment) =
        LanguagePickerFragment_MembersInjector.create(dataStoreManager).injectMembers(languagePickerFragment)

    // The phone login screen receives only the data store manager.
    override fun injectLoginFragment(loginFragment: LoginFragment) =
        LoginFragment_MembersInjector.create(dataStoreManager).injectMembers(loginFragment)

    // Providers are passed by position to create, so their order has to follow that injector's
    // parameter list. The login manager here is new for this fragment instance.
    override fun injectVerifyPhoneOTPFragment(verifyPhoneOTPFragment: VerifyPhoneOTPFragment) =
        VerifyPhoneOTPFragment_MembersInjector.create(
            sharedPrefDataStoreManager, dataStoreManager, sharedPreferenceManager, loginManager
        ).injectMembers(verifyPhoneOTPFragment)

    // The enterprise login screen gets its own new LoginManager on each injection.
    override fun injectEnterpriseLoginFragment(enterpriseLoginFragment: EnterpriseLoginFragment) =
        EnterpriseLoginFragment_MembersInjector.create(loginManager).injectMembers(enterpriseLoginFragment)

    // Same four providers, in the same order, as the phone OTP screen.
    override fun injectEnterpriseLoginVerifyOTPFragment(enterpriseLoginVerifyOTPFragment: EnterpriseLoginVerifyOTPFragment) =
        EnterpriseLoginVerifyOTPFragment_MembersInjector.create(
            sharedPrefDataStoreManager, dataStoreManager, sharedPreferenceManager, loginManager
        ).injectMembers(enterpriseLoginVerifyOTPFragment)

    // This screen receives a new login manager alongside the shared preference and data store
    // managers.
    override fun injectUpdateUserNameDuringOnBoardingFragment(fragment: UpdateUserNameDuringOnBoardingFragment) =
        UpdateUserNameDuringOnBoardingFragment_MembersInjector.create(loginManager, sharedPreferenceManager, dataStoreManager)
            .injectMembers(fragment)

    // The referral screen gets a new user API manager over the shared stores.
    override fun injectReferralFragment(referralFragment: ReferralFragment) =
        ReferralFragment_MembersInjector.create(dataStoreManager, userApiManager).injectMembers(referralFragment)

    // Only the data store manager is needed by the onboarding video screen.
    override fun injectOnBoardingVideoFragment(onBoardingVideoFragment: OnBoardingVideoFragment) =
        OnBoardingVideoFragment_MembersInjector.create(dataStoreManager).injectMembers(onBoardingVideoFragment)

    // The profile screen's user API manager is new per injection; the two store managers are
    // shared.
    override fun injectProfileFragment(profileFragment: ProfileFragment) =
        ProfileFragment_MembersInjector.create(userApiManager, dataStoreManager, sharedPrefDataStoreManager)
            .injectMembers(profileFragment)

    // The profile editor gets new login and wallet managers on each injection, plus the shared
    // stores.
    override fun injectUpdateUserProfileFragment(updateUserProfileFragment: UpdateUserProfileFragment) =
        UpdateUserProfileFragment_MembersInjector.create(loginManager, sharedPreferenceManager, dataStoreManager, walletManager)
            .injectMembers(updateUserProfileFragment)

    // The same three kinds of provider as the profile screen, passed in a different order that
    // matches this injector's own create.
    override fun injectReferEarnFragment(referEarnFragment: ReferEarnFragment) =
        ReferEarnFragment_MembersInjector.create(userApiManager, sharedPrefDataStoreManager, dataStoreManager)
            .injectMembers(referEarnFragment)

    // Logout confirmation receives the shared stores and a new login manager.
    override fun injectBottomSheetLogoutConfirmationFragment(fragment: BottomSheetLogoutConfirmationFragment) =
        BottomSheetLogoutConfirmationFragment_MembersInjector.create(sharedPreferenceManager, dataStoreManager, loginManager)
            .injectMembers(fragment)

    // No field of MyPaymentAccounts is injected.
    override fun injectMyPaymentAccounts(myPaymentAccounts: MyPaymentAccounts) = Unit

    // The payment activity receives only the data store manager.
    override fun injectJusPayPaymentActivity(jusPayPaymentActivity: JusPayPaymentActivity) =
        JusPayPaymentActivity_MembersInjector.create(dataStoreManager).injectMembers(jusPayPaymentActivity)

    // This fragment is also injected with only the data store manager.
    override fun injectSaveEnterpriseUserPhoneInLocalForPaymentsFragment(
        fragment: SaveEnterpriseUserPhoneInLocalForPaymentsFragment
    ) = SaveEnterpriseUserPhoneInLocalForPaymentsFragment_MembersInjector.create(dataStoreManager).injectMembers(fragment)

    // Both store managers are shared singletons, so no new object is made for this fragment.
    override fun injectAddAmountToWalletFragment(addAmountToWalletFragment: AddAmountToWalletFragment) =
        AddAmountToWalletFragment_MembersInjector.create(sharedPrefDataStoreManager, dataStoreManager)
            .injectMembers(addAmountToWalletFragment)

    // The wallet screen gets a new WalletManager, while its data store manager is the shared one.
    override fun injectMyWalletFragment(myWalletFragment: MyWalletFragment) =
        MyWalletFragment_MembersInjector.create(dataStoreManager, walletManager).injectMembers(myWalletFragment)

    // Transaction details need only the data store manager.
    override fun injectWalletTransactionDetailFragment(fragment: WalletTransactionDetailFragment) =
        WalletTransactionDetailFragment_MembersInjector.create(dataStoreManager).injectMembers(fragment)

    // The vehicle list gets a new user API manager together with the shared store manager.
    override fun injectMyVehicleListFragment(myVehicleListFragment: MyVehicleListFragment) =
        MyVehicleListFragment_MembersInjector.create(sharedPrefDataStoreManager, userApiManager)
            .injectMembers(myVehicleListFragment)

    // No field of MyChargersListFragment or ChargerKycActivity is injected.
    override fun injectMyChargersListFragment(myChargersListFragment: MyChargersListFragment) = Unit

    // Returning Unit satisfies the interface while writing nothing into the activity.
    override fun injectChargerKycActivity(chargerKycActivity: ChargerKycActivity) = Unit

    // The setup activity is injected with the shared data store manager only.
    override fun injectChargerSetupActivity(chargerSetupActivity: ChargerSetupActivity) =
        ChargerSetupActivity_MembersInjector.create(dataStoreManager).injectMembers(chargerSetupActivity)

    // The charger details fragment is injected the same way as the setup activity.
    override fun injectChargerDetailsFragment(chargerDetailsFragment: ChargerDetailsFragment) =
        ChargerDetailsFragment_MembersInjector.create(dataStoreManager).injectMembers(chargerDetailsFragment)

    // The three host account screens below each get a new host payment manager per injection.
    override fun injectMyPaymentsAccountsFragment(fragment: MyPaymentsAccountsFragment) =
        MyPaymentsAccountsFragment_MembersInjector.create(dataStoreManager, hostPaymentManager).injectMembers(fragment)

    // Same providers and order as the payment accounts list above.
    override fun injectAccountDetailsFragment(fragment: AccountDetailsFragment) =
        AccountDetailsFragment_MembersInjector.create(dataStoreManager, hostPaymentManager).injectMembers(fragment)

    // This final step of account creation is injected like the two screens above.
    override fun injectAddNewAccountStep3Fragment(fragment: AddNewAccountStep3Fragment) =
        AddNewAccountStep3Fragment_MembersInjector.create(dataStoreManager, hostPaymentManager).injectMembers(fragment)

    // This is the largest injection: seven providers, of which the user API and coupon managers
    // are new per fragment and the rest are shared singletons, including the authentication
    // manager.
    override fun injectChargerFragment(chargerFragment: ChargerFragment) =
        ChargerFragment_MembersInjector.create(
            sharedPrefDataStoreManager, userApiManager, couponManager, dataStoreManager, sharedPreferenceManager,
            authenticationManager, gson
        ).injectMembers(chargerFragment)

    // Only the shared Gson is injected into this bottom sheet.
    override fun injectBottomSheetChargerDetailsFragment(fragment: BottomSheetChargerDetailsFragment) =
        BottomSheetChargerDetailsFragment_MembersInjector.create(gson).injectMembers(fragment)

    // The searching sheet gets the shared data store manager.
    override fun injectBottomSheetSearchingBookChargerFragment(fragment: BottomSheetSearchingBookChargerFragment) =
        BottomSheetSearchingBookChargerFragment_MembersInjector.create(dataStoreManager).injectMembers(fragment)

    // Booking selection receives new wallet and coupon managers together with the shared Gson and
    // both store managers.
    override fun injectNewBookingDetailsSelectionFragment(fragment: NewBookingDetailsSelectionFragment) =
        NewBookingDetailsSelectionFragment_MembersInjector.create(
            gson, sharedPrefDataStoreManager, dataStoreManager, walletManager, couponManager
        ).injectMembers(fragment)

    // The payment status screen gets the shared data store manager and Gson.
    override fun injectPaymentStatusFragment(paymentStatusFragment: PaymentStatusFragment) =
        PaymentStatusFragment_MembersInjector.create(dataStoreManager, gson).injectMembers(paymentStatusFragment)

    // The vehicle editor is injected the same way as the vehicle list, with a new user API
    // manager.
    override fun injectAddOrEditMyVehicleFragment(addOrEditMyVehicleFragment: AddOrEditMyVehicleFragment) =
        AddOrEditMyVehicleFragment_MembersInjector.create(sharedPrefDataStoreManager, userApiManager)
            .injectMembers(addOrEditMyVehicleFragment)

    // The vehicle search needs only the shared data store manager.
    override fun injectSearchVehicleFragment(searchVehicleFragment: SearchVehicleFragment) =
        SearchVehicleFragment_MembersInjector.create(dataStoreManager).injectMembers(searchVehicleFragment)
}
