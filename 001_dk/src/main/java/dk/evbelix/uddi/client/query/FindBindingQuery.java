package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.Util;
import dk.evbelix.uddi.client.exceptions.UDDIException;
import dk.evbelix.uddi.client.stubs.DispositionReportFaultMessageException;
import dk.evbelix.uddi.client.stubs.UddiInquiry;
import dk.evbelix.uddi.client.types.core.BindingDetailDocument;
import dk.evbelix.uddi.client.types.core.CategoryBag;
import dk.evbelix.uddi.client.types.core.FindBinding;
import dk.evbelix.uddi.client.types.core.FindBindingDocument;
import dk.evbelix.uddi.client.types.core.FindQualifiers;
import dk.evbelix.uddi.client.types.core.TModelBag;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashSet;

/**
 * Query object for finding specific bindings.
 *
 */
public final class FindBindingQuery extends FindQuery {
	/**
	 * The token may be null; getBody sets it as authInfo either way.
	 */
	private final UddiInquiry port;
	private final String token;

	private CategoryBag categoryBag;
	private TModelBag tModelBag;
	/**
	 * Held in a HashSet, so a qualifier added twice is sent once, and the order of adding is not
	 * kept.
	 */
	private Collection qualifiers;

	public FindBindingQuery(UddiInquiry port, String token) {
		this.port = port;
		this.token = token;
	}

	/**
	 * Execute this find query against the UDDI inquiry service defined by this object.
	 * 
	 * @return results of executing this find object.
	 */
	@Override
	public FindBindingResult execute() {
		FindBinding body = getBody();
		
		try {
			// Remote and disposition faults become unchecked UDDIException.
			BindingDetailDocument res = port.find_binding((FindBindingDocument) Util.getDocument(body));
			return new FindBindingResult(res.getBindingDetail().getListDescription(),
					res.getBindingDetail().getTruncated(), res.getBindingDetail().getBindingTemplateArray());
		} catch (RemoteException e) {
			throw new UDDIException(e);
		} catch (DispositionReportFaultMessageException e) {
			throw new UDDIException(e);
		}
	}

	/**
	 * Builds a fresh body on each call. Only filters that were set are added, then FindQuery
	 * applies its limits.
	 */
	protected FindBinding getBody() {
		FindBinding body = FindBinding.Factory.newInstance();
		// Set even when the token is null, unlike FindTModelQuery.
		body.setAuthInfo(token);
		
		if (categoryBag != null) {
			body.setCategoryBag(categoryBag);
		}
		
		if (tModelBag != null) {
			body.setTModelBag(tModelBag);
		}
		
		if (qualifiers != null) {
			FindQualifiers q = FindQualifiers.Factory.newInstance();
			// The array follows the set's iteration order, not the order of adding.
			q.setFindQualifierArray((String[]) qualifiers.toArray(new String[qualifiers.size()]));
			body.setFindQualifiers(q);
		}
		
		setLimits(body);
		
		return body;
	}
	
	/**
	 * Filter by a category bag. A new category bag is created if needed and then the call is delegated to {@link Util}.
	 * 
	 * @param name
	 * @param value
	 * @param tModelKey
	 * @return
	 */
	public FindBindingQuery addCategory(String name, String value, String tModelKey) {
		// The first call creates the bag; later calls append to it.
		categoryBag = Util.addKeyedReference(categoryBag, name, value, tModelKey);
		return this;
	}
	
	/**
	 * Filter by a model key. These are keys to TModels that must be implemented by the businesss. 
	 * 
	 * @param tModelKey
	 * @return
	 */
	public FindBindingQuery addTModel(String tModelKey) {
		if (tModelBag == null) {
			tModelBag = TModelBag.Factory.newInstance();
		}
		// Keys are appended as given; repeats are not removed, unlike qualifiers.
		tModelBag.addTModelKey(tModelKey);
		return this;
	}

	public FindBindingQuery addQualifier(String qualifier) {
		if (qualifiers == null) {
			qualifiers = new HashSet();
		}
		qualifiers.add(qualifier);
		return this;
	}
}
