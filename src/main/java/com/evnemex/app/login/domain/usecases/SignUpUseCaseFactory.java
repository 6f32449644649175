/*
 * Builds SignUpUseCase objects for Dagger. get() pulls a SignUpRepo from the held provider and
 * passes it to newInstance, and code that already holds a repo can call newInstance directly.
 */
package com.evnemex.app.login.domain.usecases;

import com.evnemex.app.login.domain.repositories.SignUpRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpUseCaseFactory implements Factory<SignUpUseCase> {
  private final Provider<SignUpRepo> signUpRepoProvider;

  public SignUpUseCaseFactory(Provider<SignUpRepo> signUpRepoProvider) {
    this.signUpRepoProvider = signUpRepoProvider;
  }

  @Override
  public SignUpUseCase get() {
    // No repo is cached: every call reaches the provider, and whatever it returns, null included,
    // goes straight to the constructor.
    return newInstance(signUpRepoProvider.get());
  }

  public static SignUpUseCaseFactory create(Provider<SignUpRepo> signUpRepoProvider) {
    return new SignUpUseCaseFactory(signUpRepoProvider);
  }

  public static SignUpUseCase newInstance(SignUpRepo signUpRepo) {
    return new SignUpUseCase(signUpRepo);
  }
}
