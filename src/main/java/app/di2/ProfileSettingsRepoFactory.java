/*
 * Builds ProfileSettingsRepo by taking a ProfileSettingsRemoteApi from its provider and passing it
 * to ProfileSettingsModule.provideProfileSettingsRepo. No result is kept, so each get() asks the
 * provider and the module again and returns whatever the module makes.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.profile.data.remote.ProfileSettingsRemoteApi;
import com.evnemex.app.profile.domain.repositories.ProfileSettingsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileSettingsRepoFactory implements Factory<ProfileSettingsRepo> {
  private final ProfileSettingsModule module;

  private final Provider<ProfileSettingsRemoteApi> remoteApiProvider;

  /**
   * Nothing is checked here, so a null module or provider first fails inside get().
   */
  public ProfileSettingsRepoFactory(ProfileSettingsModule module,
      Provider<ProfileSettingsRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public ProfileSettingsRepo get() {
    // The remote API is looked up before the module call, and a failure there stops the repo from
    // being built.
    return provideProfileSettingsRepo(module, remoteApiProvider.get());
  }

  public static ProfileSettingsRepoFactory create(ProfileSettingsModule module,
      Provider<ProfileSettingsRemoteApi> remoteApiProvider) {
    return new ProfileSettingsRepoFactory(module, remoteApiProvider);
  }

  public static ProfileSettingsRepo provideProfileSettingsRepo(ProfileSettingsModule module,
      ProfileSettingsRemoteApi remoteApi) {
    // A null repo from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProfileSettingsRepo(remoteApi));
  }
}
