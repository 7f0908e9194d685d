/*
 * Maps an indicator element to XmlIndicator and back. The view-as, block-id, id and queue
 * attributes reach the model's fields through binders keyed by name. Child elements are dispatched
 * by tag: "values" is a wrapper whose "value" children are parsed by the XmlValue adapter into one
 * list, while "description" and "title" are read as plain text. fromXml consumes attributes first
 * and then children, all writing into one XmlIndicator. toXml writes the attributes, then the
 * values wrapper, then the two text elements.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XmlIndicator$$TypeAdapter implements TypeAdapter<XmlIndicator> {
  /**
   * Binders keyed by exact attribute name; the names are case-sensitive, so "ID" here would not
   * match "id".
   */
  private Map<String, AttributeBinder<XmlIndicator>> attributeBinders = new HashMap<>();

  private Map<String, ChildElementBinder<XmlIndicator>> childElementBinders = new HashMap<>();

  public XmlIndicator$$TypeAdapter() {
    attributeBinders.put("view-as", new AttributeBinder<XmlIndicator>() {

      public void fromXml(XmlReader reader, TikXmlConfig config, XmlIndicator indicator) throws IOException {
        indicator.viewAs = reader.nextAttributeValue();
      }
    });
    attributeBinders.put("block-id", new AttributeBinder<XmlIndicator>() {

      public void fromXml(XmlReader reader, TikXmlConfig config, XmlIndicator indicator) throws IOException {
        indicator.blockId = reader.nextAttributeValue();
      }
    });
    attributeBinders.put("id", new AttributeBinder<XmlIndicator>() {

      public void fromXml(XmlReader reader, TikXmlConfig config, XmlIndicator indicator) throws IOException {
        indicator.id = reader.nextAttributeValue();
      }
    });
    attributeBinders.put("queue", new AttributeBinder<XmlIndicator>() {

      public void fromXml(XmlReader reader, TikXmlConfig config, XmlIndicator indicator) throws IOException {
        // queue is private in the model, so this binder goes through its setter rather than the
        // field.
        indicator.setQueue(reader.nextAttributeValue());
      }
    });
    // "values" only wraps the items. The nested binder's own map resolves each "value" child
    // inside it, and every item is appended to the same list.
    childElementBinders.put("values", new NestedChildElementBinder<XmlIndicator>(false) {

      {
        childElementBinders = new HashMap<>();
        childElementBinders.put("value", new ChildElementBinder<XmlIndicator>() {

          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, XmlIndicator xmlIndicatorReference) throws IOException {
            // The list is created on the first value. An indicator without value children
            // therefore keeps values null, and getValues then throws.
            if(xmlIndicatorReference.values == null) {
              xmlIndicatorReference.values = new ArrayList<>();
            }
            xmlIndicatorReference.values.add(config.getTypeAdapter(XmlValue.class).fromXml(reader, config));
          }
        });
      }
    });

    // Reads a text-only element. Any attribute on it must be consumed before nextTextContent can
    // read the text; a non-xmlns attribute throws when exceptionOnUnreadXml is on and is skipped
    // otherwise.
    childElementBinders.put("description", new ChildElementBinder<XmlIndicator>() {

      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, XmlIndicator xmlIndicatorReference) throws IOException {
        while (reader.hasAttribute()) {
          String attributePath = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributePath.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributePath + "' at path " + reader.getPath());

          } else {
            reader.skipAttributeValue();
          }
        }
        // Uses the setter because description is private; the setter also accepts null.
        xmlIndicatorReference.setDescription(reader.nextTextContent());
      }
    });

    // Handled the same way as description, but the text is stored straight into the public title
    // field.
    childElementBinders.put("title", new ChildElementBinder<XmlIndicator>() {

      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, XmlIndicator xmlIndicatorReference) throws IOException {
        while (reader.hasAttribute()) {
          String attributePath = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributePath.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributePath + "' at path " + reader.getPath());

          } else {
            reader.skipAttributeValue();
          }
        }
        xmlIndicatorReference.title = reader.nextTextContent();
      }
    });
  }

  /**
   * All attributes are read before any child element, because the reader only offers them at the
   * start of the element.
   */
  public XmlIndicator fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    XmlIndicator xmlIndicator = new XmlIndicator();
    while (reader.hasAttribute()) {
      String attributePath = reader.nextAttributeName();
      AttributeBinder<XmlIndicator> binder = attributeBinders.get(attributePath);
      if (binder != null) {
        binder.fromXml(reader, config, xmlIndicator);
      } else {
        // An unknown attribute other than a namespace declaration throws when exceptionOnUnreadXml
        // is on and is skipped otherwise.
        if (config.exceptionOnUnreadXml() && !attributePath.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + attributePath + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

        } else {
          reader.skipAttributeValue();
        }
      }
    }
    // The loop ends when no child element or text remains, which is the indicator's closing tag;
    // the filled object is returned there.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementPath = reader.nextElementName();
        ChildElementBinder<XmlIndicator> binder = childElementBinders.get(elementPath);
        if (binder != null) {
          binder.fromXml(reader, config, xmlIndicator);
          // Moves past the closing tag of the child the binder just read, whether that child was a
          // wrapper or a text element.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + elementPath + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

          } else {
            reader.skipRemainingElement();
          }
        }
      } else {
        // Text directly inside the indicator maps to no field, so it is either an error or
        // skipped.
        if (reader.hasTextContent()) {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

          } else {
            reader.skipTextContent();
          }
        } else {
          return xmlIndicator;
        }
      }
    }
  }

  /**
   * A null indicator writes nothing. A null tag defaults to "indicator".
   */
  public void toXml(XmlWriter writer, TikXmlConfig config, XmlIndicator xmlIndicator, String elementTag) throws IOException {
    if(xmlIndicator == null) {
      return;
    }
    if (elementTag == null) {
      writer.beginElement("indicator");
    } else {
      writer.beginElement(elementTag);
    }
    if(xmlIndicator.viewAs != null) {
      writer.attribute("view-as", xmlIndicator.viewAs);
    }

    if(xmlIndicator.blockId != null) {
      writer.attribute("block-id", xmlIndicator.blockId);
    }

    if(xmlIndicator.id != null) {
      writer.attribute("id", xmlIndicator.id);
    }

    // getQueue has no null check, so queue can be tested here and the attribute is left out when
    // it is unset.
    if(xmlIndicator.getQueue() != null) {
      writer.attribute("queue", xmlIndicator.getQueue());
    }

    // The values wrapper is always written, even for a null list. That produces <values/>, which
    // reads back as null.
    writer.beginElement("values");
    if (xmlIndicator.values != null) {
      int size = xmlIndicator.values.size();
      for(int i =0; i < size; i++){
        XmlValue value = xmlIndicator.values.get(i);
        config.getTypeAdapter(XmlValue.class).toXml(writer, config, value, "value");
      }
    }
    writer.endElement();



    // Description and title are written only when set, each as an element holding just text, after
    // the values wrapper.
    if(xmlIndicator.getDescription() != null) {
      writer.beginElement("description");
      if(xmlIndicator.getDescription() != null) {
        writer.textContent(xmlIndicator.getDescription());
      }
      writer.endElement();
    }

    if(xmlIndicator.title != null) {
      writer.beginElement("title");
      if(xmlIndicator.title != null) {
        writer.textContent(xmlIndicator.title);
      }
      writer.endElement();
    }

    // Closes the indicator element opened at the start of toXml.
    writer.endElement();
  }
}
