package org.w3.www._2000._09.xmldsig;

/**
 * Caches the class object whose class loader is used to find the schema type system.
 */
class DigestMethodTypeClasses {

    /**
     * Set on first read of DigestMethodType.type. Only its class loader is used.
     */
    static Class digestMethodTypeClass;

    /**
     * Rethrows as an Error so the interface field initializer needs no checked-exception handling.
     * Being an Error, it propagates from initialization unwrapped.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
