/*
 * Shows a checklist of reason strings as inflated rows in a container and tracks which rows are
 * selected. The reasons list, the reasonViews list and the selection map keyed by the same strings
 * stay aligned by index, so index i in one matches index i in the others. reasons must be assigned
 * before populate, and populate must run before the focus and toggle methods. reset clears all of
 * this, so reasons has to be set again before another populate.
 */
package unnamed;

import android.view.ViewGroup;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class UnsubscribeReasonPicker
{
	/**
	 * 所有「退訂理由」
	 */
	public ArrayList reasons;
	
	/**
	 * 所有退訂理由項目的 View
	 */
	public ArrayList reasonViews;
	
	/**
	 * 所有退訂理由的選取狀態
	 */
	public ArrayMap selectedReasons;
	
	/**
	 * 目前聚焦的項目
	 */
	public volatile int focusIndex;
	
	/**
	 * 按鍵監聽器
	 */
	public FocusKeyListener keyListener;
	
	public LinearLayoutCompat container;
	
	public NestedScrollView scrollView;
	
	/**
	 * 「其他」項目的內容
	 */
	public String otherReasonText;
	
	/**
	 * 釋放資源
	 */
	public final void reset()
	{
		//清空 View
		if(reasonViews != null)
		{
			// Key listeners are detached first so the rows no longer deliver key events to the
			// listener.
			for(Object o : reasonViews)
			{
				View view = (View)o;
				
				if(view == null)
				{
					continue;
				}
				
				view.setOnKeyListener(null);
			}
			
			reasonViews.clear();
			reasonViews = null;
		}
		
		//清空指標
		focusIndex = -1;
		
		//清空容器
		if(container != null)
		{
			// The rows are removed from the container before the reference is dropped, so the
			// container is left empty.
			container.removeAllViews();
			container = null;
		}
		
		//清空滾動視圖
		scrollView = null;
		
		//清空內容項目的選擇狀態
		if(selectedReasons != null)
		{
			selectedReasons.clear();
			selectedReasons = null;
		}
		
		//清空「其他」項目的內容
		otherReasonText = "";
		
		//清空退訂理由
		if(reasons != null)
		{
			reasons.clear();
			reasons = null;
		}
	}
	
	/**
	 * 取得被選取的退訂理由
	 *
	 * @return 已選的退訂理由
	 */
	public final String getSelectedReasonsText()
	{
		StringBuilder builder = new StringBuilder();
		
		// The first pass joins every selected reason except 其他 with "|", in the map's iteration
		// order.
		for(Map.Entry entry : (Set<Map.Entry>)selectedReasons.entrySet())
		{
			if(!(boolean)entry.getValue())
			{
				continue;
			}
			
			if(((String)entry.getKey()).equals("其他"))
			{
				continue;
			}
			
			if(builder.length() == 0)
			{
				builder.append((String)entry.getKey());
			}
			else
			{
				builder.append("|").append((String)entry.getKey());
			}
		}
		
		// The second pass appends the free text typed for 其他 after the other reasons, and only
		// when 其他 is selected and the text is not empty. For example, selecting A and 其他 with the
		// text X gives "A|X". otherReasonText must not be null when 其他 is selected.
		for(Map.Entry entry : (Set<Map.Entry>)selectedReasons.entrySet())
		{
			if(!(boolean)entry.getValue() || !((String)entry.getKey()).equals("其他") || otherReasonText.equals(""))
			{
				continue;
			}
			
			if(builder.length() == 0)
			{
				builder.append(otherReasonText);
			}
			else
			{
				builder.append("|").append(otherReasonText);
			}
		}
		
		if(builder.length() == 0)
		{
			return "";
		}
		
		return builder.toString();
	}
	
	/**
	 * 取消選取最後一個項目
	 */
	public final synchronized void deselectLastReason()
	{
		try
		{
			// The last reason is assumed to sit at the same index in reasonViews. Any failure,
			// such as an empty list giving index -1, is swallowed, leaving in place whatever steps
			// already ran.
			selectedReasons.put(reasons.get(reasons.size() - 1), false);
			
			View view = (View)reasonViews.get(reasons.size() - 1);
			
			View checkboxImageView = view.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_check_box_is_check_image_view);
			
			checkboxImageView.setVisibility(View.INVISIBLE);
		}
		catch(Exception ex)
		{
		}
	}
	
	/**
	 * 切換目前聚焦的選項
	 */
	public final void toggleFocusedReason()
	{
		synchronized(this)
		{
			// -1 means no row has focus, as set by reset.
			if(focusIndex == -1)
			{
				return;
			}
			
			boolean isSelected = false;
			
			try
			{
				// A missing entry unboxes null and throws; the exception is caught, so the row
				// counts as unselected and is then marked selected.
				isSelected = (boolean)selectedReasons.get(reasons.get(focusIndex));
			}
			catch(Exception ex)
			{
			}
			
			if(isSelected)
			{
				selectedReasons.put((String)reasons.get(focusIndex), false);
				
				((View)reasonViews.get(focusIndex)).findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_check_box_is_check_image_view).setVisibility(View.INVISIBLE);
			}
			else
			{
				selectedReasons.put((String)reasons.get(focusIndex), true);
				
				((View)reasonViews.get(focusIndex)).findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_check_box_is_check_image_view).setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 顯示所有的「退訂理由」
	 *
	 * @param activity  會員系統的 Activity
	 * @param container 容器
	 */
	public final void populate(MemberActivity activity, LinearLayoutCompat container)
	{
		// An existing view list is kept and appended to, while the selection map always starts
		// fresh.
		if(reasonViews == null)
		{
			reasonViews = new ArrayList();
		}
		
		this.container = container;
		
		selectedReasons = new ArrayMap();
		
		for(Object o : reasons)
		{
			String reason = (String)o;
			
			ConstraintLayout item = (ConstraintLayout)activity.getLayoutInflater().inflate(R.layout.member_adapter_order_unsubscribe_reason_item, null);
			
			TextView reasonTextView = item.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_text_view);
			
			ViewGroup.MarginLayoutParams reasonTextViewParams = (ViewGroup.MarginLayoutParams)reasonTextView.getLayoutParams();
			
			// Sizes scale with screen width; for instance, a 1920 px width and a ratio of 0.02
			// give (int)38.4 = 38 px.
			reasonTextViewParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.reasonItemTextHeightRatio);
			reasonTextViewParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.reasonItemTextLeftMarginRatio);
			
			reasonTextView.setText(reason + "    ");
			
			ImageView checkboxImageView = item.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_check_box_image_view);
			
			ViewGroup.MarginLayoutParams checkBoxImageViewParams = (ViewGroup.MarginLayoutParams)checkboxImageView.getLayoutParams();
			
			checkBoxImageViewParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.reasonItemCheckBoxSizeRatio);
			checkBoxImageViewParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.reasonItemCheckBoxSizeRatio);
			checkBoxImageViewParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.reasonItemCheckBoxLeftMarginRatio);
			
			ImageView checkBoxIsCheckImageView = item.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_check_box_is_check_image_view);
			
			ViewGroup.MarginLayoutParams checkBoxIsCheckImageViewParams = (ViewGroup.MarginLayoutParams)checkBoxIsCheckImageView.getLayoutParams();
			
			// The checked image gets the same size and margin as the empty box so that it overlays
			// the box exactly. It starts hidden to match the false entry stored below.
			checkBoxIsCheckImageViewParams.height = checkBoxIsCheckImageViewParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.reasonItemCheckBoxSizeRatio);
			checkBoxIsCheckImageViewParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.reasonItemCheckBoxLeftMarginRatio);
			
			checkBoxIsCheckImageView.setVisibility(View.INVISIBLE);
			
			item.setOnKeyListener(keyListener);
			
			reasonViews.add(item);
			
			container.addView(item);
			
			selectedReasons.put(reason, false);
		}
		
	}
	
	/**
	 * 指定第一個「退訂理由」的項目為聚焦項目
	 */
	public final void focusFirstReason()
	{
		((View)reasonViews.get(0)).requestFocus();
		((View)reasonViews.get(0)).setBackgroundResource(R.drawable.member_order_unsubscribe_process_1_questionnaire_option_item_focus);
		
		// The focus index is kept in step with the highlighted row so that toggleFocusedReason
		// acts on that row.
		focusIndex = 0;
		
		((TextView)(((View)reasonViews.get(0)).findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_text_view))).setTextColor(Color.parseColor("#00FFC4"));
	}
	
	/**
	 * 指定最後一個「退訂理由」的項目為聚焦項目
	 */
	public final void focusLastReason()
	{
		((View)reasonViews.get(reasonViews.size() - 1)).requestFocus();
		((View)reasonViews.get(reasonViews.size() - 1)).setBackgroundResource(R.drawable.member_order_unsubscribe_process_1_questionnaire_option_item_focus);
		
		focusIndex = reasonViews.size() - 1;
		
		((TextView)((View)reasonViews.get(reasonViews.size() - 1)).findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_text_view)).setTextColor(Color.parseColor("#00FFC4"));
	}
	
	/**
	 * 當聚焦的選項為最後一個時，回傳這個選項是否已被選取
	 */
	public final boolean isLastReasonSelected()
	{
		// With an empty list and no focus, both sides are -1; the lookup then throws and the
		// method returns false.
		if(focusIndex == reasons.size() - 1)
		{
			try
			{
				return (boolean)selectedReasons.get(reasons.get(focusIndex));
			}
			catch(Exception ex)
			{
				return false;
			}
		}
		
		return false;
	}
}
