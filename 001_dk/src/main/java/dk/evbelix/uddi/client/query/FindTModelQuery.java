package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.EntityFactory;
import dk.evbelix.uddi.client.Util;
import dk.evbelix.uddi.client.exceptions.UDDIException;
import dk.evbelix.uddi.client.stubs.DispositionReportFaultMessageException;
import dk.evbelix.uddi.client.stubs.UddiInquiry;
import dk.evbelix.uddi.client.types.core.CategoryBag;
import dk.evbelix.uddi.client.types.core.FindQualifiers;
import dk.evbelix.uddi.client.types.core.FindTModel;
import dk.evbelix.uddi.client.types.core.FindTModelDocument;
import dk.evbelix.uddi.client.types.core.IdentifierBag;
import dk.evbelix.uddi.client.types.core.TModelListDocument;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashSet;

/**
 * Query object for finding specific tmodels.
 *
 */
public final class FindTModelQuery extends FindQuery {
	private final EntityFactory ef = new EntityFactory();
	private CategoryBag categoryBag;
	private Collection qualifiers;
	private IdentifierBag identifierBag;
	/**
	 * Only one name is kept; setName replaces the previous one.
	 */
	private String name;
	private final UddiInquiry port;
	private final String token;
	
	public FindTModelQuery(UddiInquiry port, String token) {
		this.port = port;
		this.token = token;
	}
	
	/**
	 * Execute this find query against the UDDI inquiry service defined by this object.
	 * 
	 * @return results of executing this find object.
	 */
	@Override
	public FindTModelResult execute() {
		// Also runs standalone; when nested in a business or service query, only getBody() is
		// used.
		FindTModel body = getBody();
	
		try {
			TModelListDocument res = port.find_tModel((FindTModelDocument) Util.getDocument(body));
			return new FindTModelResult(res.getTModelList().getListDescription(),
					res.getTModelList().getTruncated(), res.getTModelList().getTModelInfos());
		} catch (RemoteException e) {
			throw new UDDIException(e);
		} catch (DispositionReportFaultMessageException e) {
			throw new UDDIException(e);
		}
	}
	
	/**
	 * FindBusinessQuery and FindServiceQuery also call this to build their nested find_tModel
	 * element, so it must not depend on having been executed.
	 */
	protected FindTModel getBody() {
		FindTModel body = FindTModel.Factory.newInstance();
		// Only here is authInfo left out when there is no token.
		if (this.token != null) {
			body.setAuthInfo(token);
		}
		
		if (categoryBag != null) {
			body.setCategoryBag(categoryBag);
		}
		if (identifierBag != null) {
			body.setIdentifierBag(identifierBag);
		}
		// Qualifiers come from a HashSet, so a repeated qualifier is sent once, in unspecified
		// order.
		if (qualifiers != null) {
			FindQualifiers q = FindQualifiers.Factory.newInstance();
			q.setFindQualifierArray((String[]) qualifiers.toArray(new String[qualifiers.size()]));
			body.setFindQualifiers(q);
		}
		
		// The plain string is wrapped in a Name element with no language set.
		if (name != null) {
			body.setName(ef.newName(name));
		}
		setLimits(body);
		
		
		return body;
	}
	
	/**
	 * Adding the same qualifier twice has no further effect.
	 */
	public FindTModelQuery addQualifier(String qualifier) {
		if (qualifiers == null) {
			qualifiers = new HashSet();
		}
		qualifiers.add(qualifier);
		return this;
	}
	
	/**
	 * Filter by a category bag. A new category bag is created if needed and then the call is delegated to {@link Util}.
	 * 
	 * @param name
	 * @param value
	 * @param tModelKey
	 * @return
	 */
	public FindTModelQuery addCategory(String name, String value, String tModelKey) {
		categoryBag = Util.addKeyedReference(categoryBag, name, value, tModelKey);
		return this;
	}
	
	/**
	 * Filter by an identifier bag. These are used for external identification of businesses, for example, by
	 * DUNS number.
	 * 
	 * @param name may be <code>null</code>
	 * @param value may be <code>null</code>
	 * @param tModelKey may be <code>null</code>
	 * @return
	 */
	public FindTModelQuery addIdentifier(String name, String value, String tModelKey) {
		// Any argument may be null, and the matching attribute is then left unset; every call
		// appends a new reference.
		identifierBag = Util.addKeyedReference(identifierBag, name, value, tModelKey);
		return this;
	}
	
	/**
	 * Passing null removes the name filter from the next body.
	 */
	public FindTModelQuery setName(String name) {
		this.name = name;
		return this;
	}

}
