/*
 * Marks text and key pairs through SiteStore.saveSite with true, and checks them through isValid.
 */
package app.ar.sites

class ParkFlagStore(private val repository: SiteStore) {

    fun setFlag(text: String, key: String?) {
        repository.saveSite(text, key, true)
    }

    fun hasFlag(text: String, key: String?): Boolean {
        return repository.isValid(text, key)
    }

}
