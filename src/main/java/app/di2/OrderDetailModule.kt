/*
 * Dagger module for order details, wiring two singletons. Retrofit creates the remote API from its
 * interface, and the repository implementation wraps that API. No use case is bound here.
 */
package app.di2

import com.evnemex.app.track_order.data.remote.OrderDetailRemoteApi
import com.evnemex.app.track_order.data.remote.OrderDetailRepoImpl
import com.evnemex.app.track_order.domain.repositories.OrderDetailRepo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class OrderDetailModule {

    @Provides
    @Singleton
    fun provideOrderDetailRemoteApi(retrofit: Retrofit): OrderDetailRemoteApi {
        return retrofit.create(OrderDetailRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOrderDetailRepo(api: OrderDetailRemoteApi): OrderDetailRepo = OrderDetailRepoImpl(api)
}
