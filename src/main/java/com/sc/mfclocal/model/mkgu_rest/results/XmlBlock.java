/*
 * Holds one block read from XML: title is the element's text, and optional, id and queue are
 * attributes, all stored as strings. XmlBlock$$TypeAdapter sets title, optional and id directly
 * and sets queue through its setter. The getters for title, optional and id throw through Kotlin's
 * Intrinsics while the field is null. queue has a plain getter and setter that allow null.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.TextContent;
import com.tickaroo.tikxml.annotation.Xml;

import kotlin.jvm.internal.Intrinsics;

@Xml(
        name = "block"
)
public final class XmlBlock {
    @TextContent
    public String title;
    @Attribute
    public String optional;
    /**
     * Private and nullable, so callers must handle getQueue returning null when the attribute was
     * absent.
     */
    @Attribute
    private String queue;
    @Attribute
    public String id;

    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            // Parsed blocks never reach this, because the adapter always assigns a string; an
            // instance built by hand can.
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        return title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getOptional() {
        String optional = this.optional;
        if (optional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optional");
            throw null;
        }
        return optional;
    }

    public final void setOptional(String optional) {
        Intrinsics.checkNotNullParameter(optional, "<set-?>");
        this.optional = optional;
    }

    public final String getQueue() {
        return this.queue;
    }

    public final void setQueue(String queue) {
        this.queue = queue;
    }

    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }
        return id;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }
}
