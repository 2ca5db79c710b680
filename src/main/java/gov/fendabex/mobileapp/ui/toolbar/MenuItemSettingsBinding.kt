/*
 * Wraps a settings menu item's action view and exposes its message-indicator image. Each variant
 * binds a different generated layout binding, and each has exactly one View constructor, which
 * ToolbarConfiguration looks up by reflection.
 */
package gov.fendabex.mobileapp.ui.toolbar

import android.view.View
import android.widget.ImageView
import app.ui.binding.ImageFrameBinding
import app.ui.binding.ImageOverlayBinding
import app.ui.binding.ImageThumbBinding

internal interface MenuItemSettingsBinding {

    val globalMessageIndicator: ImageView

    class Green(view: View) : MenuItemSettingsBinding {

        private val binding = ImageFrameBinding.bind(view)

        override val globalMessageIndicator: ImageView = binding.imageView
    }

    class RoundedWhite(view: View) : MenuItemSettingsBinding {

        /**
         * The lazy never defers anything here, because the initializer of globalMessageIndicator
         * reads binding during construction.
         */
        private val binding: ImageOverlayBinding by lazy { ImageOverlayBinding.bind(view) }

        override val globalMessageIndicator: ImageView = binding.imageView

    }

    class White(view: View) : MenuItemSettingsBinding {

        private val binding: ImageThumbBinding by lazy { ImageThumbBinding.bind(view) }

        override val globalMessageIndicator: ImageView = binding.imageView

    }
}
