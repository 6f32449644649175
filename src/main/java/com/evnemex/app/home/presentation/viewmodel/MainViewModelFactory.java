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
  private final Provider<HomeDataUseCase> homeOrderUseCase;

  private final Provider<HomeUseCase> homeUseCase;

  private final Provider<NewsListUseCase> newsUseCase;

  private final Provider<NewsUseCaseConstants> homeCouponUseCase;

  private final Provider<BlogUseCase> blogUseCase;

  private final Provider<MenuCartUseCase> orderHistoryUseCase;

  private final Provider<OrderApiUseCase> orderUseCase;

  private final Provider<GiftCardValidator> giftUseCase;

  private final Provider<TrackOrderUseCase> trackOrderUseCase;

  private final Provider<EventUseCase> eventRewardUseCase;

  public MainViewModelFactory(Provider<HomeDataUseCase> homeOrderUseCase,
      Provider<HomeUseCase> homeUseCase, Provider<NewsListUseCase> newsUseCase,
      Provider<NewsUseCaseConstants> homeCouponUseCase, Provider<BlogUseCase> blogUseCase,
      Provider<MenuCartUseCase> orderHistoryUseCase, Provider<OrderApiUseCase> orderUseCase,
      Provider<GiftCardValidator> giftUseCase, Provider<TrackOrderUseCase> trackOrderUseCase,
      Provider<EventUseCase> eventRewardUseCase) {
    this.homeOrderUseCase = homeOrderUseCase;
    this.homeUseCase = homeUseCase;
    this.newsUseCase = newsUseCase;
    this.homeCouponUseCase = homeCouponUseCase;
    this.blogUseCase = blogUseCase;
    this.orderHistoryUseCase = orderHistoryUseCase;
    this.orderUseCase = orderUseCase;
    this.giftUseCase = giftUseCase;
    this.trackOrderUseCase = trackOrderUseCase;
    this.eventRewardUseCase = eventRewardUseCase;
  }

  @Override
  public SetPinViewModel get() {
    // Ten provider calls run in this fixed left-to-right order on each get(). If any one fails,
    // the rest are not asked. On success the result is a new SetPinViewModel.
    return newInstance(homeOrderUseCase.get(), homeUseCase.get(), newsUseCase.get(), homeCouponUseCase.get(), blogUseCase.get(), orderHistoryUseCase.get(), orderUseCase.get(), giftUseCase.get(), trackOrderUseCase.get(),eventRewardUseCase.get());
  }

  public static MainViewModelFactory create(Provider<HomeDataUseCase> homeOrderUseCase,
      Provider<HomeUseCase> homeUseCase, Provider<NewsListUseCase> newsUseCase,
      Provider<NewsUseCaseConstants> homeCouponUseCase, Provider<BlogUseCase> blogUseCase,
      Provider<MenuCartUseCase> orderHistoryUseCase, Provider<OrderApiUseCase> orderUseCase,
      Provider<GiftCardValidator> giftUseCase, Provider<TrackOrderUseCase> trackOrderUseCase,
          Provider<EventUseCase> eventRewardUseCase) {
    // Passes the ten providers through in constructor-parameter order. They are stored as given,
    // with no null check.
    return new MainViewModelFactory(homeOrderUseCase, homeUseCase, newsUseCase, homeCouponUseCase, blogUseCase, orderHistoryUseCase, orderUseCase, giftUseCase, trackOrderUseCase,eventRewardUseCase);
  }

  public static SetPinViewModel newInstance(HomeDataUseCase homeOrderUseCase,
          HomeUseCase homeUseCase, NewsListUseCase newsUseCase, NewsUseCaseConstants homeCouponUseCase, BlogUseCase blogUseCase, MenuCartUseCase orderHistoryUseCase, OrderApiUseCase orderUseCase, GiftCardValidator giftUseCase, TrackOrderUseCase trackOrderUseCase, EventUseCase eventRewardUseCase) {
    // Argument order must match the SetPinViewModel constructor exactly. For example, the
    // GiftCardValidator goes eighth and the TrackOrderUseCase ninth.
    return new SetPinViewModel(homeOrderUseCase, homeUseCase, newsUseCase, homeCouponUseCase, blogUseCase, orderHistoryUseCase, orderUseCase, giftUseCase, trackOrderUseCase,eventRewardUseCase);
  }
}
