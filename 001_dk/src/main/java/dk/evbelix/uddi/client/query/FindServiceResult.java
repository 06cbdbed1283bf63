package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.types.core.ServiceInfos;
import dk.evbelix.uddi.client.types.core.ListDescription;

/**
 * Result of a {@link FindServiceQuery}.
 *
 */
public class FindServiceResult extends FindResult {
	private final ServiceInfos serviceInfos;

	/**
	 * @param serviceInfos the services found, <code>null</code> when nothing matched.
	 */
	public FindServiceResult(ListDescription listDescription, boolean truncated, ServiceInfos serviceInfos) {
		super(listDescription, truncated);
		this.serviceInfos = serviceInfos;
	}

	/**
	 * Returned as stored; a query with no match gives null here, as a test asserts, so check
	 * before iterating.
	 */
	public ServiceInfos getServiceInfos() {
		return serviceInfos;
	}
}
