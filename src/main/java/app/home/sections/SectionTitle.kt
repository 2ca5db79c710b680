package app.home.sections

import gov.fendabex.mobileapp.common.domain.StringResource

/**
 * Each section supplies a default title that callers can replace with another StringResource.
 */
interface SectionTitle {
  val title: StringResource

  data class Articles(
    override val title: StringResource = StringResource.Simple("Articles")
  ) : SectionTitle

  data class News(
    override val title: StringResource = StringResource.Simple("News")
  ) : SectionTitle

  data class Webcams(
    override val title: StringResource = StringResource.Simple("Webcams")
  ) : SectionTitle
}
