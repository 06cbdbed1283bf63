/*
 * Runs the client end to end against one RegistryStub server, which the class starts on a free
 * loopback port before its tests and stops after them. Each test builds a UDDIClient from a
 * ConnectionInfo that points at that server, runs inquiry queries and compares the returned keys
 * as sets, so the order in which the registry lists entries does not matter. The sign-in cases
 * check that a failing registry call reaches the caller as a UDDIException whose cause is the
 * disposition report fault.
 */
package dk.evbelix.uddi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dk.evbelix.uddi.client.exceptions.UDDIException;
import dk.evbelix.uddi.client.query.FindBusinessQuery;
import dk.evbelix.uddi.client.query.FindBusinessResult;
import dk.evbelix.uddi.client.query.FindServiceQuery;
import dk.evbelix.uddi.client.stubs.DispositionReportFaultMessageException;
import dk.evbelix.uddi.client.types.core.ListDescription;
import dk.evbelix.uddi.registry.RegistryStub;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client's jobs, as a caller uses them, against the stand-in registry.
 */
public class ClientJobsTest {
	/**
	 * Shared by every test of the class; base is the server's root URL and is set only after
	 * startRegistry has run.
	 */
	private static RegistryStub registry;
	private static String base;

	@BeforeClass
	public static void startRegistry() throws Exception {
		registry = newRegistry();
		// Port 0 lets the server pick a free port, and start returns the port it took, so runs
		// never clash over a fixed port.
		base = "http://127.0.0.1:" + registry.start(0);
	}

	private static RegistryStub newRegistry() throws Exception {
		// The data file is read from the test classpath through a File, so it must exist on disk
		// as a plain file and not inside a jar.
		return new RegistryStub(new File(ClientJobsTest.class.getResource("/registry.xml").toURI()));
	}

	@AfterClass
	public static void stopRegistry() {
		registry.stop();
	}

	private static ConnectionInfo info() {
		// All four namespaces point at the same server under different paths, because the registry
		// answers every path alike.
		return new ConnectionInfo(base + "/inquiry", base + "/publication", base + "/security", base + "/subscription");
	}

	private static InquiryClient anonymous() throws Exception {
		// Built without a user and password, so its queries carry no token.
		return new UDDIClient(info()).getInquiry();
	}

	private static Set<String> keys(XmlObject[] entries, String attribute) {
		Set<String> keys = new HashSet<String>();
		for (XmlObject entry : entries) {
			keys.add(entry.newCursor().getAttributeText(new QName(attribute)));
		}
		return keys;
	}

	private static Set<String> set(String... keys) {
		return new HashSet<String>(Arrays.asList(keys));
	}

	private static Set<String> businesses(FindBusinessQuery query) {
		// Expects at least one match; when nothing matches, getBusinessInfos gives null and this
		// line throws.
		return keys(query.execute().getBusinessInfos().getBusinessInfoArray(), "businessKey");
	}

	@Test
	public void anonymousClientFindsWithoutToken() throws Exception {
		// Only the inquiry URL is given, and with no credentials the client needs no security
		// endpoint.
		UDDIClient client = new UDDIClient(new ConnectionInfo(base + "/inquiry", null, null, null));
		assertEquals(set("t:orders"), keys(client.getInquiry().findTModel().setName("Orders API").execute()
				.getTModelInfos().getTModelInfoArray(), "tModelKey"));
	}

	@Test
	public void signedInClientCarriesItsToken() throws Exception {
		InquiryClient inquiry = new UDDIClient("alice", "secret", info()).getInquiry();
		FindBusinessQuery query = inquiry.findBusiness().addName("Bolt Supplies");
		// The nested tModel query narrows the name match to businesses that also implement a
		// tModel with that name.
		query.setTModelQuery().setName("Orders API");
		assertEquals(set("b:bolt"), businesses(query));

		// A second server, built from the same data file, issues its own tokens, which the first
		// server has never seen.
		RegistryStub other = newRegistry();
		String otherSecurity = "http://127.0.0.1:" + other.start(0) + "/security";
		try {
			// The token comes from the other server's security URL, but the find goes to the first
			// server, which refuses it with a disposition report.
			new UDDIClient("alice", "secret", new ConnectionInfo(base + "/inquiry", null, otherSecurity, null)).getInquiry()
					.findTModel().execute();
			fail("a token from another registry is taken");
		} catch (UDDIException e) {
			assertTrue(e.getCause() instanceof DispositionReportFaultMessageException);
		} finally {
			other.stop();
		}

		try {
			new UDDIClient("alice", "wrong", info()).getInquiry();
			fail("a wrong password signs in");
		} catch (UDDIException e) {
			DispositionReportFaultMessageException fault = (DispositionReportFaultMessageException) e.getCause();
			// 10150 is the errno that the registry sets for an unknown user or wrong credentials.
			assertEquals(10150, fault.getFaultMessage().getDispositionReport().getResultArray(0).getErrno());
		}
	}

