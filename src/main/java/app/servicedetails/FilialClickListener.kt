/*
 * Click handler for a filial row: passes the holder's item as a Service.Filial to the parent
 * ServiceDetailAdapter's filialClicks. A null item does nothing, and another type throws.
 */
package app.servicedetails

import android.view.View
import com.sc.mfclocal.model.entity.Service
import app.servicedetail.ServiceDetailAdapter as FieldsAdapter

class FilialClickListener(
    private val holder : ServiceZenlaviaHolder.FilialHolder,
    private val adapter: ServiceZenlaviaHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.item as Service.Filial?)?.let { filial ->
            val fieldsAdapter = adapter.adapter as FieldsAdapter
            fieldsAdapter.filialClicks.call(filial)
        }
    }

}
