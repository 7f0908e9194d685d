package app.authpin.flow

import android.graphics.Rect
import android.provider.Settings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import devicedata.DeviceDataRequest
import lifecycle.LifecycleScopes

/** Sends the device id, the push token and the window size once the token is known. */
class DeviceSizeListener(private val vm: PinContext, private val rect: Rect) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) return
        val deviceId = Settings.Secure.getString(vm.cr, Settings.Secure.ANDROID_ID)
        val request = DeviceDataRequest(deviceId, task.result, DeviceDataRequest.Settings("${rect.width()}x${rect.height()}"))
        vm.requestsStore.execute(LifecycleScopes.viewModelScope(vm), request, null)
    }
}
