/*
 * Wires the home feature into Dagger: Retrofit builds the home API and the repository wraps it,
 * both as single instances per component.
 */
package app.di2

import app.home.data.HomeRepositoryImpl
import com.evnemex.app.home.data.remote.HomeRemoteApi
import com.evnemex.app.home.domain.repositories.HomeRepo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class HomeModule {

  @Provides
  @Singleton
  fun provideHomeRemoteApi(retrofit: Retrofit): HomeRemoteApi {
    return retrofit.create(HomeRemoteApi::class.java)
  }

  @Provides
  @Singleton
  fun provideHomeRepo(api: HomeRemoteApi): HomeRepo {
    return HomeRepositoryImpl(api)
  }
}
