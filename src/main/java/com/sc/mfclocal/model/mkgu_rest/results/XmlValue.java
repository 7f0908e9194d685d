/*
 * Holds one XML value element: id and data-type come from attributes, and min, max, description,
 * alt-title and title come from child elements. XmlValue$$TypeAdapter fills it through public
 * fields and setters. Every field starts null. getId, getDataType and getTitle throw while their
 * field is null, and their setters reject null. The other getters and setters pass null through
 * unchanged.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import kotlin.jvm.internal.Intrinsics;

@Xml(name = "value")
public final class XmlValue {

    /**
     * id, dataType and title are public because the type adapter reads and writes these fields
     * directly instead of using the accessors.
     */
    @Attribute
    public String id;

    @Attribute(name = "data-type")
    public String dataType;

    @PropertyElement
    private String min;

    @PropertyElement
    private String max;

    @PropertyElement
    private String description;

    @PropertyElement(name = "alt-title")
    private String altTitle;

    @PropertyElement
    public String title;


    public final String getAltTitle() {
        return this.altTitle;
    }

    /**
     * Throws an uninitialized-property exception through Kotlin's Intrinsics when the parsed XML
     * had no data-type attribute.
     */
    public final String getDataType() {
        String dataType = this.dataType;
        if (dataType != null) {
            return dataType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataType");
        throw null;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        String id = this.id;
        if (id != null) {
            return id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        throw null;
    }

    public final String getMax() {
        return this.max;
    }

    public final String getMin() {
        return this.min;
    }

    public final String getTitle() {
        String title = this.title;
        if (title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final void setAltTitle(String altTitle) {
        this.altTitle = altTitle;
    }

    public final void setDataType(String dataType) {
        Intrinsics.checkNotNullParameter(dataType, "<set-?>");
        this.dataType = dataType;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setMax(String max) {
        this.max = max;
    }

    public final void setMin(String min) {
        this.min = min;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
