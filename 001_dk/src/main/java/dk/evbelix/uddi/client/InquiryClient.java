package dk.evbelix.uddi.client;

import dk.evbelix.uddi.client.query.FindBindingQuery;
import dk.evbelix.uddi.client.query.FindBusinessQuery;
import dk.evbelix.uddi.client.query.FindServiceQuery;
import dk.evbelix.uddi.client.query.FindTModelQuery;
import dk.evbelix.uddi.client.stubs.UddiInquiry;

/**
 * Inquiry namespace object with which you can query the UDDI server.
 * 
 * <p>
 * Every query it creates is sent through its port, carrying its token.
 *
 */
public class InquiryClient {
	/**
	 * Every query made here shares this port and token, and the client keeps no other state.
	 */
	private final UddiInquiry port;
	/**
	 * May be null for a client that does not authenticate.
	 */
	private final String token;

	public InquiryClient(UddiInquiry port, String token) {
		this.port = port;
		this.token = token;
	}

	/**
	 * @return a new query for businesses.
	 */
	public FindBusinessQuery findBusiness() {
		// Each call returns a new query, so filters added to one never reach another.
		return new FindBusinessQuery(port, token);
	}

	/**
	 * @return a new query for services.
	 */
	public FindServiceQuery findService() {
		return new FindServiceQuery(port, token);
	}

	/**
	 * @return a new query for bindings.
	 */
	public FindBindingQuery findBinding() {
		return new FindBindingQuery(port, token);
	}

	/**
	 * @return a new query for tModels.
	 */
	public FindTModelQuery findTModel() {
		return new FindTModelQuery(port, token);
	}
}
