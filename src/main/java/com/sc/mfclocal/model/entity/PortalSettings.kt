package com.sc.mfclocal.model.entity

/** The portal's settings (from PortalSettingsResult); without an answer every flag is off. */
data class PortalSettings(
    val version: String? = null,
    val widgetUrl: String? = null,
    val restApiUrl: String? = null,
    val emailOptional: Boolean = false,
    val noAuthAllowed: Boolean = false,
    val skipTypeSelection: Boolean = false,
)
