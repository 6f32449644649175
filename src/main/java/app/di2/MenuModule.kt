/*
 * Gives Dagger the menu bindings: a Retrofit-built API feeding the remote repository, plus a local
 * repository, all single instances per component.
 */
package app.di2

import app.menu.MenuRemoteRepoImpl
import app.menu.local.MenuLocalRepoImpl
import com.evnemex.app.order.data.remote.MenuRemoteApi
import com.evnemex.app.order.domain.repositories.MenuLocalRepo
import com.evnemex.app.order.domain.repositories.MenuRemoteRepo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class MenuModule {

  @Provides
  @Singleton
  fun provideMenuRemoteApi(retrofit: Retrofit): MenuRemoteApi {
    return retrofit.create(MenuRemoteApi::class.java)
  }

  @Provides
  @Singleton
  fun provideMenuLocalRepo(): MenuLocalRepo {
    // Takes no arguments, so it depends on neither Retrofit nor the menu API.
    return MenuLocalRepoImpl()
  }

  @Provides
  @Singleton
  fun provideMenuRemoteRepo(api: MenuRemoteApi): MenuRemoteRepo {
    return MenuRemoteRepoImpl(api)
  }
}
