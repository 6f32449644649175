/*
 * Supplies HelpCenterRemoteApi to Dagger by handing HelpCenterModule a Retrofit taken from the
 * injected provider. get() resolves the Retrofit on every call and passes it, with the stored
 * module, to the static provide method. Callers that already hold both values can call that static
 * method directly. Nothing is cached here.
 */
package app.di2;

import com.evnemex.app.profile.data.remote.HelpCenterRemoteApi;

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
public final class HelpCenterRemoteApiFactory implements Factory<HelpCenterRemoteApi> {
  private final HelpCenterModule module;

  private final Provider<Retrofit> provider;

  public HelpCenterRemoteApiFactory(HelpCenterModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HelpCenterRemoteApi get() {
    return provideHelpCenterRemoteApi(module, provider.get());
  }

  public static HelpCenterRemoteApiFactory create(HelpCenterModule module,
      Provider<Retrofit> provider) {
    return new HelpCenterRemoteApiFactory(module, provider);
  }

  public static HelpCenterRemoteApi provideHelpCenterRemoteApi(HelpCenterModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterRemoteApi(retrofit));
  }
}
