package filial

import androidx.databinding.ViewDataBinding
import com.sc.mfckomi.R
import com.sc.mfclocal.cabinet.registration.select_filial.SelectFilialView
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ui.binding2.BindingAdapter
import ui.binding2.SelectionState

/** The office rows of SelectFilialView; the selection is the view's ZenlaviaAdapter. */
class FilialItemAdapter(view: SelectFilialView) : BindingAdapter<ViewDataBinding, ZenlaviaResult>() {
    private val selection = view.filialAddressItemViewModel

    override fun getViewModel(): SelectionState<ZenlaviaResult> = selection

    override fun getLayoutId() = R.layout.layout_filial_address_item

    /** The selected office as a list: empty while nothing is selected. */
    @get:JvmName("getSelectedList")
    val selectedLiveData: Flow<List<ZenlaviaResult>>
        get() = selection.selectedItem.map { listOfNotNull(it) }

    fun submitList(list: MutableList<ZenlaviaResult>) = submitList(ArrayList(list))
}
