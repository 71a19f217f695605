/*
 * A Dagger Factory for ApiErrorClassMapper, which needs no dependencies. create() returns one
 * shared factory held in a lazily initialised holder class, while get() and newInstance() build a
 * new mapper on every call.
 */
package com.galrotro.data.mapper.error;

import dagger.internal.Factory;

public final class ApiErrorClassMapper_Factory implements Factory<ApiErrorClassMapper> {
  @Override
  public ApiErrorClassMapper get() {
    return newInstance();
  }

  public static ApiErrorClassMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiErrorClassMapper newInstance() {
    return new ApiErrorClassMapper();
  }

  private static final class InstanceHolder {
    private static final ApiErrorClassMapper_Factory INSTANCE = new ApiErrorClassMapper_Factory();
  }
}
