/*
 * Dagger module for news. The shared Retrofit builds the news API, which backs the news
 * repository, and the use-case constants object is built with no inputs. Declaration order doesn't
 * matter, since Dagger resolves the repository's API dependency from the binding below it.
 */
package app.di2

import app.home.data.NewsRepositoryImpl
import com.evnemex.app.home.data.remote.NewsRemoteApi
import com.evnemex.app.home.domain.repositories.NewsRepo
import com.evnemex.app.home.domain.usecase.NewsUseCaseConstants
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class NewsModule {
    @Provides
    @Singleton
    fun provideNewsRepo(newsRemoteApi: NewsRemoteApi): NewsRepo {
        return NewsRepositoryImpl(newsRemoteApi)
    }

    @Provides
    @Singleton
    fun provideNewsUseCase(): NewsUseCaseConstants {
        return NewsUseCaseConstants()
    }

    @Provides
    @Singleton
    fun provideNewsRemoteApi(
        retrofit: Retrofit,
    ): NewsRemoteApi = retrofit.create(NewsRemoteApi::class.java)
}
