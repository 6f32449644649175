/*
 * Dagger module for global search with a two-step chain. The shared Retrofit creates the search
 * API, and that API is handed to the repository implementation. Both are singletons within the
 * component.
 */
package app.di2

import com.evnemex.app.search.data.remote.GlobalSearchRemoteApi
import com.evnemex.app.search.data.remote.GlobalSearchRepoImpl
import com.evnemex.app.search.domain.repositories.GlobalSearchRepo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class GlobalSearchModule {

    @Provides
    @Singleton
    fun provideGlobalSearchRemoteApi(retrofit: Retrofit): GlobalSearchRemoteApi {
        return retrofit.create(GlobalSearchRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideGlobalSearchRepo(api: GlobalSearchRemoteApi): GlobalSearchRepo = GlobalSearchRepoImpl(api)
}
