package com.lantador.data;

import java.util.List;

/**
 * Receives results of a scheduled request; failure carries no data.
 */
public interface DataListener<T> {
    //Notifies the caller whether the requested data was retrieved
    public void onDataSuccess(List<T> data);
    public void onDataFailure();
}
