/*
 * Shows a remote image through Coil in two forms: a plain AsyncImage form driven by painters and
 * state listeners, and a SubcomposeAsyncImage form where callers supply composables for loading,
 * error and success. Both forms first fetch a Coil ImageLoader from the LocalSgImageLoader
 * composition local, which must hold a CoilSgImageLoader, and both pass their modifier through
 * modifierForInspectionMode so previews without a placeholder show a gradient. Coil painter states
 * are turned into the module's own State values before they reach caller listeners. The preview
 * functions wrap their content in SgImagePreview, which supplies the loader that the image
 * functions require.
 */
package com.galrotro.android.image.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import com.galrotro.android.image.CoilSgImageLoader

/**
 * Loads [imageUrl] with [coil.compose.AsyncImage](https://coil-kt.github.io/coil/compose/), using the Coil loader
 * of the current [LocalSgImageLoader].
 *
 * See [SgImage] for a version that uses [coil.compose.SubcomposeAsyncImage], allowing for custom composables for
 * different states.
 */
@Composable
public fun SgImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = null,
    onLoading: ((State.Loading) -> Unit)? = null,
    onError: ((State.Error) -> Unit)? = null,
    onSuccess: ((State.Success) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.FillBounds,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
) {
    // Throws during composition when no CoilSgImageLoader is provided, so callers must sit under a
    // LocalSgImageLoader provider.
    val loader = coilImageLoader()

    // Only the placeholder painter counts here; error and fallback painters do not stop the
    // preview gradient.
    val imageModifier = modifier.modifierForInspectionMode(hasPlaceholder = placeholder != null)

    // The conversions from Coil state to our state are remembered per listener.
    val onLoadingListener = onLoading?.let { listener ->
        remember(listener) {
            { state: AsyncImagePainter.State.Loading ->
                listener.invoke(State.Loading(state.painter))
            }
        }
    }

    // A null callback stays null, so Coil is given no listener for that state rather than a no-op.
    val onSuccessListener = onSuccess?.let { listener ->
        remember(listener) {
            { state: AsyncImagePainter.State.Success ->
                listener.invoke(State.Success(state.painter))
            }
        }
    }

    // Only the painter is carried over from Coil's error state; nothing else in that state reaches
    // the caller.
    val onErrorListener = onError?.let { listener ->
        remember(listener) {
            { state: AsyncImagePainter.State.Error ->
                listener.invoke(State.Error(state.painter))
            }
        }
    }

    // The URL may be null; in Coil a null model leads to the fallback painter instead of a
    // request.
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        imageLoader = loader,
        modifier = imageModifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoadingListener,
        onSuccess = onSuccessListener,
        onError = onErrorListener,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

/**
 * Loads [imageUrl] with [coil.compose.SubcomposeAsyncImage], allowing for custom composables for the loading, error
 * and success states.
 *
 * @param modifier Applied to [coil.compose.SubcomposeAsyncImage].
 * @param loading If not `null`, shown while the image is loading.
 * @param error If not `null`, shown when the image fails to load.
 * @param contentScale Handed to [success] inside the [SgImageAttributes].
 * @param success Called when the image has loaded, with a [SgImageAttributes] containing values that must be passed
 * to the image compose method in order to show the image correctly.
 *
 * @see [coil.compose.SubcomposeAsyncImage]
 */
@Composable
public fun SgImage(
    imageUrl: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    loading: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null,
    contentScale: ContentScale = ContentScale.FillBounds,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    success: @Composable (SgImageAttributes) -> Unit,
) {
    // Same loader lookup as the painter-based overload, with the same failure when the provider is
    // missing or of another type.
    val loader = coilImageLoader()

    // A non-null loading composable counts as a placeholder, so previews with loading content get
    // no gradient.
    val imageModifier = modifier.modifierForInspectionMode(hasPlaceholder = loading != null)

    // contentScale, alpha and colorFilter are not applied here; they travel to the success
    // composable inside SgImageAttributes, which must pass them on to its own Image.
    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        imageLoader = loader,
        modifier = imageModifier,
        loading = loading?.let {
            {
                // Adapts the caller's argument-free composable to Coil's loading slot, ignoring
                // the scope and state Coil supplies.
                loading()
            }
        },
        success = { state ->
            success(
                SgImageAttributes(
                    painter = state.painter,
                    contentDescription = contentDescription,
                    alpha = alpha,
                    colorFilter = colorFilter,
                    contentScale = contentScale,
                )
            )
        },
        error = error?.let {
            {
                // Same adaptation as for loading: Coil's error state is dropped and only the
                // caller's composable is shown.
                error()
            }
        },
        alignment = alignment,
    )
}

