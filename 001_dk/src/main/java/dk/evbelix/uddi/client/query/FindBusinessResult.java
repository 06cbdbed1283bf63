package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.types.core.BusinessInfos;
import dk.evbelix.uddi.client.types.core.ListDescription;

/**
 * Result of a {@link FindBusinessQuery}.
 *
 */
public class FindBusinessResult extends FindResult {
	private final BusinessInfos businessInfos;

	/**
	 * @param businessInfos the businesses found, <code>null</code> when nothing matched.
	 */
	public FindBusinessResult(ListDescription listDescription, boolean truncated, BusinessInfos businessInfos) {
		super(listDescription, truncated);
		this.businessInfos = businessInfos;
	}

	/**
	 * Returned as stored; guard against null before reading its array, as FindBusinesses does.
	 */
	public BusinessInfos getBusinessInfos() {
		return businessInfos;
	}
}
