/*
 * Pairs a titled entry and its distance with scene data and an optional image.
 */
package app.arscene

import android.graphics.Bitmap

data class WildlifeItem(
        val title: String,
        val distance: Int,
        val scene: SceneData,
        val image: Bitmap?,
)
