/*
 * Dagger module for profile settings. Retrofit creates the settings API, that API is passed into
 * the settings repository, and the password use case is built without dependencies. Each binding
 * is a singleton.
 */
package app.di2

import com.evnemex.app.profile.data.remote.ProfileSettingsRemoteApi
import com.evnemex.app.profile.data.remote.ProfileSettingsRepoImpl
import com.evnemex.app.profile.domain.repositories.ProfileSettingsRepo
import com.evnemex.app.profile.domain.usecases.PasswordUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ProfileSettingsModule {

    @Provides
    @Singleton
    fun provideProfileSettingsRemoteApi(retrofit: Retrofit): ProfileSettingsRemoteApi {
        return retrofit.create(ProfileSettingsRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideProfileSettingsRepo(api: ProfileSettingsRemoteApi): ProfileSettingsRepo =
        ProfileSettingsRepoImpl(api)

    /**
     * Injected by its type, PasswordUseCase; the method name plays no part in injection.
     */
    @Provides
    @Singleton
    fun provideProfileSettingsUseCase(): PasswordUseCase = PasswordUseCase()
}
