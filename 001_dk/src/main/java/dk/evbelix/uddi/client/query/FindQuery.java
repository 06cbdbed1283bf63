package dk.evbelix.uddi.client.query;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * Base of the find queries: executing them and limiting the rows they return.
 *
 */
public abstract class FindQuery {
	/**
	 * Null until set; an unset limit is left out of the body.
	 */
	private Integer maxRows, listHead;

	/**
	 * Execute this find query against the UDDI inquiry service.
	 * 
	 * @return results of executing this find object.
	 */
	public abstract FindResult execute();

	/**
	 * Return at most this many rows.
	 * 
	 * @param maxRows
	 */
	public void setMaxRows(int maxRows) {
		// No range check: zero or a negative count is sent unchanged.
		this.maxRows = Integer.valueOf(maxRows);
	}

	/**
	 * Start the returned rows at this one of the matches, counted from 1.
	 * 
	 * @param listHead
	 */
	public void setListHead(int listHead) {
		this.listHead = Integer.valueOf(listHead);
	}

	/**
	 * Set the maxRows and listHead attributes of a find body to the limits that were given.
	 * 
	 * @param body a find_business, find_service, find_binding or find_tModel body.
	 */
	protected void setLimits(XmlObject body) {
		// A cursor sets the attributes without the body's generated type, so one method serves all
		// four finds.
		XmlCursor cursor = body.newCursor();
		try {
			if (maxRows != null) {
				cursor.setAttributeText(new QName("maxRows"), maxRows.toString());
			}
			if (listHead != null) {
				cursor.setAttributeText(new QName("listHead"), listHead.toString());
			}
		} finally {
			// Released even when an attribute write throws.
			cursor.dispose();
		}
	}
}
