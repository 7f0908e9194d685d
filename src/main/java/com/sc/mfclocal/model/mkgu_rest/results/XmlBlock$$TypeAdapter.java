/*
 * Maps a block element to XmlBlock. Its optional, id and queue attributes reach the fields through
 * binders keyed by attribute name, and all text inside the element is joined into title. Child
 * elements inside a block have no mapping; they are rejected or skipped according to
 * exceptionOnUnreadXml. toXml writes the attributes that are non-null and then the title as text.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class XmlBlock$$TypeAdapter implements TypeAdapter<XmlBlock> {

  /**
   * Three attributes are registered here. queue goes through setQueue because its field is
   * private, while optional and id are assigned directly.
   */
  private Map<String, AttributeBinder<XmlBlock>> attributeBinders = new HashMap<>();

  public XmlBlock$$TypeAdapter() {

    attributeBinders.put("optional", new AttributeBinder<XmlBlock>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, XmlBlock xmlBlock)
          throws IOException {
        xmlBlock.optional = reader.nextAttributeValue();
      }

    });
    attributeBinders.put("id", new AttributeBinder<XmlBlock>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, XmlBlock xmlBlock)
          throws IOException {
        xmlBlock.id = reader.nextAttributeValue();
      }

    });
    attributeBinders.put("queue", new AttributeBinder<XmlBlock>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, XmlBlock xmlBlock)
              throws IOException {
        // queue is private in XmlBlock, so the binder uses its setter, which accepts any value
        // including null.
        xmlBlock.setQueue(reader.nextAttributeValue());
      }

    });
  }

  @Override
  public XmlBlock fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    XmlBlock entity = new XmlBlock();

    // 1 - handle all xml attributes
    while(reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      AttributeBinder<XmlBlock> binder = attributeBinders.get(attributeName);
      if(binder != null) {
        binder.fromXml(reader, config, entity);
      } else if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '"+ attributeName + "' at path "+ reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }

    // Collects every text segment of the element. With strict mode off, <block>Ab<x/>Cd</block>
    // yields title "AbCd": the child is skipped and both text segments are appended.
    StringBuilder textContent = new StringBuilder();
    // 2 - handle child elements and collect text content
    while(true) {
      if(reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        // Any child element fails in strict mode, even though text is allowed; this loop never
        // looks up a binder for elements.
        if(config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <"+ elementName + "> at path '"+ reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipRemainingElement();
        }
      } else if(reader.hasTextContent()) {
        textContent.append(reader.nextTextContent());
      } else {
        break;
      }
    }

    // Title is always set, to an empty string when the block had no text, so getTitle does not
    // throw for parsed blocks.
    entity.title = textContent.toString();


    return entity;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, XmlBlock entity, String name) throws
      IOException {
    // A null entity writes nothing.
    if(entity == null) return;

    if(name == null) {
      writer.beginElement("block");
    } else {
      writer.beginElement(name);
    }
    if(entity.optional != null) {
      writer.attribute("optional", entity.optional);
    }
    if(entity.id != null) {
      writer.attribute("id", entity.id);
    }
    // queue is written only when non-null; unlike getId or getOptional, its getter returns null
    // without throwing.
    if(entity.getQueue() != null) { 
        writer.attribute("queue", entity.getQueue());
    }

    if(entity.title != null) {
      // Text is written after the attributes, because the writer needs all attributes before any
      // content.
      writer.textContent(entity.title);
    }

    writer.endElement();
  }
}
