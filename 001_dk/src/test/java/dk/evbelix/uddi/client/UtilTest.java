/*
 * Checks three Util helpers: wrapping a find body in its document type, building or extending
 * keyed reference bags, and taking the first element of an array.
 */
package dk.evbelix.uddi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import dk.evbelix.uddi.client.types.core.CategoryBag;
import dk.evbelix.uddi.client.types.core.FindTModel;
import dk.evbelix.uddi.client.types.core.FindTModelDocument;
import dk.evbelix.uddi.client.types.core.IdentifierBag;

import org.apache.xmlbeans.XmlString;
import org.junit.Test;

public class UtilTest {
	@Test
	public void getDocumentWrapsBodyInItsDocument() {
		FindTModel body = FindTModel.Factory.newInstance();
		body.setAuthInfo("token");
		// The token set on the body can be read back through the returned document.
		FindTModelDocument doc = (FindTModelDocument) Util.getDocument(body);
		assertEquals("token", doc.getFindTModel().getAuthInfo());
		try {
			// A plain string value has no document type to be wrapped in, and that must give
			// IllegalArgumentException.
			Util.getDocument(XmlString.Factory.newValue("no document"));
			fail("an object without a document type is wrapped");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}

	@Test
	public void addKeyedReferenceMakesOrAppends() {
		// A null bag makes a new one, and a null keyName leaves the attribute unset rather than
		// empty.
		CategoryBag made = Util.addKeyedReference((CategoryBag) null, null, "31", "c:naics");
		assertFalse(made.getKeyedReferenceArray(0).isSetKeyName());
		CategoryBag given = CategoryBag.Factory.newInstance();
		// A bag that is passed in is returned itself, with each reference appended after the
		// earlier ones.
		assertSame(given, Util.addKeyedReference(given, "a", "1", "c:a"));
		assertSame(given, Util.addKeyedReference(given, "b", "2", "c:b"));
		assertEquals("b", given.getKeyedReferenceArray(1).getKeyName());

		IdentifierBag identifiers = Util.addKeyedReference((IdentifierBag) null, "DUNS", "111", "c:duns");
		assertEquals("111", identifiers.getKeyedReferenceArray(0).getKeyValue());
	}

	@Test
	public void getFirstOrNull() {
		// Null and an empty array both give null.
		assertNull(Util.getFirstOrNull(null));
		assertNull(Util.getFirstOrNull(new Object[0]));
		assertEquals("a", Util.getFirstOrNull(new Object[] { "a", "b" }));
	}
}
