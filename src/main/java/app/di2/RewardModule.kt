/*
 * Dagger module for rewards. The mobile number validator is bound on its own, and the rewards API
 * comes from the shared Retrofit. RemoteRewardRepo wraps that API to satisfy RewardRepo, and each
 * binding is singleton-scoped.
 */
package app.di2

import com.evnemex.app.rewards.data.remote.RemoteRewardRepo
import com.evnemex.app.rewards.data.remote.RewardRemoteApi
import com.evnemex.app.rewards.domain.repositories.RewardRepo
import com.evnemex.app.rewards.domain.usecase.MobileNumberValidator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class RewardModule {
    @Provides
    @Singleton
    fun provideRewardUseCase(): MobileNumberValidator = MobileNumberValidator()

    @Provides
    @Singleton
    fun provideRewardRemoteApi(retrofit: Retrofit): RewardRemoteApi {
        return retrofit.create(RewardRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRewardRepo(api: RewardRemoteApi): RewardRepo = RemoteRewardRepo(api)
}