/**
 * Uses composed because it reads composition locals (inspection mode and theme colours), which a
 * plain modifier chain cannot do.
 */
private fun Modifier.modifierForInspectionMode(hasPlaceholder: Boolean): Modifier = composed {
    // In previews without a placeholder, a gradient background marks the space the image occupies.
    val developmentMode = hasPlaceholder.not() && LocalInspectionMode.current
    if (developmentMode) {
        // The ring radius of 20 pixels with mirror tiling repeats the primary-to-secondary
        // gradient back and forth across the whole area.
        Modifier.background(
            brush = Brush.radialGradient(
                colors = listOf(
                    MaterialTheme.colors.primaryVariant,
                    MaterialTheme.colors.secondaryVariant
                ),
                radius = 20f,
                tileMode = TileMode.Mirror
            ),
        )
    } else {
        // Either branch is followed by the caller's modifier, so the gradient sits first in the
        // chain and covers the full area the later modifiers lay out, padding included.
        Modifier
    }.then(this)
}

@Composable
private fun coilImageLoader(): ImageLoader {
    // The safe cast turns any other SgImageLoader type into the same error as a missing one.
    val loader = LocalSgImageLoader.current as? CoilSgImageLoader
        ?: error("Current context has no or incompatible SgImageLoader")
    return loader.coilImageLoader
}

@Preview
@Composable
public fun PreviewAsyncNoPlaceholder(): Unit = SgImagePreview {
    // With no placeholder, this preview shows the inspection-mode gradient.
    SgImage(
        imageUrl = "https://NOT_A_REAL_URL_IN_PREVIEW.example/image.png",
        contentDescription = "image",
    )
}

@Preview
@Composable
public fun PreviewAsyncWithPlaceholder(): Unit = SgImagePreview {
    // The light grey placeholder sets hasPlaceholder, so this preview gets no gradient.
    SgImage(
        imageUrl = "https://NOT_A_REAL_URL_IN_PREVIEW.example/image.png",
        contentDescription = "image",
        placeholder = ColorPainter(Color.LightGray),
    )
}

@Preview
@Composable
public fun PreviewSubcomposedNoLoading(): Unit = SgImagePreview {
    // No loading composable is given, so the gradient appears; the trailing lambda destructures
    // the attributes and forwards each one to Image.
    SgImage(
        imageUrl = "https://NOT_A_REAL_URL_IN_PREVIEW.example/image.png",
        contentDescription = "image",
    ) { (painter, description, contentScale, alpha, colorFilter) ->
        Image(
            painter = painter,
            contentDescription = description,
            alpha = alpha,
            colorFilter = colorFilter,
            contentScale = contentScale
        )
    }
}

@Preview
@Composable
public fun PreviewSubcomposedWithLoadingContent(): Unit = SgImagePreview {
    // The Text loading content suppresses the gradient in this preview.
    SgImage(
        imageUrl = "https://NOT_A_REAL_URL_IN_PREVIEW.example/image.png",
        contentDescription = "image",
        loading = {
            Text(text = "I'm loading...")
        },
    ) { (painter, description, contentScale, alpha, colorFilter) ->
        Image(
            painter = painter,
            contentDescription = description,
            alpha = alpha,
            colorFilter = colorFilter,
            contentScale = contentScale
        )
    }
}

@Composable
private fun SgImagePreview(content: @Composable () -> Unit) {
    val context = LocalContext.current

    // Built from the application context with default settings, giving previews a loader that
    // needs no app setup.
    val coilImageLoader = ImageLoader.Builder(context.applicationContext)
        .build()

    // Provides the loader that coilImageLoader reads, so the previewed SgImage calls do not throw.
    CompositionLocalProvider(
        LocalSgImageLoader provides CoilSgImageLoader(context, coilImageLoader)
    ) {
        content()
    }
}
