package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.stubs.UddiInquiry;
import dk.evbelix.uddi.client.types.core.FindRelatedBusinesses;

/**
 * Nested query of a {@link FindBusinessQuery}: only businesses related to the given business
 * are found.
 *
 */
public final class FindRelatedBusinessesQuery {
	private final UddiInquiry port;
	private final String token;

	/**
	 * Stays null until setBusinessKey is called; getBody copies whatever it holds at that moment.
	 */
	private String businessKey;

	public FindRelatedBusinessesQuery(UddiInquiry port, String token) {
		this.port = port;
		this.token = token;
	}

	/**
	 * Builds a fresh body on each call; the token is only set when there is one.
	 */
	protected FindRelatedBusinesses getBody() {
		FindRelatedBusinesses body = FindRelatedBusinesses.Factory.newInstance();
		if (token != null) {
			body.setAuthInfo(token);
		}
		body.setBusinessKey(businessKey);
		return body;
	}

	/**
	 * Filter by the business that the found businesses are related to.
	 * 
	 * @param businessKey
	 * @return
	 */
	public FindRelatedBusinessesQuery setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
		// Returning this lets the key be set in the same expression that creates the nested query.
		return this;
	}
}
