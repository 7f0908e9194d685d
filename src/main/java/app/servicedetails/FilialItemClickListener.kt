/*
 * Handles a pick from the filial dropdown. It resolves the position against the holder's
 * TimeTermItem zenlavia list, logs the choice, passes the filial's extId to the adapter's
 * errorMessages, and shows the filial's name in the text field.
 */
package app.servicedetails

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.sc.mfckomi.R
import logging.RemoteConfigLog
import app.servicedetail.ServiceDetailAdapter as FieldsAdapter
import app.servicedetail.ServiceDetailItem

class FilialItemClickListener(
    private val holder: CalcDateHolder,
    private val anchorView: View
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // A null item, a null list or an out-of-range position gives null, so only the log line
        // runs.
        val filial = ((holder.item as ServiceDetailItem.TimeTermItem?)?.zenlavia)?.let { zenlavia ->
            if (position in zenlavia.indices) zenlavia[position] else null
        }
        RemoteConfigLog.log("WhereToRegisterFragment serviceType_TextView.setOnItemClickListener $position " + "$filial")
        if (filial != null) {
            val fieldsAdapter = holder.adapter as FieldsAdapter
            // Throws if the chosen filial has no extId.
            val extId = filial.extId!!
            fieldsAdapter.errorMessages.call(extId)
            anchorView.findViewById<AutoCompleteTextView>(R.id.calcDateFilial_TextView)
                .setText(filial.name)
        }
    }

}
