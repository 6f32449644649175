/*
 * Builds SearchViewModel instances for Dagger from four use cases: GlobalSearchUseCase2,
 * GlobalSearchUseCase, MenuCartUseCase and OrderApiUseCase. The constructor and create() just keep
 * the four providers. get() resolves all four and passes them by position to newInstance, which
 * forwards them to the SearchViewModel constructor in the same order. The four parameters have
 * distinct types, so swapping any two of them fails to compile instead of silently mixing them up.
 */
package com.evnemex.app.search.presentation.viewModel;

import com.evnemex.app.order.domain.usecase.MenuCartUseCase;
import com.evnemex.app.order.domain.usecase.OrderApiUseCase;
import com.evnemex.app.search.domain.usecases.GlobalSearchUseCase;
import com.evnemex.app.search.domain.usecases.GlobalSearchUseCase2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  /**
   * The field names do not mirror the types: globalSearchUseCaseProvider yields
   * GlobalSearchUseCase2, while searchUseCaseProvider below yields GlobalSearchUseCase.
   */
  private final Provider<GlobalSearchUseCase2> globalSearchUseCaseProvider;

  private final Provider<GlobalSearchUseCase> searchUseCaseProvider;

  private final Provider<MenuCartUseCase> menuLocalUseCaseProvider;

  private final Provider<OrderApiUseCase> menuRemoteUseCaseProvider;

  public SearchViewModelFactory(Provider<GlobalSearchUseCase2> globalSearchUseCaseProvider,
      Provider<GlobalSearchUseCase> searchUseCaseProvider,
      Provider<MenuCartUseCase> menuLocalUseCaseProvider,
      Provider<OrderApiUseCase> menuRemoteUseCaseProvider) {
    this.globalSearchUseCaseProvider = globalSearchUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.menuLocalUseCaseProvider = menuLocalUseCaseProvider;
    this.menuRemoteUseCaseProvider = menuRemoteUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // The providers are resolved left to right on every call. A failure in an earlier provider
    // stops the later ones from being asked, and no view model is built.
    return newInstance(globalSearchUseCaseProvider.get(), searchUseCaseProvider.get(), menuLocalUseCaseProvider.get(), menuRemoteUseCaseProvider.get());
  }

  public static SearchViewModelFactory create(
      Provider<GlobalSearchUseCase2> globalSearchUseCaseProvider,
      Provider<GlobalSearchUseCase> searchUseCaseProvider,
      Provider<MenuCartUseCase> menuLocalUseCaseProvider,
      Provider<OrderApiUseCase> menuRemoteUseCaseProvider) {
    return new SearchViewModelFactory(globalSearchUseCaseProvider, searchUseCaseProvider, menuLocalUseCaseProvider, menuRemoteUseCaseProvider);
  }

  public static SearchViewModel newInstance(GlobalSearchUseCase2 globalSearchUseCase,
      GlobalSearchUseCase searchUseCase, MenuCartUseCase menuLocalUseCase,
      OrderApiUseCase menuRemoteUseCase) {
    return new SearchViewModel(globalSearchUseCase, searchUseCase, menuLocalUseCase, menuRemoteUseCase);
  }
}
