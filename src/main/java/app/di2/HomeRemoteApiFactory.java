/*
 * Supplies HomeRemoteApi to Dagger from HomeModule and a Retrofit. The constructor and create()
 * only store the module and provider. The Retrofit is resolved on each get() and passed to the
 * static provide method.
 */
package app.di2;

import com.evnemex.app.home.data.remote.HomeRemoteApi;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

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
public final class HomeRemoteApiFactory implements Factory<HomeRemoteApi> {
  private final HomeModule module;

  private final Provider<Retrofit> provider;

  public HomeRemoteApiFactory(HomeModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HomeRemoteApi get() {
    return provideHomeRemoteApi(module, provider.get());
  }

  public static HomeRemoteApiFactory create(HomeModule module,
      Provider<Retrofit> provider) {
    return new HomeRemoteApiFactory(module, provider);
  }

  public static HomeRemoteApi provideHomeRemoteApi(HomeModule instance, Retrofit retrofit) {
    // The module result must be non-null: checkNotNullFromProvides throws NullPointerException
    // otherwise, so code receiving HomeRemoteApi never gets null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRemoteApi(retrofit));
  }
}
