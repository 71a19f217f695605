/*
 * A Dagger Factory for the API failure mapper. It holds one Provider each for the HTTP-exception
 * mapper, the API-error-class mapper and the UnknownDomain mapper. get() resolves all three in
 * constructor order and hands them to newInstance, which calls the mapper's constructor directly.
 * create() and the constructor only store the providers, so no dependency is resolved until get()
 * runs.
 */
package com.galrotro.data.mapper.error;

import com.galrotro.domain.common.failure.domain.UnknownDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalroTroApiFailureMapper_Factory implements Factory<GalroTroApiFailureMapper> {
  private final Provider<HttpExceptionMapper> httpExceptionMapperProvider;

  private final Provider<ApiErrorClassMapper> apiErrorClassMapperProvider;

  private final Provider<UnknownDomain.Mapper> unknownMapperProvider;

  public GalroTroApiFailureMapper_Factory(
      Provider<HttpExceptionMapper> httpExceptionMapperProvider,
      Provider<ApiErrorClassMapper> apiErrorClassMapperProvider,
      Provider<UnknownDomain.Mapper> unknownMapperProvider) {
    this.httpExceptionMapperProvider = httpExceptionMapperProvider;
    this.apiErrorClassMapperProvider = apiErrorClassMapperProvider;
    this.unknownMapperProvider = unknownMapperProvider;
  }

  @Override
  public GalroTroApiFailureMapper get() {
    // Every provider is asked again on each get(), so whether mappers share collaborators depends
    // on how those providers are bound.
    return newInstance(httpExceptionMapperProvider.get(), apiErrorClassMapperProvider.get(), unknownMapperProvider.get());
  }

  public static GalroTroApiFailureMapper_Factory create(
      Provider<HttpExceptionMapper> httpExceptionMapperProvider,
      Provider<ApiErrorClassMapper> apiErrorClassMapperProvider,
      Provider<UnknownDomain.Mapper> unknownMapperProvider) {
    return new GalroTroApiFailureMapper_Factory(httpExceptionMapperProvider, apiErrorClassMapperProvider, unknownMapperProvider);
  }

  /**
   * The argument order must match the failure mapper's constructor. This path serves callers that
   * already hold all three dependencies.
   */
  public static GalroTroApiFailureMapper newInstance(HttpExceptionMapper httpExceptionMapper,
      ApiErrorClassMapper apiErrorClassMapper, UnknownDomain.Mapper unknownMapper) {
    return new GalroTroApiFailureMapper(httpExceptionMapper, apiErrorClassMapper, unknownMapper);
  }
}
