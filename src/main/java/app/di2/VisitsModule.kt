/*
 * Provides visits and debug-tool use cases through a companion object, letting the module itself
 * stay an interface.
 */
package app.di2

import android.content.Context
import app.debugtools.VisitsExportRepository
import app.debugtools.VisitsState
import app.debugtools.domain.ExportFilesUseCase
import app.debugtools.domain.GlobalMessageUseCase
import app.export.VisitsDebugExporter
import app.message.GlobalMessagePresenter
import app.message.data.GlobalMessageRepository
import app.visits.domain.VisitsStateUseCase
import dagger.Module
import dagger.Provides

@Module
interface VisitsModule {

  @Module
  companion object VisitsProviders {

    /**
     * VisitsState takes no dependencies, and each request gets a new instance.
     */
    @Provides
    fun provideVisitsState(): VisitsStateUseCase =
        VisitsState()

    @Provides
    fun provideGlobalMessages(
        globalMessageRepository: GlobalMessageRepository,
    ): GlobalMessageUseCase =
        GlobalMessagePresenter(globalMessageRepository)

    @Provides
    fun provideVisitsExporter(
        visitsDebugExporter: VisitsDebugExporter,
        context: Context,
    ): ExportFilesUseCase =
        VisitsExportRepository(visitsDebugExporter, context)
  }
}
