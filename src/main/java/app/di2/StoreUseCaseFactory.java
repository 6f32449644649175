/*
 * Supplies StoreStatusUseCase to Dagger from StoreModule alone, needing no provider. The stored
 * module is passed to the static provide method on each get().
 */
package app.di2;

import com.evnemex.app.store.domain.usecases.StoreStatusUseCase;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StoreUseCaseFactory implements Factory<StoreStatusUseCase> {
  private final StoreModule module;

  public StoreUseCaseFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public StoreStatusUseCase get() {
    return provideStoreUseCase(module);
  }

  public static StoreUseCaseFactory create(StoreModule module) {
    return new StoreUseCaseFactory(module);
  }

  public static StoreStatusUseCase provideStoreUseCase(StoreModule instance) {
    // Throws NullPointerException if provideStoreUseCase returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreUseCase());
  }
}
