/*
 * Reads and writes the root element, which carries one form plus lists of blocks and indicators.
 * Each child tag is dispatched through a table of binders keyed by name. "form" delegates to the
 * Form adapter. "blocks" and "indicators" are wrapper elements, and their nested binders append
 * one item per inner block or indicator element to a list created on first use. Item adapters are
 * looked up from TikXmlConfig at each use. toXml mirrors this structure and emits both wrapper
 * elements even when their lists are null.
 */
package com.sc.mfclocal.model.mkgu_rest.results;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormsResponse$$TypeAdapter implements TypeAdapter<FormsResponse> {

  /**
   * Keys are the names of the root's direct children. Each wrapper entry carries its own inner
   * table for the items nested under it.
   */
  private Map<String, ChildElementBinder<FormsResponse>> childElementBinders = new HashMap<>();

  public FormsResponse$$TypeAdapter() {

    childElementBinders.put("form", new ChildElementBinder<FormsResponse>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, FormsResponse formsResponse)
          throws IOException {
        // The Form adapter reads the form's attributes and children; a second <form> element would
        // replace the earlier result.
        TypeAdapter<Form> typeAdapter = config.getTypeAdapter(Form.class);
        formsResponse.form = typeAdapter.fromXml(reader, config);
      }

    });
    // The instance initializer replaces this binder's childElementBinders with a table holding
    // only "block". Inside <blocks>, each <block> is handed to the item binder below.
    childElementBinders.put("blocks", new NestedChildElementBinder<FormsResponse>(false) {
      {
        childElementBinders = new HashMap<>();
        childElementBinders.put("block", new ChildElementBinder<FormsResponse>() {
          @Override public void fromXml(XmlReader reader, TikXmlConfig config, FormsResponse formsResponse)
                  throws IOException {
            // The list is created lazily, so an empty <blocks> wrapper, or none at all, leaves
            // blocks null rather than empty.
            if(formsResponse.blocks == null) formsResponse.blocks = new ArrayList<>();
            TypeAdapter<XmlBlock> typeAdapter = config.getTypeAdapter(XmlBlock.class);
            // Items are appended in document order; for example, three <block> tags give a list of
            // size three in the same order.
            formsResponse.blocks.add(typeAdapter.fromXml(reader, config));
          }

        });
      }
    });
    childElementBinders.put("indicators", new NestedChildElementBinder<FormsResponse>(false) {
      {
        childElementBinders = new HashMap<>();
        childElementBinders.put("indicator", new ChildElementBinder<FormsResponse>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, FormsResponse formsResponse)
                  throws IOException {
            // Same lazy creation as for blocks: indicators stays null unless at least one
            // <indicator> is read.
            if(formsResponse.indicators == null) formsResponse.indicators = new ArrayList<>();
            TypeAdapter<XmlIndicator> typeAdapter = config.getTypeAdapter(XmlIndicator.class);
            formsResponse.indicators.add(typeAdapter.fromXml(reader, config));
          }

        });
      }
    });
  }

  @Override
  public FormsResponse fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // form, blocks and indicators start null, and the FormsResponse getters throw until they are
    // filled.
    FormsResponse entity = new FormsResponse();

    // 1 - handle all xml attributes
    while(reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      // The root has no mapped attributes. Any attribute not starting with xmlns fails in strict
      // mode and is skipped otherwise.
      if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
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
        ChildElementBinder<FormsResponse> binder = childElementBinders.get(elementName);
        if(binder != null) {
          binder.fromXml(reader, config, entity);
          // Closes each child after its binder runs, including the wrapper elements whose nested
          // items have already been consumed.
          reader.endElement();
        } else if(config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <"+ elementName + "> at path '"+ reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipRemainingElement();
        }
      } else if(reader.hasTextContent()) {
        if(config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '"+ reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
      } else {
        // No more children or text means the end of the root has been reached.
        break;
      }
    }

    return entity;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, FormsResponse entity, String name)
      throws IOException {
    // A null entity writes nothing.
    if(entity == null) return;

    if(name == null) {
      writer.beginElement("formsResponse");
    } else {
      writer.beginElement(name);
    }
    if(entity.form != null) {
      // The child tag name is fixed to "form" whatever name the root was given.
      config.getTypeAdapter(Form.class).toXml(writer, config, entity.form, "form");
    }

    // The blocks wrapper is always written, so a null list still produces an empty blocks element.
    writer.beginElement("blocks");

    List<XmlBlock> blocksList = entity.blocks;
    if(blocksList != null) {
      int size = blocksList.size();
      for(int i = 0; i < size; i++) {
        XmlBlock item = blocksList.get(i);
        // Each item is written under the tag "block"; a null item writes nothing, because
        // XmlBlock$$TypeAdapter.toXml returns early on null.
        config.getTypeAdapter(XmlBlock.class).toXml(writer, config, item, "block");
      }
    }
    writer.endElement();

    writer.beginElement("indicators");

    List<XmlIndicator> indicatorsList = entity.indicators;
    if(indicatorsList != null) {
      int size = indicatorsList.size();
      for(int i = 0; i < size; i++) {
        XmlIndicator item = indicatorsList.get(i);
        // Indicator items are written under the tag "indicator", using the adapter obtained from
        // config.
        config.getTypeAdapter(XmlIndicator.class).toXml(writer, config, item, "indicator");
      }
    }
    writer.endElement();

    // Closes the root opened at the start.
    writer.endElement();
  }
}
