package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.types.core.ListDescription;

/**
 * Result of a find query: which part of the matches was returned.
 *
 */
public class FindResult {
	/**
	 * Gives includeCount, actualCount and listHead; with maxRows 1 and listHead 2 over three
	 * matches they are 1, 3 and 2.
	 */
	private final ListDescription listDescription;
	private final boolean truncated;

	/**
	 * @param listDescription may be <code>null</code> when the registry sent none.
	 * @param truncated whether the registry left out some matches.
	 */
	public FindResult(ListDescription listDescription, boolean truncated) {
		this.listDescription = listDescription;
		this.truncated = truncated;
	}

	public ListDescription getListDescription() {
		return listDescription;
	}

	public boolean isTruncated() {
		return truncated;
	}
}
