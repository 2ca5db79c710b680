/*
 * Names the three kinds of AR content this data model tells apart.
 */
package gov.fendabex.mobileapp.park.data.response.ar

enum class ArType {
    POI, WILDLIFE, SCENE
}
