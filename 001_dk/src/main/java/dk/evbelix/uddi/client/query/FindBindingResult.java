package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.types.core.BindingTemplate;
import dk.evbelix.uddi.client.types.core.ListDescription;

/**
 * Result of a {@link FindBindingQuery}.
 *
 */
public class FindBindingResult extends FindResult {
	/**
	 * An array rather than an infos wrapper; it is returned as stored, so callers check for null
	 * before iterating.
	 */
	private final BindingTemplate[] bindingTemplates;

	/**
	 * @param bindingTemplates the bindings found, <code>null</code> when nothing matched.
	 */
	public FindBindingResult(ListDescription listDescription, boolean truncated, BindingTemplate[] bindingTemplates) {
		super(listDescription, truncated);
		this.bindingTemplates = bindingTemplates;
	}

	public BindingTemplate[] getBindingTemplates() {
		return bindingTemplates;
	}
}
