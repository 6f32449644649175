package com.evnemex.app.payment.presentation.viewmodel;

import com.evnemex.app.events.domain.usecase.EventUseCase;
import com.evnemex.app.payment.domain.usecase.PaymentUseCase;
import com.evnemex.app.payment.domain.usecase.PaymentValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  /**
   * This provider supplies a PaymentValidator, which becomes the first PaymentViewModel
   * constructor argument.
   */
  private final Provider<PaymentValidator> paymentUseCaseProvider;

  private final Provider<PaymentUseCase> paymentUseCase2Provider;

  private final Provider<EventUseCase> eventUseCaseProvider;

  public PaymentViewModelFactory(Provider<PaymentValidator> paymentUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCase2Provider,
      Provider<EventUseCase> eventUseCaseProvider) {
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.paymentUseCase2Provider = paymentUseCase2Provider;
    this.eventUseCaseProvider = eventUseCaseProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Nothing is cached here: each call queries all three providers, left to right, and builds a
    // new PaymentViewModel.
    return newInstance(paymentUseCaseProvider.get(), paymentUseCase2Provider.get(), eventUseCaseProvider.get());
  }

  public static PaymentViewModelFactory create(Provider<PaymentValidator> paymentUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCase2Provider,
      Provider<EventUseCase> eventUseCaseProvider) {
    return new PaymentViewModelFactory(paymentUseCaseProvider, paymentUseCase2Provider, eventUseCaseProvider);
  }

  /**
   * Builds the view model from ready instances without providers; the argument order must match
   * the PaymentViewModel constructor.
   */
  public static PaymentViewModel newInstance(PaymentValidator paymentUseCase, PaymentUseCase paymentUseCase2,
      EventUseCase eventUseCase) {
    return new PaymentViewModel(paymentUseCase, paymentUseCase2, eventUseCase);
  }
}
