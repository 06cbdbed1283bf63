package dk.evbelix.uddi.client.stubs;

/**
 * Port of the UDDI publication namespace. The client calls none of its operations yet.
 *
 */
public interface UddiPublication {
}
