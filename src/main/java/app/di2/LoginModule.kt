/*
 * Dagger module for login and sign-up, binding seven singletons. Login and sign-up each have their
 * own Retrofit-created API feeding their own repository. The session use case instead depends on
 * the local repository, which is built with no arguments, and the credential validator stands
 * alone. Nothing here links the remote repositories to the local one.
 */
package app.di2

import com.evnemex.app.login.data.local.LoginLocalRepoImpl
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.data.remote.SignUpRemoteApi
import com.evnemex.app.login.domain.repositories.LoginLocalRepo
import com.evnemex.app.login.domain.repositories.LoginRepo
import com.evnemex.app.login.domain.repositories.SignUpRepo
import com.evnemex.app.login.domain.usecases.CredentialValidator
import com.evnemex.app.login.domain.usecases.LoginSessionUseCase
import app.login.repository.LoginRepoImpl
import app.login.repository.SignUpRepoImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class LoginModule {
    @Provides
    @Singleton
    fun provideLoginLocalRepo(): LoginLocalRepo {
        return LoginLocalRepoImpl()
    }

    @Provides
    @Singleton
    fun provideLoginRemoteApi(retrofit: Retrofit): LoginRemoteApi {
        return retrofit.create(LoginRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideLoginRepo(api: LoginRemoteApi): LoginRepo {
        return LoginRepoImpl(api)
    }

    /**
     * Receives the singleton local repository bound above, so this use case and any other consumer
     * of LoginLocalRepo see the same instance.
     */
    @Provides
    @Singleton
    fun provideLoginUseCase(repo: LoginLocalRepo): LoginSessionUseCase {
        return LoginSessionUseCase(repo)
    }

    /**
     * Dagger matches bindings by return type, so this provides CredentialValidator whatever the
     * method is called.
     */
    @Provides
    @Singleton
    fun provideLoginStateUseCase(): CredentialValidator = CredentialValidator()

    @Provides
    @Singleton
    fun provideSignUpRemoteApi(retrofit: Retrofit): SignUpRemoteApi {
        return retrofit.create(SignUpRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSignUpRepo(api: SignUpRemoteApi): SignUpRepo {
        return SignUpRepoImpl(api)
    }
}
