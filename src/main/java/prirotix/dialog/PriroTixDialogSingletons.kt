/*
 * Holds the composable slot lambdas for the delete and refresh dialogs in one object, so
 * PriroTixDeleteDialog and PriroTixRefreshDialog pass the same instances on every recomposition.
 * Each lambda resolves a string resource named in GtfsListingLocalDataSource and draws it as Text
 * with the app font family. Buttons use the primary colour at medium weight. Titles are bold and
 * bodies are normal weight, both in onSurface. The last two values render whole dialogs with
 * callbacks that do nothing.
 */
package prirotix.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.settings2.PriroTix
import compose.bridge.AppTextStyles
import settings.GtfsListingLocalDataSource

object PriroTixDialogSingletons {
  /**
   * This is typed as a RowScope extension because TextButton's content parameter is a RowScope
   * lambda, while the title and body slots need no receiver.
   */
  val refreshDialogConfirmButton: @Composable RowScope.() -> Unit =
    @Composable {
      // stringResource resolves against the current configuration, so the lookup has to stay
      // inside the composable lambda and cannot run when the object is initialised.
      val text = stringResource(GtfsListingLocalDataSource.refreshConfirmText)
      val color = MaterialTheme.colorScheme.primary
      val fontFamily = AppTextStyles.fontFamilyResolver
      Text(text = text, color = color, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
    }
  val refreshDialogDismissButton: @Composable RowScope.() -> Unit =
    @Composable {
      // Both dialogs' dismiss buttons use cancelText, so changing that resource changes both.
      val text = stringResource(GtfsListingLocalDataSource.cancelText)
      val color = MaterialTheme.colorScheme.primary
      val fontFamily = AppTextStyles.fontFamilyResolver
      Text(text = text, color = color, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
    }
  /**
   * This is passed as the refresh dialog's title slot, and its Bold weight sets it apart from the
   * Normal-weight body below.
   */
  val refreshDialogText: @Composable () -> Unit =
    @Composable {
      val text = stringResource(GtfsListingLocalDataSource.refreshTitleText)
      val color = MaterialTheme.colorScheme.onSurface
      val fontFamily = AppTextStyles.fontFamilyResolver
      Text(text = text, color = color, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    }
  val refreshDialogBody: @Composable () -> Unit =
    @Composable {
      val text = stringResource(GtfsListingLocalDataSource.refreshMessageText)
      val color = MaterialTheme.colorScheme.onSurface
      val fontFamily = AppTextStyles.fontFamilyResolver
      Text(text = text, color = color, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    }
  val deleteDialogConfirmButton: @Composable RowScope.() -> Unit =
    @Composable {
      val text = stringResource(GtfsListingLocalDataSource.deleteText)
      val color = MaterialTheme.colorScheme.primary
      val fontFamily = AppTextStyles.fontFamilyResolver
      Text(text = text, color = color, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
    }
  val deleteDialogDismissButton: @Composable RowScope.() -> Unit =
    @Composable {
      val text = stringResource(GtfsListingLocalDataSource.cancelText)
      val color = MaterialTheme.colorScheme.primary
      val fontFamily = AppTextStyles.fontFamilyResolver
      Text(text = text, color = color, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
    }
  val deleteDialogTitle: @Composable () -> Unit =
    @Composable {
      // This reuses deleteText, the same resource as the confirm button, so the title and the
      // button show identical words.
      val text = stringResource(GtfsListingLocalDataSource.deleteText)
      val color = MaterialTheme.colorScheme.onSurface
      val fontFamily = AppTextStyles.fontFamilyResolver
      Text(text = text, color = color, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    }
  val deleteDialogBody: @Composable () -> Unit =
    @Composable {
      val text = stringResource(GtfsListingLocalDataSource.deleteMessageText)
      val color = MaterialTheme.colorScheme.onSurface
      val fontFamily = AppTextStyles.fontFamilyResolver
      Text(text = text, color = color, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    }
  val parkCodeDeleteContent: @Composable () -> Unit =
    @Composable {
      // Both callbacks do nothing, so confirming, cancelling or dismissing leaves the dialog
      // shown. The state arguments are positional, with the confirmation callback before the
      // cancel callback.
      val onCancelClickRef: () -> Unit = {}
      val onConfirmationClickRef: () -> Unit = {}
      PriroTixDeleteDialog(
          state = PriroTix.ConfirmDialog("parkCode", onConfirmationClickRef, onCancelClickRef)
      )
    }
  val parkCodeRefreshContent: @Composable () -> Unit =
    @Composable {
      // This uses the same do-nothing wiring as parkCodeDeleteContent, here driving the refresh
      // dialog with its own text slots.
      val onCancelClickRef: () -> Unit = {}
      val onConfirmationClickRef: () -> Unit = {}
      PriroTixRefreshDialog(
          state = PriroTix.ConfirmDialog("parkCode", onConfirmationClickRef, onCancelClickRef)
      )
    }
}
