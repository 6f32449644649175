/*
 * Dagger module for recent orders with a two-step chain. The shared Retrofit creates the remote
 * API, and the repository implementation is built over it. Both are singletons in the component.
 */
package app.di2

import com.evnemex.app.profile.data.remote.RecentOrderRemoteApi
import com.evnemex.app.profile.data.remote.RecentOrderRepoImpl
import com.evnemex.app.profile.domain.repositories.RecentOrderRepo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class RecentOrderModule {

    @Provides
    @Singleton
    fun provideRecentOrderRemoteApi(retrofit: Retrofit): RecentOrderRemoteApi {
        return retrofit.create(RecentOrderRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRecentOrderRepo(api: RecentOrderRemoteApi): RecentOrderRepo =
        RecentOrderRepoImpl(api)
}
