/*
 * Plugs OkHttp into the geocoder library: the library builds the request URL and passes it to
 * request, which fetches it with a blocking GET and lets Gson turn the response body into a
 * GeocodeResponse.
 */
package com.galrotro.android.location.geocoder;

import com.google.code.geocoder.Geocoder;
import com.google.code.geocoder.GeocoderLogger;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.InvalidKeyException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpGeocoder extends Geocoder
{
    /**
     * One client per geocoder instance, reused for every request so its connections can be pooled.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    public OkHttpGeocoder(String clientId, String clientKey, GeocoderLogger logger) throws InvalidKeyException
    {
        super(clientId, clientKey, logger);
    }

    public OkHttpGeocoder(GeocoderLogger logger)
    {
        super(logger);
    }

    @Override
    protected GeocodeResponse request(Gson gson, String url) throws IOException
    {
        Request request = new Request.Builder().url(url).get().build();
        return gson.fromJson(mOkHttpClient.newCall(request).execute().body().string(), GeocodeResponse.class);
    }
}
