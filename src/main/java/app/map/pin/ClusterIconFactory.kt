/*
 * Builds four cluster-marker bitmaps from one inflated image view and returns them together as
 * ClusterIcons. The view is captured once with the background its layout gives it, then again
 * after each of three background swaps. Because every capture reuses the same view, each bitmap
 * depends on the background set just before it.
 */
package app.map.pin

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import app.ui.binding.ImageItemBinding
import app.ui2.UiHelper

class ClusterIconFactory(private val context: Context) {

    data class ClusterIcons(
        val defaultClusterIcon: Bitmap,
        val expandedClusterIcon: Bitmap,
        val disabledClusterIcon: Bitmap,
        val expandedDisabledClusterIcon: Bitmap
    )

    fun createClusterIcons(): ClusterIcons {
        val binding = ImageItemBinding.inflate(LayoutInflater.from(context))
        /**
         * Captured before any setBackgroundResource call, so this bitmap shows whatever background
         * the inflated layout gives ivCluster.
         */
        val defaultClusterIcon = UiHelper.captureView(binding.ivCluster)
        // Each icon is captured after switching the background drawable resource
        binding.ivCluster.setBackgroundResource(2131231579)
        val expandedClusterIcon = UiHelper.captureView(binding.ivCluster)
        binding.ivCluster.setBackgroundResource(2131231578)
        val disabledClusterIcon = UiHelper.captureView(binding.ivCluster)
        binding.ivCluster.setBackgroundResource(2131231580)
        val expandedDisabledClusterIcon = UiHelper.captureView(binding.ivCluster)
        return ClusterIcons(defaultClusterIcon, expandedClusterIcon, disabledClusterIcon, expandedDisabledClusterIcon)
    }


}
