/*
 * Builds a full-screen billing popup whose parts are all sized from the screen width, and
 * separately reads a deep-link launch intent and starts the purchase action it names. The
 * constructor inflates the layout, scales each child view and wires D-pad focus between two pay
 * buttons; showPopup then wraps the inflated root in a PopupWindow and shows it. parseIntent fills
 * the same seven Object fields with strings taken from the URI query, and dispatchAction reads
 * them back to pick a purchase call by action code. Because these fields hold views after the
 * constructor and strings after parseIntent, the popup methods and the deep-link methods each
 * depend on the state their own setup step wrote.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * Fields are typed Object because each one holds a view or a billing value when the popup
 * constructor runs, and a plain string when parseIntent has run.
 */
public final class BillingPopupController implements ActionListener {
   /**
    * Holds the PopupWindow after showPopup, or the "link" query value after parseIntent.
    */
   public Object popupWindow;
   /**
    * Set only by parseIntent, from the "productId" query value, and passed to checkAndPurchase for
    * action "3".
    */
   public Object productId;
   /**
    * The hosting activity; dispatchAction and parseIntent cast it to HamiActivity, so those two
    * need a HamiActivity here.
    */
   public Object activity;
   /**
    * Holds the BillingInfo given to the constructor, or the "categoryStyle" query value after
    * parseIntent.
    */
   public Object categoryStyle;
   /**
    * Holds the constructor's categoryId argument, or the "category_id" query value after
    * parseIntent.
    */
   public Object categoryId;
   /**
    * Holds the inflated root layout from the constructor, or the action code string ("2", "3" or
    * "6") after parseIntent.
    */
   public Object actionType;
   /**
    * Holds the popup container view from the constructor, or the "entrance" query value after
    * parseIntent.
    */
   public Object entrance;

