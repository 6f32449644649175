/*
 * Produces GlobalSearchUseCase objects for Dagger, built on a MenuCartUseCase rather than on a
 * repository. get() asks the stored provider for that use case and passes it to the constructor
 * through newInstance.
 */
package com.evnemex.app.search.domain.usecases;

import com.evnemex.app.order.domain.usecase.MenuCartUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCaseFactory implements Factory<GlobalSearchUseCase> {
  /**
   * Supplies the MenuCartUseCase that the search use case is constructed with. It is resolved only
   * inside get(), not when the factory is built.
   */
  private final Provider<MenuCartUseCase> menuLocalUseCaseProvider;

  public SearchUseCaseFactory(Provider<MenuCartUseCase> menuLocalUseCaseProvider) {
    this.menuLocalUseCaseProvider = menuLocalUseCaseProvider;
  }

  @Override
  public GlobalSearchUseCase get() {
    return newInstance(menuLocalUseCaseProvider.get());
  }

  public static SearchUseCaseFactory create(Provider<MenuCartUseCase> menuLocalUseCaseProvider) {
    return new SearchUseCaseFactory(menuLocalUseCaseProvider);
  }

  public static GlobalSearchUseCase newInstance(MenuCartUseCase menuLocalUseCase) {
    return new GlobalSearchUseCase(menuLocalUseCase);
  }
}
