/*
 * Holds one indicator: four attributes (view-as, block-id, id, queue), title and description text
 * elements, and a list of XmlValue items read from inside a values wrapper. Most getters throw
 * UninitializedPropertyAccessException when their field is null, and most setters reject null.
 * queue and description are the exceptions: they are nullable in both directions, and because they
 * are private the adapter reaches them only through their accessors.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Xml(name = "indicator")
public final class XmlIndicator {
    @Attribute(name = "view-as")
    public String viewAs;
    @Attribute(name = "block-id")
    public String blockId;
    /**
     * The adapter maps this from the attribute named "id", the same as the field name.
     */
    @Attribute()
    public String id;
    /**
     * The adapter maps this from the attribute named "queue". It is private, so it is read and
     * written only through getQueue and setQueue.
     */
    @Attribute()
    private String queue;
    /**
     * Filled from the text of a <title> child element rather than from an attribute.
     */
    @PropertyElement
    public String title;
    @PropertyElement
    private String description;
    /**
     * Items sit inside a "values" wrapper element, one "value" element each.
     */
    @Path("values")
    @Element()
    public List<XmlValue> values;

    public final String getBlockId() {
        String blockId = this.blockId;
        if (blockId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blockId");
            throw null;
        }

        return blockId;
    }

    /**
     * May return null, unlike the checked getters. toXml relies on this to leave out the
     * description element when it is unset.
     */
    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }

        return id;
    }

    public final String getQueue() {
        return this.queue;
    }

    /**
     * Throws when the indicator had no title element.
     */
    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }

        return title;
    }

    public final List<XmlValue> getValues() {
        List<XmlValue> values = this.values;
        if (values == null) {
            Intrinsics.throwUninitializedPropertyAccessException("values");
            throw null;
        }

        return values;
    }

    public final String getViewAs() {
        String viewAs = this.viewAs;
        if (viewAs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewAs");
            throw null;
        }

        return viewAs;
    }

    public final void setBlockId(String blockId) {
        Intrinsics.checkNotNullParameter(blockId, "<set-?>");
        this.blockId = blockId;
    }

    /**
     * Accepts null, which clears the description so that toXml omits the element.
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    /**
     * Accepts null; a null queue drops the attribute on output.
     */
    public final void setQueue(String queue) {
        this.queue = queue;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * A null list fails the parameter check; an empty list is accepted and writes an empty values
     * wrapper.
     */
    public final void setValues(List<XmlValue> values) {
        Intrinsics.checkNotNullParameter(values, "<set-?>");
        this.values = values;
    }

    public final void setViewAs(String viewAs) {
        Intrinsics.checkNotNullParameter(viewAs, "<set-?>");
        this.viewAs = viewAs;
    }
}
