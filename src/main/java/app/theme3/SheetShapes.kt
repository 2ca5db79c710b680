package app.theme3

import androidx.compose.ui.graphics.Shape

// The bottom sheets' shape (24 dp top corners, square bottom), kept in DefaultContentPadding, under
// the names the sheets read.
val sheetShape: Shape get() = DefaultContentPadding.getDefaultPadding()
@get:JvmName("getSheetShapeAlias")
val SheetShape: Shape get() = DefaultContentPadding.getDefaultPadding()

/** The visits listing sheet's shape, the same 24 dp top corners. */
val BottomSheetShape: Shape get() = DefaultContentPadding.getDefaultPadding()
