/*
 * Both extension properties on the DI root return SelectNewServiceFactory, which builds the
 * service step's adapter and view model.
 */
package com.sc.mfclocal.cabinet.registration.select_new_service

import app.data.CacheStore
import app.data.diManager
import app.registration.RegistrationStepResults
import app.services.select.SelectableServiceAdapter
import newservice.NewServiceStore
import newservice.NewServiceViewModel
import registration.GetNewServicesInteractor

/** The service step's factories, reached from the DI root as the view asks for them. */
internal val CacheStore.itemViewModelProvider get() = SelectNewServiceFactory
internal val CacheStore.viewModelFactory get() = SelectNewServiceFactory

internal object SelectNewServiceFactory {
    fun selectableServiceAdapter() = SelectableServiceAdapter()

    /**
     * Each call builds a new NewServiceStore, so no two view models made here share a store. The
     * interactor gets the camera, barcode, scanner and account providers' values in that order.
     */
    fun newServiceViewModel(results: RegistrationStepResults) = with(diManager.appComponent) {
        NewServiceViewModel(
            GetNewServicesInteractor(cameraProvider.get(), barcodeProvider.get(), scannerProvider.get(), accountProvider.get()),
            NewServiceStore(),
            results
        )
    }
}
