/*
 * Creates ProfileSettingsRemoteApi from a Retrofit through
 * ProfileSettingsModule.provideProfileSettingsRemoteApi. ProfileSettingsRepoFactory takes a
 * provider of this type, so each repo it builds can lead to one call here.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.profile.data.remote.ProfileSettingsRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileSettingsRemoteApiFactory implements Factory<ProfileSettingsRemoteApi> {
  private final ProfileSettingsModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The module and provider are stored without checks and are used only once get() runs.
   */
  public ProfileSettingsRemoteApiFactory(ProfileSettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileSettingsRemoteApi get() {
    // The Retrofit is fetched before the module is called, so if the Retrofit provider throws, the
    // module is never reached.
    return provideProfileSettingsRemoteApi(module, retrofitProvider.get());
  }

  public static ProfileSettingsRemoteApiFactory create(ProfileSettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileSettingsRemoteApiFactory(module, retrofitProvider);
  }

  public static ProfileSettingsRemoteApi provideProfileSettingsRemoteApi(ProfileSettingsModule module,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideProfileSettingsRemoteApi(retrofit));
  }
}
