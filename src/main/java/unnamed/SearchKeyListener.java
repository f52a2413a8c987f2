package unnamed;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;

/**
 * Keys of the search box row. Kind 0 is the usage chip, 1 the keyword box and 2 the microphone.
 * Down from the row goes to the first row's chip that buildGroups chose
 * (SearchResultAdapter.firstRowFocusId), or to the first chip of the first row that shows one.
 */
public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchPanel panel;
    public final int kind;

    public SearchKeyListener(SearchPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        SearchPanel panel = this.panel;
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            // The microphone starts listening on release, as a click would.
            if (this.kind == 2 && event.getAction() == KeyEvent.ACTION_UP
                    && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                startListening(panel);
                return true;
            }
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return focusFirstRow(panel);
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (this.kind == 1) {
                    // The keyboard opens on the select key; the layout listener reports it shown.
                    panel.inputMethodManager.showSoftInput(panel.searchEdit, 0);
                    return true;
                }
                return this.kind == 2;
            default:
                return false;
        }
    }

    private static boolean focusFirstRow(SearchPanel panel) {
        if (!panel.groupsReady) {
            return true;
        }
        View target = panel.activity.findViewById(SearchResultAdapter.firstRowFocusId);
        if (target == null) {
            for (SearchResultAdapter adapter : panel.groupAdapters) {
                if (adapter != null && adapter.recyclerView.isShown() && adapter.recyclerView.getChildCount() > 0) {
                    target = adapter.recyclerView.getChildAt(0);
                    break;
                }
            }
        }
        if (target != null) {
            target.requestFocus();
        }
        return true;
    }

    private static void startListening(SearchPanel panel) {
        if (panel.listening) {
            return;
        }
        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(panel.activity);
        recognizer.setRecognitionListener(new VoiceRecognitionListener(panel, recognizer));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-TW");
        panel.speechRecognizer = recognizer;
        panel.listening = true;
        recognizer.startListening(intent);
    }
}
