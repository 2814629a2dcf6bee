/*
 * Fills a PaymentStatusFragment's data store and Gson fields through Dagger's MembersInjector
 * contract. The constructor and create only store the two providers. injectMembers resolves each
 * provider when it runs and hands the values to static setters that write the fragment's fields
 * directly, so those fields must stay reachable from this package.
 */
package com.valdevio.bolt.android.wallet;

import com.google.gson.Gson;
import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentStatusFragment_MembersInjector implements MembersInjector<PaymentStatusFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<Gson> gsonProvider;

  public PaymentStatusFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<Gson> gsonProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PaymentStatusFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<Gson> gsonProvider) {
    return new PaymentStatusFragment_MembersInjector(dataStoreManagerProvider, gsonProvider);
  }

  // Resolves both providers on every call, the data store first and then Gson. A null from either
  // provider is stored without a check.
  @Override
  public void injectMembers(PaymentStatusFragment instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectDataStoreManager(PaymentStatusFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectGson(PaymentStatusFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
