/*
 * Dagger module for the address feature. The shared Retrofit instance becomes the remote API, and
 * that API backs the remote repository. The use cases get the repository that is built locally
 * with no arguments. Every binding is singleton-scoped, so each is built once per component.
 */
package app.di2

import addressrepo.AddressLocalRepositoryImpl
import com.evnemex.app.profile.data.remote.AddressRepoApi
import com.evnemex.app.profile.data.remote.AddressRepoImpl
import com.evnemex.app.profile.domain.repositories.AddressLocalRepo
import com.evnemex.app.profile.domain.repositories.AddressRepo
import com.evnemex.app.profile.domain.usecases.AddressUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AddressModule {

    @Provides
    @Singleton
    fun provideAddressRemoteApi(retrofit: Retrofit): AddressRepoApi {
        return retrofit.create(AddressRepoApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAddressLocalRepo(): AddressLocalRepo {
        return AddressLocalRepositoryImpl()
    }

    /**
     * The use cases depend only on the local repository, not on the remote one.
     */
    @Provides
    @Singleton
    fun provideAddressUseCase(repo: AddressLocalRepo): AddressUseCases = AddressUseCases(repo)

    @Provides
    @Singleton
    fun provideAddressRepo(api: AddressRepoApi): AddressRepo = AddressRepoImpl(api)
}
