/*
 * Holds an Android Context as the ParkResourceProvider, adding no members.
 */
package app.park.providers.impl

import android.content.Context
import app.park.providers.ParkResourceProvider

class ParkResourceProviderImpl(private val context: Context) : ParkResourceProvider
