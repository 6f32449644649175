/*
 * Builds PaymentViewModel objects from three providers kept for the factory's lifetime. Each get()
 * call pulls one value from every provider and passes the three to newInstance, which runs the
 * view model's constructor. The static create method wraps the same constructor, and newInstance
 * lets a caller skip providers when it already holds the dependencies.
 */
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
   * None of the three providers is queried at construction, so making this factory creates no
   * validator or use case.
   */
  private final Provider<PaymentValidator> paymentValidatorProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<EventUseCase> eventUseCaseProvider;

  public PaymentViewModelFactory(Provider<PaymentValidator> paymentValidatorProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<EventUseCase> eventUseCaseProvider) {
    this.paymentValidatorProvider = paymentValidatorProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.eventUseCaseProvider = eventUseCaseProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Java evaluates arguments left to right, so the validator is fetched first, then the payment
    // use case, then the event use case. Each call builds a new view model.
    return newInstance(paymentValidatorProvider.get(), paymentUseCaseProvider.get(), eventUseCaseProvider.get());
  }

  public static PaymentViewModelFactory create(Provider<PaymentValidator> paymentValidatorProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<EventUseCase> eventUseCaseProvider) {
    return new PaymentViewModelFactory(paymentValidatorProvider, paymentUseCaseProvider, eventUseCaseProvider);
  }

  public static PaymentViewModel newInstance(PaymentValidator paymentValidator, PaymentUseCase paymentUseCase,
      EventUseCase eventUseCase) {
    return new PaymentViewModel(paymentValidator, paymentUseCase, eventUseCase);
  }
}
