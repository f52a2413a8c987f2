/*
 * Runs a member's list of order cards and the two-page unsubscribe questionnaire that opens from a
 * card. Binding gives each card its order's id and tag. Every card shares one focus listener and
 * one key listener, and the questionnaire's buttons and edit text get the same key listener.
 * openQuestionnaire loads the questionnaire data, sizes both pages on first use, fills a new
 * UnsubscribeReasonPicker and shows page 1. onQuestionnaireKey then moves focus, switches pages
 * and sends the unsubscribe request, and closeQuestionnaire hides the overlay and refocuses the
 * card by its id. All sizes scale with the screen width from Dimens, and each toast is replaced on
 * every call and cancelled by a one-second main-thread timer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideo.membersetting.MemberOrderViewHolder;

import hami.androidtv.R;

public final class MemberOrderAdapter extends ListAdapterBase {
   /**
    * Holds the no-reason toast now showing, so the next call can cancel it first. It is null once
    * its own timer or a newer call has taken it down.
    */
   public Toast noReasonToast;
   /**
    * Holds the succeed toast now showing, so the next call can cancel it first. It is null once a
    * timer or a newer call has taken it down.
    */
   public Toast unsubscribeSucceedToast;
   /**
    * The order whose questionnaire is open. It is set by openQuestionnaire and read when the final
    * enter sends the unsubscribe request.
    */
   public OrderBean currentOrder;
   /**
    * The view id of the card that opened the questionnaire, which after binding equals its order's
    * id. closeQuestionnaire looks the card up by this id to give focus back.
    */
   public int selectedCardId;
   /**
    * A new picker is built on each successful load. onQuestionnaireKey and closeQuestionnaire
    * dereference it, so both need an earlier successful openQuestionnaire.
    */
   public UnsubscribeReasonPicker reasonPicker;
   /**
    * Stays null until the first successful load. openQuestionnaire uses it as the sign that the
    * views of both pages have already been looked up and sized.
    */
   public ConstraintLayout firstQuestionnaireLayout;
   public TextView questionnaireTitle;
   public TextView questionnaireDescription;
   public NestedScrollView questionnaireScrollView;
   public LinearLayoutCompat questionnaireOptionsLayout;
   public Button cancelButton;
   public Button unsubscribeButton;
   public ConstraintLayout secondQuestionnaireLayout;
   public EditText reasonEditText;
   public Button lastStepButton;
   public Button enterButton;
   /**
    * Set when a questionnaire is requested, and cleared when the questionnaire closes or its data
    * fails to load.
    */
   public boolean actionPending = false;
   /**
    * Bound to the main looper, so the toast timers run on the UI thread whichever thread posts
    * them.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * One instance is shared by every card created in createViewHolder.
    */
   public final FocusChangeHandler focusChangeListener = new FocusChangeHandler(this, 13);
   public long lastKeyTime = 0L;
   /**
    * One key listener instance serves the cards, the questionnaire's buttons and its edit text.
    * onQuestionnaireKey tells these views apart by identity.
    */
   public final FocusKeyListener keyListener = new FocusKeyListener(this, 15);
   public final MemberActivity activity;
   public final int orderType;
   public int focusedId;
   /**
    * The list that holds the cards. closeQuestionnaire searches it by view id to refocus the card
    * that opened the questionnaire.
    */
   public final RecyclerView recyclerView;

   public MemberOrderAdapter(MemberActivity activity, int orderType, RecyclerView recyclerView) {
      super(null);
      this.activity = activity;
      this.orderType = orderType;
      // The cards' view ids start at the section's base, e.g. section 7 gives 7000.
      this.focusedId = orderType * 1000;
      this.recyclerView = recyclerView;
   }

   @Override
   public final void onBindViewHolder(ViewHolderBase holder, int position) {
      // Every holder comes from createViewHolder, which only ever builds MemberOrderViewHolder, so
      // the cast holds.
      MemberOrderViewHolder orderHolder = (MemberOrderViewHolder)holder;

      // Any exception from getItem, the cast or bind is swallowed. The card then keeps whatever
      // tag and id an earlier bind gave it.
      try {
         OrderBean order = (OrderBean)this.getItem(position);
         orderHolder.bind(order);
         View itemView = orderHolder.itemView;
         itemView.setTag(order);
         // The tag, the id and order.view link card and order both ways. Each order needs its own
         // id, or closeQuestionnaire's lookup by selectedCardId can land on another card.
         itemView.setId(order.id);
         order.view = itemView;
      } catch (Exception e) {
      }
   }

   @Override
   public final ViewHolderBase createViewHolder(ViewGroup group) {
      // Inflating against the parent without attaching gives the card the RecyclerView's kind of
      // layout params, and the RecyclerView adds the view itself.
      View view = LayoutInflater.from(group.getContext()).inflate(R.layout.member_order_card, group, false);
      // Lets cards draw outside the list's child bounds and padding. This runs for each new
      // holder, and setting the same flags again changes nothing.
      group.setClipChildren(false);
      group.setClipToPadding(false);
      // Both listeners are the adapter's shared instances. They are attached once per created view
      // and stay in place across rebinds.
      view.setOnFocusChangeListener(this.focusChangeListener);
      view.setOnKeyListener(this.keyListener);
      return new MemberOrderViewHolder(this, view);
   }

   // Sizes the first unsubscribe questionnaire relative to the screen width.
   public final void setupFirstQuestionnaire() {
      this.firstQuestionnaireLayout = (ConstraintLayout)this.activity.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_layout);
      // Every size, including heights and margins, is a fraction of the screen width, so
      // proportions hold across resolutions. For example, a width of 1920 px and a factor of 0.5
      // give 960 px. Each layout's params must be ViewGroup.MarginLayoutParams or the cast throws.
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.firstQuestionnaireLayout.getLayoutParams();
      layoutParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.firstQuestionnaireWidth);
      layoutParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.firstQuestionnaireHeight);
      this.cancelButton = (Button)this.firstQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_cancel_button);
      layoutParams = (ViewGroup.MarginLayoutParams)this.cancelButton.getLayoutParams();
      float widthPixels = Dimens.displayMetrics.widthPixels;
      // Both buttons share this width, height and bottom margin. The cancel button takes the side
      // margin on its left and the unsubscribe button takes it on its right, so the pair is
      // mirrored.
      float buttonWidth = Dimens.firstQuestionnaireButtonWidth;
      layoutParams.width = (int)(widthPixels * buttonWidth);
      float buttonHeight = Dimens.firstQuestionnaireButtonHeight;
      layoutParams.height = (int)(widthPixels * buttonHeight);
      float buttonBottomMargin = Dimens.firstQuestionnaireButtonBottomMargin;
      layoutParams.bottomMargin = (int)(widthPixels * buttonBottomMargin);
      float buttonSideMargin = Dimens.firstQuestionnaireButtonSideMargin;
      layoutParams.leftMargin = (int)(widthPixels * buttonSideMargin);
      this.unsubscribeButton = (Button)this.firstQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_unsubscribe_button);
      layoutParams = (ViewGroup.MarginLayoutParams)this.unsubscribeButton.getLayoutParams();
      widthPixels = Dimens.displayMetrics.widthPixels;
      layoutParams.width = (int)(widthPixels * buttonWidth);
      layoutParams.height = (int)(widthPixels * buttonHeight);
      layoutParams.bottomMargin = (int)(widthPixels * buttonBottomMargin);
      layoutParams.rightMargin = (int)(widthPixels * buttonSideMargin);
      this.questionnaireTitle = (TextView)this.firstQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_tittle);
      layoutParams = (ViewGroup.MarginLayoutParams)this.questionnaireTitle.getLayoutParams();
      layoutParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.questionnaireTitleWidth);
      layoutParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.questionnaireTitleHeight);
      layoutParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.questionnaireTitleTopMargin);
      // setTextSize(float) reads its value as sp, so the pixel size is divided by density. For
      // example, 1920 px × 0.02 = 38.4 px, and over a density of 2 that gives 19.2, which is 38.4
      // px again at the default font scale.
      this.questionnaireTitle.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.questionnaireTitleTextSize / Dimens.displayMetrics.density);
      this.questionnaireDescription = (TextView)this.firstQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_description);
      layoutParams = (ViewGroup.MarginLayoutParams)this.questionnaireDescription.getLayoutParams();
      layoutParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.questionnaireDescriptionWidth);
      layoutParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.questionnaireDescriptionHeight);
      layoutParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.questionnaireDescriptionTopMargin);
      this.questionnaireDescription.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.questionnaireDescriptionTextSize / Dimens.displayMetrics.density);
      this.questionnaireScrollView = (NestedScrollView)this.firstQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_scroll_view);
      layoutParams = (ViewGroup.MarginLayoutParams)this.questionnaireScrollView.getLayoutParams();
      // Only the height and top margin of the scroll view are set here; its width stays as the
      // layout file defines it.
      layoutParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.questionnaireScrollHeight);
      layoutParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.questionnaireScrollTopMargin);
      // The options container is only looked up here. It is filled with reason rows in
      // openQuestionnaire, through the picker's populate.
      this.questionnaireOptionsLayout = (LinearLayoutCompat)this.firstQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_linear_layout);
   }

   // Sizes the second unsubscribe questionnaire relative to the screen width.
   public final void setupSecondQuestionnaire() {
      this.secondQuestionnaireLayout = (ConstraintLayout)this.activity.findViewById(R.id.member_order_unsubscribe_process_2_questionnaire_layout);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.secondQuestionnaireLayout.getLayoutParams();
      float widthPixels = Dimens.displayMetrics.widthPixels;
      layoutParams.width = (int)(widthPixels * Dimens.secondQuestionnaireWidth);
      layoutParams.height = (int)(widthPixels * Dimens.secondQuestionnaireHeight);
      layoutParams.topMargin = (int)(widthPixels * Dimens.secondQuestionnaireTopMargin);
      this.reasonEditText = (EditText)this.secondQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_2_questionnaire_edit_text);
      layoutParams = (ViewGroup.MarginLayoutParams)this.reasonEditText.getLayoutParams();
      widthPixels = Dimens.displayMetrics.widthPixels;
      float inputWidth = Dimens.reasonInputWidth;
      layoutParams.width = (int)(widthPixels * inputWidth);
      float inputHeight = Dimens.reasonInputHeight;
      layoutParams.height = (int)(widthPixels * inputHeight);
      float inputTopMargin = Dimens.reasonInputTopMargin;
      layoutParams.topMargin = (int)(widthPixels * inputTopMargin);
      // A single value, the width times reasonInputPadding truncated to int, pads all four sides
      // of the input.
      int padding = (int)(widthPixels * Dimens.reasonInputPadding);
      this.reasonEditText.setPadding(padding, padding, padding, padding);
      ImageView background = (ImageView)this.secondQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_2_questionnaire_edit_text_back_ground_image_view);
      layoutParams = (ViewGroup.MarginLayoutParams)background.getLayoutParams();
      widthPixels = Dimens.displayMetrics.widthPixels;
      // The background image gets the input's exact width, height and top margin, so both keep one
      // box size and offset at any resolution.
      layoutParams.width = (int)(inputWidth * widthPixels);
      layoutParams.height = (int)(inputHeight * widthPixels);
      layoutParams.topMargin = (int)(widthPixels * inputTopMargin);
      this.lastStepButton = (Button)this.secondQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_2_questionnaire_last_step_button);
      layoutParams = (ViewGroup.MarginLayoutParams)this.lastStepButton.getLayoutParams();
      widthPixels = Dimens.displayMetrics.widthPixels;
      // The two page-2 buttons have their own widths but share height, bottom margin and side
      // margin. The last-step button takes the side margin on the left and the enter button takes
      // it on the right.
      layoutParams.width = (int)(widthPixels * Dimens.lastStepButtonWidth);
      float buttonHeight = Dimens.secondQuestionnaireButtonHeight;
      layoutParams.height = (int)(widthPixels * buttonHeight);
      float buttonBottomMargin = Dimens.secondQuestionnaireButtonBottomMargin;
      layoutParams.bottomMargin = (int)(widthPixels * buttonBottomMargin);
      float buttonSideMargin = Dimens.secondQuestionnaireButtonSideMargin;
      layoutParams.leftMargin = (int)(widthPixels * buttonSideMargin);
      this.enterButton = (Button)this.secondQuestionnaireLayout.findViewById(R.id.member_order_unsubscribe_process_2_questionnaire_enter_button);
      layoutParams = (ViewGroup.MarginLayoutParams)this.enterButton.getLayoutParams();
      widthPixels = Dimens.displayMetrics.widthPixels;
      layoutParams.width = (int)(widthPixels * Dimens.enterButtonWidth);
      layoutParams.height = (int)(buttonHeight * widthPixels);
      layoutParams.bottomMargin = (int)(buttonBottomMargin * widthPixels);
      layoutParams.rightMargin = (int)(widthPixels * buttonSideMargin);
   }

   public final void showNoReasonToast() {
      Context context = this.activity;
      LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with no root, so the view has no parent. The params read below belong to
      // children, which got them from their parents in the layout file.
      View view = inflater.inflate(R.layout.member_adapter_order_no_input_reason_toast_layout, null);
      View mask = view.findViewById(R.id.member_adapter_order_no_input_reason_toast_mask_background);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mask.getLayoutParams();
      int widthPixels = Dimens.displayMetrics.widthPixels;
      layoutParams.width = (int)(widthPixels * Dimens.toastMaskWidth);
      layoutParams.height = (int)(widthPixels * Dimens.toastMaskHeight);
      // setLayoutParams applies the new size and asks for a fresh layout.
      mask.setLayoutParams(layoutParams);
      View background = (ConstraintLayout)view.findViewById(R.id.member_adapter_order_no_input_reason_toast_background);
      layoutParams = (ViewGroup.MarginLayoutParams)background.getLayoutParams();
      widthPixels = Dimens.displayMetrics.widthPixels;
      layoutParams.width = (int)(widthPixels * Dimens.toastBackgroundWidth);
      layoutParams.height = (int)(widthPixels * Dimens.toastBackgroundHeight);
      background.setLayoutParams(layoutParams);
      // A toast from an earlier call is cancelled first, so quick repeated presses show one toast
      // rather than a queue.
      Toast toast = this.noReasonToast;
      if (toast != null) {
         toast.cancel();
         this.noReasonToast = null;
      }

      this.noReasonToast = new Toast(context);
      this.noReasonToast.setDuration(Toast.LENGTH_SHORT);
      this.noReasonToast.setView(view);
      this.noReasonToast.setGravity(Gravity.CENTER, 0, 0);
      this.noReasonToast.show();
      // Captured so the timer cancels only the toast this call showed. If a newer call has already
      // replaced the field, the newer toast is left to its own timer.
      final Toast shown = this.noReasonToast;
      // Posted to the main-thread handler: the toast is taken down one second after it is shown.
      this.handler.postDelayed(() -> {
         if (this.noReasonToast == shown) {
            this.noReasonToast.cancel();
            this.noReasonToast = null;
         }
      }, 1000L);
   }

   /**
    * Sizes and shows the success layout in the same steps as showNoReasonToast, replacing any
    * earlier succeed toast.
    */
   public final void showUnsubscribeSucceedToast() {
      Context context = this.activity;
      LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = inflater.inflate(R.layout.member_adapter_order_unsubscribe_succeed_toast_layout, null);
      View mask = view.findViewById(R.id.member_adapter_order_unsubscribe_succeed_toast_mask_background);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mask.getLayoutParams();
      int widthPixels = Dimens.displayMetrics.widthPixels;
      layoutParams.width = (int)(widthPixels * Dimens.toastMaskWidth);
      layoutParams.height = (int)(widthPixels * Dimens.toastMaskHeight);
      mask.setLayoutParams(layoutParams);
      View background = (ConstraintLayout)view.findViewById(R.id.member_adapter_order_unsubscribe_succeed_toast_layout_background);
      layoutParams = (ViewGroup.MarginLayoutParams)background.getLayoutParams();
      widthPixels = Dimens.displayMetrics.widthPixels;
      layoutParams.width = (int)(widthPixels * Dimens.toastBackgroundWidth);
      layoutParams.height = (int)(widthPixels * Dimens.toastBackgroundHeight);
      background.setLayoutParams(layoutParams);
      Toast toast = this.unsubscribeSucceedToast;
      if (toast != null) {
         toast.cancel();
         this.unsubscribeSucceedToast = null;
      }

      this.unsubscribeSucceedToast = new Toast(context);
      this.unsubscribeSucceedToast.setDuration(Toast.LENGTH_SHORT);
      this.unsubscribeSucceedToast.setView(view);
      this.unsubscribeSucceedToast.setGravity(Gravity.CENTER, 0, 0);
      this.unsubscribeSucceedToast.show();
      // When it fires after one second, it cancels and clears whatever toast the field holds at
      // that moment, if any.
      this.handler.postDelayed(() -> {
         if (this.unsubscribeSucceedToast != null) {
            this.unsubscribeSucceedToast.cancel();
            this.unsubscribeSucceedToast = null;
         }
      }, 1000L);
   }

   /**
    * Enter on a monthly order: the unsubscribe questionnaire (getPaymentStaticData's title, text and
    * reasons) opens on its first reason. Without that data the order is unsubscribed with no reason.
    */
   public final void openQuestionnaire(final OrderBean order, View card) {
      // This state is recorded before the asynchronous load, so both callbacks and the later key
      // handling see this order and card.
      this.actionPending = true;
      this.currentOrder = order;
      this.selectedCardId = card.getId();
      com.galvonex.hamivideo.HamiApi.loadPaymentData(this.activity, new ResultCallback4() {
         @Override
         public void onSuccess(Object result) {
            UnsubscribeInfo info = (UnsubscribeInfo) result;
            // The lookup, the sizing and the listener wiring run only on the first successful
            // load. Later opens reuse those views without registering the listener twice.
            if (firstQuestionnaireLayout == null) {
               setupFirstQuestionnaire();
               setupSecondQuestionnaire();
               for (View button : new View[] {cancelButton, unsubscribeButton, lastStepButton, enterButton, reasonEditText}) {
                  button.setOnKeyListener(keyListener);
               }
            }
            questionnaireTitle.setText(info.getUnsubscribeTitle());
            questionnaireDescription.setText(info.getUnsubscribeContent());
            reasonPicker = new UnsubscribeReasonPicker();
            // The reasons come in the map's value iteration order. That order decides which reason
            // is last, and so which one opens page 2.
            reasonPicker.reasons = new java.util.ArrayList(info.getUnsubscribeOption().values());
            reasonPicker.keyListener = keyListener;
            reasonPicker.scrollView = questionnaireScrollView;
            reasonPicker.populate(activity, questionnaireOptionsLayout);
            // The overlay is made visible and page 1 is shown before the first reason is focused,
            // because an Android view that isn't visible can't take focus.
            activity.findViewById(R.id.member_order_unsubscribe_process_layout).setVisibility(View.VISIBLE);
            showQuestionnairePage(1);
            reasonPicker.focusFirstReason();
         }

         @Override
         public void onError(Object error) {
            // No questionnaire opens, so the pending flag is cleared before the fallback request.
            actionPending = false;
            // unsubscribe.php takes the order's number and its authorisation number.
            com.galvonex.hamivideo.HamiApi.unsubscribeProduct(activity, order.orderNo, order.authNo);
         }
      });
   }

   /** Shows page 1 (the reasons) or 2 (the text of "其他") of the questionnaire. */
   public final void showQuestionnairePage(int page) {
      // INVISIBLE keeps each page's space in the layout. Any page number other than 1 or 2 hides
      // both pages.
      this.firstQuestionnaireLayout.setVisibility(page == 1 ? View.VISIBLE : View.INVISIBLE);
      this.secondQuestionnaireLayout.setVisibility(page == 2 ? View.VISIBLE : View.INVISIBLE);
      if (page == 2) {
         // Page 2 moves focus into the text field. Page 1 leaves focus to the caller, which then
         // calls focusFirstReason or focusLastReason.
         this.reasonEditText.requestFocus();
      }
   }

   /** Closes the questionnaire and gives the focus back to the order. */
   public final void closeQuestionnaire() {
      // Making the outer overlay GONE hides both pages at once, whatever their own visibility.
      this.activity.findViewById(R.id.member_order_unsubscribe_process_layout).setVisibility(View.GONE);
      this.actionPending = false;
      // The text and the picker are cleared, so the next open starts blank. Both must already
      // exist, so this needs an earlier successful openQuestionnaire.
      this.reasonEditText.setText("");
      this.reasonPicker.reset();
      // The card may have been recycled or scrolled away. In that case no view has this id,
      // findViewById returns null and focus stays where it is.
      View card = this.recyclerView.findViewById(this.selectedCardId);
      if (card != null) {
         card.requestFocus();
      }
   }

   /**
    * A key on the questionnaire (kind 15 of FocusKeyListener, key down): up and down move between
    * the reasons and down from the last one to the buttons; enter ticks a reason ("其他", the last,
    * asks for its text on page 2) or presses a button; back closes it. Unsubscribing needs a reason.
    */
   public final boolean onQuestionnaireKey(View view, int keyCode) {
      // D-pad centre and enter count as the same confirm key.
      boolean ok = keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER || keyCode == android.view.KeyEvent.KEYCODE_ENTER;
      // Back is checked before anything else, so it closes the questionnaire from any view, the
      // edit text included.
      if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
         closeQuestionnaire();
         return true;
      }
      UnsubscribeReasonPicker picker = this.reasonPicker;
      // The index is -1 when the view is not a reason row or the picker has no rows.
      int index = picker.reasonViews == null ? -1 : picker.reasonViews.indexOf(view);
      if (index >= 0) {
         // Ticking the last reason opens page 2 to ask for its text. Ticking any other reason
         // keeps page 1.
         if (ok) {
            picker.toggleFocusedReason();
            if (picker.isLastReasonSelected()) {
               showQuestionnairePage(2);
            }
         } else if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP && index > 0
                 || keyCode == android.view.KeyEvent.KEYCODE_DPAD_DOWN) {
            // The current row loses its highlight and its text turns white before focus moves on.
            view.setBackground(null);
            ((TextView) view.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_text_view)).setTextColor(android.graphics.Color.WHITE);
            // Down from the last row goes to the unsubscribe button, and focusIndex -1 records
            // that no row holds focus. For example, with 4 rows, down on index 3 leaves the list,
            // while down on index 1 moves to index 2.
            if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_DOWN && index == picker.reasonViews.size() - 1) {
               picker.focusIndex = -1;
               this.unsubscribeButton.requestFocus();
            } else {
               int next = keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP ? index - 1 : index + 1;
               // The picker styles its first and last rows; a row between gets the same look.
               View row = (View) picker.reasonViews.get(next);
               row.requestFocus();
               row.setBackgroundResource(R.drawable.member_order_unsubscribe_process_1_questionnaire_option_item_focus);
               ((TextView) row.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_text_view)).setTextColor(android.graphics.Color.parseColor("#00FFC4"));
               picker.focusIndex = next;
            }
         }
         // Every key on a reason row is consumed, including up on the first row and left or right,
         // so focus leaves the list only by going down from the last row.
         return true;
      }
      // Up from either page-1 button goes back to the last reason row, the reverse of leaving the
      // list downward.
      if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP && (view == this.cancelButton || view == this.unsubscribeButton)) {
         picker.focusLastReason();
         return true;
      }
      // Other keys on the buttons, and every key on the edit text, fall through to default
      // handling, so typing and ordinary focus moves still work there.
      if (!ok || view == this.reasonEditText) {
         return false;
      }
      if (view == this.cancelButton) {
         closeQuestionnaire();
      } else if (view == this.lastStepButton) {
         // Going back from page 2 unticks the last reason, shows page 1 and refocuses that row.
         picker.deselectLastReason();
         showQuestionnairePage(1);
         picker.focusLastReason();
      } else {
         // Any other view reaching this point, such as the unsubscribe or enter button, submits.
         // The trimmed text is stored on the picker before the combined reason is read. If the
         // result is blank, for example when no reason is ticked and the text is empty, the
         // no-reason toast shows instead of a request.
         picker.otherReasonText = this.reasonEditText.getText().toString().trim();
         String reason = picker.getSelectedReasonsText();
         if (reason.isEmpty()) {
            showNoReasonToast();
         } else {
            // The request carries the order's number, its authorisation number and the combined
            // reason text. Nothing here closes the questionnaire.
            com.galvonex.hamivideo.HamiApi.unsubscribeWithReason(this.activity, this.currentOrder.orderNo,
                    this.currentOrder.authNo, reason, new MultiListener(this.keyListener, 15));
         }
      }
      // A confirm key on a button is always consumed.
      return true;
   }
}
