/*
 * Dagger module for payments. The validator is built on its own, while the shared Retrofit creates
 * the payment API, which the repository implementation then wraps. All three bindings are
 * singletons, so the whole component shares each instance.
 */
package app.di2

import com.evnemex.app.payment.data.remote.PaymentRemoteApi
import com.evnemex.app.payment.data.remote.PaymentRepoImpl
import com.evnemex.app.payment.domain.repositories.PaymentRepo
import com.evnemex.app.payment.domain.usecase.PaymentValidator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class PaymentModule {

    @Provides
    @Singleton
    fun providePaymentValidator(): PaymentValidator = PaymentValidator()

    @Provides
    @Singleton
    fun providePaymentRemoteApi(retrofit: Retrofit): PaymentRemoteApi {
        return retrofit.create(PaymentRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun providePaymentRepo(api: PaymentRemoteApi): PaymentRepo = PaymentRepoImpl(api)
}
