package app.home.sections

/**
 * The Learn tab's sections, in tab and pager order.
 */
data class SectionList(
  val sections: List<SectionTitle>
)
