/*
 * Root result object read from XML: one form plus lists of blocks and indicators. Each list sits
 * under a wrapper element named by @Path. FormsResponse$$TypeAdapter fills the public fields
 * directly. The getters throw through Kotlin's Intrinsics while a field is null, which happens for
 * a list when its wrapper held no items. The setters reject null.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.Xml;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Xml
public final class FormsResponse {
    @Element
    public Form form;
    @Element
    @Path(
            "blocks"
    )
    public List<XmlBlock> blocks;
    @Element
    @Path(
            "indicators"
    )
    public List<XmlIndicator> indicators;

    public final Form getForm() {
        Form form = this.form;
        if (form == null) {
            Intrinsics.throwUninitializedPropertyAccessException("form");
            throw null;
        }
        return form;
    }

    public final void setForm(Form form) {
        Intrinsics.checkNotNullParameter(form, "<set-?>");
        this.form = form;
    }

    /**
     * Throws rather than returning an empty list when no <block> element was parsed.
     */
    public final List<XmlBlock> getBlocks() {
        List<XmlBlock> blocks = this.blocks;
        if (blocks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blocks");
            throw null;
        }
        return blocks;
    }

    public final void setBlocks(List<XmlBlock> blocks) {
        Intrinsics.checkNotNullParameter(blocks, "<set-?>");
        this.blocks = blocks;
    }

    /**
     * Behaves like getBlocks: it throws if no <indicator> element was read.
     */
    public final List<XmlIndicator> getIndicators() {
        List<XmlIndicator> indicators = this.indicators;
        if (indicators == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicators");
            throw null;
        }
        return indicators;
    }

    public final void setIndicators(List<XmlIndicator> indicators) {
        Intrinsics.checkNotNullParameter(indicators, "<set-?>");
        this.indicators = indicators;
    }
}
