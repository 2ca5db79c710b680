// TEMP-PLACEHOLDER, removed at merge: stands for app/state/ArSceneFragment.kt (helper ar1) until it compiles.
package app.state

import androidx.lifecycle.ViewModelProvider
import fragments.BaseFragment

class ArSceneFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        fun create(): ArSceneFragment = ArSceneFragment()
    }
}
