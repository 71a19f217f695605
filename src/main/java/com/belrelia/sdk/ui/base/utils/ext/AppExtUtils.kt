/*
 * Extension helpers for Android UI code: Picasso image loading and prefetching, date-to-calendar
 * conversion, two-way binding of form items to text fields, link and HTML handling in text views,
 * geocoding, a one-shot device location lookup, theme lookups and a haptic click listener. Most
 * helpers stand alone. getCurrentLocation chains into resolveAddress to turn raw coordinates into
 * a titled location. setHtmlTextWithImages relies on a caller-owned cache and a reload callback to
 * redraw once images arrive.
 */
package com.belrelia.sdk.ui.base.utils.ext

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView

import com.belrelia.sdk.core.utils.tryOrElse
import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingTicketOffer
import com.belrelia.sdk.ui.base.utils.BG
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.suspendAsync
import com.belrelia.sdk.ui.base.utils.widgets.ExtCalendarView
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both the success and error callbacks resume with Unit, so awaiting this never reports failure.
 * It only waits until Picasso's fetch ends either way.
 */
suspend fun Picasso.preCache(url: String) {
    suspendAsync<Unit>() {
        load(url).fetch(object : Callback {
            override fun onError(e: Exception?) {
                it(Unit)
            }

            override fun onSuccess() {
                it(Unit)
            }
        })
    }
}

/**
 * A null url makes no request. The error drawable, if given, is set directly; otherwise the
 * ImageView keeps whatever it was showing.
 */
fun Picasso.load(url: String?, target: ImageView, @DrawableRes placeholder: Int? = null, @DrawableRes onError: Int? = null, noFade: Boolean = false) {
    if (url == null) {
        onError?.let {
            target.setImageResource(onError)
        }
    } else {
        val creator = load(url)
        placeholder?.let { creator.placeholder(placeholder) }
        onError?.let { creator.error(onError) }

        if (noFade) {
            creator.noFade()
        }

        creator.into(target)
    }
}

/**
 * True only once the on-sale date is strictly in the past. A missing date counts as not available.
 */
fun AXSTicketingTicketOffer.isAvailable(): Boolean = onSale.date?.before(Date()) ?: false

/**
 * Month keeps Calendar's zero-based numbering, so a January date yields month 0 in the DayData.
 */
