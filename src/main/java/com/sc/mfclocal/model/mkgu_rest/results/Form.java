/*
 * Holds the metadata of a form read from XML: the service-type attribute plus the updated_at and
 * version child texts, all as strings. Form$$TypeAdapter fills the public fields directly. While a
 * field is still null, its getter throws an uninitialized-property exception through Kotlin's
 * Intrinsics. The setters reject null arguments.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import kotlin.jvm.internal.Intrinsics;

@Xml
public final class Form {
    /**
     * Maps to <updated_at>; the value is kept as raw text and no date parsing happens here.
     */
    @PropertyElement(name = "updated_at")
    public String updatedAt;
    @PropertyElement
    public String version;
    @Attribute(name = "service-type")
    public String serviceType;

    public final String getUpdatedAt() {
        String updatedAt = this.updatedAt;
        if (updatedAt == null) {
            // Reached when no updated_at element was parsed, for example for a response whose form
            // lacked that child.
            Intrinsics.throwUninitializedPropertyAccessException("updatedAt");
            throw null;
        }
        return updatedAt;
    }

    public final void setUpdatedAt(String updatedAt) {
        // Passing null throws here, so a field cannot be cleared back to null through this setter.
        Intrinsics.checkNotNullParameter(updatedAt, "<set-?>");
        this.updatedAt = updatedAt;
    }

    public final String getVersion() {
        String version = this.version;
        if (version == null) {
            Intrinsics.throwUninitializedPropertyAccessException("version");
            throw null;
        }
        return version;
    }

    public final void setVersion(String version) {
        Intrinsics.checkNotNullParameter(version, "<set-?>");
        this.version = version;
    }

    public final String getServiceType() {
        String serviceType = this.serviceType;
        if (serviceType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceType");
            throw null;
        }
        return serviceType;
    }

    public final void setServiceType(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "<set-?>");
        this.serviceType = serviceType;
    }
}
