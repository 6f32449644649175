/*
 * Supplies MenuRemoteRepo to Dagger, built by MenuModule from a MenuRemoteApi obtained through the
 * injected provider. With MenuRemoteApiFactory as that provider, one get() here walks from
 * Retrofit to API to repository, all resolved at call time.
 */
package app.di2;

import com.evnemex.app.order.data.remote.MenuRemoteApi;
import com.evnemex.app.order.domain.repositories.MenuRemoteRepo;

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
public final class MenuRemoteRepoFactory implements Factory<MenuRemoteRepo> {
  private final MenuModule module;

  private final Provider<MenuRemoteApi> provider;

  public MenuRemoteRepoFactory(MenuModule module, Provider<MenuRemoteApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MenuRemoteRepo get() {
    // The API is fetched before the module runs, and fetched again on every call.
    return provideMenuRemoteRepo(module, provider.get());
  }

  public static MenuRemoteRepoFactory create(MenuModule module,
      Provider<MenuRemoteApi> provider) {
    return new MenuRemoteRepoFactory(module, provider);
  }

  public static MenuRemoteRepo provideMenuRemoteRepo(MenuModule instance,
      MenuRemoteApi menuRemoteApi) {
    // Null from the module raises NullPointerException rather than reaching injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuRemoteRepo(menuRemoteApi));
  }
}
