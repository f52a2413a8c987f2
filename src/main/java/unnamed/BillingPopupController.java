package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.google.common.collect.ImmutableList;
import com.google.firebase.installations.local.PersistedInstallation;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Each method casts the shared Object fields to the type it needs, so a field's content depends on
 * which path filled it; check the casts before reusing one.
 */
public final class BillingPopupController implements CueParser, ActionListener, ValueProvider, ResultCallback4 {
   public static final byte[] LEVELS_2BIT_DEFAULT = {0, 7, 8, 15};
   public static final byte[] LEVELS_2BIT_PALETTE = {0, 119, -120, -1};
   public static final byte[] LEVELS_4BIT_PALETTE = {0, 17, 34, 51, 68, 85, 102, 119, -120, -103, -86, -69, -52, -35, -18, -1};
   public Object popupWindow;
   public Object productId;
   public Object activity;
   public Object categoryStyle;
   public Object categoryId;
   public Object actionType;
   public Object entrance;

   /**
    * Inflates the billing popup and sizes every part from the screen width, heights included, so
    * proportions hold on any aspect ratio. Here actionType holds the inflated root and entrance
    * the popup panel; showPopup and setTitle read them back.
    */
   public BillingPopupController(LifecycleActivity activity, BillingInfo billingInfo, Object categoryId) {
      FocusKeyListener keyListener = new FocusKeyListener(this, 7);
      FocusStyleListener focusListener = new FocusStyleListener(2);
      this.activity = activity;
      this.categoryStyle = billingInfo;
      this.categoryId = categoryId;
      View root = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.popup_google_billing, null);
      this.actionType = root;
      View popup = (RelativeLayout) root.findViewById(R.id.googlebillingpopup);
      this.entrance = popup;
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popup.getLayoutParams();
      DisplayMetrics metrics = Dimens.displayMetrics;
      // Example: a ratio of 0.5 on a 1920-pixel-wide screen gives 960 pixels.
      params.width = (int) (metrics.widthPixels * Dimens.popupWidthRatio);
      params.height = (int) (metrics.widthPixels * Dimens.popupHeightRatio);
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
      // setTextSize takes scaled pixels, so the pixel size is divided by density. Example: 1920 x
      // 0.02 = 38.4 px, over density 2 gives 19.2.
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
      // Focus targets keep the D-pad on the two buttons: pay1 moves only down to pay2, pay2 only
      // up to pay1, and every other direction stays put.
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
      // Adds 10 pixels between lines with a multiplier of 1.
      text.setLineSpacing(10.0F, 1.0F);
      // Runs last so the popup opens with pay1 focused.
      payButton1.requestFocus();
   }

   /**
    * Reads length entries of bitsPerEntry bits each; the byte cast keeps the low eight bits.
    */
   public static byte[] buildClutMapTable(int length, int bitsPerEntry, BitReader reader) {
      byte[] table = new byte[length];

      for (int index = 0; index < length; index++) {
         table[index] = (byte) reader.readBits(bitsPerEntry);
      }

      return table;
   }

   /**
    * Default 4-bit CLUT: entry 0 is transparent; in 1..7 bits 0, 1 and 2 turn red, green and blue
    * fully on; 8..15 repeat that at level 127. Example: index 9 gives 0xFF7F0000.
    */
   public static int[] generateDefault4BitClutEntries() {
      int[] entries = new int[16];
      entries[0] = 0;

      for (int index = 1; index < 16; index++) {
         if (index < 8) {
            entries[index] = getColor(255, (index & 1) != 0 ? 255 : 0, (index & 2) != 0 ? 255 : 0, (index & 4) != 0 ? 255 : 0);
         } else {
            int blue = 127;
            int red = (index & 1) != 0 ? 127 : 0;
            int green = (index & 2) != 0 ? 127 : 0;
            if ((index & 4) == 0) {
               blue = 0;
            }

            entries[index] = getColor(255, red, green, blue);
         }
      }

      return entries;
   }

   /**
    * Default 8-bit CLUT. Indexes below 8 use alpha 63 with channels fully on or off. Above that,
    * bits 3 and 7 pick one of four schemes; bits 0..2 add the low step and bits 4..6 the high step
    * of red, green and blue. Example: 0x11 has neither bit 3 nor 7, so red is 85 + 170 = 255 at
    * alpha 255.
    */
   public static int[] generateDefault8BitClutEntries() {
      int[] entries = new int[256];
      entries[0] = 0;

      for (int index = 0; index < 256; index++) {
         if (index < 8) {
            entries[index] = getColor(63, (index & 1) != 0 ? 255 : 0, (index & 2) != 0 ? 255 : 0, (index & 4) != 0 ? 255 : 0);
         } else {
            switch (index & 0x88) {
            case 0:
               entries[index] = getColor(255,
                     ((index & 1) != 0 ? 85 : 0) + ((index & 0x10) != 0 ? 170 : 0),
                     ((index & 2) != 0 ? 85 : 0) + ((index & 0x20) != 0 ? 170 : 0),
                     ((index & 4) != 0 ? 85 : 0) + ((index & 0x40) != 0 ? 170 : 0));
               break;
            case 8:
               // Bit 3 only: the same levels at alpha 127.
               entries[index] = getColor(127,
                     ((index & 1) != 0 ? 85 : 0) + ((index & 0x10) != 0 ? 170 : 0),
                     ((index & 2) != 0 ? 85 : 0) + ((index & 0x20) != 0 ? 170 : 0),
                     ((index & 4) != 0 ? 85 : 0) + ((index & 0x40) != 0 ? 170 : 0));
               break;
            case 128:
               // Bit 7 only: levels start at 127 and reach 127 + 43 + 85 = 255.
               entries[index] = getColor(255,
                     ((index & 1) != 0 ? 43 : 0) + 127 + ((index & 0x10) != 0 ? 85 : 0),
                     ((index & 2) != 0 ? 43 : 0) + 127 + ((index & 0x20) != 0 ? 85 : 0),
                     ((index & 4) != 0 ? 43 : 0) + 127 + ((index & 0x40) != 0 ? 85 : 0));
               break;
            case 136:
               // Both bits: darker levels, at most 43 + 85 = 128.
               entries[index] = getColor(255,
                     ((index & 1) != 0 ? 43 : 0) + ((index & 0x10) != 0 ? 85 : 0),
                     ((index & 2) != 0 ? 43 : 0) + ((index & 0x20) != 0 ? 85 : 0),
                     ((index & 4) != 0 ? 43 : 0) + ((index & 0x40) != 0 ? 85 : 0));
               break;
            default:
               break;
            }
         }
      }

      return entries;
   }

   /**
    * Packs ARGB with alpha in the top byte. Example: (255, 255, 0, 0) gives 0xFFFF0000. Inputs
    * outside 0..255 spill into the neighbouring channel.
    */
   public static int getColor(int alpha, int red, int green, int blue) {
      return alpha << 24 | red << 16 | green << 8 | blue;
   }

   /**
    * Walks a pixel-data sub-block, drawing one-pixel-high runs from (horizontalAddress,
    * verticalAddress). With a null paint nothing is drawn but the data is still consumed, so
    * columns and lines stay in step. Map tables received here apply only to later code strings of
    * the same block.
    */
   public static void paintPixelDataSubBlock(byte[] data, int[] clutEntries, int regionDepth, int horizontalAddress, int verticalAddress, Paint paint, Canvas canvas) {
      BitReader reader = new BitReader(data, data.length);
      int column = horizontalAddress;
      int line = verticalAddress;
      byte[] clutMapTable2To8 = null;
      byte[] clutMapTable4To8 = null;
      byte[] clutMapTable2To4 = null;

      while (reader.bitsLeft() != 0) {
         int dataType = reader.readBits(8);
         switch (dataType) {
         case 16: {
            // 2-bit/pixel code string
            byte[] clutMapTable;
            // Depth 3 is an 8-bit region and 2 a 4-bit one; 2-bit codes there are widened through
            // a map table, the received one or the default. In a 2-bit region codes index the
            // table directly.
            if (regionDepth == 3) {
               clutMapTable = clutMapTable2To8 == null ? LEVELS_2BIT_PALETTE : clutMapTable2To8;
            } else if (regionDepth == 2) {
               clutMapTable = clutMapTable2To4 == null ? LEVELS_2BIT_DEFAULT : clutMapTable2To4;
            } else {
               clutMapTable = null;
            }

            boolean endOfPixelCodeString = false;
            // Code forms: non-zero 2 bits is one pixel; 00 1 is 3..10 pixels of a 2-bit colour; 00
            // 0 1 is one pixel of colour 0; 00 0 0 then 2 bits: 00 ends the string, 01 is two
            // pixels of colour 0, 10 is 12..27 pixels and 11 is 29..284 pixels, each followed by a
            // colour.
            do {
               int clutIndex = reader.readBits(2);
               int runLength;
               if (clutIndex != 0) {
                  runLength = 1;
               } else if (reader.readBit()) {
                  runLength = reader.readBits(3) + 3;
                  clutIndex = reader.readBits(2);
               } else if (!reader.readBit()) {
                  int code = reader.readBits(2);
                  if (code != 0) {
                     if (code == 1) {
                        runLength = 2;
                        clutIndex = 0;
                     } else if (code == 2) {
                        runLength = reader.readBits(4) + 12;
                        clutIndex = reader.readBits(2);
                     } else if (code == 3) {
                        runLength = reader.readBits(8) + 29;
                        clutIndex = reader.readBits(2);
                     } else {
                        clutIndex = 0;
                        runLength = 0;
                     }
                  } else {
                     endOfPixelCodeString = true;
                     clutIndex = 0;
                     runLength = 0;
                  }
               } else {
                  runLength = 1;
                  clutIndex = 0;
               }

               if (runLength != 0 && paint != null) {
                  if (clutMapTable != null) {
                     // Map entries are signed bytes; masking yields an index in 0..255.
                     clutIndex = clutMapTable[clutIndex] & 0xFF;
                  }

                  paint.setColor(clutEntries[clutIndex]);
                  canvas.drawRect(column, line, column + runLength, line + 1, paint);
               }

               // The column advances even when nothing is drawn, keeping later runs in place.
               column += runLength;
            } while (!endOfPixelCodeString);

            // Code strings end on a byte boundary; the padding bits are discarded here.
            reader.byteAlign();
            break;
         }
         case 17: {
            // 4-bit/pixel code string
            byte[] clutMapTable;
            // Only an 8-bit region maps 4-bit codes. Otherwise they index the table directly, and
            // the length check below skips indexes the table does not hold.
            if (regionDepth == 3) {
               clutMapTable = clutMapTable4To8 == null ? LEVELS_4BIT_PALETTE : clutMapTable4To8;
            } else {
               clutMapTable = null;
            }

            boolean endOfPixelCodeString = false;
            // Code forms: non-zero 4 bits is one pixel; 0000 0 then 3 bits: 000 ends the string,
            // else 3..9 pixels of colour 0; 0000 10 is 4..7 pixels of a 4-bit colour; 0000 11 then
            // 2 bits: 00 is one and 01 two pixels of colour 0, 10 is 9..24 pixels and 11 is
            // 25..280 pixels of a colour.
            do {
               int clutIndex = reader.readBits(4);
               int runLength;
               if (clutIndex != 0) {
                  runLength = 1;
               } else if (reader.readBit()) {
                  if (!reader.readBit()) {
                     runLength = reader.readBits(2) + 4;
                     clutIndex = reader.readBits(4);
                  } else {
                     int code = reader.readBits(2);
                     if (code == 0) {
                        runLength = 1;
                        clutIndex = 0;
                     } else if (code == 1) {
                        runLength = 2;
                        clutIndex = 0;
                     } else if (code != 2) {
                        if (code != 3) {
                           runLength = 0;
                           clutIndex = 0;
                        } else {
                           runLength = reader.readBits(8) + 25;
                           clutIndex = reader.readBits(4);
                        }
                     } else {
                        runLength = reader.readBits(4) + 9;
                        clutIndex = reader.readBits(4);
                     }
                  }
               } else {
                  runLength = reader.readBits(3);
                  if (runLength != 0) {
                     runLength += 2;
                  } else {
                     endOfPixelCodeString = true;
                     runLength = 0;
                  }

                  clutIndex = 0;
               }

               if (runLength != 0 && paint != null) {
                  if (clutMapTable != null) {
                     clutIndex = clutMapTable[clutIndex] & 0xFF;
                  }

                  if (clutIndex < clutEntries.length) {
                     paint.setColor(clutEntries[clutIndex]);
                     canvas.drawRect(column, line, column + runLength, line + 1, paint);
                  }
               }

               column += runLength;
            } while (!endOfPixelCodeString);

            reader.byteAlign();
            break;
         }
         case 18: {
            // 8-bit/pixel code string
            boolean endOfPixelCodeString = false;
            // Code forms: a non-zero byte is one pixel; 0x00 then flag 0 and 7 bits: zero ends the
            // string, else 1..127 pixels of colour 0; flag 1 adds a 7-bit run and an 8-bit colour.
            // Every form is a whole number of bytes, so no alignment follows this loop.
            do {
               int clutIndex = reader.readBits(8);
               int runLength;
               if (clutIndex != 0) {
                  runLength = 1;
               } else if (!reader.readBit()) {
                  runLength = reader.readBits(7);
                  if (runLength != 0) {
                     clutIndex = 0;
                  } else {
                     endOfPixelCodeString = true;
                     clutIndex = 0;
                     runLength = 0;
                  }
               } else {
                  runLength = reader.readBits(7);
                  clutIndex = reader.readBits(8);
               }

               // 8-bit codes are never mapped.
               if (runLength != 0 && paint != null && clutIndex < clutEntries.length) {
                  paint.setColor(clutEntries[clutIndex]);
                  canvas.drawRect(column, line, column + runLength, line + 1, paint);
               }

               column += runLength;
            } while (!endOfPixelCodeString);
            break;
         }
         // Map tables: 32 maps 2-bit to 4-bit codes, 33 maps 2-bit to 8-bit, 34 maps 4-bit to
         // 8-bit.
         case 32:
            clutMapTable2To4 = buildClutMapTable(4, 4, reader);
            break;
         case 33:
            clutMapTable2To8 = buildClutMapTable(4, 8, reader);
            break;
         case 34:
            clutMapTable4To8 = buildClutMapTable(16, 8, reader);
            break;
         case 240:
            // end of object line: fields are interlaced, so skip one line
            line += 2;
            column = horizontalAddress;
            break;
         default:
            break;
         }
      }
   }

   /**
    * Parses a CLUT definition segment. The length includes the id and version byte, hence minus
    * two. Entries start from the default tables, so entries not redefined keep their defaults.
    */
   public static Clut parseClut(BitReader reader, int length) {
      int clutId = reader.readBits(8);
      reader.skipBits(8);
      int remainingLength = length - 2;
      int[] clutEntries2Bit = {0, -1, -16777216, -8421505};
      int[] clutEntries4Bit = generateDefault4BitClutEntries();
      int[] clutEntries8Bit = generateDefault8BitClutEntries();

      while (remainingLength > 0) {
         int entryId = reader.readBits(8);
         int entryFlags = reader.readBits(8);
         // Flag 0x80 selects the 2-bit table, else 0x40 the 4-bit table, else the 8-bit table;
         // each entry updates only one table.
         int[] clutEntries = (entryFlags & 0x80) != 0 ? clutEntries2Bit : (entryFlags & 0x40) != 0 ? clutEntries4Bit : clutEntries8Bit;
         int y;
         int cr;
         int cb;
         int t;
         // Bit 0 set: four 8-bit values, six bytes with id and flags. Clear: packed 6/4/4/2 bits,
         // four bytes, widened by shifting left, so a 6-bit Y of 63 becomes 252.
         if ((entryFlags & 1) != 0) {
            y = reader.readBits(8);
            cr = reader.readBits(8);
            cb = reader.readBits(8);
            t = reader.readBits(8);
            remainingLength -= 6;
         } else {
            y = reader.readBits(6) << 2;
            cr = reader.readBits(4) << 4;
            cb = reader.readBits(4) << 4;
            t = reader.readBits(2) << 6;
            remainingLength -= 4;
         }

         // Y of zero marks a fully transparent entry: T is forced to 255, which gives alpha 0
         // below.
         if (y == 0) {
            cr = 0;
            cb = 0;
            t = 255;
         }

         // YCrCb to RGB
         double luma = y;
         cr -= 128;
         double chromaRed = cr;
         cb -= 128;
         double chromaBlue = cb;
         // Cr and Cb are centred on 128 first. Example: Y, Cr and Cb all 128 give grey 128 on
         // every channel. Each channel is clamped to 0..255.
         int green = (int) (luma - 0.34414 * chromaBlue - chromaRed * 0.71414);
         int blue = (int) (chromaBlue * 1.772 + luma);
         // Entry ids past the table size are read and discarded.
         if (entryId < clutEntries.length) {
            // Alpha is 255 minus T. The byte cast sign-extends values above 127, but the shift by
            // 24 keeps only the low eight bits, so T 0 still gives alpha 0xFF.
            clutEntries[entryId] = getColor((byte) (255 - (t & 0xff)), MediaUtil.constrainValue((int) (1.402 * chromaRed + luma), 0, 255),
                  MediaUtil.constrainValue(green, 0, 255), MediaUtil.constrainValue(blue, 0, 255));
         }
      }

      return new Clut(clutId, clutEntries2Bit, clutEntries4Bit, clutEntries8Bit);
   }

   /**
    * Parses an object data segment; the skipped bits are a 4-bit version and a reserved bit.
    */
   public static ObjectData parseObjectData(BitReader reader) {
      int objectId = reader.readBits(16);
      reader.skipBits(4);
      int objectCodingMethod = reader.readBits(2);
      boolean nonModifyingColorFlag = reader.readBit();
      reader.skipBits(1);
      byte[] topFieldData = MediaUtil.EMPTY_BYTE_ARRAY;
      byte[] bottomFieldData;
      // Coding method 1 carries character codes: the 8-bit count of 16-bit codes is skipped and
      // both fields stay empty.
      if (objectCodingMethod == 1) {
         reader.skipBits(reader.readBits(8) * 16);
         bottomFieldData = topFieldData;
      } else if (objectCodingMethod == 0) {
         int topFieldDataLength = reader.readBits(16);
         int bottomFieldDataLength = reader.readBits(16);
         if (topFieldDataLength > 0) {
            topFieldData = new byte[topFieldDataLength];
            reader.readBytes(topFieldDataLength, topFieldData);
         }

         // A bottom field length of zero means the bottom field repeats the top field's data.
         if (bottomFieldDataLength > 0) {
            bottomFieldData = new byte[bottomFieldDataLength];
            reader.readBytes(bottomFieldDataLength, bottomFieldData);
         } else {
            bottomFieldData = topFieldData;
         }
      } else {
         // Any other coding method yields empty fields, so the object draws nothing.
         bottomFieldData = topFieldData;
      }

      return new ObjectData(objectId, nonModifyingColorFlag, topFieldData, bottomFieldData);
   }

   @Override
   public void launchPurchase(Object result) {
      HamiApi.startOrderFlow((LifecycleActivity) this.activity, (ContentBean) this.entrance, (String) this.actionType, (String) this.popupWindow, (String) this.productId, (String) this.categoryStyle, (String[]) this.categoryId);
   }

   /**
    * Sets the pin from activity and rating 3 on the fragment held in categoryId, resets the five
    * controls, shows the pin label and a toast. A failure is printed and skips the remaining
    * steps.
    */
   @Override
   public void showSetupComplete(Object result) {
      UserProfileEditFragment fragment = (UserProfileEditFragment) this.categoryId;

      try {
         fragment.fakePin = (String) this.activity;
         fragment.ratingLevel = 3;
         fragment.fakeRating = "3";
         ((Button) this.actionType).setBackgroundResource(R.drawable.radio_btn_default);
         ((Button) this.popupWindow).setBackgroundResource(R.drawable.radio_btn_default);
         ((ImageView) this.productId).setBackgroundResource(R.drawable.ratefree_default);
         ((ImageView) this.categoryStyle).setBackgroundResource(R.drawable.rate6_default);
         ((View) this.entrance).setBackgroundColor(Color.parseColor("#6b6b6b"));
         fragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(0);
         ToastHelper.makeText(0, fragment.getContext(), "設定完成").show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Acts on the action parsed by parseIntent. Both static flags are cleared first, even when the
    * action is blank or rejected.
    */
   public void dispatchAction() {
      HamiActivity hamiActivity = (HamiActivity) this.activity;
      ChannelNavigator.hintsEnabled = false;
      HamiActivity.isSubscribed = false;
      String type = (String) this.actionType;
      if (type != null && !type.isEmpty()) {
         String value = (String) this.actionType;
         int length = value.length();
         int codePoint;

         for (int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = value.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
               if (!((String) this.actionType).equals("2") && !((String) this.actionType).equals("3") && !((String) this.actionType).equals("6")) {
                  return;
               }

               boolean loggedIn = HamiApi.isLoggedIn(hamiActivity);
               String action = (String) this.actionType;
               // Logged in, each action runs its own flow; logged out, only action 2 opens the
               // purchase dialog and 3 and 6 do nothing.
               if (loggedIn) {
                  switch (action) {
                  case "2":
                     HamiApi.startPurchaseDialog((HamiActivity) this.activity, null, (String) this.popupWindow, (String) this.categoryStyle, "", "", HamiActivity.instance.pageState);
                     return;
                  case "3":
                     HamiApi.checkAndPurchase(hamiActivity, (String) this.productId, (String) this.categoryStyle, null, new CallbackDispatcher(this, 7));
                     return;
                  case "6": {
                     String link = (String) this.popupWindow;
                     String category = (String) this.categoryId;
                     TypedWrapper callback = new TypedWrapper(this, 15);
                     // Action 6 is posted to the main handler only while the activity is active;
                     // otherwise it is dropped.
                     if (hamiActivity != null && AtomicHelper3.isActive(hamiActivity)) {
                        HamiApi.mainHandler.postDelayed(new DispatchRunnable2(hamiActivity, link, category, callback, 0), 0L);
                        return;
                     }
                     return;
                  }
                  default:
                     return;
                  }
               }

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
    * Collects the names of absent required fields, each with a leading space, e.g. " expiresInSecs
    * tokenCreationEpochInSecs". The registrationStatus check comes first because it sets the
    * initial string.
    */
   public InstallationEntry build() {
      String missing;
      if ((PersistedInstallation.RegistrationStatus) this.entrance == null) {
         missing = " registrationStatus";
      } else {
         missing = "";
      }

      if ((Long) this.productId == null) {
         missing = missing.concat(" expiresInSecs");
      }

      if ((Long) this.categoryStyle == null) {
         missing = missing.concat(" tokenCreationEpochInSecs");
      }

      if (missing.isEmpty()) {
         return new InstallationEntry((String) this.activity, (PersistedInstallation.RegistrationStatus) this.entrance, (String) this.actionType, (String) this.popupWindow, (Long) this.productId, (Long) this.categoryStyle, (String) this.categoryId);
      }

      // Returns null only if the fail call returns.
      Diagnostics.fail("Missing required properties:".concat(missing));
      return null;
   }

   /**
    * Shows the root held in actionType in a focusable window covering the whole screen, centred
    * (gravity 17 is CENTER) on the activity's root view. Any failure leaves the popup unshown
    * without an error.
    */
   public void showPopup() {
      try {
         View anchor = AppUtils.getRootViewFor((LifecycleActivity) this.activity);
         DisplayMetrics metrics;
         PopupWindow window = new PopupWindow((RelativeLayout) this.actionType, (metrics = Dimens.displayMetrics).widthPixels, metrics.heightPixels, true);
         this.popupWindow = window;
         window.setOnDismissListener(new DismissListener(this, 2));
         ((PopupWindow) this.popupWindow).showAtLocation(anchor, 17, 0, 0);
      } catch (Exception e) {
         PlayerInstance playerInstance = HamiApi.playerInstance;
      }
   }

   // Reads the deep link parameters from the launch intent.
   public boolean parseIntent() {
      try {
         Intent intent = ((HamiActivity) this.activity).getIntent();
         if (intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null && !dataString.isEmpty()) {
               int length = dataString.length();
               int codePoint;

               // The loop returns on the first non-whitespace character, so it only rejects blank
               // data; an all-whitespace string falls out and returns false.
               for (int index = 0; index < length; index += Character.charCount(codePoint)) {
                  codePoint = dataString.codePointAt(index);
                  if (!Character.isWhitespace(codePoint)) {
                     String query;
                     if (dataString.startsWith("https://videoportal.example/")) {
                        // The substring offsets 28 and 55 equal the lengths of the two accepted
                        // prefixes and must change with them.
                        query = dataString.substring(28);
                     } else {
                        if (!dataString.startsWith("android-app://hami.androidtv/https/videoportal.example/")) {
                           return false;
                        }

                        query = dataString.substring(55);
                     }

                     ArrayMap map = new ArrayMap<>();
                     if (!query.equals("")) {
                        // Pairs split on '&' and '='. A pair without exactly one '=' is dropped,
                        // as is "key=" because split drops the trailing empty string. Values are
                        // not URL-decoded, and a repeated key keeps its last value.
                        String[] pairs = query.split("\\&");

                        for (int pairIndex = 0; pairIndex < pairs.length; pairIndex++) {
                           String[] keyValue = pairs[pairIndex].split("=");
                           if (keyValue.length == 2) {
                              map.put(keyValue[0], keyValue[1]);
                           }
                        }
                     }

                     String entranceValue = (String) map.get("entrance");
                     // Fields are overwritten before validation, so a rejected link still leaves
                     // them changed.
                     this.entrance = entranceValue;
                     if (entranceValue != null && !entranceValue.isEmpty()) {
                        String entranceText = (String) this.entrance;
                        int entranceLength = entranceText.length();
                        int entranceCodePoint;

                        for (int entranceIndex = 0; entranceIndex < entranceLength; entranceIndex += Character.charCount(entranceCodePoint)) {
                           entranceCodePoint = entranceText.codePointAt(entranceIndex);
                           if (!Character.isWhitespace(entranceCodePoint)) {
                              // Entrance must be exactly MediaFeeds or STB and actionType exactly
                              // 2, 3 or 6; surrounding spaces fail the match.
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

                                       // Absent optional parameters are stored as null.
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

               return false;
            }
         }

         return false;
      } catch (Exception e) {
         PlayerInstance playerInstance = HamiApi.playerInstance;
         return false;
      }
   }

   /**
    * Builds a new LeftMenuController on every call, pulling each dependency from its provider at
    * that moment; the two RetryPolicy objects are also new each time.
    */
   @Override
   public Object get() {
      Context context = (Context) ((ValueProvider) this.activity).get();
      ItemProvider itemProvider = (ItemProvider) ((ValueProvider) this.entrance).get();
      TaskQueue taskQueue = (TaskQueue) ((ValueProvider) this.actionType).get();
      TaggedHolder taggedHolder = (TaggedHolder) ((TaggedHolder) this.popupWindow).get();
      Executor executor = (Executor) ((ValueProvider) this.productId).get();
      TaskQueue secondTaskQueue = (TaskQueue) ((ValueProvider) this.categoryStyle).get();
      RetryPolicy retryPolicy = new RetryPolicy(5);
      RetryPolicy noRetryPolicy = new RetryPolicy(0);
      TaskQueue thirdTaskQueue = (TaskQueue) ((ValueProvider) this.categoryId).get();
      return new LeftMenuController(context, itemProvider, taskQueue, taggedHolder, executor, secondTaskQueue, retryPolicy, noRetryPolicy, thirdTaskQueue);
   }

   @Override
   public void onReleased(Object result) {
   }

   /**
    * Decodes DVB subtitle segments in data[offset, offset + length) into the state held in
    * categoryStyle, then renders the current page as one bitmap cue per region. Decoded segments
    * persist across calls until reset or a new page state clears them.
    */
   @Override
   public void decodeSubtitle(byte[] data, int offset, int length, TimeInfo timeInfo, CueConsumer output) {
      // The limit is offset + length, so reading stops at the end of this sample, not the end of
      // the array.
      BitReader reader = new BitReader(data, offset + length);
      reader.setPosition(offset);
      Paint fillRegionPaint = (Paint) this.entrance;
      Canvas canvas = (Canvas) this.actionType;
      DvbDecoderState state = (DvbDecoderState) this.categoryStyle;
      SparseArray ancillaryCluts = state.ancillaryCluts;
      SparseArray ancillaryObjects = state.ancillaryObjects;
      int ancillaryPageId = state.ancillaryPageId;
      SparseArray regionCompositions = state.regionCompositions;
      SparseArray cluts = state.cluts;
      SparseArray objects = state.objects;
      int subtitlePageId = state.subtitlePageId;

      // every segment starts with the sync byte 0x0F
      while (reader.bitsLeft() >= 48 && reader.readBits(8) == 15) {
         int segmentType = reader.readBits(8);
         int pageId = reader.readBits(16);
         int dataFieldLength = reader.readBits(16);
         // Byte offset where this segment's data field ends. The skip at the bottom of the loop
         // always returns here, whatever the handler read, so a partly parsed or ignored segment
         // cannot shift the next header.
         int dataFieldLimit = reader.getBytePosition() + dataFieldLength;
         // A declared length larger than what remains drops the rest of the buffer instead of
         // reading past it.
         if (dataFieldLength * 8 > reader.bitsLeft()) {
            BuildChecks.warn("DvbParser", "Data field length exceeds limit");
            reader.skipBits(reader.bitsLeft());
         } else {
            switch (segmentType) {
            case 16:
               if (pageId == subtitlePageId) {
                  PageComposition current = state.pageComposition;
                  reader.readBits(8);
                  int version = reader.readBits(4);
                  int pageState = reader.readBits(2);
                  reader.skipBits(2);
                  // Two header bytes are consumed; each region entry after them is six bytes (id,
                  // reserved byte, 16-bit x, 16-bit y).
                  dataFieldLength -= 2;
                  SparseArray regions = new SparseArray<>();

                  for (; dataFieldLength > 0; dataFieldLength -= 6) {
                     int regionId = reader.readBits(8);
                     reader.skipBits(8);
                     int horizontalAddress = reader.readBits(16);
                     int verticalAddress = reader.readBits(16);
                     regions.put(regionId, new PageRegion(horizontalAddress, verticalAddress));
                  }

                  PageComposition composition = new PageComposition(version, pageState, regions);
                  // Any non-zero page state starts a new page: the composition is replaced and the
                  // page's regions, CLUTs and objects are dropped. Ancillary CLUTs and objects are
                  // kept.
                  if (pageState != 0) {
                     state.pageComposition = composition;
                     regionCompositions.clear();
                     cluts.clear();
                     objects.clear();
                     break;
                  }

                  // State 0 only updates an existing page, and only on a new version. With no
                  // current page it is ignored, so decoding waits for a non-zero state.
                  if (current != null && current.version != version) {
                     state.pageComposition = composition;
                  }
               }
               break;
            case 17: {
               PageComposition current = state.pageComposition;
               // Region segments are dropped until a page composition exists.
               if (pageId == subtitlePageId && current != null) {
                  int regionId = reader.readBits(8);
                  reader.skipBits(4);
                  boolean fillFlag = reader.readBit();
                  reader.skipBits(3);
                  int width = reader.readBits(16);
                  int height = reader.readBits(16);
                  reader.readBits(3);
                  int depth = reader.readBits(3);
                  reader.skipBits(2);
                  int clutId = reader.readBits(8);
                  int pixelCode8Bit = reader.readBits(8);
                  int pixelCode4Bit = reader.readBits(4);
                  int pixelCode2Bit = reader.readBits(2);
                  reader.skipBits(2);
                  // Ten header bytes are consumed. Objects follow at six bytes each, or eight when
                  // the object type is 1 or 2 because two extra pixel-code bytes follow.
                  dataFieldLength -= 10;
                  SparseArray regionObjects = new SparseArray<>();
                  int remainingLength;

                  for (; dataFieldLength > 0; dataFieldLength = remainingLength) {
                     int objectId = reader.readBits(16);
                     int objectType = reader.readBits(2);
                     reader.readBits(2);
                     int horizontalPosition = reader.readBits(12);
                     reader.skipBits(4);
                     int verticalPosition = reader.readBits(12);
                     remainingLength = dataFieldLength - 6;
                     if (objectType == 1 || objectType == 2) {
                        reader.readBits(8);
                        reader.readBits(8);
                        remainingLength = dataFieldLength - 8;
                     }

                     regionObjects.put(objectId, new RegionObject(horizontalPosition, verticalPosition));
                  }

                  RegionComposition regionComposition = new RegionComposition(regionId, fillFlag, width, height, depth, clutId, pixelCode8Bit, pixelCode4Bit, pixelCode2Bit, regionObjects);
                  // In state 0 the objects of the earlier version of this region carry over. They
                  // are written after the new list, so for an id present in both, the earlier
                  // position wins.
                  if (current.state == 0) {
                     RegionComposition previous = (RegionComposition) regionCompositions.get(regionId);
                     if (previous != null) {
                        SparseArray previousObjects = previous.regionObjects;

                        for (int index = 0; index < previousObjects.size(); index++) {
                           int objectId = previousObjects.keyAt(index);
                           RegionObject regionObject = (RegionObject) previousObjects.valueAt(index);
                           regionComposition.regionObjects.put(objectId, regionObject);
                        }
                     }
                  }

                  regionCompositions.put(regionComposition.id, regionComposition);
               }
               break;
            }
            // CLUTs and objects for the subtitle page and the ancillary page go to separate maps;
            // segments for any other page are skipped.
            case 18:
               if (pageId == subtitlePageId) {
                  Clut clut = parseClut(reader, dataFieldLength);
                  cluts.put(clut.id, clut);
                  break;
               }

               if (pageId == ancillaryPageId) {
                  Clut clut = parseClut(reader, dataFieldLength);
                  ancillaryCluts.put(clut.id, clut);
               }
               break;
            case 19:
               if (pageId == subtitlePageId) {
                  ObjectData objectData = parseObjectData(reader);
                  objects.put(objectData.id, objectData);
                  break;
               }

               if (pageId == ancillaryPageId) {
                  ObjectData objectData = parseObjectData(reader);
                  ancillaryObjects.put(objectData.id, objectData);
               }
               break;
            // Without a display window the window is the whole display, from 0 to the stored width
            // and height.
            case 20:
               if (pageId == subtitlePageId) {
                  reader.skipBits(4);
                  boolean displayWindowFlag = reader.readBit();
                  reader.skipBits(3);
                  int width = reader.readBits(16);
                  int height = reader.readBits(16);
                  int horizontalPositionMaximum;
                  int verticalPositionMaximum;
                  int verticalPositionMinimum;
                  int horizontalPositionMinimum;
                  if (displayWindowFlag) {
                     horizontalPositionMinimum = reader.readBits(16);
                     horizontalPositionMaximum = reader.readBits(16);
                     verticalPositionMinimum = reader.readBits(16);
                     verticalPositionMaximum = reader.readBits(16);
                  } else {
                     horizontalPositionMaximum = width;
                     verticalPositionMaximum = height;
                     horizontalPositionMinimum = 0;
                     verticalPositionMinimum = 0;
                  }

                  state.displayDefinition = new DisplayDefinition(width, height, horizontalPositionMinimum, horizontalPositionMaximum, verticalPositionMinimum, verticalPositionMaximum);
               }
               break;
            default:
               break;
            }

            reader.skipBytes(dataFieldLimit - reader.getBytePosition());
         }
      }

      PageComposition pageComposition = state.pageComposition;
      SubtitleOutput result;
      // With no page yet an empty cue list is still sent.
      if (pageComposition == null) {
         result = new SubtitleOutput(-9223372036854775807L, -9223372036854775807L, ImmutableList.of());
      } else {
         DisplayDefinition displayDefinition = state.displayDefinition;
         if (displayDefinition == null) {
            // No display definition seen: falls back to the default held in popupWindow.
            displayDefinition = (DisplayDefinition) this.popupWindow;
         }

         int displayHeight = displayDefinition.height;
         int displayWidth = displayDefinition.width;
         Bitmap bitmap = (Bitmap) this.categoryId;
         // The bitmap is one pixel larger than the stored width and height, e.g. 719 x 575 gives
         // 720 x 576. It is rebuilt and the canvas rebound only when that size changes.
         if (bitmap == null || displayWidth + 1 != bitmap.getWidth() || displayHeight + 1 != ((Bitmap) this.categoryId).getHeight()) {
            Bitmap newBitmap = Bitmap.createBitmap(displayWidth + 1, displayHeight + 1, Bitmap.Config.ARGB_8888);
            this.categoryId = newBitmap;
            canvas.setBitmap(newBitmap);
         }

         ArrayList cues = new ArrayList<>();
         SparseArray regions = (SparseArray) pageComposition.regions;

         for (int regionIndex = 0; regionIndex < regions.size(); regionIndex++) {
            canvas.save();
            PageRegion pageRegion = (PageRegion) regions.valueAt(regionIndex);
            RegionComposition regionComposition = (RegionComposition) regionCompositions.get(regions.keyAt(regionIndex));
            // The region origin is the page position offset by the display window's minimum.
            int baseHorizontalAddress = pageRegion.horizontalAddress + displayDefinition.horizontalPositionMinimum;
            int baseVerticalAddress = pageRegion.verticalAddress + displayDefinition.verticalPositionMinimum;
            int regionWidth = regionComposition.width;
            int clutId = regionComposition.clutId;
            int regionHeight = regionComposition.height;
            int regionRight = baseHorizontalAddress + regionWidth;
            int clipRight = Math.min(regionRight, displayDefinition.horizontalPositionMaximum);
            int regionBottom = baseVerticalAddress + regionHeight;
            // Drawing is clipped to the region and to the window maximum; restore at the end of
            // each region undoes the save above.
            canvas.clipRect(baseHorizontalAddress, baseVerticalAddress, clipRight, Math.min(regionBottom, displayDefinition.verticalPositionMaximum));
            // CLUT lookup order: page CLUTs, then ancillary CLUTs, then the default held in
            // productId.
            Clut clut = (Clut) cluts.get(clutId);
            if (clut == null) {
               clut = (Clut) ancillaryCluts.get(clutId);
               if (clut == null) {
                  clut = (Clut) this.productId;
               }
            }

            int[] clutEntries2Bit = clut.clutEntries2Bit;
            int[] clutEntries4Bit = clut.clutEntries4Bit;
            int[] clutEntries8Bit = clut.clutEntries8Bit;
            SparseArray regionObjects = regionComposition.regionObjects;

            for (int objectIndex = 0; objectIndex < regionObjects.size(); objectIndex++) {
               int objectId = regionObjects.keyAt(objectIndex);
               RegionObject regionObject = (RegionObject) regionObjects.valueAt(objectIndex);
               // Objects are looked up the same way; ids with no data are skipped.
               ObjectData objectData = (ObjectData) objects.get(objectId);
               if (objectData == null) {
                  objectData = (ObjectData) ancillaryObjects.get(objectId);
               }

               if (objectData != null) {
                  Paint paint = objectData.nonModifyingColorFlag ? null : (Paint) this.activity;
                  int depth = regionComposition.depth;
                  int horizontalAddress = regionObject.horizontalPosition + baseHorizontalAddress;
                  int verticalAddress = regionObject.verticalPosition + baseVerticalAddress;
                  int[] clutEntries;
                  // Depth selects the table as in paintPixelDataSubBlock: 3 for 8-bit, 2 for
                  // 4-bit, anything else 2-bit.
                  if (depth == 3) {
                     clutEntries = clutEntries8Bit;
                  } else if (depth == 2) {
                     clutEntries = clutEntries4Bit;
                  } else {
                     clutEntries = clutEntries2Bit;
                  }

                  // The top field starts at verticalAddress and the bottom field one line lower;
                  // each end-of-line code advances two lines, so the fields interleave.
                  paintPixelDataSubBlock(objectData.topFieldData, clutEntries, depth, horizontalAddress, verticalAddress, paint, canvas);
                  paintPixelDataSubBlock(objectData.bottomFieldData, clutEntries, depth, horizontalAddress, verticalAddress + 1, paint, canvas);
               }
            }

            if (regionComposition.fillFlag) {
               int depth = regionComposition.depth;
               int color;
               if (depth == 3) {
                  color = clutEntries8Bit[regionComposition.pixelCode8Bit];
               } else {
                  color = depth == 2 ? clutEntries4Bit[regionComposition.pixelCode4Bit] : clutEntries2Bit[regionComposition.pixelCode2Bit];
               }

               fillRegionPaint.setColor(color);
               canvas.drawRect(baseHorizontalAddress, baseVerticalAddress, regionRight, regionBottom, fillRegionPaint);
            }

            Bitmap regionSource = (Bitmap) this.categoryId;
            // The cue is cut from the bitmap and shrunk where the region runs past its edge; a
            // region with a negative origin or no area gives no cue.
            int cueWidth = Math.min(regionWidth, regionSource.getWidth() - baseHorizontalAddress);
            int cueHeight = Math.min(regionHeight, regionSource.getHeight() - baseVerticalAddress);
            if (baseHorizontalAddress >= 0 && baseVerticalAddress >= 0 && cueWidth > 0 && cueHeight > 0) {
               Bitmap cueBitmap = Bitmap.createBitmap(regionSource, baseHorizontalAddress, baseVerticalAddress, cueWidth, cueHeight);
               // Position and size are fractions of the display size. Example: x 180 in a width of
               // 720 gives 0.25.
               float width = displayWidth;
               float height = displayHeight;
               cues.add(new SubtitleCue(null, null, null, cueBitmap, baseVerticalAddress / height, 0, 0, baseHorizontalAddress / width, 0, Integer.MIN_VALUE, -3.4028235E38F,
                     cueWidth / width, cueHeight / height, false, -16777216, Integer.MIN_VALUE, 0.0F));
            }
            // Cleared after the cut so the next region starts empty; the clip is still active, so
            // only this region's area is cleared.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.restore();
         }

         result = new SubtitleOutput(-9223372036854775807L, -9223372036854775807L, cues);
      }

      output.accept(result);
   }

   @Override
   public int getTrackType() {
      return 2;
   }

   /**
    * Does nothing if the popup has no title view.
    */
   public void setTitle(String title) {
      TextView titleView = (TextView) ((RelativeLayout) this.entrance).findViewById(R.id.title);
      if (titleView != null) {
         titleView.setText(title);
      }
   }

   /**
    * Drops all decoded segments. With no page composition, region segments are ignored and
    * decodeSubtitle emits empty cue lists until a page with a non-zero state arrives.
    */
   @Override
   public void reset() {
      DvbDecoderState state = (DvbDecoderState) this.categoryStyle;
      state.regionCompositions.clear();
      state.cluts.clear();
      state.objects.clear();
      state.ancillaryCluts.clear();
      state.ancillaryObjects.clear();
      state.displayDefinition = null;
      state.pageComposition = null;
   }

   public BillingPopupController() {
   }
}
