/*
 * Click handler for a file row: passes the holder's item as a Service.File to the parent
 * ServiceDetailAdapter's fileClicks. A null item does nothing, and another type throws.
 */
package app.servicedetails

import android.view.View
import com.sc.mfclocal.model.entity.Service
import app.servicedetail.ServiceDetailAdapter as FieldsAdapter

class FileClickListener(
    private val holder : ServiceFilesHolder.FileHolder,
    private val adapter: ServiceFilesHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.item as Service.File?)?.let { file ->
            val fieldsAdapter = adapter.adapter as FieldsAdapter
            fieldsAdapter.fileClicks.call(file)
        }
    }

}
