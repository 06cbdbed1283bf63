package dk.evbelix.uddi.client;

/**
 * Endpoint URLs of the UDDI namespaces that a {@link UDDIClient} talks to.
 * 
 * <p>
 * Any of the URLs may be <code>null</code>; the namespace of a missing URL cannot be requested.
 *
 */
public class ConnectionInfo {
	/**
	 * All four fields are final and set only by the constructor, so a ConnectionInfo never changes
	 * once built.
	 */
	private final String inquiry, publication, security, subscription;

	/**
	 * @param inquiry URL of the inquiry service, may be <code>null</code>.
	 * @param publication URL of the publication service, may be <code>null</code>.
	 * @param security URL of the security service, may be <code>null</code>.
	 * @param subscription URL of the subscription service, may be <code>null</code>.
	 */
	public ConnectionInfo(String inquiry, String publication, String security, String subscription) {
		// No URL is checked here; a null or malformed one is stored as given.
		this.inquiry = inquiry;
		this.publication = publication;
		this.security = security;
		this.subscription = subscription;
	}

	public String getInquiry() {
		return inquiry;
	}

	public String getPublication() {
		return publication;
	}

	public String getSecurity() {
		return security;
	}

	public String getSubscription() {
		return subscription;
	}
}
