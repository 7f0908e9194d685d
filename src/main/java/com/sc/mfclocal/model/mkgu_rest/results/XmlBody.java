/*
 * Holds the content of an mkgu:body element: its ID attribute, a form child, and lists of blocks
 * and indicators that sit inside wrapper elements. The adapter reads and writes the public fields
 * directly. The getters throw UninitializedPropertyAccessException while a field is null, and the
 * setters reject null through Kotlin's parameter check.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.Xml;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Xml(name = "mkgu:body")
public final class XmlBody {
    @Attribute(name = "ID")
    public String id;
    @Element()
    public Form form;
    @Path("blocks")
    @Element()
    public List<XmlBlock> blocks;
    @Path("indicators")
    @Element()
    public List<XmlIndicator> indicators;

    /**
     * Throws when the parsed XML had no block elements. Read the public field instead where
     * absence is possible.
     */
    public final List<XmlBlock> getBlocks() {
        List<XmlBlock> blocks = this.blocks;
        if (blocks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blocks");
            throw null;
        }

        return blocks;
    }

    /**
     * Throws when the body had no form child.
     */
    public final Form getForm() {
        Form form = this.form;
        if (form == null) {
            Intrinsics.throwUninitializedPropertyAccessException("form");
            throw null;
        }

        return form;
    }

    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }

        return id;
    }

    public final List<XmlIndicator> getIndicators() {
        List<XmlIndicator> indicators = this.indicators;
        if (indicators == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicators");
            throw null;
        }

        return indicators;
    }

    /**
     * A null argument fails the parameter check before the field changes.
     */
    public final void setBlocks(List<XmlBlock> blocks) {
        Intrinsics.checkNotNullParameter(blocks, "<set-?>");
        this.blocks = blocks;
    }

    public final void setForm(Form form) {
        Intrinsics.checkNotNullParameter(form, "<set-?>");
        this.form = form;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setIndicators(List<XmlIndicator> indicators) {
        Intrinsics.checkNotNullParameter(indicators, "<set-?>");
        this.indicators = indicators;
    }
}