fun Date.toDayData() = Calendar.getInstance().also {
    it.time = this
}.run {
    ExtCalendarView.DayData(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
}

fun Calendar.toDayData() = time.toDayData()

/**
 * Mutates the receiver in place. Fields not set here, such as the time of day, keep their previous
 * values, and month is zero-based as in Calendar.set.
 */
fun Calendar.toDate(year: Int, month: Int, dayOfMonth: Int) = run {
    set(year, month, dayOfMonth)
    this.time
}

fun TextInputLayout.setText(text: String?) = this.editText?.setText(text)

fun TextInputLayout.setText(@StringRes text: Int) = this.editText?.setText(text)

/**
 * String items bind with identity transforms, so the field text and the item value are the same
 * string.
 */
fun InputForm.FormItem<String>.bind(lifecycleOwner: LifecycleOwner, textInputLayout: TextInputLayout, clearErrorOnTyping: Boolean = true, errorHandler: (Int) -> String? = { null }) {
    bind(lifecycleOwner, textInputLayout, clearErrorOnTyping, { it }, { it }, errorHandler)
}

fun <T> InputForm.FormItem<T>.bind(lifecycleOwner: LifecycleOwner, textInputLayout: TextInputLayout, transformIn: (T) -> String, transformOut: (String) -> T, errorHandler: (Int) -> String?) {
    bind(lifecycleOwner, textInputLayout, true, transformIn, transformOut, errorHandler)
}

/**
 * The initial text is written before the listener is attached, so filling the field does not feed
 * back into value through transformOut.
 */
fun <T> InputForm.FormItem<T>.bind(lifecycleOwner: LifecycleOwner, textInputLayout: TextInputLayout, clearErrorOnTyping: Boolean = true, transformIn: (T) -> String, transformOut: (String) -> T, errorHandler: (Int) -> String?) {
    textInputLayout.editText?.let {
        it.setText(transformIn(value))

        it.addOnTextChangedListener {
            // With clearErrorOnTyping false, an existing error stays while the user types and is
            // cleared only once the field becomes blank.
            if (clearErrorOnTyping || it.isBlank()) {
                textInputLayout.error = null
                textInputLayout.isErrorEnabled = false
            }

            value = transformOut(it)
        }

        // A null error code clears the error. A non-null code is mapped through errorHandler,
        // whose default returns null and so also shows no error.
        errorCode.observe(lifecycleOwner, Observer {
            textInputLayout.error = it?.let { errorHandler(it) }
        })
    }
}

fun InputForm.FormItem<String>.bind(editText: EditText) = bind(editText, { it }, { it })

/**
 * Fills the field once, then writes edits back. Unlike the TextInputLayout variant, it shows no
 * errors and observes no lifecycle.
 */
fun <T> InputForm.FormItem<T>.bind(editText: EditText, transformIn: (T) -> String, transformOut: (String) -> T) {
    editText.let {
        it.setText(transformIn(value))

        it.addOnTextChangedListener {
            value = transformOut(it)
        }
    }
}

/**
 * Each emission of valid, whatever its value, focuses the first input in list order that has an
 * error and scrolls to its top offset. If no input has an error, nothing happens.
 */
fun InputForm.registerRequestFocusOnError(lifecycleOwner: LifecycleOwner, inputs: List<TextInputLayout>, scrollView: ScrollView? = null) = valid.observe(lifecycleOwner, Observer {
    inputs.firstOrNull { it.error != null }?.let {
        it.requestFocus()

        scrollView?.smoothScrollTo(0, it.top)
    }

})

fun LinkTextView.setWithUrlHandling(fragment: Fragment, text: String, urlHandler: (String) -> Unit) {
    setHtmlText(text)
    setUrlHandler(fragment, urlHandler)
}

/**
 * A url containing "mailto:" anywhere goes to the email launcher through the hosting activity, and
 * the click is dropped if the fragment has no activity. All other urls go to urlHandler.
 */
fun LinkTextView.setUrlHandler(fragment: Fragment, urlHandler: (String) -> Unit) {
    setOnLinkClickListener { _, url ->
        if (url.contains("mailto:")) {
            fragment.activity?.launchEmail(Uri.parse(url))
        } else {
            urlHandler(url)
        }
    }
}

/**
 * The image getter runs synchronously while the HTML is parsed. The first time a source is seen,
 * it caches a transparent placeholder and starts a download. reloadFun must parse the text again
 * so the cached bitmap replaces the placeholder.
 */
fun TextView.setHtmlTextWithImages(text: String, scope: CoroutineScope, cache: HashMap<String, Drawable>, reloadFun: () -> Unit) {
    setText(HtmlCompat.fromHtml(text, 0, Html.ImageGetter { source ->
        if (cache[source] == null) {
            // Storing the placeholder before launching means repeated parses of the same source
            // start no duplicate downloads.
            cache[source] = ColorDrawable(Color.TRANSPARENT)

            scope.launch(UI) {
                val bitmap = withContext(BG) {
                    tryOrElse({
                        // NO_STORE keeps the bitmap out of Picasso's memory cache, leaving the
                        // caller's map as the only cache. A failed load yields null, so the
                        // transparent placeholder stays for good.
                        Picasso.get().load(source)?.memoryPolicy(MemoryPolicy.NO_STORE)?.get()
                    }, null)
                }

                bitmap?.let {
                    val d = BitmapDrawable(resources, it)
                    // The bounds are set to the bitmap's pixel size; without bounds, the drawable
                    // would render with zero size.
                    d.setBounds(0, 0, it.width, it.height)
                    cache[source] = d

                    reloadFun()
                }
            }
        }
        cache[source]
    }, null))
}

fun RecyclerView.resetAdapter() {
    // Reassigning the same adapter makes RecyclerView discard its current views and bind them
    // again from scratch.
    adapter = adapter
}

/**
 * Coordinates win when both lat and lon are given; otherwise the address text is used, and with
 * neither the result is null. At most one result is requested, and any thrown error also gives
 * null.
 */
suspend fun Context.resolveAddress(lat: Double? = null, lon: Double? = null, address: String? = null, locale: Locale = Locale.getDefault()): Address? = coroutineScope {
    withContext(BG) {
        try {
            val geocoder = Geocoder(this@resolveAddress.applicationContext, locale)
            when {
                lat != null && lon != null -> geocoder.getFromLocation(lat, lon, 1)
                address != null -> geocoder.getFromLocationName(address, 1)
                else -> null
            }?.firstOrNull()
        } catch (e: Throwable) {
            null
        }
    }
}

/**
 * A non-zero resource id is resolved through AppCompatResources. An absent index or an id of 0
 * falls back to the TypedArray's own getColorStateList.
 */
fun TypedArray.getColorStateListCompat(context: Context, index: Int): ColorStateList? {
    return (if (hasValue(index)) getResourceId(index, 0).takeIf { it != 0 } else null)?.let {
        AppCompatResources.getColorStateList(context, it)
    } ?: getColorStateList(index)
}

/**
 * Requests one high-accuracy fix and then reverse-geocodes it to fill the title, city, state and
 * country code. If there is no fix or geocoding returns nothing, default() is used instead, and
 * its title is built from the first two non-blank values among city, state and country code.
 */
suspend fun Fragment.getCurrentLocation(joinToStringSeparator: String = ", ", default: suspend () -> AXSLocation?) = coroutineScope {
    // A fragment without a context returns null at once, and default is not consulted.
    val context = this@getCurrentLocation.context ?: return@coroutineScope null
    val client = LocationServices.getFusedLocationProviderClient(context)
    var callback: LocationCallback? = null

    suspendAsync<AXSLocation>(5_000) {
        client.apply {
            requestLocationUpdates(
                LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(0)
                    .setNumUpdates(1),
                object : LocationCallback() {
                    override fun onLocationResult(lr: LocationResult?) {
                        super.onLocationResult(lr)
                        // Unregistering inside the callback keeps the request to a single handled
                        // update.
                        removeLocationUpdates(this)

                        val location = lr?.lastLocation
                        it(
                            if (lr != null && location != null) {
                                AXSLocation(
                                    latitude = location.latitude,
                                    longitude = location.longitude
                                )
                            } else {
                                null
                            }
                        )
                    }
                }.also { c -> callback = c },
                null
            )
        }
    }.also { callback?.let { c -> client.removeLocationUpdates(c) } }?.run {
        // After the wait ends, the callback is removed again, which also covers the case where no
        // update ever arrived.
        context.resolveAddress(latitude, longitude)?.let {
            // With a locality, the title is the locality plus the admin area, or the country code
            // when the admin area is null. For example, locality "Lyon", no admin area and country
            // "FR" give "Lyon, FR".
            val addressString = (if (!it.locality.isNullOrBlank()) {
                listOfNotNull(it.locality, it.adminArea ?: it.countryCode)
            } else {
                listOfNotNull(it.adminArea, it.countryCode)
            }).joinToString(joinToStringSeparator)

            copy(title = addressString, countryCode = it.countryCode, stateProvince = it.adminArea, city = it.locality)
        }
    } ?: run {
        default()?.run {
            copy(
                title = listOf(city, stateProvince, countryCode).filterNot { it.isNullOrBlank() }.take(2).joinToString(joinToStringSeparator),
                countryCode = countryCode,
                stateProvince = stateProvince,
                city = city
            )
        }
    }
}

/**
 * Serializes the receiver with a new Gson instance on each call.
 */
fun Any.toJson() = Gson().toJson(this).toString()

/**
 * Returns TypedValue.data as it is. If the attribute does not resolve, data stays at its default
 * of 0.
 */
fun Context.getThemeColor(@AttrRes attribute: Int): Int {
    return TypedValue().also {
        theme.resolveAttribute(attribute, it, true)
    }.data
}

/**
 * A key that is present but stored as null also returns o, the same as a missing key.
 */
fun <T : Any?> SavedStateHandle.opt(key: String, o: T): T {
    return if (contains(key)) {
        get(key) ?: o
    } else {
        o
    }
}

/**
 * Replaces every hyphen with a colon, so "a-b-c" becomes "a:b:c". A null id gives an empty string.
 */
fun AXSEvent.getAnalyticsVeritixEventId() = ticketingVeritixEventId?.replace("-", ":").orEmpty()

/**
 * Every click vibrates for 40 ms before running block, and block's return value is discarded. API
 * 26 and later use a one-shot VibrationEffect; older versions use the plain duration overload.
 */
fun <T> View.setOnClickListenerWithHaptic(block: (View) -> T) {
    setOnClickListener {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    40L,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(40)
        }
        block(it)
    }
}
