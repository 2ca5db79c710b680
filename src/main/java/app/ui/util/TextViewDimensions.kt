package app.ui.util

import android.widget.TextView

import androidx.core.widget.TextViewCompat

// Uniform auto-size from 6 up to the given dimension, step 1, unit 1 (dip).
fun TextView.setTextSizeFromDimension(dimen: Int) {
  // The maximum comes from getDimension, converted from pixels to dip and truncated toward zero.
  TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
    this,
    6,
    (context.resources.getDimension(dimen) / context.resources.displayMetrics.density).toInt(),
    1,
    1,
  )
}
