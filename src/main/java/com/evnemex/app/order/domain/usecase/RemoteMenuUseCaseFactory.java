/*
 * Supplies BasketUseCase objects built from a MenuRemoteRepo under Dagger's Factory contract,
 * taking the same repo type as the OrderApiUseCase factory. create() keeps the provider, and get()
 * turns each provider value into a new use case through newInstance.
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
public final class RemoteMenuUseCaseFactory implements Factory<BasketUseCase> {
    private final Provider<MenuRemoteRepo> remoteRepoProvider;

    public RemoteMenuUseCaseFactory(Provider<MenuRemoteRepo> remoteRepoProvider) {
        {this.remoteRepoProvider=remoteRepoProvider;}
    }
    public static RemoteMenuUseCaseFactory create(Provider<MenuRemoteRepo> remoteRepoProvider) {
        return new RemoteMenuUseCaseFactory(remoteRepoProvider);
    }

    public static BasketUseCase newInstance(MenuRemoteRepo remoteRepo) {
        return new BasketUseCase(remoteRepo);
    }

    @Override
    public BasketUseCase get() {
        // The repo is requested again on every call; whether it is the same object each time is up
        // to its binding.
        return  newInstance(remoteRepoProvider.get());
    }

}
