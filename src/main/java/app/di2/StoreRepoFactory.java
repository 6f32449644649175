/*
 * Supplies StoreRepo to Dagger, built by StoreModule from a StoreRemoteApi that the injected
 * provider yields. StoreRemoteApiFactory fits that provider slot, so one get() can pass from
 * Retrofit through the API to the repository.
 */
package app.di2;

import com.evnemex.app.store.data.remote.StoreRemoteApi;
import com.evnemex.app.store.domain.repositories.StoreRepo;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StoreRepoFactory implements Factory<StoreRepo> {
  private final StoreModule module;

  private final Provider<StoreRemoteApi> provider;

  public StoreRepoFactory(StoreModule module, Provider<StoreRemoteApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoreRepo get() {
    // The API is resolved first, on every call; nothing is cached between calls.
    return provideStoreRepo(module, provider.get());
  }

  public static StoreRepoFactory create(StoreModule module,
      Provider<StoreRemoteApi> provider) {
    return new StoreRepoFactory(module, provider);
  }

  public static StoreRepo provideStoreRepo(StoreModule instance, StoreRemoteApi storeRemoteApi) {
    // A null repository from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreRepo(storeRemoteApi));
  }
}
