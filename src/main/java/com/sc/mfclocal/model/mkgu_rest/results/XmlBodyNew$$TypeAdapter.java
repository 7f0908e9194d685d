/*
 * Reads and writes the mkgu:body element as an XmlBodyNew, whose content is a single FormsResponse
 * child. The constructor registers binders for the "xmlns:mkgu" and "ID" attributes and for a
 * "FormsResponse" child. fromXml sends each attribute and child name it meets to these binders,
 * which all fill one XmlBodyNew. toXml emits both attributes and then hands the child to the
 * adapter the config returns for FormsResponse.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class XmlBodyNew$$TypeAdapter implements TypeAdapter<XmlBodyNew> {
  private Map<String, AttributeBinder<XmlBodyNew>> attributeBinders = new HashMap<>();

  private Map<String, ChildElementBinder<XmlBodyNew>> childElementBinders = new HashMap<>();


  public XmlBodyNew$$TypeAdapter() {
    // The namespace declaration is bound as an ordinary attribute, so its value is kept and can be
    // written back. Any other xmlns attribute is still skipped by fromXml.
    attributeBinders.put("xmlns:mkgu", new AttributeBinder<XmlBodyNew>() {

      public void fromXml(XmlReader reader, TikXmlConfig config, XmlBodyNew xmlBody) throws IOException {
        xmlBody.xmlns = reader.nextAttributeValue();
      }
    });
    attributeBinders.put("ID", new AttributeBinder<XmlBodyNew>() {

      public void fromXml(XmlReader reader, TikXmlConfig config, XmlBodyNew xmlBody) throws IOException {
        xmlBody.id = reader.nextAttributeValue();
      }
    });
    childElementBinders.put("FormsResponse", new ChildElementBinder<XmlBodyNew>() {

      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, XmlBodyNew xmlBodyReference) throws IOException {
        xmlBodyReference.formsResponse = config.getTypeAdapter(FormsResponse.class).fromXml(reader, config);
      }
    });
  }

  /**
   * Attributes are consumed first. Lookups use the exact name, so a lower-case "id" would not
   * match "ID".
   */
  public XmlBodyNew fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    XmlBodyNew xmlBody = new XmlBodyNew();
    while (reader.hasAttribute()) {
      String attributePath = reader.nextAttributeName();
      AttributeBinder<XmlBodyNew> binder = attributeBinders.get(attributePath);
      if (binder != null) {
        binder.fromXml(reader, config, xmlBody);
      } else {
        if (config.exceptionOnUnreadXml() && !attributePath.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + attributePath + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

        } else {
          reader.skipAttributeValue();
        }
      }
    }
    // Repeats until no child element or text remains, which is the body's closing tag. A body
    // without FormsResponse returns with formsResponse still null.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementPath = reader.nextElementName();
        ChildElementBinder<XmlBodyNew> binder = childElementBinders.get(elementPath);
        if (binder != null) {
          binder.fromXml(reader, config, xmlBody);
          // After the FormsResponse adapter returns, endElement moves the reader past that child's
          // closing tag.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + elementPath + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

          } else {
            reader.skipRemainingElement();
          }
        }
      } else {
        // Text directly inside the body maps to no field. It throws when exceptionOnUnreadXml is
        // on and is skipped otherwise.
        if (reader.hasTextContent()) {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

          } else {
            reader.skipTextContent();
          }
        } else {
          return xmlBody;
        }
      }
    }
  }

  /**
   * A null body writes nothing. A null tag defaults to "mkgu:body".
   */
  public void toXml(XmlWriter writer, TikXmlConfig config, XmlBodyNew xmlBody, String elementTag) throws IOException {
    if(xmlBody == null) {
      return;
    }

    if (elementTag == null) {
      writer.beginElement("mkgu:body");
    } else {
      writer.beginElement(elementTag);
    }
    // The mkgu prefix used in the element name is declared in the output only when this value was
    // read in or set.
    if(xmlBody.xmlns != null) {
      writer.attribute("xmlns:mkgu", xmlBody.xmlns);
    }

    if(xmlBody.id != null) {
      writer.attribute("ID", xmlBody.id);
    }

    // The tag "FormsResponse" is passed explicitly so the output matches the name that fromXml
    // looks up.
    if(xmlBody.formsResponse != null) {
      config.getTypeAdapter(FormsResponse.class).toXml(writer, config, xmlBody.formsResponse, "FormsResponse");
    }

    // Closes the body element opened above; the FormsResponse adapter closes its own element.
    writer.endElement();
  }
}
