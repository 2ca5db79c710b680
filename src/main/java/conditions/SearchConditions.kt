package conditions

import img.IsCondition

/** The park has alerts of a known category. */
data object AlertCondition : IsCondition

/** The park lists volunteer opportunities. */
data object VolunteerCondition : IsCondition

/** The park is opened in park mode (postcards are sent from within the park). */
data object PostcardCondition : IsCondition

/** The park lists operating hours. */
data object OperatingHoursCondition : IsCondition

/** The park's links (website) are offered. */
data object WebsiteCondition : IsCondition

/** The park's media (news) are offered. */
data object NewsCondition : IsCondition

/** The park lists addresses; switches on the directions-and-address suggestion. */
data object DeepLinkHandler : IsCondition
