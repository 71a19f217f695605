/*
 * Pairs a request's single eventual response with an observable stream of upload progress values.
 */
package com.galrotro.api.contract;

import rx.Observable;
import rx.Single;

public class ApiRequest<T> {

  public final Single<T> response;
  public final Observable<Float> uploadProgress;

  public ApiRequest(Single<T> response, Observable<Float> uploadProgress) {
    this.response = response;
    this.uploadProgress = uploadProgress;
  }
}
