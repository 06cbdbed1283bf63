package dk.evbelix.uddi.client.exceptions;

/**
 * Unchecked wrapper for the remote, transport and disposition faults raised while talking to a
 * UDDI registry.
 *
 */
public class UDDIException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Callers read the original fault through getCause(), as the tests do.
	 */
	public UDDIException(Throwable cause) {
		super(cause);
	}
}
