/*
 * Both extension properties on the DI root return SelectFilialFactory, which builds the office
 * step's address adapter and its search view model. The search view model gets a RepositoryCall
 * over the scanner provider's value, read from diManager.appComponent on each call.
 */
package com.sc.mfclocal.cabinet.registration.select_filial

import app.data.CacheStore
import app.registration.RegistrationStepResults
import app.zenlavia.ZenlaviaAdapter
import com.sc.mfclocal.model.entity.registration.TimeState
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import app.data.diManager
import filial.SearchViewModel
import usecase.RepositoryCall

/** The office step's factories, reached from the DI root as the view asks for them. */
internal val CacheStore.itemViewModelProvider get() = SelectFilialFactory
internal val CacheStore.viewModelFactory get() = SelectFilialFactory

internal object SelectFilialFactory {
    fun filialAddressItemViewModel() = ZenlaviaAdapter()

    fun searchViewModel(results: RegistrationStepResults, time: TimeState?, zenlavia: List<ZenlaviaResult>) =
        SearchViewModel(results, time, zenlavia, RepositoryCall(diManager.appComponent.scannerProvider.get()))
}
