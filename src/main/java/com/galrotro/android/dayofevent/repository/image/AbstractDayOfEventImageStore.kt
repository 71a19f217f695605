/*
 * Downloads item images into files under the images directories and hands out one shared,
 * replaying stream per image. imageForItem derives a cache key from the path of the image URL and
 * memoizes in observableCache the stream built by fetchTicketImage. That stream serves an existing
 * file, or has the image loader draw into a FileImageTargetRx2 that writes the file, and it falls
 * back to the remote URI on error. Subclasses supply the URL, extra query parameters and the
 * ImageMeta wrapper, while eventIdsOnDisk, deleteAll and clear work on the top-level entries of
 * the root images directory.
 */
package com.galrotro.android.dayofevent.repository.image

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.CheckResult
import androidx.annotation.NonNull
import androidx.core.util.AtomicFile
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.util.NoTicketImageAvailableException
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Stores images described by the `item` on disk.
 * Caches the resulting observable in memory so we don't need to trigger this each subscription to
 * this [imageForItem] method.
 */
internal abstract class AbstractDayOfEventImageStore<Item, ImageMeta>(
    private val application: Application,
    private val imageLoader: SgImageLoader,
    private val schedulerFactory: RxSchedulerFactory2,
    private val fileManager: DayOfEventRepositoryFileManager
) : DayOfEventImageStore<Item, ImageMeta> {
    /**
     * Memoized per cache key; an entry is removed when its fetch fails and all entries are cleared
     * by deleteAll and clear, so a later call starts a new fetch.
     */
    private val observableCache: ConcurrentHashMap<String, Observable<ImageMeta>> = ConcurrentHashMap()
    /**
     * Holds each target by cache key from the start of a load until its result stream is disposed.
     */
    private val targetCache: ConcurrentHashMap<String, FileImageTargetRx2> = ConcurrentHashMap()

    /**
     * Get the image described by the [Item]; it is saved to and read from disk, in the images
     * subdirectory for dirKey if it is not null, otherwise in the root images directory.
     */
    override fun imageForItem(dirKey: String?, item: Item): Observable<ImageMeta> {

        // early out if we can't load an image, or there is no cache key
        getImageUrl(item) ?: return Observable.error(NoTicketImageAvailableException())
        val cacheKey = getCacheKey(item) ?: return Observable.error(NoTicketImageAvailableException())
        // an empty path can't serve as a cache key
        if (TextUtils.isEmpty(cacheKey)) return Observable.error(NoTicketImageAvailableException())

        // putIfAbsent settles a race between two callers: if another thread stored a stream first,
        // that one is returned and the newly built one is dropped without being subscribed.
        return observableCache[cacheKey] ?: fetchTicketImage(dirKey, item).cache().let { observableToCache ->
            observableCache.putIfAbsent(cacheKey, observableToCache) ?: observableToCache
        }
    }

    @CheckResult
    private fun fetchTicketImage(image: File, item: Item): Observable<Uri> {
        // Subscribing on the main scheduler makes the loader's load and into calls run there.
        return Observable
            .defer {
                // Built inside defer, so each subscription gets a fresh target and a fresh load.
                val target = FileImageTargetRx2(
                    image,
                    schedulerFactory.io(),
                    schedulerFactory.main()
                )
                targetCache[getCacheKey(item)!!] = target

                imageLoader
                    .load(getImageUri(item))
                    .into(target)

                target
                    .fileWriteResult()
                    .doOnDispose {
                        targetCache.remove(getCacheKey(item)!!)
                    }
            }
            .subscribeOn(schedulerFactory.main())
    }

    @CheckResult
    private fun fetchTicketImage(dirKey: String?, item: Item): Observable<ImageMeta> {
        val image = getImageFile(dirKey, item)
        val imageAtomicFile = AtomicFile(image)

        // Both branches get the same handling: on failure the memoized entry is removed so the
        // next imageForItem retries, then the stream falls back to the remote image URI, and
        // cache() lets all consumers share one download. Nothing is fetched until someone
        // subscribes to the Uri stream inside the ImageMeta; the outer Observable only emits that
        // wrapper.
        return (
            if (existsAtomicFile(imageAtomicFile)) {
                Observable
                    .just(Uri.fromFile(image))
                    .onErrorResumeNext { _: Throwable ->
                        imageAtomicFile.delete()
                        fetchTicketImage(image, item)
                    }
            } else {
                fetchTicketImage(image, item)
            }
            ).doOnError { observableCache.remove(getCacheKey(item)!!) }
            .onErrorResumeNext(Observable.just(getImageUri(item)))
            .cache()
            .let { observable ->
                Observable.just(createImageMeta(item, observable))
            }
    }

    /**
     * Adds the subclass's query parameters to the original URL; these never reach the cache key or
     * the file name.
     */
    private fun getImageUri(item: Item): Uri {
        return Uri.parse(getImageUrl(item))
            .buildUpon()
            .let { appendImageUriQueryParams(it) }
            .build()
    }

    @NonNull
    private fun getImageFile(dirKey: String?, item: Item): File {
        val imageDir = if (dirKey != null) {
            fileManager.getImagesSubDir(dirKey)
        } else {
            fileManager.getRootImagesDir()
        }

        // File resolves the key's leading slash against imageDir, so /a/b.png becomes
        // imageDir/a/b.png.
        return File(imageDir, getCacheKey(item)!!)
    }

    override fun eventIdsOnDisk(): Single<Set<String>> {
        return Single
            .fromCallable {
                // Names of the top-level entries in the root images directory, which includes the
                // dirKey subdirectories; when the directory cannot be listed the set is empty.
                allFiles()
                    .mapTo(mutableSetOf(), File::getName)
                    .toSet()
            }
            .subscribeOn(Schedulers.io())
    }

    private fun allFiles(): Array<File> = fileManager.getRootImagesDir().listFiles() ?: emptyArray()

    override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
        return Single
            .fromCallable {
                observableCache.clear()

                // Per-file delete results are ignored; only a thrown exception turns the result
                // into false.
                try {
                    allFiles()
                        .asSequence()
                        .filter { file ->
                            eventIds.contains(file.name)
                        }
                        .forEach { file ->
                            // noinspection ResultOfMethodCallIgnored - we can ignore the result here
                            file.deleteRecursively()
                        }
                    true
                } catch (e: Exception) {
                    false
                }
            }
            .subscribeOn(schedulerFactory.io())
    }

    override fun clear(): Observable<Int> {
        return Observable
            .fromCallable {
                // Each top-level entry that deleteRecursively fully removes adds one, so two event
                // folders removed plus one file that stays gives 2.
                observableCache.clear()

                // Event subdirectories are deleted with their contents; each top-level entry fully
                // removed is counted. There is no subscribeOn, so this runs on the
                // subscribing thread.
                allFiles().count { file ->
                    file.deleteRecursively()
                }
            }
    }

    private fun getCacheKey(item: Item) = getImageUrl(item)?.let(Uri::parse)?.path

    abstract fun getImageUrl(item: Item): String?
    abstract fun appendImageUriQueryParams(builder: Uri.Builder): Uri.Builder
    abstract fun createImageMeta(item: Item, cachedUri: Observable<Uri>): ImageMeta

    private fun existsAtomicFile(file: AtomicFile): Boolean {
        try {
            // Opening through AtomicFile lets it recover from an interrupted write first;
            // FileNotFoundException means nothing readable exists, while other IO errors fall
            // through to the plain existence check.
            file.openRead()?.close()
        } catch (e: FileNotFoundException) {
            return false
        } catch (ignored: IOException) {
        }

        return file.baseFile.exists()
    }
}
