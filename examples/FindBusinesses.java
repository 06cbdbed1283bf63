/*
 * A command-line example that connects to a registry's inquiry and security paths under one base
 * URL, finds businesses by an approximate name match and prints each one's key and first name,
 * followed by the names of its services. It signs in only when a user and a password follow the
 * pattern.
 */
import dk.evbelix.uddi.client.ConnectionInfo;
import dk.evbelix.uddi.client.InquiryClient;
import dk.evbelix.uddi.client.UDDIClient;
import dk.evbelix.uddi.client.types.core.BusinessInfo;
import dk.evbelix.uddi.client.types.core.BusinessInfos;
import dk.evbelix.uddi.client.types.core.ServiceInfo;
import dk.evbelix.uddi.client.types.core.ServiceInfos;

/**
 * Finds the businesses whose name matches a pattern and prints them with their services.
 * 
 * <p>
 * Usage: <code>java -cp ... examples/FindBusinesses.java &lt;base URL&gt; &lt;name pattern&gt; [user password]</code>
 *
 */
public class FindBusinesses {
	public static void main(String[] args) throws Exception {
		ConnectionInfo info = new ConnectionInfo(args[0] + "/inquiry", null, args[0] + "/security", null);
		// Fewer than four arguments gives an anonymous client, so a user given without a password
		// is ignored.
		UDDIClient client = args.length > 3 ? new UDDIClient(args[2], args[3], info) : new UDDIClient(info);
		InquiryClient inquiry = client.getInquiry();

		// approximateMatch lets the pattern use % for any run of characters.
		BusinessInfos businesses = inquiry.findBusiness().addName(args[1]).addQualifier("approximateMatch")
				.execute().getBusinessInfos();
		// No match gives null instead of an empty list.
		if (businesses == null) {
			System.out.println("No business matches " + args[1]);
			return;
		}
		for (BusinessInfo business : businesses.getBusinessInfoArray()) {
			System.out.println(business.getBusinessKey() + "  " + business.getNameArray(0).getStringValue());
			// Sends one find_service request per business found, filtered by that business's key.
			ServiceInfos services = inquiry.findService().setBusinessKey(business.getBusinessKey()).execute().getServiceInfos();
			if (services != null) {
				for (ServiceInfo service : services.getServiceInfoArray()) {
					System.out.println("\t" + service.getNameArray(0).getStringValue());
				}
			}
		}
	}
}
