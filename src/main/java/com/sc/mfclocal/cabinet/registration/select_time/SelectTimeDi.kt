package com.sc.mfclocal.cabinet.registration.select_time

import app.data.CacheStore
import app.data.diManager
import app.registration.RegistrationStepResults
import app.selecttime.flow.SelectTimeResult
import app.selecttime.flow.SelectTimeViewModel

/** The time step's view model factory, reached from the DI root as the view asks for it. */
internal val CacheStore.cacheComponent get() = SelectTimeFactory

internal object SelectTimeFactory {
    fun viewModel(results: RegistrationStepResults, time: SelectTimeResult?) =
        SelectTimeViewModel(results, time, diManager.appComponent.scannerProvider.get())
}
