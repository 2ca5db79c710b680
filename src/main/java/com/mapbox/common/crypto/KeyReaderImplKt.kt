/*
 * Helpers turning bindgen data references into byte arrays and signature algorithms into key
 * names.
 */
package com.mapbox.common.crypto

import com.mapbox.bindgen.DataRef

private fun asByteArray(dataRef: DataRef): ByteArray {
  val buffer = dataRef.buffer
  return ByteArray(buffer.capacity()).also { buffer.get(it) }
}

private fun SignatureAlgorithm.keyName(): String {
  return when (this) {
    SignatureAlgorithm.ECDSA -> "EC"
  }
}
