package viewmodel

import app.loading.LoadingViewModel

/** The screens' view model base under the names the mark and MKGU screens import. */
typealias BaseViewModel = LoadingViewModel
typealias FormViewModelBase = LoadingViewModel
