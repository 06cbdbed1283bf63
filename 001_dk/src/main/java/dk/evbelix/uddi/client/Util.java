package dk.evbelix.uddi.client;

import dk.evbelix.uddi.client.types.core.CategoryBag;
import dk.evbelix.uddi.client.types.core.IdentifierBag;
import dk.evbelix.uddi.client.types.core.KeyedReference;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.xmlbeans.XmlObject;

/**
 * Utility functions for the UDDI client library.
 * 
 *
 */
public class Util {
	/**
	 * Static helpers only; never instantiated.
	 */
	private Util() {
		
	}
	
	/**
	 * XmlBeans objects cannot be used directly, there has to be a Document wrapping the them.
	 * 
	 * This is a generic class that will take a XMLBeans object and create an XMLBeans Document out of them
	 * using reflection to avoid writing the same body over and over again.
	 * 
	 * <p>
	 * <strong>Note:</strong> This method depends on there being only one interface for the body element.
	 * Most will have none, but some might have two.
	 * 
	 * @param object object to wrap in a document.
	 * @return an XmlBeans Document wrapping the object.
	 */
	@SuppressWarnings("unchecked")
	public static XmlObject getDocument(XmlObject object) {
		// Works by naming convention. For a body implementing types.core.GetAuthToken, it loads
		// GetAuthTokenDocument$Factory, calls newInstance() and then invokes setGetAuthToken(body)
		// on the new document.
		try {
			Class[] ifs = object.getClass().getInterfaces();
			
			// The single interface names the document type, so zero or several interfaces are
			// rejected with IllegalArgumentException.
			if (ifs.length != 1) {
				throw new IllegalArgumentException("Object does not implement a matching interface: " + object.getClass());
			}
			
			String type = ifs[0].getName();
			Class docClass = Class.forName(type + "Document$Factory");
			Method method = docClass.getDeclaredMethod("newInstance", new Class[] {});
			XmlObject doc = (XmlObject) method.invoke(null, new Object[] {});
			
			// The setter name is "set" followed by the simple interface name with its first letter
			// upper-cased.
			String n = type.substring(type.lastIndexOf('.') + 1);
			StringBuffer sb = new StringBuffer("set");
			sb.append(n.substring(0,1).toUpperCase());
			sb.append(n.substring(1));
			
			// getDeclaredMethod searches only the document's own class, and the parameter type
			// must be exactly the body interface.
			Method om = doc.getClass().getDeclaredMethod(sb.toString(), new Class[] { ifs[0] });
			om.invoke(doc, new Object[] {object});
			
			return doc;
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("No document factory found for " + object, e); 
		} catch (SecurityException e) {
			throw new IllegalArgumentException("newInstance on factory is not accessible", e);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("No setter method found", e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException("Set method cannot be invoked", e);
		} catch (InvocationTargetException e) {
			// Exceptions thrown inside the factory or setter surface as RuntimeException, not
			// IllegalArgumentException.
			throw new RuntimeException("Unable to invoke method", e);
		}
	}

	/**
	 * Extract first value of an array, and return <code>null</code> if there is no value at this location. 
	 * 
	 * @param array array to find value.
	 * @return first value or <code>null</code> if none exists.
	 */
	public static Object getFirstOrNull(Object[] array) {
		// A null array and an empty array both give null, as does a null first element.
		if (array == null || array.length == 0) {
			return null;
		}
		return array[0];
	}
	
	/**
	 * Add a keyed reference to a category bag. If <code>cb</code> is <code>null</code> a new instance
	 * is created.
	 * 
	 * @param cb
	 * @param name
	 * @param value
	 * @param tModelKey
	 * @return
	 */
	public static CategoryBag addKeyedReference(CategoryBag cb, String name, String value, String tModelKey) {
		// When cb is null a new bag is made, so callers must keep the returned bag rather than the
		// argument.
		if (cb == null) {
			cb = CategoryBag.Factory.newInstance();
		}
		
		// Every call appends a new reference, even when all three arguments are null; equal
		// references are not merged. A null argument leaves that attribute unset.
		KeyedReference kr = cb.addNewKeyedReference();
		if (name != null) {
			kr.setKeyName(name);
		}
		if (value != null) {
			kr.setKeyValue(value);
		}
		if (tModelKey != null) {
			kr.setTModelKey(tModelKey);
		}
		
		return cb;
	}

	/**
	 * Add a keyed reference to an identifier bag. If <code>ib</code> is <code>null</code> a new instance
	 * is created.
	 * 
	 * @param ib
	 * @param name
	 * @param value
	 * @param tModelKey
	 * @return
	 */
	public static IdentifierBag addKeyedReference(IdentifierBag ib, String name, String value, String tModelKey) {
		// Same rules as the CategoryBag overload: create on null, always append, skip null
		// attributes.
		if (ib == null) {
			ib = IdentifierBag.Factory.newInstance();
		}
		
		KeyedReference kr = ib.addNewKeyedReference();
		if (name != null) {
			kr.setKeyName(name);
		}
		if (value != null) {
			kr.setKeyValue(value);
		}
		if (tModelKey != null) {
			kr.setTModelKey(tModelKey);
		}
		
		return ib;
	}

}
