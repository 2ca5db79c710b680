package contract

/**
 * What an image page reports to its screen: the user closed the image.
 */
interface ImageItemContract {
    fun onClose()
}
