/*
 * Reads and writes the XML form of XmlValue with TikXml's streaming reader and writer. The
 * constructor fills two lookup tables keyed by XML name. One table holds a binder for each known
 * attribute (id, data-type), and the other holds a binder for each known child element (min, max,
 * description, alt-title, title). fromXml first drains the current element's attributes through
 * the attribute table. It then loops over child elements and stray text, sending each element to
 * its binder, until neither is left. toXml writes the same names back, but only for values that
 * are non-null, so absent parts stay absent on a round trip.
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

public class XmlValue$$TypeAdapter implements TypeAdapter<XmlValue> {

    /**
     * Maps an attribute name to its binder. fromXml looks up each attribute here once, and a name
     * with no entry is either rejected or skipped, depending on exceptionOnUnreadXml.
     */
    private Map<String, AttributeBinder<XmlValue>> attributeBinders = new HashMap<String, AttributeBinder<XmlValue>>();
    /**
     * Maps a child tag name to its binder. Each binder runs after beginElement and nextElementName
     * have consumed the opening tag, and fromXml calls endElement once it returns.
     */
    private Map<String, ChildElementBinder<XmlValue>> childElementBinders = new HashMap<String, ChildElementBinder<XmlValue>>();

    public XmlValue$$TypeAdapter() {

        // Each attribute binder is called right after nextAttributeName, so nextAttributeValue
        // reads the value that belongs to that name.
        attributeBinders.put("id", new AttributeBinder<XmlValue>() {
            @Override
            public void fromXml(XmlReader reader,  TikXmlConfig config, XmlValue instance) throws IOException {

                instance.id = reader.nextAttributeValue();

            }
        });

        attributeBinders.put("data-type", new AttributeBinder<XmlValue>() {
            @Override
            public void fromXml(XmlReader reader,  TikXmlConfig config, XmlValue instance) throws IOException {

                instance.dataType = reader.nextAttributeValue();

            }
        });

        // The text-element binders all follow one pattern: consume the element's own attributes
        // first, then read nextTextContent and store it on the instance.
        childElementBinders.put("min", new ChildElementBinder<XmlValue>() {
            @Override
            public void fromXml(XmlReader reader,  TikXmlConfig config, XmlValue instance) throws IOException {

                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();

                    // Names starting with xmlns are always skipped, even in strict mode, and any
                    // other attribute fails only when exceptionOnUnreadXml is on. For example,
                    // <min unit="kg">5</min> throws in strict mode and otherwise sets min to "5".
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                            reader.skipAttributeValue();
                    }
                }
                instance.setMin(reader.nextTextContent());
            }
        });

        childElementBinders.put("max", new ChildElementBinder<XmlValue>() {
            @Override
            public void fromXml(XmlReader reader,  TikXmlConfig config, XmlValue instance) throws IOException {

                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();

                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                            reader.skipAttributeValue();
                    }
                }
                instance.setMax(reader.nextTextContent());
            }
        });

        childElementBinders.put("description", new ChildElementBinder<XmlValue>() {
            @Override
            public void fromXml(XmlReader reader,  TikXmlConfig config, XmlValue instance) throws IOException {

                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();

                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                            reader.skipAttributeValue();
                    }
                }
                instance.setDescription(reader.nextTextContent());
            }
        });

        childElementBinders.put("alt-title", new ChildElementBinder<XmlValue>() {
            @Override
            public void fromXml(XmlReader reader,  TikXmlConfig config, XmlValue instance) throws IOException {

                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();

                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                            reader.skipAttributeValue();
                    }
                }
                instance.setAltTitle(reader.nextTextContent());
            }
        });

        childElementBinders.put("title", new ChildElementBinder<XmlValue>() {
            @Override
            public void fromXml(XmlReader reader,  TikXmlConfig config, XmlValue instance) throws IOException {

                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();

                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                            reader.skipAttributeValue();
                    }
                }
                // title goes straight into the public field rather than through setTitle, so the
                // setter's non-null check does not run here.
                instance.title = reader.nextTextContent();
            }
        });

    }

    @Override
    public XmlValue fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

        // A new instance is created for each call, and fields whose names never appear in the XML
        // stay null.
        XmlValue instance = new XmlValue();


        // 1. extract attribute of the current path and assign it to the right fields
        while(reader.hasAttribute()) {
            // Attributes are drained before any child is read. An unknown attribute either throws
            // (strict mode, non-xmlns name) or has its value skipped, so the loop can move on to
            // the next name.
            String attributeName = reader.nextAttributeName();

            AttributeBinder<XmlValue> binder = attributeBinders.get(attributeName);
            if (binder != null) {
                binder.fromXml(reader, config, instance);
            } else {
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                        reader.skipAttributeValue();
                }
            }

        }
        // 2. Process all direct child elements and text content in the current reader path
        while (true) {
            // The loop ends only when the reader reports neither a child element nor text left in
            // the current element.
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();

                ChildElementBinder<XmlValue> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, instance);
                    // Only known children are closed here, because the binders read attributes and
                    // text but leave the end tag to this call.
                    reader.endElement();
                } else {
                    // Unknown elements get no xmlns exemption, unlike unknown attributes. In
                    // lenient mode, skipRemainingElement consumes the rest of the element, so no
                    // endElement follows.
                    if (config.exceptionOnUnreadXml()) {
                            throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                            reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                // XmlValue maps no text of its own, so any direct text between children is an
                // error in strict mode and is skipped otherwise.
                if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                        reader.skipTextContent();
                }
            } else {
                break;
            }
        }

        return instance;

    }
    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, XmlValue instance, String name) throws IOException {

        // A null instance writes nothing, not even an empty element.
        if(instance == null) {
            return;
        }
        // name is the tag chosen by the caller, and null falls back to "value", which matches the
        // @Xml name on XmlValue.
        if(name == null) {
            writer.beginElement("value");
        } else {
            writer.beginElement(name);
        }

        // Attributes belong to the opening tag, so id and data-type are written before any child
        // element.
        if(instance.id != null) {
            writer.attribute("id", instance.id);
        }
        if(instance.dataType != null) {
            writer.attribute("data-type", instance.dataType);
        }
        // Each child is written only when non-null, in the fixed order min, max, description,
        // alt-title, title. For example, an instance with only title "A" writes
        // <value><title>A</title></value>.
        if(instance.getMin() !=null){
            writer.beginElement("min");
            if(instance.getMin() != null) {
                writer.textContent(instance.getMin());
            }
            writer.endElement();
        }
        if(instance.getMax() !=null){
            writer.beginElement("max");
            if(instance.getMax() != null) {
                writer.textContent(instance.getMax());
            }
            writer.endElement();
        }
        if(instance.getDescription() !=null){
            writer.beginElement("description");
            if(instance.getDescription() != null) {
                writer.textContent(instance.getDescription());
            }
            writer.endElement();
        }
        if(instance.getAltTitle() !=null){
            writer.beginElement("alt-title");
            if(instance.getAltTitle() != null) {
                writer.textContent(instance.getAltTitle());
            }
            writer.endElement();
        }
        if(instance.title !=null){
            writer.beginElement("title");
            if(instance.title != null) {
                writer.textContent(instance.title);
            }
            writer.endElement();
        }

        // Closes the element opened above, whether it uses the default name or the caller's.
        writer.endElement();
    }
}
