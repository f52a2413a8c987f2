/*
 * Callback that re-runs EmojiManager.process over a TextView's text, but only while the given
 * filter is still installed on that view and the view is attached to a window. Both are held
 * through weak references, so the callback does not keep either alive, and it does nothing once
 * either is collected. When processing returns a different object, the text is replaced and the
 * selection is restored.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextFilterUpdater extends EmojiInitCallback {
  public final WeakReference viewRef;
  public final WeakReference filterRef;

  public TextFilterUpdater(TextView view, EmojiFilter filter) {
    this.viewRef = new WeakReference<>(view);
    this.filterRef = new WeakReference<>(filter);
  }

  @Override
  public final void reapplyFilter() {
    TextView view = (TextView) this.viewRef.get();
    InputFilter filter = (InputFilter) this.filterRef.get();
    if (filter != null && view != null) {
      InputFilter[] filters = view.getFilters();
      if (filters != null) {
        for(int i = 0; i < filters.length; ++i) {
          // The filter is matched by identity; the loop stops at the first match whether or not
          // the text was updated.
          if (filters[i] == filter) {
            if (view.isAttachedToWindow()) {
              CharSequence oldText = view.getText();
              EmojiManager emojiManager = EmojiManager.get();
              CharSequence newText = emojiManager.process(oldText, 0, oldText == null ? 0 : oldText.length());
              // Only a different object from process triggers setText; the same object means
              // nothing is rewritten.
              if (oldText != newText) {
                // Selection bounds are read from the new text before setText, and -1 means no
                // bound, which the branches below skip.
                int selectionStart = Selection.getSelectionStart(newText);
                int selectionEnd = Selection.getSelectionEnd(newText);
                view.setText(newText);
                if (newText instanceof Spannable) {
                  Spannable spannable = (Spannable)newText;
                  if (selectionStart >= 0 && selectionEnd >= 0) {
                    Selection.setSelection(spannable, selectionStart, selectionEnd);
                  } else if (selectionStart >= 0) {
                    Selection.setSelection(spannable, selectionStart);
                  } else if (selectionEnd >= 0) {
                    Selection.setSelection(spannable, selectionEnd);
                  }
                }
              }
            }
            break;
          }
        }
      }
    }
  }
}
