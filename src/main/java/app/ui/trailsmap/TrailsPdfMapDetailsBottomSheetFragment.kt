/*
 * Shows a full-height bottom sheet for one trail map document and lets the user open it, or
 * download it first. A PDF item is fetched directly over HTTP into a per-park cache file and then
 * handed to an external viewer. A brochure item is fetched by background work whose id is a UUID
 * derived from the asset id, and once ZenveVio's local file exists, the map screen is opened. The
 * Compose state fields isLoading, isPdfReady and isBrochureReady drive the sheet's content and
 * make it recompose when they change. Instances must be built through newInstance, because
 * trailItem throws if its argument is absent.
 */
package app.ui.trailsmap

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.theme3.applyNpsTheme
import app.trails.TrailsScreenModel
import app.ui.compose.BottomSheetNavigationBarColor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.worker.ZenveVioWorkManager
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

class TrailsPdfMapDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    // ---- Args ----
    private val parkCode: String by lazy { arguments?.getString(ARG_PARK_CODE).orEmpty() }
    private val parkName: String? by lazy { arguments?.getString(ARG_PARK_NAME) }
    /**
     * Read first in onCreate, so a fragment created without the item argument fails there with
     * IllegalStateException.
     */
    private val trailItem: TrailsScreenModel.TrailsPdfMapItem by lazy {
        checkNotNull(arguments?.getParcelable(ARG_EXTRA_ITEM)) { "TrailsPdfMapItem is required" }
    }

    // ---- UI State ----
    private var isLoading by mutableStateOf(false)
    private var isPdfReady by mutableStateOf(false)
    private var isBrochureReady by mutableStateOf(false)

    /**
     * Latest snapshot of all work carrying the brochure tag, replaced on each LiveData emission
     * and empty until the first one.
     */
    private var workInfos: List<WorkInfo> = emptyList()

    companion object {
        private const val ARG_PARK_CODE = "parkCode"
        private const val ARG_PARK_NAME = "parkName"
        private const val ARG_EXTRA_ITEM = "extra_item"

        fun newInstance(
            parkCode: String,
            parkName: String?,
            item: TrailsScreenModel.TrailsPdfMapItem
        ): TrailsPdfMapDetailsBottomSheetFragment {
            return TrailsPdfMapDetailsBottomSheetFragment().apply {
                arguments = bundleOf(
                    ARG_PARK_CODE to parkCode,
                    ARG_PARK_NAME to parkName,
                    ARG_EXTRA_ITEM to item
                )
            }
        }
    }

    override fun getTheme(): Int = R.style.Theme_AppV2_ModalBottomSheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Behavior and window size are adjusted only once the dialog is actually shown; see
            // onDialogShow.
            setOnShowListener { onDialogShow(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getCachedPdfFile returns null for brochure items, so isPdfReady can only become true for
        // PDF items.
        val cached = getCachedPdfFile()
        isPdfReady = cached?.exists() == true

        // Checking right after subscribing sets the state before LiveData first delivers; at that
        // point workInfos is still empty, so only the file check counts.
        if (trailItem.type == TrailsScreenModel.DocumentType.BROCHURE) {
            observeBrochureWork()
            checkBrochureWork()
        } else {
            isBrochureReady = hasLocalBrochure()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                applyNpsTheme(
                    darkTheme = false,
                ) {
                    BottomSheetNavigationBarColor(
                        dialog?.window,
                        MaterialTheme.colorScheme.surface.value.toLong()
                    )

                    TrailsPdfMapDetailsContent(
                        item = trailItem,
                        isDownloading = isLoading,
                        isDownloaded = isReadyToOpen(),
                        onCloseClick = { dismissAllowingStateLoss() },
                        onPrimaryClick = { onPrimaryClick() }
                    )
                }
            }
        }
    }

    /**
     * Observes with the fragment, not its view, as lifecycle owner, and recomputes brochure state
     * on every change to the tagged work.
     */
    private fun observeBrochureWork() {
        WorkManager.getInstance(requireContext())
            .getWorkInfosByTagLiveData("BrochureTag")
            .observe(this) { infos ->
                workInfos = infos ?: emptyList()
                checkBrochureWork()
            }
    }

    private fun checkBrochureWork() {
        // A missing or blank asset id means nothing can be downloaded or opened, so both flags are
        // cleared.
        val mapId = trailItem.assetId?.trim().orEmpty().takeIf { it.isNotEmpty() } ?: run {
            isBrochureReady = false
            isLoading = false
            return
        }

        // The download work is enqueued with an id derived from the map id.
        val workId = UUID.nameUUIDFromBytes(mapId.toByteArray(Charsets.UTF_8))
        // Matches because startBrochureDownload sets the request id with the same name-based UUID
        // derivation.
        val info = workInfos.find { it.id == workId }

        isBrochureReady = ZenveVio.getLocalUrl(requireContext(), mapId).exists()
        // Loading only while matching work exists, is unfinished, and has not yet produced the
        // file. With RUNNING work and no file this is true; after SUCCEEDED, or with no matching
        // work (info null, so null == false is false), it is false.
        isLoading = info?.state?.isFinished == false && !isBrochureReady
    }

    private fun isReadyToOpen(): Boolean =
        when (trailItem.type) {
            TrailsScreenModel.DocumentType.BROCHURE -> isBrochureReady
            TrailsScreenModel.DocumentType.PDF -> isPdfReady
        }

    private fun hasLocalBrochure(): Boolean {
        val mapId = trailItem.assetId?.trim().orEmpty().takeIf { it.isNotEmpty() } ?: return false
        return ZenveVio.getLocalUrl(requireContext(), mapId).exists()
    }

    // ---- Actions ----
    private fun onPrimaryClick() {
        // Ignores taps while a download is in progress, so no second download starts.
        if (isLoading) return

        when (trailItem.type) {

            TrailsScreenModel.DocumentType.BROCHURE -> {
                val mapId = trailItem.assetId?.trim().orEmpty().takeIf { it.isNotEmpty() } ?: return

                // A local brochure opens the map and closes the sheet; otherwise a download
                // starts, and the observer later flips isBrochureReady.
                if (isBrochureReady) {
                    openDalvoBex(mapId)
                    dismissAllowingStateLoss()
                } else {
                    startBrochureDownload(mapId)
                }
            }

            TrailsScreenModel.DocumentType.PDF -> {
                val cachedFile = getCachedPdfFile()
                if (cachedFile?.exists() == true) {
                    openPdfWithViewer(cachedFile)
                    dismissAllowingStateLoss()
                    return
                }

                val url = trailItem.url?.trim().orEmpty().takeIf { it.isNotEmpty() }
                // Nothing happens without a usable URL; cachedFile is null only for non-PDF items.
                if (url == null || cachedFile == null) return

                isLoading = true
                // Tied to the view lifecycle, so the download coroutine is cancelled if the view
                // is destroyed before it finishes.
                viewLifecycleOwner.lifecycleScope.launch {
                    val downloaded = withContext(Dispatchers.IO) {
                        downloadFile(url, cachedFile)
                    }
                    isLoading = false
                    if (downloaded != null) {
                        // On failure isPdfReady stays false, so the next tap tries the download
                        // again.
                        isPdfReady = true
                    }
                }
            }
        }
    }

    private fun startBrochureDownload(mapId: String) {
        // The brochure URL is built from the map id alone.
        val url = "https://www.parks.example/external-resources/mobile-brochure-maps/$mapId.pdf"

        val data = Data.Builder()
            .putString("map_url", url)
            .putString("map_id", mapId)
            .build()

        // nameUUIDFromBytes is deterministic, so the same map id always yields the same work id,
        // and checkBrochureWork can locate it.
        val workId = UUID.nameUUIDFromBytes(mapId.toByteArray(Charsets.UTF_8))

        val workRequest = OneTimeWorkRequest.Builder(ZenveVioWorkManager::class.java)
            .setInputData(data)
            .addTag("BrochureTag")
            .setId(workId)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // Set immediately so the button reflects the download before the observer reports the
        // enqueued work.
        isLoading = true
        WorkManager.getInstance(requireContext())
            .enqueueUniqueWork(url, ExistingWorkPolicy.REPLACE, workRequest)
    }

    private fun openDalvoBex(brochureAssetId: String?) {
        if (parkCode.isBlank()) return

        // A parent fragment implementing MapOpener gets the first chance and returns true when it
        // has handled the request; only otherwise is the activity started.
        val mapOpener = parentFragment as? MapOpener
        if (mapOpener?.tryOpenMap(brochureAssetId) == true) return

        val intent = Intent(requireContext(), DalvoBexActivity::class.java).apply {
            putExtra("parkCode", parkCode)
            putExtra("parkName", parkName)
            putExtra("brochureAssetId", brochureAssetId)
        }
        // Failure to start the activity is swallowed silently.
        runCatching { startActivity(intent) }
    }

    private fun openPdfWithViewer(file: File) {
        val ctx = requireContext()
        val uri: Uri = FileProvider.getUriForFile(ctx, ctx.getString(R.string.file_provider_authority), file)

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Lets the receiving viewer read the content URI without general file access.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        runCatching { startActivity(intent) }
            .onFailure { Toast.makeText(ctx, "No app available to open PDF files", Toast.LENGTH_SHORT).show() }
    }

    private fun getCachedPdfFile(): File? {
        val item = trailItem
        if (item.type != TrailsScreenModel.DocumentType.PDF) return null

        // Name combines the park code with the item's urlOrFallback, so the same item in different
        // parks gets separate cache files.
        val fileName = "${parkCode}_${item.urlOrFallback}"
        val dir = File(requireContext().cacheDir, "trails_pdf_maps")
        // mkdirs returns false when the directory already exists, which is harmless on repeated
        // calls.
        dir.mkdirs()
        return File(dir, fileName)
    }

    /**
     * Returns the target file on success, and null for a non-2xx status, a failed rename or any
     * exception.
     */
    private fun downloadFile(url: String, targetFile: File): File? {
        return try {
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 15_000
                readTimeout = 30_000
                requestMethod = "GET"
            }
            conn.connect()

            try {
                // Returning here still runs the finally block, so the connection is disconnected
                // on every path.
                if (conn.responseCode !in 200..299) return null

                targetFile.parentFile?.mkdirs()
                // Writes to a .part file and renames it afterwards, so the target path appears
                // only once complete; callers treat existence of that file as ready.
                val partFile = File(targetFile.parentFile, targetFile.name + ".part")
                conn.inputStream.use { input ->
                    partFile.outputStream().buffered().use { out ->
                        input.copyTo(out)
                    }
                }
                if (!partFile.renameTo(targetFile)) return null
                targetFile
            } finally {
                conn.disconnect()
            }
        } catch (e: Throwable) {
            null
        }
    }

    private fun onDialogShow(dialogInterface: DialogInterface) {
        bottomSheetDialog?.apply {
            // With skipCollapsed, the sheet opens fully expanded and goes straight from expanded
            // to hidden when dragged down.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Stretches the dialog window to the full screen so the expanded sheet can fill it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val bottomSheetDialog: BottomSheetDialog?
        get() = dialog as? BottomSheetDialog

    /**
     * Declared as a fun interface so a parent can implement it with a lambda.
     */
    fun interface MapOpener {
        fun tryOpenMap(brochureAssetId: String?): Boolean
    }
}
