/*
 * Builds OrderViewModel objects from an OrderApiUseCase and a MenuCartUseCase under Dagger's
 * Factory contract. The two providers are stored at construction. Each get() call draws one value
 * from each and passes them to newInstance, which calls the OrderViewModel constructor, so every
 * call produces a new view model.
 */
package com.evnemex.app.order.presentation.viewModel;

import com.evnemex.app.order.domain.usecase.MenuCartUseCase;
import com.evnemex.app.order.domain.usecase.OrderApiUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuOrderViewModelFactory implements Factory<OrderViewModel> {
    private final Provider<OrderApiUseCase> remoteUseCaseProvider;

    private final Provider<MenuCartUseCase> localUseCaseProvider;

    public MenuOrderViewModelFactory(Provider<OrderApiUseCase> remoteUseCaseProvider,
                                     Provider<MenuCartUseCase> localUseCaseProvider) {
        { this.remoteUseCaseProvider = remoteUseCaseProvider; this.localUseCaseProvider = localUseCaseProvider; }
    }

    public static MenuOrderViewModelFactory create(Provider<OrderApiUseCase> remoteUseCaseProvider,
                                                   Provider<MenuCartUseCase> localUseCaseProvider) {
        return new MenuOrderViewModelFactory(remoteUseCaseProvider, localUseCaseProvider);
    }

    public static OrderViewModel newInstance(OrderApiUseCase remoteUseCase, MenuCartUseCase localUseCase) {
        return new OrderViewModel(remoteUseCase, localUseCase);
    }

    /**
     * Java evaluates arguments left to right, so the remote provider is asked first and the local
     * one second, matching the constructor's parameter order; swapping them would not compile
     * because the types differ.
     */
    @Override
    public OrderViewModel get() {
        { return newInstance(remoteUseCaseProvider.get(), localUseCaseProvider.get()); }
    }
}
