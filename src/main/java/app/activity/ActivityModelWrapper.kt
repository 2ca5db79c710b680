/*
 * Bundles an integer image value, a title and a ClickAction into one immutable, comparable value.
 */
package app.activity

import action.ClickAction

data class ActivityModelWrapper(
    val image: Int,
    val title: String,
    val onClick: ClickAction
)
