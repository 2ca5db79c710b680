/*
 * Carries the ViewModel factory and store owner passed to the user-list screen.
 */
package userlists

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelParams(
    val viewModelFactory: ViewModelProvider.Factory,
    val viewModelStoreOwner: ViewModelStoreOwner,
)
