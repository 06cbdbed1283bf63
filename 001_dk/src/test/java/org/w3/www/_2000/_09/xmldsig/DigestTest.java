/*
 * Checks that XmlBeans maps DigestValue text to bytes as base64 in both directions, and that it
 * keeps the Algorithm attribute of DigestMethod.
 */
package org.w3.www._2000._09.xmldsig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DigestTest {
	@Test
	public void digestValueRoundTrip() throws Exception {
		DigestValueDocument doc = DigestValueDocument.Factory.parse(
				"<ds:DigestValue xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\">AQID</ds:DigestValue>");
		assertArrayEquals(new byte[] { 1, 2, 3 }, doc.getDigestValue());
		doc.setDigestValue(new byte[] { 4, 5, 6 });
		// The assertion message is the XML text, so a failure shows what was written.
		assertTrue(doc.xmlText(), doc.xmlText().contains(">BAUG<"));
	}

	@Test
	public void digestMethodKeepsAlgorithm() throws Exception {
		DigestMethodType method = DigestMethodType.Factory.parse(
				"<xml-fragment Algorithm=\"http://www.w3.org/2000/09/xmldsig#sha1\"/>");
		assertEquals("http://www.w3.org/2000/09/xmldsig#sha1", method.getAlgorithm());
	}
}
