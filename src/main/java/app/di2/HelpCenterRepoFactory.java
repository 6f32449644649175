/*
 * Supplies HelpCenterRepo to Dagger by passing a HelpCenterRemoteApi from the injected provider to
 * HelpCenterModule. A Dagger Factory is a Provider, so a HelpCenterRemoteApiFactory can fill that
 * slot, giving the chain Retrofit to API to repository. The API is resolved before the module is
 * called.
 */
package app.di2;

import com.evnemex.app.profile.data.remote.HelpCenterRemoteApi;
import com.evnemex.app.profile.domain.repositories.HelpCenterRepo;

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
public final class HelpCenterRepoFactory implements Factory<HelpCenterRepo> {
  private final HelpCenterModule module;

  private final Provider<HelpCenterRemoteApi> provider;

  public HelpCenterRepoFactory(HelpCenterModule module, Provider<HelpCenterRemoteApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HelpCenterRepo get() {
    // Each call goes back to the provider and the module; no repository is kept between calls.
    return provideHelpCenterRepo(module, provider.get());
  }

  public static HelpCenterRepoFactory create(HelpCenterModule module,
      Provider<HelpCenterRemoteApi> provider) {
    return new HelpCenterRepoFactory(module, provider);
  }

  public static HelpCenterRepo provideHelpCenterRepo(HelpCenterModule instance,
      HelpCenterRemoteApi supportRemoteApi) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterRepo(supportRemoteApi));
  }
}
