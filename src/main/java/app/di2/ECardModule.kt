/*
 * Dagger module for e-cards. Retrofit yields the remote API and the API backs the repository. The
 * gift-card validator is created on its own with no inputs. Each binding is singleton-scoped, so
 * callers share one instance per component.
 */
package app.di2

import com.evnemex.app.gift.data.remote.ECardRemoteApi
import com.evnemex.app.gift.domain.repositories.ECardRepo
import com.evnemex.app.gift.domain.usecases.GiftCardValidator
import app.giftcard.data.ECardRepoImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ECardModule {

    @Provides
    @Singleton
    fun provideECardRemoteApi(retrofit: Retrofit): ECardRemoteApi {
        return retrofit.create(ECardRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideECardRepo(api: ECardRemoteApi): ECardRepo = ECardRepoImpl(api)

    @Provides
    @Singleton
    fun provideECardUseCase(): GiftCardValidator = GiftCardValidator()
}
