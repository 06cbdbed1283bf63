package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.types.core.TModelInfos;
import dk.evbelix.uddi.client.types.core.ListDescription;

/**
 * Result of a {@link FindTModelQuery}.
 *
 */
public class FindTModelResult extends FindResult {
	private final TModelInfos tModelInfos;

	/**
	 * @param tModelInfos the tModels found, <code>null</code> when nothing matched.
	 */
	public FindTModelResult(ListDescription listDescription, boolean truncated, TModelInfos tModelInfos) {
		super(listDescription, truncated);
		this.tModelInfos = tModelInfos;
	}

	/**
	 * Returned as stored; callers check for null before reading getTModelInfoArray().
	 */
	public TModelInfos getTModelInfos() {
		return tModelInfos;
	}
}
