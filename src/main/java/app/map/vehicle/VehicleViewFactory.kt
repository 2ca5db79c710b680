/*
 * Builds one map marker view per vehicle by inflating the icon-pair layout and tinting its primary
 * icon with the vehicle's color.
 */
package app.map.vehicle

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.graphics.toArgb
import app.ui.binding.IconPairBinding
import map.view.MapProvider.GtfsOverlay.Vehicle

class VehicleViewFactory(private val context: Context) {
    private val inflater = LayoutInflater.from(context)

    fun createView(vehicle: Vehicle): android.view.View {
        val root = FrameLayout(context)
        // The throwaway FrameLayout only supplies parent layout params; attach is false, so the
        // returned view has no parent.
        val binding = IconPairBinding.inflate(inflater, root, false)

        // A null color sets a null tint list, leaving the icon untinted.
        binding.primaryIcon.imageTintList = vehicle.color
            ?.let { ColorStateList.valueOf(it.toArgb()) }
        return binding.root
    }
}
