package dk.evbelix.uddi.client.stubs;

/**
 * Port of the UDDI subscription namespace. The client calls none of its operations yet.
 *
 */
public interface UddiSubscription {
}
