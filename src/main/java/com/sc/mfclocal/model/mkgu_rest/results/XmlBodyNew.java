/*
 * Holds an mkgu:body element's ID, its xmlns:mkgu namespace declaration and a FormsResponse child.
 * The fields are public so the adapter can fill them directly. Getters throw
 * UninitializedPropertyAccessException while a field is null, and setters reject null arguments.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import kotlin.jvm.internal.Intrinsics;

@Xml(name = "mkgu:body")
public final class XmlBodyNew {
  @Attribute(name = "ID")
  public String id;

  /**
   * The namespace URI is kept as a data value so a parsed body can be written out with the same
   * declaration.
   */
  @Attribute(name = "xmlns:mkgu")
  public String xmlns;

  @Element(name = "FormsResponse")
  public FormsResponse formsResponse;

  /**
   * Throws when the XML had no FormsResponse element. Compare the public field with null to test
   * whether it is present.
   */
  public final FormsResponse getFormsResponse() {
    FormsResponse formsResponse = this.formsResponse;
    if (formsResponse == null) {
      Intrinsics.throwUninitializedPropertyAccessException("formsResponse");
      throw null;
    }

    return formsResponse;
  }

  public final String getId() {
    String id = this.id;
    if (id == null) {
      Intrinsics.throwUninitializedPropertyAccessException("id");
      throw null;
    }

    return id;
  }

  public final String getXmlns() {
    String xmlns = this.xmlns;
    if (xmlns == null) {
      Intrinsics.throwUninitializedPropertyAccessException("xmlns");
      throw null;
    }

    return xmlns;
  }

  /**
   * Passing null fails the parameter check before the field is assigned.
   */
  public final void setFormsResponse(FormsResponse value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.formsResponse = value;
  }

  public final void setId(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.id = value;
  }

  public final void setXmlns(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.xmlns = value;
  }
}
