/*
 * Supplies store bindings to Dagger: Retrofit builds the store API that backs StoreRepo, plus a
 * status use case, each one instance per component.
 */
package app.di2

import app.store.basket.BasketRepoImpl
import com.evnemex.app.store.data.remote.StoreRemoteApi
import com.evnemex.app.store.domain.repositories.StoreRepo
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class StoreModule {

  @Provides
  @Singleton
  fun provideStoreRemoteApi(retrofit: Retrofit): StoreRemoteApi {
    return retrofit.create(StoreRemoteApi::class.java)
  }

  @Provides
  @Singleton
  fun provideStoreRepo(api: StoreRemoteApi): StoreRepo {
    // StoreRepo is bound to BasketRepoImpl, so anything injecting StoreRepo receives this basket
    // implementation.
    return BasketRepoImpl(api)
  }

  @Provides
  @Singleton
  fun provideStoreUseCase(): StoreStatusUseCase {
    return StoreStatusUseCase()
  }
}
