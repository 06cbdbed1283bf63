/*
 * Stand-in for a UDDI v3 registry. No registry server can be had here, so this small SOAP 1.1
 * server answers the client's inquiry and security requests from one data file, for the README
 * example and the client's tests.
 */
package dk.evbelix.uddi.registry;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for a UDDI v3 registry: serves get_authToken, find_business, find_service,
 * find_binding and find_tModel over SOAP 1.1 on 127.0.0.1, on any path.
 * 
 * <p>
 * Usage: <code>java -jar uddi-registry-stub.jar &lt;port&gt; &lt;data.xml&gt;</code>
 *
 */
public class RegistryStub implements HttpHandler {
	static final String UDDI = "urn:uddi-org:api_v3";
	static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	static final String XML = "http://www.w3.org/XML/1998/namespace";

	/**
	 * Root of the data file: businessEntity, tModel, publisherAssertion and user entries.
	 */
	private final Element data;
	/**
	 * Tokens handed out by get_authToken.
	 */
	private final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
	private HttpServer server;

	/**
	 * A request that gets a fault with a dispositionReport.
	 */
	static class Fault extends Exception {
		private static final long serialVersionUID = 1L;
		final int errno;
		final String errCode;

		Fault(int errno, String errCode, String message) {
			super(message);
			this.errno = errno;
			this.errCode = errCode;
		}
	}