	@Test
	public void findBusinesses() throws Exception {
		InquiryClient inquiry = anonymous();
		// With approximateMatch each % stands for any run of characters, and a business is found
		// when any one of the names matches.
		assertEquals(set("b:acme", "b:bolt"),
				businesses(inquiry.findBusiness().addName("Acme C%").addName("%Supplies").addQualifier("approximateMatch")));
		// A null keyName leaves that attribute out, so only tModelKey and keyValue have to match.
		assertEquals(set("b:acme"), businesses(inquiry.findBusiness().addCategory(null, "31", "c:naics")));
		assertEquals(set("b:acme"), businesses(inquiry.findBusiness().addIdentifier("DUNS", "111", "c:duns")));
		assertEquals(set("b:logistics"), businesses(inquiry.findBusiness().addTModel("t:tracking")));
		assertEquals(set("b:acme"), businesses(inquiry.findBusiness().addDiscoveryUrl("http://acme.example/", "homepage")));

		FindBusinessQuery nested = inquiry.findBusiness();
		nested.setTModelQuery().setName("Orders API");
		assertEquals(set("b:acme", "b:bolt"), businesses(nested));

		FindBusinessQuery related = inquiry.findBusiness();
		related.setFindRelatedBusinessesQuery().setBusinessKey("b:acme");
		assertEquals(set("b:logistics"), businesses(related));

		// No filter is set, so all three businesses match. listHead 2 skips the first match and
		// maxRows 1 keeps one, which gives rows from index 1 up to 2; since 2 is less than 3, the
		// list is marked truncated.
		FindBusinessQuery limited = inquiry.findBusiness();
		limited.setMaxRows(1);
		limited.setListHead(2);
		FindBusinessResult result = limited.execute();
		assertTrue(result.isTruncated());
		assertEquals(set("b:logistics"), keys(result.getBusinessInfos().getBusinessInfoArray(), "businessKey"));
		ListDescription list = result.getListDescription();
		// includeCount 1, actualCount 3 and listHead 2 follow from the slice traced above.
		assertEquals(Arrays.asList(1, 3, 2), Arrays.asList(list.getIncludeCount(), list.getActualCount(), list.getListHead()));
	}

	@Test
	public void findServices() throws Exception {
		InquiryClient inquiry = anonymous();
		assertEquals(set("s:orders", "s:catalogue"), keys(inquiry.findService().setBusinessKey("b:acme").execute()
				.getServiceInfos().getServiceInfoArray(), "serviceKey"));
		assertEquals(set("s:orders"), keys(inquiry.findService().addName("Acme Orders").execute()
				.getServiceInfos().getServiceInfoArray(), "serviceKey"));
		assertEquals(set("s:orders"), keys(inquiry.findService().addName("Acme Orders", "en").execute()
				.getServiceInfos().getServiceInfoArray(), "serviceKey"));
		// A language that no name carries leaves no matches, and the result then has no
		// serviceInfos at all rather than an empty set.
		assertNull(inquiry.findService().addName("Acme Orders", "da").execute().getServiceInfos());
		assertEquals(set("s:orders"), keys(inquiry.findService().addCategory(null, "sales", "c:svc").execute()
				.getServiceInfos().getServiceInfoArray(), "serviceKey"));
		// addTModel finds services through the tModel instances of their bindings.
		assertEquals(set("s:orders", "s:bolt"), keys(inquiry.findService().addTModel("t:orders").execute()
				.getServiceInfos().getServiceInfoArray(), "serviceKey"));
		FindServiceQuery nested = inquiry.findService();
		nested.setTModelQuery().setName("Tracking API");
		assertEquals(set("s:tracking"), keys(nested.execute().getServiceInfos().getServiceInfoArray(), "serviceKey"));
	}

	@Test
	public void findBindings() throws Exception {
		InquiryClient inquiry = anonymous();
		assertEquals(set("k:orders", "k:bolt"),
				keys(inquiry.findBinding().addTModel("t:orders").execute().getBindingTemplates(), "bindingKey"));
		assertEquals(set("k:orders"),
				keys(inquiry.findBinding().addCategory(null, "prod", "c:env").execute().getBindingTemplates(), "bindingKey"));
	}

	@Test
	public void findTModels() throws Exception {
		InquiryClient inquiry = anonymous();
		assertEquals(set("t:orders", "t:tracking"), keys(inquiry.findTModel().addCategory(null, "wsSpec", "c:types").execute()
				.getTModelInfos().getTModelInfoArray(), "tModelKey"));
		assertEquals(set("t:orders"), keys(inquiry.findTModel().addIdentifier(null, "ORD-1", "c:ids").execute()
				.getTModelInfos().getTModelInfoArray(), "tModelKey"));
	}

	@Test
	public void publicationAndSubscriptionSignInFirst() throws Exception {
		UDDIClient client = new UDDIClient("alice", "secret", info());
		assertNotNull(client.getPublication());
		assertNotNull(client.getSubscription());
		try {
			// With a wrong password, even asking for the publication object fails, so that
			// namespace cannot be reached without a successful sign-in.
			new UDDIClient("alice", "wrong", info()).getPublication();
			fail("publication without signing in");
		} catch (UDDIException e) {
			assertTrue(e.getCause() instanceof DispositionReportFaultMessageException);
		}
	}

	@Test
	public void malformedUrlIsRefused() throws Exception {
		try {
			// The URL is checked when the client is built, before any request is sent, and the
			// checked MalformedURLException reaches the caller unwrapped.
			new UDDIClient(new ConnectionInfo("no url", null, null, null));
			fail("a malformed URL is taken");
		} catch (MalformedURLException e) {
			// expected
		}
	}
}
