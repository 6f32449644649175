/*
 * Builds an OkHttpClient by passing an HttpLoggingInterceptor from its provider to
 * NetworkModule.provideOkHttpClient. It sits between the interceptor type and RetrofitFactory,
 * which takes a Provider of OkHttpClient; each get() repeats the interceptor lookup and the module
 * call and keeps nothing.
 */
package app.di2;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor lookup runs first, and the module then receives exactly what the provider
    // returned, null included.
    return provideOkHttpClient(module, interceptorProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new OkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module,
      HttpLoggingInterceptor interceptor) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(interceptor));
  }
}
