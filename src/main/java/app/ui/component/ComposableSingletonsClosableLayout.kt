/*
 * Holds reusable composable lambdas: an empty ColumnScope content, a TextDots row pairing "Fees"
 * with "Free" at 14sp, and a ClosableLayout with a title and close button whose content is that
 * fees lambda.
 */
package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

public object ComposableSingletonsClosableLayout {
  public val emptyContentLambda:
      @Composable ColumnScope.() -> Unit = @Composable
      fun ColumnScope.() {
    emptyContent()
  }

  internal val feesLambda:
      @Composable ColumnScope.() -> Unit = @Composable
      fun ColumnScope.() {
    fees()
  }

  private val textLambda:
      @Composable () -> Unit = @Composable
      fun() {
    text()
  }
}

@Composable
private fun ColumnScope.emptyContent() {
}

@Composable
private fun ColumnScope.fees() {
  TextDots(
    first = Pair("Fees", TextStyle(fontSize = 14.sp)),
    second = Pair("Free", TextStyle(fontSize = 14.sp)),
  )
}

@Composable
private fun text() {
  // It passes the shared feesLambda instance rather than a new inline lambda.
  ClosableLayout(
    pair = Pair("Icon", "Description"),
    title = "Text",
    showCloseButton = true,
    content = ComposableSingletonsClosableLayout.feesLambda
  )
}
