/*
 * Supplies OrderApiUseCase objects built from a MenuRemoteRepo under Dagger's Factory contract.
 * The stored provider is queried on each get() call, and the repo it returns goes to newInstance,
 * which constructs the use case, so no instance is kept here.
 */
package com.evnemex.app.order.domain.usecase;

import com.evnemex.app.order.domain.repositories.MenuRemoteRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteMenuListUseCaseFactory implements Factory<OrderApiUseCase> {
    private final Provider<MenuRemoteRepo> remoteRepoProvider;

    public RemoteMenuListUseCaseFactory(Provider<MenuRemoteRepo> remoteRepoProvider) {
        { this.remoteRepoProvider = remoteRepoProvider; }
    }

    public static RemoteMenuListUseCaseFactory create(Provider<MenuRemoteRepo> remoteRepoProvider) {
        return new RemoteMenuListUseCaseFactory(remoteRepoProvider);
    }

    /**
     * Callable directly with a ready MenuRemoteRepo, bypassing the provider.
     */
    public static OrderApiUseCase newInstance(MenuRemoteRepo remoteRepo) {
        return new OrderApiUseCase(remoteRepo);
    }

    @Override
    public OrderApiUseCase get() {
        {return  newInstance(remoteRepoProvider.get()); }
    }

}
