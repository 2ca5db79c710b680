package links

/**
 * Optional listener ContentFormatter.setHtmlText takes for the links in the text it formats.
 */
interface LinkCallback
