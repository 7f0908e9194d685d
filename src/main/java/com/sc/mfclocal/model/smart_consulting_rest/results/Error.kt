package com.sc.mfclocal.model.smart_consulting_rest.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Inside this package, Error resolves to this class rather than kotlin.Error.
 */
@Keep
data class Error(
    @SerializedName("message")
    var message: String?

)
