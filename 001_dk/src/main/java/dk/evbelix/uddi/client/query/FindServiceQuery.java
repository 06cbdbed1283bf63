/*
 * Collects optional filters for a UDDI find_service request and sends them through the given
 * inquiry port. Chained add and set methods fill fields lazily; getBody copies each non-null one
 * into a new FindService with the auth token. It also embeds a nested tModel query's body if one
 * was started, and applies the inherited limits last. execute wraps that body in its document via
 * Util, calls find_service, and returns the list description, truncation flag and service infos as
 * a FindServiceResult. Transport and fault-report exceptions are turned into UDDIException.
 */
package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.EntityFactory;
import dk.evbelix.uddi.client.Util;
import dk.evbelix.uddi.client.exceptions.UDDIException;
import dk.evbelix.uddi.client.stubs.DispositionReportFaultMessageException;
import dk.evbelix.uddi.client.stubs.UddiInquiry;
import dk.evbelix.uddi.client.types.core.CategoryBag;
import dk.evbelix.uddi.client.types.core.FindQualifiers;
import dk.evbelix.uddi.client.types.core.FindService;
import dk.evbelix.uddi.client.types.core.FindServiceDocument;
import dk.evbelix.uddi.client.types.core.Name;
import dk.evbelix.uddi.client.types.core.ServiceListDocument;
import dk.evbelix.uddi.client.types.core.TModelBag;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashSet;

/**
 * Query object for finding specific services.
 *
 */
public final class FindServiceQuery extends FindQuery {
	private final EntityFactory ef = new EntityFactory();
	private final UddiInquiry port;
	private final String token;

	private CategoryBag categoryBag;
	private Collection qualifiers;
	/**
	 * A single value, not a set: setBusinessKey overwrites it, and passing null drops the filter
	 * because getBody skips a null key.
	 */
	private String businessKey;
	private FindTModelQuery tModelQuery;
	private TModelBag tmodelBag;
	/**
	 * Names go into a HashSet, so the order in the array sent need not match the order in which
	 * they were added.
	 */
	private Collection names;

	public FindServiceQuery(UddiInquiry port, String token) {
		this.port = port;
		this.token = token;
	}

	/**
	 * Execute this find query against the UDDI inquiry service defined by this object.
	 * 
	 * @return results of executing this find object.
	 */
	@Override
	public FindServiceResult execute() {
		FindService body = getBody();
	
		try {
			ServiceListDocument res = port.find_service((FindServiceDocument) Util.getDocument(body));
			return new FindServiceResult(res.getServiceList().getListDescription(),
					res.getServiceList().getTruncated(), res.getServiceList().getServiceInfos());
		} catch (RemoteException e) {
			throw new UDDIException(e);
		} catch (DispositionReportFaultMessageException e) {
			throw new UDDIException(e);
		}
	}

	protected FindService getBody() {
		FindService body = FindService.Factory.newInstance();
		body.setAuthInfo(token);
		
		if (businessKey != null) {
			body.setBusinessKey(businessKey);
		}
		if (categoryBag != null) {
			body.setCategoryBag(categoryBag);
		}
		
		if (qualifiers != null) {
			FindQualifiers q = FindQualifiers.Factory.newInstance();
			q.setFindQualifierArray((String[]) qualifiers.toArray(new String[qualifiers.size()]));
			body.setFindQualifiers(q);
		}
		
		if (tModelQuery != null) {
			// Built at request time, so the nested query reflects every filter added to it up to
			// the call to execute.
			body.setFindTModel(tModelQuery.getBody());
		}
		
		if (tmodelBag != null) {
			body.setTModelBag(tmodelBag);
		}
		
		if (names != null) {
			body.setNameArray((Name[]) names.toArray(new Name[names.size()]));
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
	public FindServiceQuery addCategory(String name, String value, String tModelKey) {
		categoryBag = Util.addKeyedReference(categoryBag, name, value, tModelKey);
		return this;
	}

	public FindServiceQuery addQualifier(String qualifier) {
		if (qualifiers == null) {
			qualifiers = new HashSet();
		}
		qualifiers.add(qualifier);
		return this;
	}

	public FindServiceQuery setBusinessKey(String key) {
		this.businessKey = key;
		return this;
	}
	
	/**
	 * Replaces any nested query set before and loses its filters, then returns the new one, which
	 * shares this port and token, for the caller to fill.
	 */
	public FindTModelQuery setTModelQuery() {
		this.tModelQuery = new FindTModelQuery(port, token);
		return tModelQuery;
	}

	public FindServiceQuery addTModel(String tModelKey) {
		if (tmodelBag == null) {
			tmodelBag = TModelBag.Factory.newInstance();
		}
		tmodelBag.addTModelKey(tModelKey);
		return this;
	}

	/**
	 * Example: addName("Stock", "en") queues a Name with lang en, while addName("Stock") delegates
	 * here with null and leaves lang unset.
	 */
	public FindServiceQuery addName(String name, String lang) {
		if (names == null) {
			names = new HashSet();
		}
		Name n = ef.newName(name);
		if (lang != null) {
			n.setLang(lang);
		}
		names.add(n);
		return this;
	}
	
	public FindServiceQuery addName(String name) {
		return addName(name, null);
	}
}
