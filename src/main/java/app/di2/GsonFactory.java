/*
 * Hands out the Gson that NetworkModule.provideGson returns, calling it on each get() with no
 * inputs and no caching. RetrofitFactory takes a Provider of this type.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(NetworkModule module) {
    // A null Gson becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
