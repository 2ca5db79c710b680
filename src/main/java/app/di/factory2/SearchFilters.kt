package app.di.factory2

import img.IsCondition

/** The park lists a phone number or an email address. */
data object ContactSearchFilter : IsCondition

/** The park's info (fees and passes) is offered. */
data object FeesSearchFilter : IsCondition

/** The park map is offered. */
data object MapSearchFilter : IsCondition
