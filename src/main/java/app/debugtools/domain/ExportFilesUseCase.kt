package app.debugtools.domain

import android.net.Uri
import io.reactivex.rxjava3.core.Single

/**
 * Exports the visits data and gives the content URIs of the written files (the Settings tab's
 * feedback e-mail attaches them).
 */
interface ExportFilesUseCase {
    operator fun invoke(): Single<List<Uri>>
}
