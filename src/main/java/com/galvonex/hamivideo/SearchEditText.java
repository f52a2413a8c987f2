package com.galvonex.hamivideo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.SearchPanel;
import unnamed.UiActionTask;

public class SearchEditText extends AppCompatEditText {
    public SearchPanel searchArea;

    public SearchEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setSearchArea(SearchPanel searchPanel) {
        this.searchArea = searchPanel;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        SearchPanel searchPanel;
        // Handles only Back on release, before the IME sees it, and only once a search panel is
        // attached. Everything else goes on to the IME.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP || (searchPanel = this.searchArea) == null) {
            return false;
        }
        searchPanel.hideKeyboard();
        SearchPanel panel = this.searchArea;
        // The follow-up panel action runs 100 ms after the keyboard is hidden. Returning true
        // keeps Back from reaching the IME.
        new Handler().postDelayed(new UiActionTask(panel, 16), 100);
        return true;
    }
}
