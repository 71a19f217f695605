package com.tellelio.detools.backend;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Expiry dates of cached responses, by the MD5 of their URL. An item never added counts as
 * expired, so a fresh start always asks the network.
 */
public class DECache {
    private static final DECache sharedInstance = new DECache();

    private final Map<String, Date> expirations = new HashMap<String, Date>();

    public static DECache getSharedInstance() {
        return sharedInstance;
    }

    public static Boolean itemExpired(String hash) {
        synchronized (sharedInstance) {
            Date expiration = sharedInstance.expirations.get(hash);
            return expiration == null || !expiration.after(new Date());
        }
    }

    public synchronized void addOrUpdateItem(String hash, Date expiration) {
        expirations.put(hash, expiration);
    }
}
