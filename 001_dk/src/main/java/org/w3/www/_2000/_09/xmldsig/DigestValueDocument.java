/*
 * Binds a document whose root element is DigestValue, whose content is read and written either as
 * raw bytes or as a DigestValueType. The getDigestValue and setDigestValue pair works on byte[],
 * while the x-prefixed pair exposes the element through that schema type. As with the sibling
 * types, type is computed once at interface initialization. It uses the class cached in
 * DigestValueDocumentClasses, that class's loader, a named type system, and a handle resolved in
 * that system. Factory passes that constant to the context type loader in every method, so input
 * is bound as this document type and then cast to this interface.
 */
package org.w3.www._2000._09.xmldsig;

import java.io.File;
import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML document type.
 * Localname: DigestValue
 * Namespace: http://www.w3.org/2000/09/xmldsig#
 * Java type: org.w3.www._2000._09.xmldsig.DigestValueDocument
 */
public interface DigestValueDocument extends XmlObject
{
    /**
     * The schema type of this document.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			(DigestValueDocumentClasses.digestValueDocumentClass == null
					? (DigestValueDocumentClasses.digestValueDocumentClass = DigestValueDocumentClasses.classForName("org.w3.www._2000._09.xmldsig.DigestValueDocument"))
					: DigestValueDocumentClasses.digestValueDocumentClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s009E68D8D59E6F5B528A9A1257B18471").resolveHandle("digestvalue22b4doctype");

    /**
     * Gets the "DigestValue" element
     */
    byte[] getDigestValue();

    /**
     * Gets (as xml) the "DigestValue" element
     */
    org.w3.www._2000._09.xmldsig.DigestValueType xgetDigestValue();

    /**
     * Sets the "DigestValue" element
     */
    void setDigestValue(byte[] digestValue);

    /**
     * Sets (as xml) the "DigestValue" element
     */
    void xsetDigestValue(org.w3.www._2000._09.xmldsig.DigestValueType digestValue);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory
    {
        /**
         * Makes an empty document of this type with default options; its content can then be
         * filled through setDigestValue or xsetDigestValue.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument newInstance()
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().newInstance(org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * Caller options go straight to the loader, and newInstance(null) does exactly what the
         * no-argument form does.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument newInstance(XmlOptions options)
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().newInstance(org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
            // Parses a whole document from a string, so the text is expected to carry the
            // DigestValue root element. Text that is not well-formed XML raises XmlException.
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * String form with options. This pair pattern repeats for every source below, with the
         * shorter form always passing null.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(File file) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Loads from a file. Failures to read it raise IOException, while malformed content
            // raises XmlException.
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(file, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * File form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(file, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Fetches the document from the URL; connection or read failures come back as
            // IOException.
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(u, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * URL form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(u, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Reads raw bytes and leaves character decoding to the XML parser.
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(is, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * Byte-stream form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(is, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Reads characters the Reader has already decoded, so the encoding in the XML
            // declaration plays no part in decoding.
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(r, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * Reader form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(r, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
            // Source is a StAX reader. Like the String and Node forms, it declares only
            // XmlException.
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(sr, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * StAX form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(sr, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
            // Binds directly from a DOM node already in memory, so no IOException is declared.
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(node, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * DOM form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(node, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Uses the XMLInputStream interface from XmlBeans, whose XMLStreamException may also
            // be thrown.
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(xis, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * Options form. Its throws clause uses the imported short name for the same
         * XMLStreamException class that the form above names in full.
         */
        public static org.w3.www._2000._09.xmldsig.DigestValueDocument parse(XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, XMLStreamException
        {
            return (org.w3.www._2000._09.xmldsig.DigestValueDocument) XmlBeans.getContextTypeLoader().parse(xis, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        /**
         * Returns a wrapping stream that validates the events of xis against this document type
         * while they are read, instead of building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, null);
        }

        /**
         * Validating wrapper with caller options; null matches the one-argument form.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.w3.www._2000._09.xmldsig.DigestValueDocument.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
