/*
 * Supplies PaymentUseCase objects built from a PaymentRepo under Dagger's Factory contract. The
 * stored provider is queried on each get() call, and the repo it returns goes to newInstance,
 * which constructs a new use case.
 */
package com.evnemex.app.payment.domain.usecase;

import com.evnemex.app.payment.domain.repositories.PaymentRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentUseCaseFactory implements Factory<PaymentUseCase> {
    private final Provider<PaymentRepo> paymentRepoProvider;

    public PaymentUseCaseFactory(Provider<PaymentRepo> paymentRepoProvider) {

        { this.paymentRepoProvider = paymentRepoProvider; }
    }

    public static PaymentUseCaseFactory create(Provider<PaymentRepo> paymentRepoProvider) {
        return new PaymentUseCaseFactory(paymentRepoProvider);
    }

    /**
     * Usable directly with a ready PaymentRepo, skipping the provider; no instance is cached here,
     * so every call gives a separate PaymentUseCase.
     */
    public static PaymentUseCase newInstance(PaymentRepo paymentRepo) {
        return new PaymentUseCase(paymentRepo);
    }

    @Override
    public PaymentUseCase get() {
        {return newInstance(paymentRepoProvider.get()); }
    }
}
