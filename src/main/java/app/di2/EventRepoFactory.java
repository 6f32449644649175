/*
 * Supplies EventRepo in two steps: the EventRemoteApi provider is called, then
 * EventModule.provideEventRepo wraps its result. Every get() call repeats both steps.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.events.data.remote.EventRemoteApi;
import com.evnemex.app.events.domain.repositories.EventRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventRepoFactory implements Factory<EventRepo> {
  private final EventModule module;

  private final Provider<EventRemoteApi> remoteApiProvider;

  public EventRepoFactory(EventModule module, Provider<EventRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public EventRepo get() {
    return provideEventRepo(module, remoteApiProvider.get());
  }

  /**
   * create only forwards to the constructor and adds no checks or caching.
   */
  public static EventRepoFactory create(EventModule module,
      Provider<EventRemoteApi> remoteApiProvider) {
    return new EventRepoFactory(module, remoteApiProvider);
  }

  public static EventRepo provideEventRepo(EventModule module, EventRemoteApi remoteApi) {
    // A null repo from the module is rejected with NullPointerException, while a null remoteApi is
    // passed to the module unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideEventRepo(remoteApi));
  }
}
