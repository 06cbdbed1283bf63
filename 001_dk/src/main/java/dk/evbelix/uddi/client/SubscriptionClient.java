package dk.evbelix.uddi.client;

import dk.evbelix.uddi.client.stubs.UddiSubscription;

/**
 * Subscription namespace object, holding the port and the token it is used with.
 *
 */
public class SubscriptionClient {
	private final UddiSubscription port;
	/**
	 * May be null for a client that does not authenticate.
	 */
	private final String token;

	/**
	 * Neither argument is checked here; a null token is stored as given.
	 */
	public SubscriptionClient(UddiSubscription port, String token) {
		this.port = port;
		this.token = token;
	}
}
