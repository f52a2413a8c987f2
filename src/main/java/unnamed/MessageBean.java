/*
 * A mutable holder for one message's id, type, time, status, title and body, plus its list
 * position, view and action fields, with a readable toString.
 */
package unnamed;

import android.view.View;

public final class MessageBean
{
	public String idMessage;
	
	public String typeMessage;
	
	public String timeMessage;
	
	public String statusMessage;
	
	public String titleMessage;
	
	public String bodyMessage;
	
	public int id;
	
	public int pos;
	
	public View view;
	
	public String actionType;
	
	public String productId;
	
	public String categoryStyle;
	
	@Override
	public final String toString()
	{
		// The view field is left out; the string message fields are single-quoted while the other
		// fields are not.
		return "MessageBean{idMessage='" + idMessage + '\'' + ", typeMessage='" + typeMessage + '\'' + ", timeMessage='" + timeMessage + '\'' + ", statusMessage='" + statusMessage + '\'' + ", titleMessage='" + titleMessage + '\'' + ", bodyMessage='" + bodyMessage + '\'' + ", id=" + id + ", pos=" + pos + ", actionType=" + actionType + ", productId=" + productId + ", categoryStyle=" + categoryStyle + '}';
	}
}
