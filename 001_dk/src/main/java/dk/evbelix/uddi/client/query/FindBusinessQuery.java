/*
 * Collects optional filters for a UDDI find_business request and sends them through the inquiry
 * port it was given. Each add or set method records a filter in a field, creating the holding bag
 * or set on first use, and returns this so calls can be chained. execute calls getBody, which
 * copies every non-null field into a fresh FindBusiness with the auth token. It also embeds the
 * bodies of any nested tModel or related-business query and applies the inherited limits last.
 * Util wraps the body in its document, and the reply's list description, truncation flag and
 * business infos become a FindBusinessResult.
 */
package dk.evbelix.uddi.client.query;

import dk.evbelix.uddi.client.EntityFactory;
import dk.evbelix.uddi.client.Util;
import dk.evbelix.uddi.client.exceptions.UDDIException;
import dk.evbelix.uddi.client.stubs.DispositionReportFaultMessageException;
import dk.evbelix.uddi.client.stubs.UddiInquiry;
import dk.evbelix.uddi.client.types.core.BusinessListDocument;
import dk.evbelix.uddi.client.types.core.CategoryBag;
import dk.evbelix.uddi.client.types.core.DiscoveryURL;
import dk.evbelix.uddi.client.types.core.DiscoveryURLs;
import dk.evbelix.uddi.client.types.core.FindBusiness;
import dk.evbelix.uddi.client.types.core.FindBusinessDocument;
import dk.evbelix.uddi.client.types.core.FindQualifiers;
import dk.evbelix.uddi.client.types.core.IdentifierBag;
import dk.evbelix.uddi.client.types.core.Name;
import dk.evbelix.uddi.client.types.core.TModelBag;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashSet;

/**
 * Query object for finding specific businesses.
 *
 */
public final class FindBusinessQuery extends FindQuery {
	/**
	 * Used only to build the Name elements queued by addName.
	 */
	private final EntityFactory ef = new EntityFactory();
	private final UddiInquiry port;
	private final String token;

	private CategoryBag categoryBag;
	private TModelBag tmodelBag;
	private IdentifierBag identifierBag;
	/**
	 * Null until the first add call, so getBody can tell an unused filter from an empty one; the
	 * HashSet drops repeated qualifier strings and gives no fixed order in the array sent.
	 */
	private Collection qualifiers;
	private Collection discoveryUrls;
	private FindTModelQuery tModelQuery;
	private FindRelatedBusinessesQuery findRelatedQuery;
	private Collection names;

	public FindBusinessQuery(UddiInquiry port, String token) {
		this.port = port;
		this.token = token;
	}

	/**
	 * Execute this find query against the UDDI inquiry service defined by this object.
	 * 
	 * @return results of executing this find object.
	 */
	@Override
	public FindBusinessResult execute() {
		FindBusiness body = getBody();
		
		try {
			// Util.getDocument picks the document type by reflection; a failure there escapes as
			// an unchecked exception that is not wrapped in UDDIException.
			BusinessListDocument res = port.find_business((FindBusinessDocument) Util.getDocument(body));
			return new FindBusinessResult(res.getBusinessList().getListDescription(),
					res.getBusinessList().getTruncated(), res.getBusinessList().getBusinessInfos());
		} catch (RemoteException e) {
			// Transport errors and registry fault reports both reach callers as the unchecked
			// UDDIException.
			throw new UDDIException(e);
		} catch (DispositionReportFaultMessageException e) {
			throw new UDDIException(e);
		}
	}

	protected FindBusiness getBody() {
		FindBusiness body = FindBusiness.Factory.newInstance();
		body.setAuthInfo(token);
		
		if (categoryBag != null) {
			body.setCategoryBag(categoryBag);
		}
		if (tmodelBag != null) {
			body.setTModelBag(tmodelBag);
		}
		if (identifierBag != null) {
			body.setIdentifierBag(identifierBag);
		}
		if (qualifiers != null) {
			FindQualifiers q = FindQualifiers.Factory.newInstance();
			q.setFindQualifierArray((String[]) qualifiers.toArray(new String[qualifiers.size()]));
			body.setFindQualifiers(q);
		}
		if (discoveryUrls != null) {
			DiscoveryURLs du = DiscoveryURLs.Factory.newInstance();
			du.setDiscoveryURLArray((DiscoveryURL[]) discoveryUrls.toArray(new DiscoveryURL[discoveryUrls.size()]));
			body.setDiscoveryURLs(du);
		}
		
		if (tModelQuery != null) {
			// The nested query's body is built here, at request time, so filters added to it after
			// setTModelQuery but before execute are still sent.
			body.setFindTModel(tModelQuery.getBody());
		}
		
		if (findRelatedQuery != null) {
			body.setFindRelatedBusinesses(findRelatedQuery.getBody());
		}

		if (names != null) {
			body.setNameArray((Name[]) names.toArray(new Name[names.size()]));
		}
		
		setLimits(body);
		
		return body;
	}
	
	/**
	 * Each call replaces any earlier nested query and discards its filters; the new one shares
	 * this query's port and token and is returned for the caller to configure.
	 */
	public FindTModelQuery setTModelQuery() {
		tModelQuery = new FindTModelQuery(port, token);
		return tModelQuery;
	}
	
	public FindRelatedBusinessesQuery setFindRelatedBusinessesQuery() {
		findRelatedQuery = new FindRelatedBusinessesQuery(port, token);
		return findRelatedQuery;
	}
	
	public FindBusinessQuery addQualifier(String qualifier) {
		if (qualifiers == null) {
			qualifiers = new HashSet();
		}
		qualifiers.add(qualifier);
		return this;
	}

	public FindBusinessQuery addCategory(String name, String value,
			String tModelKey) {
		categoryBag = Util.addKeyedReference(categoryBag, name, value, tModelKey);
		return this;
	}

	public FindBusinessQuery addIdentifier(String name, String value,
			String tModelKey) {
		identifierBag = Util.addKeyedReference(identifierBag, name, value, tModelKey);
		return this;
	}

	public FindBusinessQuery addTModel(String tModelKey) {
		if (tmodelBag == null) {
			tmodelBag = TModelBag.Factory.newInstance();
		}
		tmodelBag.addTModelKey(tModelKey);
		return this;
	}

	public FindBusinessQuery addDiscoveryUrl(String value, String useType) {
		if (discoveryUrls == null) {
			discoveryUrls = new HashSet();
		}
		DiscoveryURL u = DiscoveryURL.Factory.newInstance();
		u.setStringValue(value);
		u.setUseType(useType);
		discoveryUrls.add(u);
		return this;
	}

	public FindBusinessQuery addName(String name) {
		if (names == null) {
			names = new HashSet();
		}
		names.add(ef.newName(name));
		return this;
	}


}
