package dk.evbelix.uddi.client.stubs;

import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;

/**
 * Client stub of the UDDI publication namespace, bound to one endpoint.
 *
 */
public class UddiPublicationStub extends Stub implements UddiPublication {
	public UddiPublicationStub(String targetEndpoint) throws AxisFault {
		_serviceClient = new ServiceClient();
		_serviceClient.getOptions().setTo(new EndpointReference(targetEndpoint));
	}
}
