/*
 * Holds portal settings that Gson parses from JSON, with @SerializedName mapping the snake_case
 * keys onto camelCase fields. Every field is final and is read only through its getter. version is
 * the only field checked for non-null, and that check runs only when the object is built through
 * this constructor.
 */
package com.sc.mfclocal.model.rest.results;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PortalSettingsResult {

    private final String version;

    @SerializedName("widget_url")
    private final String widgetUrl;

    @SerializedName("rest_api_url")
    private final String restApiUrl;

    /**
     * The three flags are boxed Booleans, so a key missing from the JSON leaves null, which is
     * distinct from false. Callers have to handle all three states: true, false and null.
     */
    @SerializedName("email_optional")
    private final Boolean emailOptional;

    @SerializedName("no_auth_allowed")
    private final Boolean noAuthAllowed;

    @SerializedName("skip_type_selection")
    private final Boolean skipTypeSelection;

    public PortalSettingsResult(String version, String widgetUrl, String restApiUrl, Boolean emailOptional, Boolean noAuthAllowed, Boolean skipTypeSelection) {
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
        this.widgetUrl = widgetUrl;
        this.restApiUrl = restApiUrl;
        this.emailOptional = emailOptional;
        this.noAuthAllowed = noAuthAllowed;
        this.skipTypeSelection = skipTypeSelection;
    }

    public final Boolean getEmailOptional() {
        return this.emailOptional;
    }

    public final Boolean getNoAuthAllowed() {
        return this.noAuthAllowed;
    }

    public final String getRestApiUrl() {
        return this.restApiUrl;
    }

    public final Boolean getSkipTypeSelection() {
        return this.skipTypeSelection;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getWidgetUrl() {
        return this.widgetUrl;
    }
}
