/*
 * Backs the location and day-of-event preference interfaces with one SharedPreferences instance.
 * Most properties delegate to inner Pref classes that read on every get and write on every set.
 * Objects are stored as strings, either as Gson JSON or as an enum name. The viewedTickets list
 * instead lives in memory and is rewritten as JSON on reassignment. Its initializer reads
 * preferences during construction, so the lazy sharedPreferences is created when the object is
 * built, not on first use.
 */
package com.galrotro.android.sdk

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import arrow.core.Option
import arrow.core.toOption
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.domain.common.model.CityLocation
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

public class SdkPreferences(context: Context) : PreferencesLocation, DayOfEventRepositoryPreferences {
  private val gson = Gson()
  internal val sharedPreferences by lazy {
    createSharedPreferences(context)
  }

  /**
   * Writes go through `commit`, so the timestamp is on disk when the setter returns; it reads 0
   * when never stored.
   */
  override var successfulLastFetchTimeInSystemMillis by LongPref(key = MY_TICKETS_FETCH_LAST_SUCCESSFUL_TIME).commitImmediately()

  /**
   * TypeToken keeps the generic List type, which is erased at runtime, so Gson can rebuild the
   * list.
   */
  private val itemType = object : TypeToken<List<String?>?>() {}.type
  /**
   * Only reassignment triggers saving; mutating the list in place is not persisted. A missing key
   * yields "[]", which parses to an empty list.
   */
  override var viewedTickets: List<String> by Delegates.observable(
    initialValue = Gson().fromJson<List<String>>(
      sharedPreferences.getString("event_ids_viewed", "[]"),
      itemType
    ),
    onChange = { _, _, new ->
      sharedPreferences.edit {
        putString("event_ids_viewed", Gson().toJson(new))
      }
    }
  )

  /**
   * A null city serializes to null, and putString with null removes the key, so the next read
   * returns the null default and deserializes back to null.
   */
  private var cityLocationPref: CityLocation? by ObjectPref(
    key = CITY_LOCATION,
    serialize = {
      it?.let(gson::toJson)
    },
    deserialize = {
      it?.let { gson.fromJson(it, CityLocation::class.java) }
    }
  )

  /**
   * valueOf throws if the stored name no longer matches a LocationSource constant.
   */
  private var locationSourcePref: LocationSource? by ObjectPref(
    key = LOCATION_SOURCE,
    serialize = { it?.name },
    deserialize = { it?.let { LocationSource.valueOf(it) } }
  )

  fun getCityLocationValue(): CityLocation? = cityLocationPref

  fun setCityLocation(geoLocation: CityLocation?) {
    cityLocationPref = geoLocation
  }

  fun getLocationSource(): LocationSource? = locationSourcePref

  fun setLocationSource(locationSource: LocationSource?) {
    locationSourcePref = locationSource
  }

  /**
   * City and source are saved as two separate editor writes, not one atomic edit.
   */
  override fun setCityLocation(cityLocation: Option<CityLocation>, locationSource: LocationSource?) {
    setCityLocation(cityLocation.orNull())
    setLocationSource(locationSource)
  }

  /**
   * An absent city comes back as an empty Option paired with whatever source is stored.
   */
  override fun getCityLocation(): Pair<Option<CityLocation>, LocationSource?> {
    return getCityLocationValue().toOption() to getLocationSource()
  }

  /**
   * T is the concrete subclass, so commitImmediately can return the delegate itself for chaining
   * at the declaration site.
   */
  internal open inner class Pref<T> {
    private var commitImmediately = false

    protected fun edit(
      preferences: SharedPreferences,
      block: SharedPreferences.Editor.() -> SharedPreferences.Editor
    ) {
      // The block must return the editor; the `put` calls do, so a single put works as the whole
      // block.
      val editor = preferences.edit().block()

      // `commit` blocks until written; `apply` updates memory at once and writes to disk in the
      // background.
      if (commitImmediately) {
        editor.commit()
      } else {
        editor.apply()
      }
    }

    // perform a synchronous commit to user preferences for set
    fun commitImmediately(): T {
      commitImmediately = true
      return this as T
    }
  }

  internal inner class ObjectPref<T>(
    private val key: String,
    private val defaultValue: String? = null,
    private val serialize: (T) -> String?,
    private val deserialize: (String?) -> T
  ) : Pref<ObjectPref<T>>() {

    /**
     * No caching: every read goes back to SharedPreferences and runs deserialize again.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>) =
      deserialize(sharedPreferences.getString(key, defaultValue))

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
      val serialized = serialize(value)
      edit(sharedPreferences) {
        putString(
          key,
          serialized
        )
      }
    }
  }

  internal inner class StringPref(
    private val key: String,
    private val defaultValue: String? = null
  ) : Pref<StringPref>() {

    operator fun getValue(thisRef: Any?, property: KProperty<*>) =
      sharedPreferences.getString(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) =
      edit(sharedPreferences) { putString(key, value) }
  }

  internal inner class LongPref(
    private val key: String,
    private val defaultValue: Long = 0
  ) : Pref<LongPref>() {

    operator fun getValue(thisRef: Any?, property: KProperty<*>) =
      sharedPreferences.getLong(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) =
      edit(sharedPreferences) { putLong(key, value) }
  }

  internal inner class BooleanPref(
    private val key: String,
    private val defaultValue: Boolean = false
  ) : Pref<BooleanPref>() {

    operator fun getValue(thisRef: Any?, property: KProperty<*>) =
      sharedPreferences.getBoolean(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
      edit(sharedPreferences) { putBoolean(key, value) }
  }

  companion object {
    /**
     * These key strings name data already on disk, so renaming one drops previously saved values.
     */
    private const val CITY_LOCATION = "geoLocation"
    private const val LOCATION_SOURCE = "geoLocationSource"
    private const val MY_TICKETS_FETCH_LAST_SUCCESSFUL_TIME = "myTicketsFetchLastSuccessfulTime"
  }
}
