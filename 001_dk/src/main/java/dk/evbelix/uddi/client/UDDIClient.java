package dk.evbelix.uddi.client;

import dk.evbelix.uddi.client.exceptions.UDDIException;
import dk.evbelix.uddi.client.stubs.DispositionReportFaultMessageException;
import dk.evbelix.uddi.client.stubs.UddiInquiry;
import dk.evbelix.uddi.client.stubs.UddiInquiryStub;
import dk.evbelix.uddi.client.stubs.UddiPublication;
import dk.evbelix.uddi.client.stubs.UddiPublicationStub;
import dk.evbelix.uddi.client.stubs.UddiSecurity;
import dk.evbelix.uddi.client.stubs.UddiSecurityStub;
import dk.evbelix.uddi.client.stubs.UddiSubscription;
import dk.evbelix.uddi.client.stubs.UddiSubscriptionStub;
import dk.evbelix.uddi.client.types.core.GetAuthToken;
import dk.evbelix.uddi.client.types.core.GetAuthTokenDocument;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;

/**
 * Interface to a UDDI registry.
 * 
 * <p>
 * The UDDIClient is responsible to obtaining an authentication token as well as setting up endpoints that
 * can be used for querying the specific UDDI namespaces. All resolving of the actual service
 * endpoints that will hit the server are done by the various query objects. 
 *
 */
public class UDDIClient {
	/**
	 * Each URL stays null when ConnectionInfo has no value for it, so a namespace whose URL was
	 * not given must not be requested; its get*Port call dereferences the URL.
	 */
	private URL securityUrl, subscriptionUrl, publicationUrl, inquireUrl;
	
	private final String username, password;
	
	/**
	 * Fetched at most once and then handed to every namespace object created afterwards; it stays
	 * null for a client built without credentials.
	 */
	private String token;

	/**
	 * Create a client that does not perform authentication.
	 * 
	 * @param info
	 * @throws MalformedURLException
	 */
	public UDDIClient(ConnectionInfo info) throws MalformedURLException {
		// With null credentials, authenticate() never calls the security service and every query
		// is sent with a null token.
		this(null, null, info);
	}
	
	/**
	 * Create a client that performs authentication.
	 * 
	 * @param username
	 * @param password
	 * @param info
	 * @throws MalformedURLException
	 */
	public UDDIClient(String username, String password, ConnectionInfo info) throws MalformedURLException {
		this.username = username;
		this.password = password;
		
		// Only entries that are present are parsed; a malformed one makes construction fail with
		// MalformedURLException.
		if (info.getInquiry() != null) inquireUrl = new URL(info.getInquiry());
		if (info.getPublication() != null) publicationUrl = new URL(info.getPublication());
		if (info.getSecurity() != null) securityUrl = new URL(info.getSecurity());
		if (info.getSubscription() != null) subscriptionUrl = new URL(info.getSubscription());
	}
	
	/**
	 * Obtain an inquiry namespace object with which you can query the UDDI server
	 * for information about current registrations.
	 * 
	 * @return inquiry namespace object.
	 */
	public InquiryClient getInquiry() {
		// Authenticate first so the token passed in is the fetched one rather than null.
		authenticate();
		return new InquiryClient(getInquiryPort(), token);
	}
	
	/**
	 * Obtain a publication namespace object with which you can manage registrations
	 * on a UDDI server.
	 * 
	 * @return publication namespace object.
	 */
	public PublicationClient getPublication() {
		authenticate();
		return new PublicationClient(getPublicationPort(), token);
	}
	
	/**
	 * Obtain a subscription clients with which you can setup subscriptions for observing
	 * specific changes to the UDDI server registrations.
	 *  
	 * @return subscription namespace object.
	 */
	public SubscriptionClient getSubscription() {
		authenticate();
		return new SubscriptionClient(getSubscriptionPort(), token);
	}

	/**
	 * Acts only while no token is held and both username and password are set. If the call fails,
	 * the token stays null, so the next namespace request tries again. Remote and disposition
	 * faults are rethrown as unchecked UDDIException.
	 */
	private void authenticate() {
		if (token == null && username != null && password != null) {
			try {
				GetAuthToken body = GetAuthToken.Factory.newInstance();
				body.setUserID(username);
				body.setCred(password);
				// The stub takes the document wrapper, not the bare element.
				GetAuthTokenDocument doc = (GetAuthTokenDocument) Util.getDocument(body);
				token = getSecurityPort().get_authToken(doc).getAuthToken().getAuthInfo();
			} catch (RemoteException e) {
				throw new UDDIException(e);
			} catch (DispositionReportFaultMessageException e) {
				throw new UDDIException(e);
			} 
		}
	}
	
	/**
	 * A new stub is built on every call; AxisFault raised during stub setup becomes UDDIException.
	 */
	private UddiSubscription getSubscriptionPort() {
		try {
			return new UddiSubscriptionStub(subscriptionUrl.toString());
		} catch (AxisFault e) {
			throw new UDDIException(e);
		}
	}

	private UddiInquiry getInquiryPort() {
		try {
			return new UddiInquiryStub(inquireUrl.toString());
		} catch (AxisFault e) {
			throw new UDDIException(e);
		}
	}

	private UddiPublication getPublicationPort() {
		try {
			return new UddiPublicationStub(publicationUrl.toString());
		} catch (AxisFault e) {
			throw new UDDIException(e);
		}
	}

	private UddiSecurity getSecurityPort() {
		try {
			return new UddiSecurityStub(securityUrl.toString());
		} catch (AxisFault e) {
			throw new UDDIException(e);
		}
	}

}
