/*
 * When the dialog is shown, records today's date in preferences for the first entry of the list,
 * but only if that entry's child show type is "2"; the list must hold at least one element.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.content.Context;
import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class DateStampShowListener implements DialogInterface.OnShowListener
{
	public final ArrayList menuItems;
	
	public final Context context;
	
	public DateStampShowListener(ArrayList menuItems, Context context)
	{
		this.menuItems = menuItems;
		this.context = context;
	}
	
	@Override
	public final void onShow(DialogInterface dialog)
	{
		Ad menuItem = (Ad)menuItems.get(0);
		if(menuItem.getChildShowType().equals("2"))
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dateString = sdf.format(new Date());
			// The key is per menu, so a menu id of 5 gives "DateStamp5".
			String dateStampKey = "DateStamp" + menuItem.getMenuId();
			// Store today's date under the menu's date stamp key
			Prefs.set(context, dateStampKey, dateString);
		}
	}
}
