/*
 * Binds a simple schema type derived from base64Binary, so an instance holds binary content
 * written as base64 text. The interface adds no accessors beyond those inherited from
 * XmlBase64Binary. DigestValueDocument uses it as the typed view of its DigestValue element. Its
 * type constant is resolved once, at interface initialization, through the class cached in
 * DigestValueTypeClasses and that class's loader, and then through a named type system and a
 * handle inside it. Factory offers newValue, which builds an instance from a Java object through
 * the schema type itself, alongside newInstance, parse and validating-stream methods, all tied to
 * that same constant.
 */
package org.w3.www._2000._09.xmldsig;

import java.io.File;
import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBase64Binary;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML schema type.
 * Localname: DigestValueType
 * Namespace: http://www.w3.org/2000/09/xmldsig#
 * Java type: org.w3.www._2000._09.xmldsig.DigestValueType
 */
public interface DigestValueType extends XmlBase64Binary
{
    /**
     * The schema type of this interface.
     */
    SchemaType type = (SchemaType)
			XmlBeans.typeSystemForClassLoader(
					(DigestValueTypeClasses.digestValueTypeClass == null
							? (DigestValueTypeClasses.digestValueTypeClass = DigestValueTypeClasses.classForName("org.w3.www._2000._09.xmldsig.DigestValueType"))
							: DigestValueTypeClasses.digestValueTypeClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s009E68D8D59E6F5B528A9A1257B18471").resolveHandle("digestvaluetype010atype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory
    {
        /**
         * Unlike every other factory method, this one skips the context type loader and calls
         * newValue on type directly. An object such as a byte[] is turned into a value of this
         * base64 type, and the result is cast to this interface.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType newValue(Object obj) {
          return (org.w3.www._2000._09.xmldsig.DigestValueType) type.newValue( obj ); }

        /**
         * Creates an empty instance with default options, going through the thread's context type
         * loader rather than through type as newValue does.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType newInstance()
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().newInstance(org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        /**
         * Empty instance with caller options; null matches the no-argument form.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType newInstance(XmlOptions options)
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().newInstance(org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
            // Parses the string as XML, not as bare base64 text. To build a value straight from
            // bytes, use newValue instead. Malformed XML raises XmlException.
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        /**
         * String form with options. Each source below has this pair, and the shorter form passes
         * null.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(File file) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Reads from a file. Read failures give IOException; bad content gives XmlException.
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(file, org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        /**
         * File form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(file, org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Reads from the URL; failures to open or read it give IOException.
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(u, org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        /**
         * URL form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(u, org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Raw bytes, with decoding left to the XML parser.
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(is, org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        /**
         * Byte-stream form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(is, org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Already-decoded characters, so the encoding in the XML declaration is not used for
            // decoding.
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(r, org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        /**
         * Reader form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(r, org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
            // StAX reader source that declares only XmlException.
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(sr, org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        /**
         * StAX form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(sr, org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
            // Binds from a DOM node in memory, so no IOException is declared.
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(node, org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        /**
         * DOM form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(node, org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // The XmlBeans XMLInputStream may also throw its own XMLStreamException.
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(xis, org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        /**
         * Options form; the short XMLStreamException name here is the imported XmlBeans class.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueType parse(XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, XMLStreamException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueType) XmlBeans.getContextTypeLoader().parse(xis, org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps xis so its events are checked against this type while read; no object is
            // built.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.w3.www._2000._09.xmldsig.DigestValueType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Validating wrapper with caller options.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.w3.www._2000._09.xmldsig.DigestValueType.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
