/*
 * Builds OrderMenuViewModel objects from four use cases under Dagger's Factory contract. The
 * constructor or create() keeps one provider per dependency. get() asks all four providers for a
 * value in constructor-parameter order and hands them to newInstance, which calls the
 * OrderMenuViewModel constructor. Every call produces a new view model, and the factory itself
 * keeps nothing between calls.
 */
package com.evnemex.app.order.presentation.viewModel;

import com.evnemex.app.order.domain.usecase.BasketUseCase;
import com.evnemex.app.order.domain.usecase.MenuCartUseCase;
import com.evnemex.app.order.domain.usecase.OrderApiUseCase;
import com.evnemex.app.order.domain.usecase.ProductBasketUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderSummaryViewModelFactory implements Factory<OrderMenuViewModel> {
    /**
     * Supplies the BasketUseCase, which is built over the remote repo.
     */
    private final Provider<BasketUseCase> remoteUseCaseProvider;

    /**
     * Supplies the ProductBasketUseCase; if it is bound through LocalMenuCombinedUseCaseFactory,
     * it wraps its own MenuCartUseCase, so the view model may see that type twice, and whether the
     * two are the same object depends on the binding.
     */
    private final Provider<ProductBasketUseCase> localCombinedProvider;

    /**
     * Supplies the OrderApiUseCase, the second use case in this graph that reads the remote repo.
     */
    private final Provider<OrderApiUseCase> remoteListProvider;

    private final Provider<MenuCartUseCase> localUseCaseProvider;

    public OrderSummaryViewModelFactory(Provider<BasketUseCase> remoteUseCaseProvider,
                                        Provider<ProductBasketUseCase> localCombinedProvider,
                                        Provider<OrderApiUseCase> remoteListProvider,
                                        Provider<MenuCartUseCase> localUseCaseProvider) {
        { this.remoteUseCaseProvider = remoteUseCaseProvider; this.localCombinedProvider = localCombinedProvider; this.remoteListProvider = remoteListProvider; this.localUseCaseProvider = localUseCaseProvider; }
    }

    public static OrderSummaryViewModelFactory create(Provider<BasketUseCase> remoteUseCaseProvider,
                                                      Provider<ProductBasketUseCase> localCombinedProvider, Provider<OrderApiUseCase> remoteListProvider,
                                                      Provider<MenuCartUseCase> localUseCaseProvider) {
        return new OrderSummaryViewModelFactory(remoteUseCaseProvider, localCombinedProvider, remoteListProvider, localUseCaseProvider);
    }

    /**
     * Parameter order here fixes the order of the get() calls below: BasketUseCase,
     * ProductBasketUseCase, OrderApiUseCase, then MenuCartUseCase.
     */
    public static OrderMenuViewModel newInstance(BasketUseCase remoteUseCase, ProductBasketUseCase localCombined,
                                                 OrderApiUseCase remoteList, MenuCartUseCase localUseCase) {
        return new OrderMenuViewModel(remoteUseCase, localCombined, remoteList, localUseCase);
    }

    /**
     * A provider that throws stops construction, and any providers after it in the argument list
     * are never queried.
     */
    @Override
    public OrderMenuViewModel get() {
        { return newInstance(remoteUseCaseProvider.get(), localCombinedProvider.get(), remoteListProvider.get(), localUseCaseProvider.get()); }
    }
}
