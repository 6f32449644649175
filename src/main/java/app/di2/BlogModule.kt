/*
 * Dagger module for the blog feature. The Retrofit instance provided elsewhere becomes the blog
 * API, which then backs the repository. The use-case companion is built with no dependencies, and
 * all three bindings are singletons.
 */
package app.di2

import blog.BlogRepositoryImpl
import com.evnemex.app.blog.data.remote.BlogRemoteApi
import com.evnemex.app.blog.domain.repositories.BlogRepo
import com.evnemex.app.blog.domain.usecase.BlogUseCaseCompanion
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class BlogModule {

    @Provides
    @Singleton
    fun provideBlogUseCase(): BlogUseCaseCompanion = BlogUseCaseCompanion()

    @Provides
    @Singleton
    fun provideBlogRemoteApi(retrofit: Retrofit): BlogRemoteApi {
        return retrofit.create(BlogRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideBlogRepo(api: BlogRemoteApi): BlogRepo = BlogRepositoryImpl(api)
}
