/*
 * Supplies the Cast framework with its options. Media controls get a notification with a
 * play/pause toggle and a stop-casting button that opens NavigationActivity, plus an expanded
 * controller activity. A private image picker and a fixed receiver application ID complete the
 * setup. The framework calls getCastOptions and getAdditionalSessionProviders, and the picker is
 * used only through the media options built here.
 */
package com.lantador

import android.content.Context
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage
import com.reactnative.googlecast.GoogleCastExpandedControlsActivity
import com.reactnativenavigation.NavigationActivity

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
         val notificationOptions: NotificationOptions = NotificationOptions.Builder()
            .setActions(
                arrayListOf(
                    MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK, MediaIntentReceiver.ACTION_STOP_CASTING,
                ),
                intArrayOf(0, 1)
            ).setTargetActivityClassName(NavigationActivity::class.java.name)
            .build()
        val mediaOptions: CastMediaOptions = CastMediaOptions.Builder()
            .setImagePicker(ImagePickerImplementation())
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(GoogleCastExpandedControlsActivity::class.java.name)
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId("CC1AD845")
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Returning null adds no session providers beyond the default Cast one.
        return null
    }

    private class ImagePickerImplementation : ImagePicker() {
        override fun onPickImage(mediaMetadata: MediaMetadata?, type: Int): WebImage? {
            if (mediaMetadata == null || !mediaMetadata.hasImages()) {
                return null
            }
            val images: List<WebImage> = mediaMetadata.getImages()
            // A single image serves every requested type. With two or more, type 0 gets the first
            // image and any other type gets the second; for example, type 2 with three images
            // returns images[1].
            if (images.size == 1) {
                return images.get(0)
            } else {
                return if (type == 0) {
                    images.get(0)
                } else images.get(1)
            }
        }
    }
}
