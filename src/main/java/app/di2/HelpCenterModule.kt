/*
 * Supplies help-center and reward bindings to Dagger, turning the graph's Retrofit instance into
 * the remote API and that API into the repository, each kept as one instance per component.
 */
package app.di2

import com.evnemex.app.profile.data.remote.HelpCenterRemoteApi
import com.evnemex.app.profile.data.remote.HelpCenterRepoImpl
import com.evnemex.app.profile.domain.repositories.HelpCenterRepo
import com.evnemex.app.rewards.domain.usecase.RewardUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class HelpCenterModule {

  @Provides
  @Singleton
  fun provideRewardsUseCase(): RewardUseCases {
    // Needs nothing from the graph, and every requester in the component gets this same instance.
    return RewardUseCases()
  }

  @Provides
  @Singleton
  fun provideHelpCenterRemoteApi(retrofit: Retrofit): HelpCenterRemoteApi {
    return retrofit.create(HelpCenterRemoteApi::class.java)
  }

  @Provides
  @Singleton
  fun provideHelpCenterRepo(api: HelpCenterRemoteApi): HelpCenterRepo {
    return HelpCenterRepoImpl(api)
  }
}
