/*
 * Returns a PasswordUseCase from ProfileSettingsModule.provideProfileSettingsUseCase. That module
 * method takes no inputs, so the factory holds only the module and calls it on every get().
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.profile.domain.usecases.PasswordUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileUseCaseFactory implements Factory<PasswordUseCase> {
  private final ProfileSettingsModule module;

  public ProfileUseCaseFactory(ProfileSettingsModule module) {
    this.module = module;
  }

  @Override
  public PasswordUseCase get() {
    return provideProfileUseCase(module);
  }

  public static ProfileUseCaseFactory create(ProfileSettingsModule module) {
    return new ProfileUseCaseFactory(module);
  }

  public static PasswordUseCase provideProfileUseCase(ProfileSettingsModule module) {
    // The module method's name differs from this static method's name, and a null from it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProfileSettingsUseCase());
  }
}
