/*
 * Creates RewardRemoteApi by passing a Retrofit from its provider to
 * RewardModule.provideRewardRemoteApi. RewardRepoFactory takes a provider of this type, so each
 * repo it builds can reach this call.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.rewards.data.remote.RewardRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RewardRemoteApiFactory implements Factory<RewardRemoteApi> {
  private final RewardModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RewardRemoteApiFactory(RewardModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RewardRemoteApi get() {
    // The Retrofit is fetched on every call and no API is cached.
    return provideRewardRemoteApi(module, retrofitProvider.get());
  }

  public static RewardRemoteApiFactory create(RewardModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RewardRemoteApiFactory(module, retrofitProvider);
  }

  public static RewardRemoteApi provideRewardRemoteApi(RewardModule module, Retrofit retrofit) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideRewardRemoteApi(retrofit));
  }
}
