/*
 * Builds LoginUseCase objects for Dagger. Each get() call pulls a LoginRepo from the held provider
 * and passes it to newInstance, which is the only place in this class where the LoginUseCase
 * constructor is called.
 */
package com.evnemex.app.login.domain.usecases;

import com.evnemex.app.login.domain.repositories.LoginRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  private final Provider<LoginRepo> loginRepoProvider;

  public LoginUseCaseFactory(Provider<LoginRepo> loginRepoProvider) {
    this.loginRepoProvider = loginRepoProvider;
  }

  @Override
  public LoginUseCase get() {
    // The repo is fetched when get() runs, not in the constructor, so each call asks the provider
    // again.
    return newInstance(loginRepoProvider.get());
  }

  public static LoginUseCaseFactory create(Provider<LoginRepo> loginRepoProvider) {
    return new LoginUseCaseFactory(loginRepoProvider);
  }

  public static LoginUseCase newInstance(LoginRepo loginRepo) {
    return new LoginUseCase(loginRepo);
  }
}
