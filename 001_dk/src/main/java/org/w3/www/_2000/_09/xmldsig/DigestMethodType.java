/*
 * Binds the schema type that holds one Algorithm attribute of type xs:anyURI, which can be read
 * and written either as a Java String or as an XmlAnyURI. The type constant is computed once, when
 * the interface is first initialized. It fetches this interface's Class through the cache in
 * DigestMethodTypeClasses, asks XmlBeans for the named type system visible to that class's loader,
 * and resolves this type's handle in it. If the class cannot be found, that step throws
 * NoClassDefFoundError instead of leaving type null. Factory sends every way of creating or
 * reading an instance through XmlBeans.getContextTypeLoader(), always passes that one type
 * constant, and casts the result to this interface.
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
 * An XML schema type.
 * Localname: DigestMethodType
 * Namespace: http://www.w3.org/2000/09/xmldsig#
 * Java type: org.w3.www._2000._09.xmldsig.DigestMethodType
 */
public interface DigestMethodType extends XmlObject
{
    /**
     * The schema type of this interface.
     */
    SchemaType type = (SchemaType)
			XmlBeans.typeSystemForClassLoader(
					(DigestMethodTypeClasses.digestMethodTypeClass == null
							? (DigestMethodTypeClasses.digestMethodTypeClass = DigestMethodTypeClasses.classForName("org.w3.www._2000._09.xmldsig.DigestMethodType"))
							: DigestMethodTypeClasses.digestMethodTypeClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s009E68D8D59E6F5B528A9A1257B18471").resolveHandle("digestmethodtype5ce0type");

    /**
     * Gets the "Algorithm" attribute.
     */
    java.lang.String getAlgorithm();

    /**
     * Gets (as xml) the "Algorithm" attribute.
     */
    org.apache.xmlbeans.XmlAnyURI xgetAlgorithm();

    /**
     * Sets the "Algorithm" attribute.
     */
    void setAlgorithm(java.lang.String algorithm);

    /**
     * Sets (as xml) the "Algorithm" attribute.
     */
    void xsetAlgorithm(org.apache.xmlbeans.XmlAnyURI algorithm);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory
    {
        /**
         * Creates a fresh, empty instance with default options. The context type loader looks
         * types up through the current thread's context class loader, whereas type itself was
         * resolved through this interface's own loader.
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType newInstance()
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().newInstance(org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        /**
         * The options reach the loader unchanged, so passing null makes this identical to
         * newInstance(), which hands null to the same call.
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType newInstance(XmlOptions options)
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().newInstance(org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
            // Every parse source below comes in two forms, and the one-argument form differs only
            // in passing null options. Here the text is parsed from memory, so only XmlException
            // is declared; it is raised, for instance, when the string is not well-formed XML.
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        /**
         * Same as parse(String), with the caller's options applied while parsing and binding.
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(xmlAsString, org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(File file) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Reads the document from disk. A missing or unreadable file surfaces as IOException,
            // kept apart from the XmlException raised for bad content.
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(file, org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        /**
         * File form with caller options; null options behave exactly as parse(File).
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(file, org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Opens and reads the URL, so network or resource failures arrive as IOException
            // rather than XmlException.
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(u, org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        /**
         * URL form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(u, org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, IOException
        {
            // Hands raw bytes to the parser, which decodes them itself, for example by following
            // the encoding named in the XML declaration.
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(is, org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        /**
         * Byte-stream form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(is, org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, IOException
        {
            // The Reader supplies characters that are already decoded, so an encoding named in the
            // XML declaration does not change how the text is read.
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(r, org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        /**
         * Reader form with caller options.
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(r, org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
            // Binds from a StAX XMLStreamReader. Like the String and Node forms, it declares only
            // XmlException.
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(sr, org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(sr, org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
            // Builds the object from an existing DOM node instead of serialized XML, so no
            // IOException is declared.
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(node, org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(node, org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        /**
         * XMLInputStream is the streaming interface from XmlBeans itself, so its
         * XMLStreamException can escape in addition to XmlException.
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(xis, org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        /**
         * Same as the form above with caller options. This throws clause uses the imported short
         * name for the same XmlBeans XMLStreamException class that the one-argument form spells
         * out in full.
         */
        public static org.w3.www._2000._09.xmldsig.DigestMethodType parse(XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, XMLStreamException
        {
            return (org.w3.www._2000._09.xmldsig.DigestMethodType) XmlBeans.getContextTypeLoader().parse(xis, org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        /**
         * Builds no object. It returns a stream that passes the events of xis through while
         * checking them against this type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.w3.www._2000._09.xmldsig.DigestMethodType.type, null);
        }

        /**
         * Validating wrapper with caller options; null behaves as the one-argument form.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, org.w3.www._2000._09.xmldsig.DigestMethodType.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
