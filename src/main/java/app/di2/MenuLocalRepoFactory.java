/*
 * Supplies MenuLocalRepo to Dagger straight from MenuModule. It has no other dependency, so the
 * factory holds only the module and get() forwards to the static provide method.
 */
package app.di2;

import com.evnemex.app.order.domain.repositories.MenuLocalRepo;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class MenuLocalRepoFactory implements Factory<MenuLocalRepo> {
  private final MenuModule module;

  public MenuLocalRepoFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public MenuLocalRepo get() {
    return provideMenuLocalRepo(module);
  }

  public static MenuLocalRepoFactory create(MenuModule module) {
    return new MenuLocalRepoFactory(module);
  }

  public static MenuLocalRepo provideMenuLocalRepo(MenuModule instance) {
    // Called again on every get(); a null from the module is turned into a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuLocalRepo());
  }
}
