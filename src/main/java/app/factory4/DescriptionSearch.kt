/*
 * Exposes a single description source through SearchGroup's search and update forwarding.
 */
package app.factory4

import app.search5.DescriptionSearchSource

class DescriptionSearch internal constructor(
    descriptionSearchComponent: DescriptionSearchSource
) : SearchGroup(
    descriptionSearchComponent
)
