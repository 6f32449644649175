/*
 * Returns an EventFinder from EventModule.provideEventUseCase, which takes no inputs. get()
 * therefore needs no providers and calls the module afresh each time.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.events.domain.usecase.EventFinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventUseCaseFactory implements Factory<EventFinder> {
  private final EventModule module;

  public EventUseCaseFactory(EventModule module) {
    this.module = module;
  }

  @Override
  public EventFinder get() {
    return provideEventUseCase(module);
  }

  public static EventUseCaseFactory create(EventModule module) {
    return new EventUseCaseFactory(module);
  }

  public static EventFinder provideEventUseCase(EventModule module) {
    // Fails with NullPointerException when the module returns null, rather than handing null on.
    return Preconditions.checkNotNullFromProvides(module.provideEventUseCase());
  }
}
