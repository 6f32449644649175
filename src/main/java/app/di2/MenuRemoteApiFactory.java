/*
 * Supplies MenuRemoteApi to Dagger by giving MenuModule a Retrofit taken from the injected
 * provider. get() resolves that Retrofit each time it runs, so the factory keeps no API instance.
 * It then delegates to the static method, which can also be used without a factory object.
 */
package app.di2;

import com.evnemex.app.order.data.remote.MenuRemoteApi;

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
public final class MenuRemoteApiFactory implements Factory<MenuRemoteApi> {
  private final MenuModule module;

  private final Provider<Retrofit> provider;

  public MenuRemoteApiFactory(MenuModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MenuRemoteApi get() {
    return provideMenuRemoteApi(module, provider.get());
  }

  public static MenuRemoteApiFactory create(MenuModule module,
      Provider<Retrofit> provider) {
    return new MenuRemoteApiFactory(module, provider);
  }

  public static MenuRemoteApi provideMenuRemoteApi(MenuModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so injected code never receives a
    // null MenuRemoteApi.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuRemoteApi(retrofit));
  }
}
