/*
 * Supplies NewsListUseCase objects, each wrapping the NewsRepo that the stored provider returns
 * when get() runs. newInstance() does the same construction for callers that already hold a
 * repository.
 */
package com.evnemex.app.home.domain.usecase;

import com.evnemex.app.home.domain.repositories.NewsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsUseCaseFactory implements Factory<NewsListUseCase> {
  private final Provider<NewsRepo> newsRepo;

  public NewsUseCaseFactory(Provider<NewsRepo> newsRepo) {
    this.newsRepo = newsRepo;
  }

  @Override
  public NewsListUseCase get() {
    // No caching happens in this class, so two calls produce two distinct use cases.
    return newInstance(newsRepo.get());
  }

  public static NewsUseCaseFactory create(Provider<NewsRepo> newsRepo) {
    return new NewsUseCaseFactory(newsRepo);
  }

  public static NewsListUseCase newInstance(NewsRepo newsRepo) {
    return new NewsListUseCase(newsRepo);
  }
}
