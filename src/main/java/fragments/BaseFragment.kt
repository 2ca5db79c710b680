package fragments

import dagger.android.support.DaggerFragment

/** dagger-android's DaggerFragment: injected by the component in onAttach. */
abstract class BaseFragment : DaggerFragment()
