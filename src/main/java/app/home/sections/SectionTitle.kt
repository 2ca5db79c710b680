/*
 * Gives each home section a title. Every type here defaults to a plain text title, and a caller
 * may pass another title instead.
 */
package app.home.sections

import gov.fendabex.mobileapp.common.domain.StringResource

interface SectionTitle {
  val title: StringResource

  data class ArticlesTitle(
    override val title: StringResource = StringResource.Simple("Articles")
  ) : SectionTitle

  data class NewsTitle(
    override val title: StringResource = StringResource.Simple("News")
  ) : SectionTitle

  data class WebcamsTitle(
    override val title: StringResource = StringResource.Simple("Webcams")
  ) : SectionTitle
}
