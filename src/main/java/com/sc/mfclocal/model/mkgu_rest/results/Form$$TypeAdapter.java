/*
 * Converts a form XML element to and from a Form object using the TikXml streaming reader and
 * writer. The constructor fills two lookup tables with small binders that each copy one value into
 * a Form field. One table is keyed by attribute name and the other by child element name. fromXml
 * reads the element's attributes first and then its children, looking each name up in those
 * tables. toXml writes the same three values back and leaves out any that are null. The config's
 * exceptionOnUnreadXml flag decides whether input with no binder is skipped or rejected.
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

public class Form$$TypeAdapter implements TypeAdapter<Form> {

  /**
   * Maps an attribute name to the binder that reads its value. Only "service-type" is registered,
   * so every other attribute reaches the unknown-attribute branch in fromXml.
   */
  private Map<String, AttributeBinder<Form>> attributeBinders = new HashMap<>();

  /**
   * Maps a child element name to its binder. fromXml looks up each child tag here after reading
   * its name.
   */
  private Map<String, ChildElementBinder<Form>> childElementBinders = new HashMap<>();

  public Form$$TypeAdapter() {

    attributeBinders.put("service-type", new AttributeBinder<Form>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, Form form)
          throws IOException {
        // fromXml has already consumed the attribute name before calling this, so the next read
        // returns that attribute's value.
        form.serviceType = reader.nextAttributeValue();
      }

    });

    childElementBinders.put("updated_at", new ChildElementBinder<Form>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, Form form)
          throws IOException {
        // Attributes on updated_at itself are not mapped, but they must be consumed before the
        // text can be read. In strict mode any attribute that does not start with xmlns aborts
        // parsing.
        while(reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '"+ attributeName + "' at path "+ reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }
        // Reads the element's text; the caller's endElement closes the tag afterwards.
        form.updatedAt = reader.nextTextContent();
      }
    });
    childElementBinders.put("version", new ChildElementBinder<Form>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, Form form)
          throws IOException {
        // Same pattern as updated_at: attributes are drained first, then the text becomes the
        // version string.
        while(reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '"+ attributeName + "' at path "+ reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }
        form.version = reader.nextTextContent();
      }
    });
  }

  @Override
  public Form fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // Fields start null and stay null if the matching attribute or child never appears.
    Form entity = new Form();

    // 1 - handle all xml attributes
    while(reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      AttributeBinder<Form> binder = attributeBinders.get(attributeName);
      if(binder != null) {
        binder.fromXml(reader, config, entity);
      } else if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '"+ attributeName + "' at path "+ reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }

    // 2 - handle child elements
    while(true) {
      if(reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<Form> binder = childElementBinders.get(elementName);
        if(binder != null) {
          binder.fromXml(reader, config, entity);
          // The binder leaves the element open, and closing it here moves the reader on to the
          // next sibling.
          reader.endElement();
        } else if(config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <"+ elementName + "> at path '"+ reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // With strict mode off, an unknown child such as <extra>…</extra> is skipped whole,
          // including everything nested inside it.
          reader.skipRemainingElement();
        }
      } else if(reader.hasTextContent()) {
        if(config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '"+ reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
      } else {
        // Neither a child element nor text remains, so the end of the form element has been
        // reached; the caller closes it.
        break;
      }
    }

    return entity;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, Form entity, String name) throws
      IOException {
    // A null entity writes nothing, not even an empty tag.
    if(entity == null) return;

    // With no name supplied the element is written as "form"; FormsResponse passes "form"
    // explicitly.
    if(name == null) {
      writer.beginElement("form");
    } else {
      writer.beginElement(name);
    }
    // Attributes must be written before any child elements, so service-type comes first.
    if(entity.serviceType != null) {
      writer.attribute("service-type", entity.serviceType);
    }

    if(entity.updatedAt != null) {
      writer.beginElement("updated_at");
      if(entity.updatedAt != null) {
        writer.textContent(entity.updatedAt);
      }
      writer.endElement();
    }
    if(entity.version != null) {
      writer.beginElement("version");
      if(entity.version != null) {
        writer.textContent(entity.version);
      }
      writer.endElement();
    }

    // Closes the element opened at the start.
    writer.endElement();
  }
}
