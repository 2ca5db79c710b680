/*
 * Points the scene view's ARCore session at a placement. setPlacement installs a
 * sessionConfiguration lambda, then runs that lambda once against the current session if one
 * exists. For an anchor-image placement, the lambda sets the depth, instant-placement and light
 * modes. It then downloads each anchor's image one after another on the IO scheduler and adds each
 * bitmap to the config's augmented image database. Only after the last image does it call
 * session.configure. For a placement point, the session is configured at once. Pending downloads
 * live in disposables until clearDisposables cancels them.
 */
package app.arscene3

import android.content.Context
import android.graphics.Bitmap
import app.amenities2.ParkImageLoader
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Config
import com.google.ar.core.Session
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScenePlacement
import io.github.sceneview.ar.ARSceneView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class ArSceneController3(sceneView: ARSceneView, parkCode: String) {

    var parkCode: String = parkCode
        private set

    var sceneView: ARSceneView = sceneView
        private set

    private val disposables = CompositeDisposable()

    /**
     * Reads the config's image database, adds the bitmap under its url with its physical width,
     * and sets the database back on the config. It runs on the IO scheduler once per anchor.
     * Because concatMapSingle starts the next anchor only after the previous one ends, these adds
     * never overlap.
     */
    private fun addToImageDatabase(
        config: Config,
        url: String,
        bitmap: Bitmap,
        physicalWidth: Float
    ) {
        // Add image to augmented image database
        val augmentedImageDatabase: AugmentedImageDatabase = config.getAugmentedImageDatabase()
        augmentedImageDatabase.addImage( url, bitmap, physicalWidth)

        config.setAugmentedImageDatabase(augmentedImageDatabase)
    }

    private fun setupAnchorImages(image: ArScenePlacement.AnchorImage) {
        // Configure the session and add all image anchors to its AugmentedImageDatabase
        sceneView.sessionConfiguration = { sceneFrame: Session, config: Config ->
            configureAnchorImageSession(image, sceneFrame, config)
        }
    }

    private fun configureAnchorImageSession(
        image: ArScenePlacement.AnchorImage,
        sceneFrame: Session,
        config: Config
    ) {
        val model: Session = sceneFrame

        // AUTOMATIC depth is used only when the device reports support for it; otherwise depth is
        // switched off.
        val depthMode: Config.DepthMode = if (model.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) {
            Config.DepthMode.AUTOMATIC
        } else {
            Config.DepthMode.DISABLED
        }

        config.setDepthMode(depthMode)

        // Disable instant placement
        config.setInstantPlacementMode(Config.InstantPlacementMode.DISABLED)

        config.setLightEstimationMode(Config.LightEstimationMode.DISABLED)

        val context: Context = sceneView.context
        val imageLoader = ParkImageLoader(context)

        val anchors: List<ArScenePlacement.Anchor> = image.content.anchors

        // Each anchor becomes a Single that loads its image and adds it to the shared config. An
        // empty anchor list completes at once, so the session is configured with no new images.
        val anchorFetchedObservable: Observable<Unit> = Observable.fromIterable(anchors)
            .concatMapSingle(AnchorFetcher(imageLoader, this, config))

        // On completion, the session gets the config with the filled database. Errors reaching
        // this point go to ConfigRestorer, which applies the same config. Per-anchor load failures
        // never arrive here, because each anchor's Single ends in onErrorReturn.
        val disposable: Disposable = anchorFetchedObservable.ignoreElements().subscribe(
                {
                    configureSession(config)
                },
                ConfigRestorer(this, config)
            )

        disposables.add(disposable)
    }

    /**
     * Does nothing while the scene view has no session yet.
     */
    private fun configureSession(config: Config) {
        val session: Session? = sceneView.session

        if(session != null) {
            session.configure(config)
        }
    }

    private fun setupPointSession() {
        // Configure the session for placement points
        sceneView.sessionConfiguration = { sceneFrame: Session, config: Config ->
            configurePointSession(sceneFrame, config)
        }
    }

    /**
     * Uses the same depth, instant-placement and light settings as the anchor path. It applies
     * them to the session straight away and leaves the image database untouched.
     */
    private fun configurePointSession(
        sceneFrame: Session,
        config: Config
    ) {
        val model: Session = sceneFrame

        val depthMode: Config.DepthMode = if (model.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) {
            Config.DepthMode.AUTOMATIC
        } else {
            Config.DepthMode.DISABLED
        }

        config.setDepthMode(depthMode)

        // Disable instant placement
        config.setInstantPlacementMode(Config.InstantPlacementMode.DISABLED)

        config.setLightEstimationMode(Config.LightEstimationMode.DISABLED)

        val session: Session? = sceneView.session
        if(session != null) {
            session.configure(config)
        }
    }

    /**
     * clear, unlike dispose, keeps the composite usable, so a later setPlacement can still add new
     * subscriptions.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    fun setPlacement(placement: ArScenePlacement) {
        // The existing session stays open and is reconfigured for the new placement.
        val session: Session? = sceneView.session

        when(placement) {
            is ArScenePlacement.AnchorImage -> {
                setupAnchorImages(placement)
            }

            is ArScenePlacement.PlacementPoint -> {
                setupPointSession()
            } else -> {
                // Any placement subtype other than the two above throws.
                throw NoWhenBranchMatchedException()
            }
        }

        // Runs the newly installed lambda with the current session's config so the change takes
        // effect now. With no session yet, the lambda is only stored.
        if (session != null) {
            sceneView.sessionConfiguration?.invoke(session, session.config)
        }
    }

    /**
     * Maps one anchor to a Single that emits Unit once its image is loaded and added. Every anchor
     * of one placement writes into the same config object.
     */
    private class AnchorFetcher(
        private val imageLoader: ParkImageLoader,
        private val sceneController: ArSceneController3,
        private val config: Config
    ) : Function<ArScenePlacement.Anchor, SingleSource<Unit>> {

        fun fetchAnchorImage(anchor: ArScenePlacement.Anchor): SingleSource<Unit> {
            // If the download or the database add fails, onErrorReturn turns the error into Unit,
            // so one bad anchor is skipped and the rest still load.
            val anchorImageDataObservable: Single<Unit> =
                imageLoader.fetchImage(anchor.image.url, sceneController.parkCode)
                    .subscribeOn(Schedulers.io())
                    .flatMap(AnchorImageBitmapMapper(sceneController, config, anchor))
                    .onErrorReturn { ignoreError(it) }

            return anchorImageDataObservable
        }

        override fun apply(anchor: ArScenePlacement.Anchor): SingleSource<Unit> {
            return fetchAnchorImage(anchor)
        }

        /**
         * Holds the anchor so the loaded bitmap is stored under that anchor's url and physical
         * width.
         */
        class AnchorImageBitmapMapper(
            private val sceneController: ArSceneController3,
            private val config: Config,
            private val anchor: ArScenePlacement.Anchor
        ) : Function<Bitmap, SingleSource<Unit>> {

            fun  toAddSingle(bitmap: Bitmap): SingleSource<Unit> {
                return Single.fromCallable {
                        addBitmapToDatabase(
                            sceneController,
                            config,
                            anchor,
                            bitmap
                        )
                }.subscribeOn(Schedulers.io())
            }

            companion object {

                private fun addBitmapToDatabase(
                    sceneController: ArSceneController3,
                    config: Config,
                    anchor: ArScenePlacement.Anchor,
                    bitmap: Bitmap
                ) {
                    val url = anchor.image.url
                    // addImage takes the width as a Float, so the anchor's value is converted
                    // here.
                    val physicalWidth = anchor.physicalWidth.toFloat()

                    sceneController.addToImageDatabase(config, url, bitmap, physicalWidth)
                 }
            }

            override fun apply(bitmap: Bitmap): SingleSource<Unit> {
                return toAddSingle(bitmap)
            }
        }

        companion object {

            // An anchor whose image fails to load is skipped
            private fun ignoreError(throwable: Throwable) {}
        }
    }

    /**
     * Error handler for the anchor stream. It still applies the config to the current session, if
     * there is one.
     */
    private class ConfigRestorer(private val sceneController: ArSceneController3, private val config: Config) :
        Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            restoreSession(throwable)
        }

        fun restoreSession(throwable: Throwable) {
            val session: Session? = sceneController.sceneView.session
            if(session != null) {
                session.configure(config)
            }
        }
    }
}
