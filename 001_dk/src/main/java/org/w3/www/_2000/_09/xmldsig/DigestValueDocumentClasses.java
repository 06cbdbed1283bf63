package org.w3.www._2000._09.xmldsig;

/**
 * Caches the class object whose class loader is used to find the schema type system.
 */
class DigestValueDocumentClasses {

    /**
     * Filled the first time DigestValueDocument.type is read. Only its class loader matters.
     */
    static Class digestValueDocumentClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, so the cast is needed to throw it as
            // NoClassDefFoundError. The cast always holds because initCause returns the same
            // object.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
