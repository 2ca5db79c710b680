/*
 * Carries a park code and exhibit id together as one Serializable value.
 */
package exhibits

import java.io.Serializable

data class ExhibitRoomsParams(val parkCode: String, val exhibitId: String) : Serializable
