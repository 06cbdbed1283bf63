package org.w3.www._2000._09.xmldsig;

/**
 * Caches the class object whose class loader is used to find the schema type system.
 */
class DigestValueTypeClasses {

    /**
     * Assigned once on the first read of DigestValueType.type. Only its class loader is used.
     */
    static Class digestValueTypeClass;

    /**
     * Turns the checked lookup failure into an Error usable from a field initializer, keeping the
     * cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
