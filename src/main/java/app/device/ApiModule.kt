/*
 * Dagger module that creates the Api from the injected Retrofit and shares one instance as a
 * singleton.
 */
package app.device

import com.evnemex.app.core.network.Api
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiModule {

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): Api? {
        return retrofit.create(Api::class.java)
    }

}
