/*
 * Dagger module for events, binding three singletons: the event finder with no dependencies, the
 * remote API created from the shared Retrofit, and the repository built over that API.
 */
package app.di2

import com.evnemex.app.events.data.remote.EventRemoteApi
import com.evnemex.app.events.domain.repositories.EventRepo
import com.evnemex.app.events.domain.usecase.EventFinder
import event.EventRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class EventModule {

    @Provides
    @Singleton
    fun provideEventUseCase(): EventFinder = EventFinder()

    @Provides
    @Singleton
    fun provideEventRemoteApi(retrofit: Retrofit): EventRemoteApi {
        // Retrofit generates the API implementation from the interface's annotations at this call.
        return retrofit.create(EventRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideEventRepo(api: EventRemoteApi): EventRepo = EventRepositoryImpl(api)
}
