/*
 * Asset kinds; PLACES is the only value.
 */
package gov.fendabex.mobileapp.auto.data.model

enum class AssetType {
  PLACES,
}
