/*
 * Yields an ECardRepo that ECardModule.provideECardRepo builds from an ECardRemoteApi taken from a
 * provider. Each get() asks the provider first, then the module, and keeps neither result.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.gift.data.remote.ECardRemoteApi;
import com.evnemex.app.gift.domain.repositories.ECardRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ECardRepoFactory implements Factory<ECardRepo> {
  private final ECardModule module;

  private final Provider<ECardRemoteApi> remoteApiProvider;

  /**
   * Both arguments are stored without checks, so a null module or provider shows up only as a
   * NullPointerException on the first get().
   */
  public ECardRepoFactory(ECardModule module, Provider<ECardRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public ECardRepo get() {
    return provideECardRepo(module, remoteApiProvider.get());
  }

  public static ECardRepoFactory create(ECardModule module,
      Provider<ECardRemoteApi> remoteApiProvider) {
    return new ECardRepoFactory(module, remoteApiProvider);
  }

  public static ECardRepo provideECardRepo(ECardModule module, ECardRemoteApi remoteApi) {
    // Only the module's return value is checked for null; the remoteApi passed in goes to the
    // module as it is.
    return Preconditions.checkNotNullFromProvides(module.provideECardRepo(remoteApi));
  }
}
