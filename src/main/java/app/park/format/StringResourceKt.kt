/*
 * Turns a StringResource into display text inside composition: Simple yields its text, and
 * Resource formats each argument recursively before resolving its id.
 */
package app.park.format

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gov.fendabex.mobileapp.common.domain.StringResource

@Composable
fun StringResource.format(): String =
    when (this) {
        is StringResource.Simple -> {
            text
        }

        is StringResource.Resource -> {
            val resolvedArgs = args.map { it.format() }.toTypedArray()
            stringResource(id, *resolvedArgs)
        }
    }
