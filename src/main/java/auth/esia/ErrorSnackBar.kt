package auth.esia

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.sc.mfckomi.R

/** Tells that the portal found no user data for the login. */
class ErrorSnackBar : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.auth_esia_data_not_found)
            .setPositiveButton(android.R.string.ok, null).create()
}

/** Asks the user to update the app before logging in. */
class ServicesFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.auth_esia_need_update)
            .setPositiveButton(android.R.string.ok, null).create()
}
