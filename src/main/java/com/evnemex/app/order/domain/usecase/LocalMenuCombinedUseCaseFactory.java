/*
 * Builds ProductBasketUseCase objects out of a MenuLocalRepo and a MenuCartUseCase under Dagger's
 * Factory contract. The constructor or create() keeps the two providers. Each get() call asks both
 * providers for a value, repo first, and hands the pair to newInstance, which calls the
 * ProductBasketUseCase constructor. newInstance can also be called on its own with dependencies
 * already in hand.
 */
package com.evnemex.app.order.domain.usecase;

import com.evnemex.app.order.domain.repositories.MenuLocalRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalMenuCombinedUseCaseFactory implements Factory<ProductBasketUseCase> {
    private final Provider<MenuLocalRepo> localRepoProvider;

    private final Provider<MenuCartUseCase> localUseCaseProvider;

    public LocalMenuCombinedUseCaseFactory(Provider<MenuLocalRepo> localRepoProvider,
                                           Provider<MenuCartUseCase> localUseCaseProvider) {
        { this.localRepoProvider = localRepoProvider; this.localUseCaseProvider = localUseCaseProvider; }
    }

    public static LocalMenuCombinedUseCaseFactory create(Provider<MenuLocalRepo> localRepoProvider,
                                                         Provider<MenuCartUseCase> localUseCaseProvider) {
        return new LocalMenuCombinedUseCaseFactory(localRepoProvider, localUseCaseProvider);
    }

    /**
     * Nothing is cached here, so each call yields a new ProductBasketUseCase; whether its two
     * arguments are shared between calls depends on how the providers are bound.
     */
    public static ProductBasketUseCase newInstance(MenuLocalRepo localRepo, MenuCartUseCase localUseCase) {
        return new ProductBasketUseCase(localRepo, localUseCase);
    }

    @Override
    public ProductBasketUseCase get() {
        { return newInstance(localRepoProvider.get(), localUseCaseProvider.get()); }
    }
}
