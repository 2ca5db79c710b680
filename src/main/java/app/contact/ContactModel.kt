package app.contact

/**
 * A park's contact section model (search details sheet and park footer); its callers carry it
 * and hand it to their click handlers without reading any field of it.
 */
class ContactModel