	public RegistryStub(File dataFile) throws Exception {
		data = newBuilder().parse(dataFile).getDocumentElement();
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("Usage: java -jar uddi-registry-stub.jar <port> <data.xml>");
			System.exit(2);
		}
		int port = new RegistryStub(new File(args[1])).start(Integer.parseInt(args[0]));
		System.out.println("UDDI registry stand-in listening on http://127.0.0.1:" + port);
	}

	/**
	 * Listen on 127.0.0.1.
	 * 
	 * @param port the port, 0 for a free one.
	 * @return the port listened on.
	 */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		Document response;
		int status = 200;
		try {
			response = newBuilder().newDocument();
			Element body = add(add(response, SOAP, "soapenv:Envelope"), SOAP, "soapenv:Body");
			try {
				InputStream in = exchange.getRequestBody();
				Element envelope = newBuilder().parse(in).getDocumentElement();
				answer(child(child(envelope, "Body"), null), body);
			} catch (Fault f) {
				status = 500;
				Element result = add(add(fault(body, f.getMessage()), null, "detail"), UDDI, "dispositionReport");
				result = add(result, UDDI, "result");
				result.setAttribute("errno", String.valueOf(f.errno));
				Element info = add(result, UDDI, "errInfo");
				info.setAttribute("errCode", f.errCode);
				info.setTextContent(f.getMessage());
			} catch (Exception e) {
				status = 500;
				fault(body, String.valueOf(e.getMessage()));
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(response), new StreamResult(bytes));
		} catch (Exception e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.size());
		OutputStream out = exchange.getResponseBody();
		bytes.writeTo(out);
		out.close();
	}

	private Element fault(Element body, String message) {
		Element fault = add(body, SOAP, "soapenv:Fault");
		add(fault, null, "faultcode").setTextContent("soapenv:Client");
		add(fault, null, "faultstring").setTextContent(message);
		return fault;
	}

	/**
	 * Dispatch on the request element and write the answer into the SOAP body.
	 */
	private void answer(Element request, Element body) throws Fault {
		String op = request == null ? null : request.getLocalName();
		if ("get_authToken".equals(op)) {
			for (Element user : children(data, "user")) {
				if (user.getAttribute("userID").equals(request.getAttribute("userID"))
						&& user.getAttribute("cred").equals(request.getAttribute("cred"))) {
					String token = "authToken:" + UUID.randomUUID();
					tokens.add(token);
					add(add(body, UDDI, "authToken"), UDDI, "authInfo").setTextContent(token);
					return;
				}
			}
			throw new Fault(10150, "E_unknownUser", "Unknown user or wrong credentials");
		}
		// Only these four finds and get_authToken are served here; any other UDDI API call, such
		// as get_businessDetail, gets a plain SOAP fault in this stub, whereas a UDDI v3 registry
		// answers it.
		if (!Arrays.asList("find_business", "find_service", "find_binding", "find_tModel").contains(op)) {
			throw new IllegalArgumentException("Unknown operation " + op);
		}
		Element auth = child(request, "authInfo");
		if (auth != null && !"true".equals(auth.getAttributeNS(XSI, "nil")) && !text(auth).isEmpty()
				&& !tokens.contains(text(auth))) {
			throw new Fault(10120, "E_authTokenRequired", "The authInfo was not issued by this registry");
		}

		if (op.equals("find_tModel")) {
			list(body, request, "tModelList", "tModelInfos", findTModels(request));
			return;
		}
		List<Element> found = new ArrayList<Element>();
		List<String> tModelKeys = requiredTModels(request);
		if (op.equals("find_business")) {
			Element related = child(request, "find_relatedBusinesses");
			Set<String> relatedKeys = related == null ? null : relatedKeys(text(child(related, "businessKey")));
			List<String> urls = texts(child(request, "discoveryURLs"), "discoveryURL");
			for (Element business : children(data, "businessEntity")) {
				if (matches(request, tModelKeys, business)
						&& (relatedKeys == null || relatedKeys.contains(business.getAttribute("businessKey")))
						&& (urls.isEmpty() || !Collections.disjoint(urls, texts(child(business, "discoveryURLs"), "discoveryURL")))) {
					found.add(business);
				}
			}
			list(body, request, "businessList", "businessInfos", found);
		} else if (op.equals("find_service")) {
			String businessKey = request.getAttribute("businessKey");
			for (Element service : descendants(data, "businessService")) {
				if (matches(request, tModelKeys, service) && (businessKey.isEmpty() || businessKey.equals(businessKey(service)))) {
					found.add(service);
				}
			}
			list(body, request, "serviceList", "serviceInfos", found);
		} else {
			// This stub ignores the serviceKey of find_binding and searches the bindings of every
			// service, whereas a UDDI v3 registry given a serviceKey searches only that service's
			// bindings.
			for (Element binding : descendants(data, "bindingTemplate")) {
				if (matches(request, tModelKeys, binding)) {
					found.add(binding);
				}
			}
			list(body, request, "bindingDetail", null, found);
		}
	}

	private List<Element> findTModels(Element request) {
		List<Element> found = new ArrayList<Element>();
		List<String> tModelKeys = requiredTModels(request);
		for (Element tModel : children(data, "tModel")) {
			if (matches(request, tModelKeys, tModel)) {
				found.add(tModel);
			}
		}
		return found;
	}

	/**
	 * The tModel keys that a match must implement: the tModelBag's and those of the tModels that a
	 * nested find_tModel finds. Null when that nested find finds none, so nothing can match.
	 */
	private List<String> requiredTModels(Element request) {
		List<String> keys = texts(child(request, "tModelBag"), "tModelKey");
		Element nested = child(request, "find_tModel");
		if (nested != null) {
			List<Element> tModels = findTModels(nested);
			if (tModels.isEmpty()) {
				return null;
			}
			for (Element tModel : tModels) {
				keys.add(tModel.getAttribute("tModelKey"));
			}
		}
		return keys;
	}

	/**
	 * The filters that all four finds share: names, categoryBag, identifierBag and the required
	 * tModel keys.
	 */
	private static boolean matches(Element request, List<String> tModelKeys, Element entity) {
		// findQualifiers such as orAllKeys are ignored here: every wanted keyedReference must be
		// in the entity's bag, while a UDDI v3 registry given orAllKeys needs only one of them.
		if (tModelKeys == null || !bagMatches(child(request, "categoryBag"), child(entity, "categoryBag"))
				|| !bagMatches(child(request, "identifierBag"), child(entity, "identifierBag"))) {
			return false;
		}
		Set<String> implemented = new HashSet<String>();
		for (Element info : descendants(entity, "tModelInstanceInfo")) {
			implemented.add(info.getAttribute("tModelKey"));
		}
		return implemented.containsAll(tModelKeys) && namesMatch(request, entity);
	}

	private static boolean namesMatch(Element request, Element entity) {
		List<Element> wanted = children(request, "name");
		if (wanted.isEmpty()) {
			return true;
		}
		List<String> qualifiers = texts(child(request, "findQualifiers"), "findQualifier");
		int flags = qualifiers.contains("caseInsensitiveMatch") ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
		for (Element name : wanted) {
			// Only % works as a wildcard in this stub; UDDI v3 approximateMatch also treats _ as
			// any single character and \ as an escape, and this stub matches both literally.
			String[] parts = qualifiers.contains("approximateMatch") ? text(name).split("%", -1) : new String[] { text(name) };
			StringBuilder regex = new StringBuilder(Pattern.quote(parts[0]));
			for (int i = 1; i < parts.length; i++) {
				regex.append(".*").append(Pattern.quote(parts[i]));
			}
			Pattern pattern = Pattern.compile(regex.toString(), flags);
			String lang = name.getAttributeNS(XML, "lang");
			for (Element own : children(entity, "name")) {
				if (pattern.matcher(text(own)).matches() && (lang.isEmpty() || lang.equalsIgnoreCase(own.getAttributeNS(XML, "lang")))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Every keyedReference wanted must be in the bag: same tModelKey and keyValue, and keyName
	 * where one is given.
	 */
	private static boolean bagMatches(Element wanted, Element bag) {
		for (Element reference : children(wanted, "keyedReference")) {
			boolean found = false;
			for (Element own : children(bag, "keyedReference")) {
				found |= own.getAttribute("tModelKey").equals(reference.getAttribute("tModelKey"))
						&& own.getAttribute("keyValue").equals(reference.getAttribute("keyValue"))
						&& (reference.getAttribute("keyName").isEmpty() || reference.getAttribute("keyName").equals(own.getAttribute("keyName")));
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Keys of the businesses joined to the given one by a publisherAssertion, in either direction.
	 */
	private Set<String> relatedKeys(String businessKey) {
		Set<String> keys = new HashSet<String>();
		for (Element assertion : children(data, "publisherAssertion")) {
			String from = text(child(assertion, "fromKey")), to = text(child(assertion, "toKey"));
			if (from.equals(businessKey)) {
				keys.add(to);
			} else if (to.equals(businessKey)) {
				keys.add(from);
			}
		}
		return keys;
	}

	private static String businessKey(Element service) {
		return ((Element) service.getParentNode().getParentNode()).getAttribute("businessKey");
	}

	/**
	 * Write the list answer: the matches that listHead and maxRows leave, with their description.
	 */
	private void list(Element body, Element request, String listName, String infosName, List<Element> found) {
		int head = Math.max(1, intAttribute(request, "listHead", 1));
		int from = Math.min(head - 1, found.size());
		int to = (int) Math.min(found.size(), (long) from + intAttribute(request, "maxRows", Integer.MAX_VALUE));
		Element list = add(body, UDDI, listName);
		if (to < found.size()) {
			list.setAttribute("truncated", "true");
		}
		Element description = add(list, UDDI, "listDescription");
		add(description, UDDI, "includeCount").setTextContent(String.valueOf(to - from));
		add(description, UDDI, "actualCount").setTextContent(String.valueOf(found.size()));
		add(description, UDDI, "listHead").setTextContent(String.valueOf(head));
		Element infos = infosName == null || to == from ? list : add(list, UDDI, infosName);
		Document doc = body.getOwnerDocument();
		for (Element entity : found.subList(from, to)) {
			String kind = entity.getLocalName();
			if (kind.equals("bindingTemplate")) {
				infos.appendChild(doc.importNode(entity, true));
				continue;
			}
			String key = kind.equals("businessEntity") ? "businessKey" : kind.equals("businessService") ? "serviceKey" : "tModelKey";
			Element info = add(infos, UDDI, key.replace("Key", "Info"));
			info.setAttribute(key, entity.getAttribute(key));
			if (kind.equals("businessService")) {
				info.setAttribute("businessKey", businessKey(entity));
			}
			for (Element child : children(entity, null)) {
				if (child.getLocalName().equals("name") || child.getLocalName().equals("description") && !kind.equals("businessService")) {
					info.appendChild(doc.importNode(child, true));
				}
			}
		}
	}

	private static int intAttribute(Element element, String name, int otherwise) {
		String value = element.getAttribute(name);
		return value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
	}

	private static DocumentBuilder newBuilder() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder();
	}

	private static Element add(Node parent, String namespace, String name) {
		Document doc = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
		Element element = doc.createElementNS(namespace, name);
		parent.appendChild(element);
		return element;
	}

	/**
	 * The child elements of that local name, all of them for null; none for a null parent.
	 */
	private static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
				list.add((Element) n);
			}
		}
		return list;
	}

	private static Element child(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	private static List<Element> descendants(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = parent.getElementsByTagNameNS("*", name);
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}

	private static String text(Element element) {
		return element == null ? "" : element.getTextContent().trim();
	}

	private static List<String> texts(Element parent, String name) {
		List<String> list = new ArrayList<String>();
		for (Element element : children(parent, name)) {
			list.add(text(element));
		}
		return list;
	}
}
