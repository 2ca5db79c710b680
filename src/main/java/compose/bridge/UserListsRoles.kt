package compose.bridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// Named roles read by the user lists screen (app.userlists3), taken from the palette, spacing and
// text styles above.

/** The dark header bar behind the screen title (the headers' color04). */
val AppColors.header: Color get() = HeaderBackground

/** Title and icons drawn on the header: white (color09). */
val AppColors.accent: Color get() = color09

/** The outlined "new list" button's border: grey (color22, the light outline). */
val AppColors.border: Color get() = color22

/** The circle behind the saved events icon: light grey (color13). */
val AppColors.iconBackground: Color get() = color13

/** The saved events icon: the dark green (color11, the light secondary). */
val AppColors.iconTint: Color get() = color11

/** Horizontal padding of the list rows (16 dp). */
val AppSpacing.horizontal: Dp get() = defaultSpacing

/** A list row's title. */
val AppTextStyles.listTitle: TextStyle get() = titleMedium

/** The count in a list row's circle. */
val AppTextStyles.listCount: TextStyle get() = labelMedium

/** The small side padding of the sheets' titles (the default 16 dp). */
val AppSpacing.sm: Dp get() = defaultSpacing

/** The sheets' content padding (the default 16 dp). */
val AppSpacing.contentPadding: Dp get() = defaultSpacing

/** The grey of a sheet's drag handle (color22, the light outline). */
val AppColors.neutral: Color get() = color22

/** The list details header bar and the status bar above it (the headers' color04). */
val AppColors.headerBackground: Color get() = HeaderBackground

/** The back icon, title and edit label on the list details header: white (color09). */
val AppColors.headerContent: Color get() = color09

/** Dark label text on a light surface, e.g. the visits map's pins/count toggle (color20). */
val AppColors.primaryText: Color get() = color20

/** The park picker rows' side padding (the default 16 dp). */
val AppSpacing.default: Dp get() = defaultSpacing

/** The check mark on a checked park box and the confirm button's label: white (color09). */
val AppColors.onAccent: Color get() = color09

/** The confirm button's label while no park is checked: grey (color22). */
val AppColors.disabledContent: Color get() = color22

/** A saved list's section header behind its name, dark theme (the sections' color29). */
val AppColors.sectionHeaderDark: Color get() = SectionBackgroundDark

/** A saved list's section header behind its name, light theme (the sections' color13). */
val AppColors.sectionHeaderLight: Color get() = SectionBackgroundLight
