package dk.evbelix.uddi.client;

import dk.evbelix.uddi.client.stubs.UddiPublication;

/**
 * Publication namespace object, holding the port and the token it is used with.
 *
 */
public class PublicationClient {
	private final UddiPublication port;
	/**
	 * May be null for a client that does not authenticate.
	 */
	private final String token;

	/**
	 * Neither argument is checked; a null token is kept as given.
	 */
	public PublicationClient(UddiPublication port, String token) {
		this.port = port;
		this.token = token;
	}
}
