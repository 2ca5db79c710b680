/*
 * Renders an ImageUiModel with Glide in Compose, backed by an ImageViewModel keyed by the model's
 * hash. The model is loaded in a LaunchedEffect, and the view model's LiveData is observed as
 * state. Its latest ImageModel decides the Glide source and the placeholder. When the composable
 * leaves composition, the view model's delayed reset starts, and an optional foreground is drawn
 * afterwards as a second image.
 */
package design.image

import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * Public entry point that forwards to the private implementation with every argument supplied.
 */
@Composable
fun NpsImage(
    modifier: Modifier,
    model: ImageUiModel,
    withTransition: Boolean,
    serviceModule: ColorFilter? = null,
) {
    NpsImageImpl(modifier, model, withTransition, serviceModule)
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun NpsImageImpl(
    modifier: Modifier = Modifier,
    model: ImageUiModel,
    withTransition: Boolean = true,
    serviceModule: ColorFilter? = null,
) {
    val uuid = model.hashCode().toString() // This will change when any property of model changes

    // Distinct hashes get distinct view models in the owner's store; equal hashes share one, and
    // RequestKey equality then decides whether to reload.
    val viewModel =
        androidx.lifecycle.viewmodel.compose.viewModel<ImageViewModel>(key = uuid) { ImageViewModel() }
    val image = viewModel.image.observeAsState()

    val context = LocalContext.current

    // Runs dispose when leaving composition or when viewModel changes, which starts the
    // five-second reset rather than clearing at once.
    DisposableEffect(viewModel) {
        ViewModelDisposable(viewModel)
    }

    // withTransition is passed as useCustomCache, so it selects the layered request path; the
    // effect restarts when the view model, model or flag changes.
    LaunchedEffect(viewModel, model, withTransition) {
        viewModel.load(model, withTransition, context)
    }

    val vStateValue = image.value
    // Chooses the GlideImage model: the background color while loading, a fixed string when a
    // request builder carries the load, or else the posted data.
    val placeholder =
        remember(vStateValue, model.backgroundColor, context) {
            val resourceId =
                when {
                    vStateValue?.isLoading == true ->
                        model.backgroundColor

                    vStateValue?.requestBuilderTransform != null ->
                        ""

                    else ->
                        vStateValue?.data
                }

            // Color sources become ColorDrawables; any other value goes to Glide unchanged.
            when (resourceId) {
                is ColorSource.SimpleColor -> ColorDrawable(resourceId.color)

                is ColorSource.ResourceColor -> ColorDrawable(context.getColor(resourceId.id))

                else -> resourceId
            }
        }

    // Loading placeholder built only from backgroundColor and recomputed when it changes.
    val colorDrawable =
        remember(model.backgroundColor) {
            when (val colorSource = model.backgroundColor) {
                is ColorSource.ResourceColor -> placeholder(colorSource.id)

                is ColorSource.SimpleColor -> placeholder(ColorDrawable(colorSource.color))
                // ColorSource has only these two kinds (a sealed interface before it was Java).
                else -> null
            }
        }

    val requestBuilder = vStateValue?.requestBuilderTransform

    // With a builder present, the lambda ignores the builder GlideImage passes in and returns the
    // stored one, so the stored request's own source and options are used.
    if (requestBuilder != null) {
        GlideImage(
            model = placeholder,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
            colorFilter = serviceModule,
            loading = colorDrawable,
            requestBuilderTransform = { requestBuilder },
        )
    } else {
        GlideImage(
            model = placeholder,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
            colorFilter = serviceModule,
            loading = colorDrawable,
        )
    }

    // Overlay image drawn above the main image
    if (model.foreground != null) {
        // Drawn with the same modifier and crop as the main image, but with no color filter.
        GlideImage(
            model = model.foreground,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
}
