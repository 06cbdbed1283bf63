package dk.evbelix.uddi.client;

import dk.evbelix.uddi.client.types.core.Name;

/**
 * Creates the UDDI entities that the query objects send.
 *
 */
public class EntityFactory {
	/**
	 * Create a name element without a language.
	 * 
	 * @param value the name.
	 * @return a new name holding the value.
	 */
	public Name newName(String value) {
		// The new name gets no xml:lang attribute; only its text is set.
		Name name = Name.Factory.newInstance();
		name.setStringValue(value);
		return name;
	}
}
