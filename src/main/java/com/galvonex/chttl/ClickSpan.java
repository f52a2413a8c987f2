/*
 * Clickable span whose own click does nothing. It draws its text white with no underline, and
 * because super is not called, the default link style is not applied.
 */
package com.galvonex.chttl;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickSpan extends ClickableSpan {
    @Override
    public void onClick(@NonNull View view) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false); // set to false to remove underline
        ds.setColor(Color.WHITE);
    }
}
