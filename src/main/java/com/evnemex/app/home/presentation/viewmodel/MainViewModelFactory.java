/*
 * Builds SetPinViewModel objects from ten providers: home data, home, news list, news constants,
 * blog, menu cart, order API, gift card validation, order tracking and events. Construction runs
 * in two steps. First, the constructor or create() keeps the providers. Then get() resolves all
 * ten in declaration order and passes them to newInstance(), which forwards them unchanged to the
 * SetPinViewModel constructor. The same parameter order is shared by the constructor, create(),
 * get() and newInstance(), so any change to it has to be made in all four places.
 */
package com.evnemex.app.home.presentation.viewmodel;

import com.evnemex.app.blog.domain.usecase.BlogUseCase;
import com.evnemex.app.events.domain.usecase.EventUseCase;
import com.evnemex.app.gift.domain.usecases.GiftCardValidator;
import com.evnemex.app.home.domain.usecase.HomeDataUseCase;
import com.evnemex.app.home.domain.usecase.HomeUseCase;
import com.evnemex.app.home.domain.usecase.NewsListUseCase;
import com.evnemex.app.home.domain.usecase.NewsUseCaseConstants;
import com.evnemex.app.order.domain.usecase.MenuCartUseCase;
import com.evnemex.app.order.domain.usecase.OrderApiUseCase;
import com.evnemex.app.track_order.domain.usecases.TrackOrderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModelFactory implements Factory<SetPinViewModel> {
  private final Provider<HomeDataUseCase> homeDataUseCase;

  private final Provider<HomeUseCase> homeUseCase;

  private final Provider<NewsListUseCase> newsUseCase;

  private final Provider<NewsUseCaseConstants> newsUseCaseConstants;

  private final Provider<BlogUseCase> blogUseCase;

  private final Provider<MenuCartUseCase> menuCartUseCase;

  private final Provider<OrderApiUseCase> orderUseCase;

  private final Provider<GiftCardValidator> giftCardValidator;

  private final Provider<TrackOrderUseCase> trackOrderUseCase;

  private final Provider<EventUseCase> eventUseCase;

  // Only stores the providers. No dependency is resolved until get() runs, so creating the factory
  // does not create any use case.
  public MainViewModelFactory(Provider<HomeDataUseCase> homeDataUseCase,
      Provider<HomeUseCase> homeUseCase, Provider<NewsListUseCase> newsUseCase,
      Provider<NewsUseCaseConstants> newsUseCaseConstants, Provider<BlogUseCase> blogUseCase,
      Provider<MenuCartUseCase> menuCartUseCase, Provider<OrderApiUseCase> orderUseCase,
      Provider<GiftCardValidator> giftCardValidator, Provider<TrackOrderUseCase> trackOrderUseCase,
      Provider<EventUseCase> eventUseCase) {
    this.homeDataUseCase = homeDataUseCase;
    this.homeUseCase = homeUseCase;
    this.newsUseCase = newsUseCase;
    this.newsUseCaseConstants = newsUseCaseConstants;
    this.blogUseCase = blogUseCase;
    this.menuCartUseCase = menuCartUseCase;
    this.orderUseCase = orderUseCase;
    this.giftCardValidator = giftCardValidator;
    this.trackOrderUseCase = trackOrderUseCase;
    this.eventUseCase = eventUseCase;
  }

  @Override
  public SetPinViewModel get() {
    // All ten providers are queried on every call, in argument order from homeDataUseCase to
    // eventUseCase, and each call produces a new SetPinViewModel. If any provider throws, the call
    // ends before the view model is built and before the providers after it are asked.
    return newInstance(homeDataUseCase.get(), homeUseCase.get(), newsUseCase.get(), newsUseCaseConstants.get(), blogUseCase.get(), menuCartUseCase.get(), orderUseCase.get(), giftCardValidator.get(), trackOrderUseCase.get(),eventUseCase.get());
  }

  public static MainViewModelFactory create(Provider<HomeDataUseCase> homeDataUseCase,
      Provider<HomeUseCase> homeUseCase, Provider<NewsListUseCase> newsUseCase,
      Provider<NewsUseCaseConstants> newsUseCaseConstants, Provider<BlogUseCase> blogUseCase,
      Provider<MenuCartUseCase> menuCartUseCase, Provider<OrderApiUseCase> orderUseCase,
      Provider<GiftCardValidator> giftCardValidator, Provider<TrackOrderUseCase> trackOrderUseCase,
          Provider<EventUseCase> eventUseCase) {
    return new MainViewModelFactory(homeDataUseCase, homeUseCase, newsUseCase, newsUseCaseConstants, blogUseCase, menuCartUseCase, orderUseCase, giftCardValidator, trackOrderUseCase,eventUseCase);
  }

  // newInstance() lets tests or other callers build the view model from plain objects without
  // providers.
  public static SetPinViewModel newInstance(HomeDataUseCase homeDataUseCase,
          HomeUseCase homeUseCase, NewsListUseCase newsUseCase, NewsUseCaseConstants newsUseCaseConstants, BlogUseCase blogUseCase, MenuCartUseCase menuCartUseCase, OrderApiUseCase orderUseCase, GiftCardValidator giftCardValidator, TrackOrderUseCase trackOrderUseCase, EventUseCase eventUseCase) {
    // Each of the ten parameters has a distinct type, so passing them out of order would be a
    // compile error rather than a silent mix-up.
    return new SetPinViewModel(homeDataUseCase, homeUseCase, newsUseCase, newsUseCaseConstants, blogUseCase, menuCartUseCase, orderUseCase, giftCardValidator, trackOrderUseCase,eventUseCase);
  }
}