   /**
    * Every width, height and margin below is screen width times a Dimens ratio, so the layout
    * scales with the display. For example, a 1920-pixel-wide screen and a ratio of 0.5 give 960
    * pixels. Heights also use widthPixels, so shapes keep their aspect ratio whatever the screen
    * height.
    */
   public BillingPopupController(LifecycleActivity activity, BillingInfo billingInfo, Object categoryId) {
      // Both pay buttons share these two listener instances, so key and focus handling is the same
      // for each.
      FocusKeyListener keyListener = new FocusKeyListener(this, 7);
      FocusStyleListener focusListener = new FocusStyleListener(2);
      this.activity = activity;
      this.categoryStyle = billingInfo;
      this.categoryId = categoryId;
      // The root is stored because showPopup later uses it as the popup's content view.
      View root = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.popup_google_billing, null);
      this.actionType = root;
      // All later findViewById lookups go through this container, so they only find views nested
      // inside it.
      View popup = (RelativeLayout) root.findViewById(R.id.googlebillingpopup);
      this.entrance = popup;
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popup.getLayoutParams();
      DisplayMetrics metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.popupWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.popupHeightRatio);
      // Built in code rather than in the layout so the container gets this fill colour and a
      // 5-pixel corner radius.
      GradientDrawable background = new GradientDrawable();
      background.setColor(-13619152);
      background.setCornerRadius(5.0F);
      ((RelativeLayout) this.entrance).setBackground(background);
      params = (RelativeLayout.LayoutParams) ((RelativeLayout) ((RelativeLayout) this.entrance).findViewById(R.id.frame_381)).getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.frameWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.frameHeightRatio);
      params.topMargin = (int) (metrics.widthPixels * Dimens.frameTopRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.frameLeftRatio);
      TextView text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.hami_login);
      metrics = Dimens.displayMetrics;
      // setTextSize(float) takes scaled pixels, so the pixel figure is divided by density. For
      // example, width 1920, ratio 0.02 and density 2 give 38.4 px, which is set as 19.2.
      text.setTextSize(metrics.widthPixels * Dimens.loginTextSize / metrics.density);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.title);
      metrics = Dimens.displayMetrics;
      text.setTextSize(metrics.widthPixels * Dimens.titleTextSize / metrics.density);
      params = (RelativeLayout.LayoutParams) ((RelativeLayout) ((RelativeLayout) this.entrance).findViewById(R.id.din2)).getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.topMargin = (int) (metrics.widthPixels * Dimens.din2TopRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.din2LeftRatio);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.title1);
      params = (RelativeLayout.LayoutParams) text.getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.leftMargin = (int) (metrics.widthPixels * Dimens.title1LeftRatio);
      text.setTextSize(metrics.widthPixels * Dimens.smallTextSize / metrics.density);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.title2);
      metrics = Dimens.displayMetrics;
      text.setTextSize(metrics.widthPixels * Dimens.smallTextSize / metrics.density);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.title3);
      metrics = Dimens.displayMetrics;
      text.setTextSize(metrics.widthPixels * Dimens.smallTextSize / metrics.density);
      params = (RelativeLayout.LayoutParams) ((ImageView) ((RelativeLayout) this.entrance).findViewById(R.id.img_qrcode)).getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.qrWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.qrHeightRatio);
      params.topMargin = (int) (metrics.widthPixels * Dimens.qrTopRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.qrLeftRatio);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.text_);
      params = (RelativeLayout.LayoutParams) text.getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.topMargin = (int) (metrics.widthPixels * Dimens.textTopRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.textLeftRatio);
      text.setTextSize(metrics.widthPixels * Dimens.textSize / metrics.density);
      params = (RelativeLayout.LayoutParams) ((RelativeLayout) ((RelativeLayout) this.entrance).findViewById(R.id.countdown)).getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.countdownWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.countdownHeightRatio);
      params.topMargin = (int) (metrics.widthPixels * Dimens.countdownTopRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.countdownLeftRatio);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.uu);
      params = (RelativeLayout.LayoutParams) text.getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.topMargin = (int) (metrics.widthPixels * Dimens.buttonTopRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.buttonLeftRatio);
      text.setTextSize(metrics.widthPixels * Dimens.buttonTextSize / metrics.density);
      // time8 and pay take only the shared button top margin and text size; their left positions
      // come from the layout file.
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.time8);
      params = (RelativeLayout.LayoutParams) text.getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.topMargin = (int) (metrics.widthPixels * Dimens.buttonTopRatio);
      text.setTextSize(metrics.widthPixels * Dimens.buttonTextSize / metrics.density);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.pay);
      params = (RelativeLayout.LayoutParams) text.getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.topMargin = (int) (metrics.widthPixels * Dimens.buttonTopRatio);
      text.setTextSize(metrics.widthPixels * Dimens.buttonTextSize / metrics.density);
      params = (RelativeLayout.LayoutParams) ((RelativeLayout) ((RelativeLayout) this.entrance).findViewById(R.id.or)).getLayoutParams();
      params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.orLeftRatio);
      // line2 gets a bottom margin and line3 below gets a top margin of the same size, so both
      // rules use one set of ratios.
      params = (RelativeLayout.LayoutParams) ((RelativeLayout) this.entrance).findViewById(R.id.line2).getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.lineWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.lineHeightRatio);
      params.bottomMargin = (int) (metrics.widthPixels * Dimens.lineBottomRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.lineLeftRatio);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.or1);
      metrics = Dimens.displayMetrics;
      text.setTextSize(metrics.widthPixels * Dimens.orTextSize / metrics.density);
      params = (RelativeLayout.LayoutParams) ((RelativeLayout) this.entrance).findViewById(R.id.line3).getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.lineWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.lineHeightRatio);
      params.topMargin = (int) (metrics.widthPixels * Dimens.lineBottomRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.lineLeftRatio);
      params = (RelativeLayout.LayoutParams) ((RelativeLayout) ((RelativeLayout) this.entrance).findViewById(R.id.google_play)).getLayoutParams();
      params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.googlePlayLeftRatio);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.title4);
      metrics = Dimens.displayMetrics;
      text.setTextSize(metrics.widthPixels * Dimens.subTitleTextSize / metrics.density);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.title5);
      metrics = Dimens.displayMetrics;
      text.setTextSize(metrics.widthPixels * Dimens.subTitleTextSize / metrics.density);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.title6);
      metrics = Dimens.displayMetrics;
      text.setTextSize(metrics.widthPixels * Dimens.subTitleTextSize / metrics.density);
      params = (RelativeLayout.LayoutParams) ((RelativeLayout) ((RelativeLayout) this.entrance).findViewById(R.id.btn)).getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.btnWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.btnHeightRatio);
      params.topMargin = (int) (metrics.widthPixels * Dimens.btnTopRatio);
      TextView payButton1 = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.pay1);
      params = (RelativeLayout.LayoutParams) payButton1.getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.payWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.payHeightRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.payLeftRatio);
      payButton1.setTextSize(metrics.widthPixels * Dimens.payTextSize / metrics.density);
      payButton1.setOnKeyListener(keyListener);
      payButton1.setOnFocusChangeListener(focusListener);
      // Up, left and right on pay1 point back to itself and down goes to pay2, so D-pad focus
      // cannot leave the first button except downward.
      payButton1.setNextFocusUpId(R.id.pay1);
      payButton1.setNextFocusDownId(R.id.pay2);
      payButton1.setNextFocusLeftId(R.id.pay1);
      payButton1.setNextFocusRightId(R.id.pay1);
      TextView payButton2 = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.pay2);
      params = (RelativeLayout.LayoutParams) payButton2.getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.payWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.payHeightRatio);
      params.topMargin = (int) (metrics.widthPixels * Dimens.pay2TopRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.payLeftRatio);
      payButton2.setTextSize(metrics.widthPixels * Dimens.payTextSize / metrics.density);
      payButton2.setOnKeyListener(keyListener);
      payButton2.setOnFocusChangeListener(focusListener);
      // pay2 mirrors pay1: only up moves focus, back to pay1, so focus stays between the two pay
      // buttons.
      payButton2.setNextFocusUpId(R.id.pay1);
      payButton2.setNextFocusDownId(R.id.pay2);
      payButton2.setNextFocusLeftId(R.id.pay2);
      payButton2.setNextFocusRightId(R.id.pay2);
      text = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.text_1);
      params = (RelativeLayout.LayoutParams) text.getLayoutParams();
      metrics = Dimens.displayMetrics;
      params.width = (int) (metrics.widthPixels * Dimens.text1WidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.text1HeightRatio);
      params.topMargin = (int) (metrics.widthPixels * Dimens.text1TopRatio);
      params.leftMargin = (int) (metrics.widthPixels * Dimens.text1LeftRatio);
      text.setTextSize(metrics.widthPixels * Dimens.text1TextSize / metrics.density);
      // Adds 10 pixels of extra spacing between lines and keeps the line-height multiplier at 1.
      text.setLineSpacing(10.0F, 1.0F);
      // Gives pay1 the initial focus so a remote can act at once; this must come after the focus
      // ids are set.
      payButton1.requestFocus();
   }

   @Override
   public void onAction(Object result) {
      // Forwards the activity and the stored fields to HamiApi.startOrderFlow; the casts need the
      // fields to hold the types written here.
      HamiApi.startOrderFlow((LifecycleActivity) this.activity, (ContentBean) this.entrance, (String) this.actionType, (String) this.popupWindow, (String) this.productId, (String) this.categoryStyle, (String[]) this.categoryId);
   }

   /**
    * Runs the purchase step named by the action code that parseIntent stored, and does nothing
    * when the code is blank or not "2", "3" or "6".
    */
   public void dispatchAction() {
      HamiActivity hamiActivity = (HamiActivity) this.activity;
      // Both static flags are cleared before any check, so they end up false even when no action
      // is dispatched.
      ChannelNavigator.hintsEnabled = false;
      HamiActivity.isSubscribed = false;
      String type = (String) this.actionType;
      if (type != null && !type.isEmpty()) {
         String value = (String) this.actionType;
         int length = value.length();
         int codePoint;

         // The loop stops at the first non-whitespace code point and makes its decision there. A
         // string made only of whitespace runs out the loop and the method returns with nothing
         // done.
         for (int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = value.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
               // The whole string is compared, so a value such as " 3" passes the blank check but
               // matches no code and returns.
               if (!((String) this.actionType).equals("2") && !((String) this.actionType).equals("3") && !((String) this.actionType).equals("6")) {
                  return;
               }

               // The login state decides which codes may run: a logged-in user can use all three
               // codes, and a guest can use only "2".
               boolean loggedIn = HamiApi.isLoggedIn(hamiActivity);
               String action = (String) this.actionType;
               if (loggedIn) {
                  switch (action) {
                  case "2":
                     HamiApi.startPurchaseDialog((HamiActivity) this.activity, null, (String) this.popupWindow, (String) this.categoryStyle, "", "", HamiActivity.instance.pageState);
                     return;
                  case "3":
                     // Action "3" checks and buys the stored productId, with this controller
                     // wrapped as the callback.
                     HamiApi.checkAndPurchase(hamiActivity, (String) this.productId, (String) this.categoryStyle, null, new CallbackDispatcher(this, 7));
                     return;
                  case "6": {
                     String link = (String) this.popupWindow;
                     String category = (String) this.categoryId;
                     TypedWrapper callback = new TypedWrapper(this, 15);
                     // Action "6" is posted only when the activity exists and HamiApi reports it
                     // usable; otherwise it is dropped without a callback.
                     if (hamiActivity != null && HamiApi.isUsable(hamiActivity)) {
                        // A zero delay still defers the runnable to a later turn of the main
                        // handler's queue, after this method returns.
                        HamiApi.mainHandler.postDelayed(new DispatchRunnable2(hamiActivity, link, category, callback, 0), 0L);
                        return;
                     }
                     return;
                  }
                  default:
                     return;
                  }
               }

               // A user who is not logged in reaches here, and only code "2" opens the purchase
               // dialog; "3" and "6" return without doing anything.
               if (action.equals("2")) {
                  HamiApi.startPurchaseDialog((HamiActivity) this.activity, null, (String) this.popupWindow, (String) this.categoryStyle, "", "", HamiActivity.instance.pageState);
                  return;
               }

               return;
            }
         }
      }
   }

   /**
    * Needs actionType to still hold the inflated root from the constructor, since it is cast to
    * RelativeLayout as the content view.
    */
   public void showPopup() {
      // Any exception while creating or showing the window is caught and not rethrown, so
      // popupWindow may be set even though nothing is on screen.
      try {
         View anchor = AppUtils.getRootViewFor((LifecycleActivity) this.activity);
         DisplayMetrics metrics;
         // The window covers the full display and is focusable, so D-pad keys go to the pay
         // buttons rather than to the activity behind it.
         PopupWindow window = new PopupWindow((RelativeLayout) this.actionType, (metrics = Dimens.displayMetrics).widthPixels, metrics.heightPixels, true);
         this.popupWindow = window;
         // The dismiss listener is attached before showing, so a dismissal happening at any point
         // is reported.
         window.setOnDismissListener(new DismissListener(this, 2));
         ((PopupWindow) this.popupWindow).showAtLocation(anchor, 17, 0, 0);
      } catch (Exception e) {
         HamiVideoPlayer player = HamiApi.player;
      }
   }

   // Reads the deep link parameters from the launch intent.
   public boolean parseIntent() {
      // Returns true only when the URI has one of the two accepted prefixes, entrance is
      // "MediaFeeds" or "STB", and actionType is "2", "3" or "6". Any exception, such as a
      // non-HamiActivity host, yields false.
      try {
         Intent intent = ((HamiActivity) this.activity).getIntent();
         if (intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null && !dataString.isEmpty()) {
               int length = dataString.length();
               int codePoint;

               // As in dispatchAction, the loop only tests that the string is not blank; the
               // prefix checks run on the whole string, so leading whitespace makes them fail.
               for (int index = 0; index < length; index += Character.charCount(codePoint)) {
                  codePoint = dataString.codePointAt(index);
                  if (!Character.isWhitespace(codePoint)) {
                     String query;
                     // 28 is the exact length of this web prefix, so the substring is the query
                     // part that follows it.
                     if (dataString.startsWith("https://videoportal.example/")) {
                        query = dataString.substring(28);
                     } else {
                        if (!dataString.startsWith("android-app://hami.androidtv/https/videoportal.example/")) {
                           return false;
                        }

                        // 55 is the exact length of the app-link prefix, so both URI forms produce
                        // the same query text.
                        query = dataString.substring(55);
                     }

                     ArrayMap map = new ArrayMap<>();
                     if (!query.equals("")) {
                        // Splits into key=value pairs. For example, "entrance=STB&actionType=3"
                        // gives {entrance:STB, actionType:3}.
                        String[] pairs = query.split("\\&");

                        for (int pairIndex = 0; pairIndex < pairs.length; pairIndex++) {
                           String[] keyValue = pairs[pairIndex].split("=");
                           // A pair without "=" splits to one element, and "a=b=c" splits to
                           // three, so both are skipped. With a repeated key, the later value
                           // replaces the earlier one.
                           if (keyValue.length == 2) {
                              map.put(keyValue[0], keyValue[1]);
                           }
                        }
                     }

                     String entranceValue = (String) map.get("entrance");
                     // entrance and later actionType are written before they are checked, so a
                     // rejected URI can still leave them changed.
                     this.entrance = entranceValue;
                     if (entranceValue != null && !entranceValue.isEmpty()) {
                        String entranceText = (String) this.entrance;
                        int entranceLength = entranceText.length();
                        int entranceCodePoint;

                        for (int entranceIndex = 0; entranceIndex < entranceLength; entranceIndex += Character.charCount(entranceCodePoint)) {
                           entranceCodePoint = entranceText.codePointAt(entranceIndex);
                           if (!Character.isWhitespace(entranceCodePoint)) {
                              // The match is exact and case-sensitive; any other entrance value
                              // rejects the whole intent.
                              if (!((String) this.entrance).equals("MediaFeeds") && !((String) this.entrance).equals("STB")) {
                                 return false;
                              }

                              String actionValue = (String) map.get("actionType");
                              this.actionType = actionValue;
                              if (actionValue != null && !actionValue.isEmpty()) {
                                 String actionText = (String) this.actionType;
                                 int actionLength = actionText.length();
                                 int actionCodePoint;

                                 for (int actionIndex = 0; actionIndex < actionLength; actionIndex += Character.charCount(actionCodePoint)) {
                                    actionCodePoint = actionText.codePointAt(actionIndex);
                                    if (!Character.isWhitespace(actionCodePoint)) {
                                       if (!((String) this.actionType).equals("2") && !((String) this.actionType).equals("3") && !((String) this.actionType).equals("6")) {
                                          return false;
                                       }

                                       // These four values are optional: a key missing from the
                                       // query stores null, which the dispatch calls then receive.
                                       this.popupWindow = (String) map.get("link");
                                       this.productId = (String) map.get("productId");
                                       this.categoryStyle = (String) map.get("categoryStyle");
                                       this.categoryId = (String) map.get("category_id");
                                       return true;
                                    }
                                 }

                                 return false;
                              }

                              return false;
                           }
                        }

                        return false;
                     }

                     return false;
                  }
               }

               // Reached when the data string is present but made only of whitespace.
               return false;
            }
         }

         // Reached when there is no intent or no data string.
         return false;
      } catch (Exception e) {
         HamiVideoPlayer player = HamiApi.player;
         return false;
      }
   }

   /**
    * Needs entrance to hold the container view from the constructor; if no title view is found
    * there, the call changes nothing.
    */
   public void setTitle(String title) {
      TextView titleView = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.title);
      if (titleView != null) {
         titleView.setText(title);
      }
   }

   /**
    * Leaves every field null; parseIntent can then fill them with strings for dispatchAction to
    * read.
    */
   public BillingPopupController() {
   }
}
