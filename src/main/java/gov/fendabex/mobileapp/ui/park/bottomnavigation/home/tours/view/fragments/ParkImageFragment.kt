/*
 * Shows one park image over a blurred layer and opens a full-screen image carousel when the image
 * is tapped. newInstance stores the image response and park code in the arguments, and lazy
 * properties read them back once. In onViewCreated the same response is loaded twice: the
 * HighLevel version goes into inspectorImage and the LowLevel version into backImage. modalLayout
 * is then set up to blur the root view. A tap builds a one-item ParkInfo list from the same
 * response and passes it, with the park code, to ParkImageCarousalActivity.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.amenities2.ParkInfo
import app.imagemodel.HighLevel
import app.imagemodel.LowLevel
import app.park.images.fromParkImageResponse
import app.amenities2.ParkImageLoader
import app.ui.binding.BlurImageBinding
import fragments.BaseFragment
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import androidx.core.os.bundleOf
import java.io.Serializable

class ParkImageFragment : BaseFragment() {

    private var binding: BlurImageBinding? = null
    /**
     * Throws if read while binding is null, which is the case before onCreateView and after
     * onDestroyView.
     */
    private val requireBinding get() = binding!!

    private val imageResponseLazy by lazy {
        // The as? cast gives null if the extra is missing or holds another type. In that case
        // onViewCreated skips loading and blur setup.
        arguments?.getSerializable(EXTRA_IMAGE) as? DataParkImageResponse
    }

    private val parkCodeLazy by lazy {
        arguments?.getString(PARK_CODE, null)
    }

    private val imageResponse: DataParkImageResponse? get() = imageResponseLazy
    private val parkCode: String? get() = parkCodeLazy

    companion object {
        private const val EXTRA_IMAGE = "extra_image"
        private const val PARK_CODE = "parkCode"

        fun newInstance(
            imageWithCaption: DataParkImageResponse?,
            parkCode: String?
        ): ParkImageFragment {
            return ParkImageFragment().apply {
                arguments = bundleOf(
                    EXTRA_IMAGE to imageWithCaption,
                    PARK_CODE to parkCode
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BlurImageBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no image response, nothing is loaded and the blur is not configured, but the click
        // listener below is still attached.
        imageResponse?.let { imageResponse ->
            ParkImageLoader(requireContext()).display(
                requireBinding.inspectorImage,
                fromParkImageResponse(
                    imageResponse,
                    HighLevel,
                    parkCode,
                    R.color.tour_gallery_placeholder
                )
            )
            // This is the second load of the same response, at LowLevel, into the background
            // image. It uses the accent color as its placeholder instead of the gallery
            // placeholder.
            ParkImageLoader(requireContext()).display(
                requireBinding.backImage,
                fromParkImageResponse(
                    imageResponse,
                    LowLevel,
                    parkCode,
                    R.color.accent
                )
            )
            // RenderEffect blur is available from API 31; older devices fall back to RenderScript
            val windowBackground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RenderEffectBlur()
            } else {
                RenderScriptBlur(requireContext())
            }
            // The blur samples the root view with the algorithm chosen above and applies it at
            // radius 22.
            requireBinding.modalLayout
                .setupWith(requireBinding.root, windowBackground)
                .setBlurRadius(22f)
        }
        requireBinding.inspectorImage.setOnClickListener {
            onImageClick(view)
        }
    }

    private fun onImageClick(view: View) {
        // The list always has exactly one entry. If imageResponse is null, every field of that
        // ParkInfo is null.
        val images = listOf(
            ParkInfo(
                imageResponse?.credit,
                imageResponse?.altText,
                imageResponse?.title,
                imageResponse?.caption,
                imageResponse?.url
                )
        )
        val intent = Intent(requireContext(), ParkImageCarousalActivity::class.java)
        // The cast selects the Serializable overload of putExtra. Position 0 opens the carousel on
        // its only image.
        intent.putExtra("parkPreviewImages", images as Serializable)
        intent.putExtra("position", 0)
        intent.putExtra("parkCode", parkCode)
        startActivity(intent)
    }
}
