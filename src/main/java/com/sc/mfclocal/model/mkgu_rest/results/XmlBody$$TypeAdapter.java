/*
 * Converts between the mkgu:body XML element and XmlBody objects using TikXml's reader and writer.
 * The constructor fills two lookup maps, one keyed by attribute name and one by child element
 * name. fromXml walks the element's attributes and then its children, handing each name to its
 * binder, and every binder writes into the one XmlBody being built. Form, block and indicator
 * elements are passed to the adapters that TikXmlConfig returns for Form, XmlBlock and
 * XmlIndicator. toXml writes the same structure back, with blocks and indicators inside their
 * wrapper elements.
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

public class XmlBody$$TypeAdapter implements TypeAdapter<XmlBody> {
  /**
   * Binders keyed by exact attribute name. Only "ID" is registered, so any other attribute goes to
   * the unknown-attribute branch in fromXml.
   */
  private Map<String, AttributeBinder<XmlBody>> attributeBinders = new HashMap<>();

  /**
   * Binders keyed by the tag name of a child directly under the body: "form", "blocks" and
   * "indicators".
   */
  private Map<String, ChildElementBinder<XmlBody>> childElementBinders = new HashMap<>();


  public XmlBody$$TypeAdapter() {
    attributeBinders.put("ID", new AttributeBinder<XmlBody>() {

      public void fromXml(XmlReader reader, TikXmlConfig config, XmlBody xmlBody) throws IOException {
        xmlBody.id = reader.nextAttributeValue();
      }
    });
    childElementBinders.put("form", new ChildElementBinder<XmlBody>() {

      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, XmlBody xmlBodyReference) throws IOException {
        xmlBodyReference.form = config.getTypeAdapter(Form.class).fromXml(reader, config);
      }
    });
    // "blocks" is only a wrapper. The nested binder has its own map, so each "block" child inside
    // it is parsed and appended to the same XmlBody. For example,
    // <blocks><block/><block/></blocks> gives a two-element list.
    childElementBinders.put("blocks", new NestedChildElementBinder<XmlBody>(false) {

      {
        childElementBinders = new HashMap<>();
        childElementBinders.put("block", new ChildElementBinder<XmlBody>() {

          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, XmlBody xmlBodyReference) throws IOException {
            // The list is created on the first block. A body with no block elements therefore
            // leaves blocks null, and XmlBody.getBlocks then throws.
            if(xmlBodyReference.blocks == null) {
              xmlBodyReference.blocks = new ArrayList<>();
            }
            xmlBodyReference.blocks.add(config.getTypeAdapter(XmlBlock.class).fromXml(reader, config));
          }
        });
      }
    });
    childElementBinders.put("indicators", new NestedChildElementBinder<XmlBody>(false) {

      {
        childElementBinders = new HashMap<>();
        childElementBinders.put("indicator", new ChildElementBinder<XmlBody>() {

          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, XmlBody xmlBodyReference) throws IOException {
            if(xmlBodyReference.indicators == null) {
              xmlBodyReference.indicators = new ArrayList<>();
            }
            xmlBodyReference.indicators.add(config.getTypeAdapter(XmlIndicator.class).fromXml(reader, config));
          }
        });
      }
    });
  }

  /**
   * Attributes must be consumed before any child element is read, so the attribute loop comes
   * first.
   */
  public XmlBody fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    XmlBody xmlBody = new XmlBody();
    while (reader.hasAttribute()) {
      String attributePath = reader.nextAttributeName();
      AttributeBinder<XmlBody> binder = attributeBinders.get(attributePath);
      if (binder != null) {
        binder.fromXml(reader, config, xmlBody);
      } else {
        // Attributes whose names begin with "xmlns" are namespace declarations. They are skipped
        // and never raise an error, even when exceptionOnUnreadXml is on.
        if (config.exceptionOnUnreadXml() && !attributePath.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + attributePath + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

        } else {
          reader.skipAttributeValue();
        }
      }
    }
    // The loop ends when neither a child element nor text remains at this level, which is the
    // body's closing tag; the built object is returned there.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementPath = reader.nextElementName();
        ChildElementBinder<XmlBody> binder = childElementBinders.get(elementPath);
        if (binder != null) {
          binder.fromXml(reader, config, xmlBody);
          // endElement runs after the binder so the reader moves past the child's closing tag. In
          // the unknown-tag branch, skipRemainingElement consumes the close instead.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + elementPath + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

          } else {
            reader.skipRemainingElement();
          }
        }
      } else {
        // Loose text inside the body maps to no field. It is an error when exceptionOnUnreadXml is
        // on and is discarded otherwise.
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
   * A null body writes nothing, not even an empty element. A null tag falls back to "mkgu:body".
   */
  public void toXml(XmlWriter writer, TikXmlConfig config, XmlBody xmlBody, String elementTag) throws IOException {
    if(xmlBody == null) {
      return;
    }
    if (elementTag == null) {
      writer.beginElement("mkgu:body");
    } else {
      writer.beginElement(elementTag);
    }
    if(xmlBody.id != null) {
        writer.attribute("ID", xmlBody.id);
    }

    // The tag "form" is passed explicitly, so the Form adapter writes its element under that name.
    if(xmlBody.form != null) {
        config.getTypeAdapter(Form.class).toXml(writer, config, xmlBody.form, "form");
    }

    // The blocks and indicators wrappers are always written, so a null list becomes an empty
    // <blocks/> element. fromXml reads that back as null, not as an empty list.
    writer.beginElement("blocks");
    if (xmlBody.blocks != null) {
      int size = xmlBody.blocks.size();
      for(int i =0; i < size; i++){
        XmlBlock block = xmlBody.blocks.get(i);
        config.getTypeAdapter(XmlBlock.class).toXml(writer, config, block, "block");
      }
    }
    writer.endElement();

    writer.beginElement("indicators");
    if (xmlBody.indicators != null) {
      int size = xmlBody.indicators.size();
      for(int i =0; i < size; i++){
        XmlIndicator value = xmlBody.indicators.get(i);
        config.getTypeAdapter(XmlIndicator.class).toXml(writer, config, value, "indicator");
      }
    }
    writer.endElement();
    // Closes the body element opened at the top; the two earlier endElement calls close only the
    // wrappers.
    writer.endElement();
  }
}
