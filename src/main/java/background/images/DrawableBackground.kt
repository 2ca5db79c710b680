package background.images

import gov.fendabex.mobileapp.common.domain.BackgroundResource

/**
 * Wraps a drawable id as a BackgroundResource for Java callers, which can't call a value class's
 * constructor.
 */
fun drawableBackground(id: Int): BackgroundResource = BackgroundResource.Drawable(id)
