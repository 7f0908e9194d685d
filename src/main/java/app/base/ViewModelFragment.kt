package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A fragment that holds the view model of its screen. */
abstract class ViewModelFragment<VM : ViewModel> : Fragment() {
    lateinit var viewModel: VM
}
