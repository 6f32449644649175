/*
 * Supplies MenuCartUseCase objects built from one MenuLocalRepo under Dagger's Factory contract.
 * create() or the constructor keeps the repo provider; every get() asks that provider for a repo
 * and passes it to newInstance, which constructs a new use case.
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
public final class LocalMenuUseCaseFactory implements Factory<MenuCartUseCase> {
    private final Provider<MenuLocalRepo> localRepoProvider;

    public LocalMenuUseCaseFactory(Provider<MenuLocalRepo> localRepoProvider) {
        { this.localRepoProvider = localRepoProvider; }
    }

    public static LocalMenuUseCaseFactory create(Provider<MenuLocalRepo> localRepoProvider) {
        return new LocalMenuUseCaseFactory(localRepoProvider);
    }

    /**
     * Usable directly when a MenuLocalRepo is already at hand, with no provider involved.
     */
    public static MenuCartUseCase newInstance(MenuLocalRepo localRepo) {
        return new MenuCartUseCase(localRepo);
    }

    @Override
    public MenuCartUseCase get() {
        { return newInstance(localRepoProvider.get()); }
    }
}
