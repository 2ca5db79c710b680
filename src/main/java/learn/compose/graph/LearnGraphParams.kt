/*
 * Bundles the ViewModel factory and store owner that learnGraph passes to LearnScreen.
 */
package learn.compose.graph

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LearnGraphParams(
    val viewModelFactory: ViewModelProvider.Factory,
    val viewModelStoreOwner: ViewModelStoreOwner
)
