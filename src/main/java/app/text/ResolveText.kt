package app.text

import androidx.compose.runtime.Composable
import app.park.format.format
import gov.fendabex.mobileapp.common.domain.StringResource

/** The text a [StringResource] stands for (literal text, or the string resource with its args resolved). */
@Composable
fun resolveText(text: StringResource): String = text.format()
