/*
 * Returns the NewsUseCaseConstants object from NewsModule.provideNewsUseCase. The factory and its
 * static method use the HomeUseCase name, while the module method and the returned type do not.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.home.domain.usecase.NewsUseCaseConstants;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeUseCaseFactory implements Factory<NewsUseCaseConstants> {
  private final NewsModule module;

  public HomeUseCaseFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public NewsUseCaseConstants get() {
    return provideHomeUseCase(module);
  }

  public static HomeUseCaseFactory create(NewsModule module) {
    return new HomeUseCaseFactory(module);
  }

  public static NewsUseCaseConstants provideHomeUseCase(NewsModule module) {
    // A null from the module is rejected with NullPointerException, and no instance is kept
    // between calls.
    return Preconditions.checkNotNullFromProvides(module.provideNewsUseCase());
  }
}
