/*
 * Dagger module for the profile screen. AccountUseCases is built with no dependencies, and the
 * remote API created from Retrofit is passed to the repository implementation. All three bindings
 * are singletons, reused by every injection site within the component.
 */
package app.di2

import com.evnemex.app.profile.data.remote.ProfileRemoteApi
import com.evnemex.app.profile.data.remote.ProfileRepoImpl
import com.evnemex.app.profile.domain.repositories.ProfileRepo
import com.evnemex.app.profile.domain.usecases.AccountUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ProfileModule {

    @Provides
    @Singleton
    fun provideProfileUseCase(): AccountUseCases = AccountUseCases()

    @Provides
    @Singleton
    fun provideProfileRemoteApi(retrofit: Retrofit): ProfileRemoteApi {
        return retrofit.create(ProfileRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideProfileRepo(api: ProfileRemoteApi): ProfileRepo = ProfileRepoImpl(api)
}
