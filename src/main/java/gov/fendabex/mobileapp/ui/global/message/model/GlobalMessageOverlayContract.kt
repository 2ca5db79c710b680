/*
 * Declares two callbacks for a global message overlay: closing it and opening a given link.
 */
package gov.fendabex.mobileapp.ui.global.message.model

interface GlobalMessageOverlayContract {
    fun onClose()
    fun openLink(link: String)
}
