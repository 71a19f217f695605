/*
 * Keeps decoded bitmaps keyed by URL in an access-ordered map and, after enableDiskCache, also as
 * PNG files under the app's cache folder. getBitmap checks memory first, then a disk file younger
 * than the expiry, and copies a disk hit into memory; put writes both. The map and file methods
 * are synchronized on the cache instance.
 */
package com.github.bellatix.support.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmaps by URL: a memory cache of at most initialCapacity entries (least recently used out),
 * and, once enabled, PNG files in the app's cache folder that expire after expirationInMinutes.
 */
public class ImageCache {

    private final Map<String, Bitmap> memory;
    private final long expirationMillis;
    private File diskDir;

    public ImageCache(final int initialCapacity, long expirationInMinutes, int maxConcurrentThreads) {
        // Minutes to milliseconds in long arithmetic, e.g. 30 minutes gives 30 × 60 × 1000 =
        // 1,800,000 ms.
        this.expirationMillis = expirationInMinutes * 60 * 1000;
        // The true flag selects access order, so every get moves an entry to the end. With a
        // capacity of 2, putting a third URL evicts whichever of the first two was read or written
        // longer ago.
        this.memory = new LinkedHashMap<String, Bitmap>(initialCapacity, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
                return size() > initialCapacity;
            }
        };
    }

    public void enableDiskCache(Context context, int storageDevice) {
        diskDir = new File(context.getCacheDir(), "images");
        diskDir.mkdirs();
    }

    public synchronized boolean containsKeyInMemory(String url) {
        return memory.containsKey(url);
    }

    public synchronized Bitmap getBitmap(String url) {
        Bitmap bitmap = memory.get(url);
        if (bitmap == null && diskDir != null) {
            File file = fileFor(url);
            // With a 30-minute expiry, a file written 31 minutes ago is ignored and the lookup
            // misses; a file that fails to decode also misses.
            if (file.exists() && System.currentTimeMillis() - file.lastModified() < expirationMillis) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    // Copying a disk hit into memory lets the next lookup skip the file and the
                    // decode.
                    memory.put(url, bitmap);
                }
            }
        }
        return bitmap;
    }

    public synchronized void put(String url, Bitmap bitmap) {
        memory.put(url, bitmap);
        if (diskDir != null) {
            try {
                FileOutputStream out = new FileOutputStream(fileFor(url));
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                // The memory copy stays; the next start loads the image again.
            }
        }
    }

    public synchronized void clear() {
        memory.clear();
        if (diskDir != null) {
            // listFiles returns null when the folder is missing or unreadable, so clearing the
            // files is skipped then.
            File[] files = diskDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    private File fileFor(String url) {
        // The file name is the hex of the URL's String hashCode, e.g. a hash of 255 gives ff.png;
        // a negative hash gives eight hex digits.
        return new File(diskDir, Integer.toHexString(url.hashCode()) + ".png");
    }
}
