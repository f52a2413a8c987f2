/*
 * Drives the SearchPanel microphone UI through a speech recognition session. When the recognizer
 * is ready, the microphone button pulses, and loudness changes show or hide a faster pulse on the
 * back image. Results fill the search field and start a search, while an error restores the
 * button. Both paths stop, cancel and destroy the recognizer and clear panel.listening, but only
 * the error path drops the recognizer reference.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.galvonex.hamivideo.SearchEditText;

import hami.androidtv.R;

public final class VoiceRecognitionListener implements RecognitionListener
{
    public final SearchPanel panel;
    public SpeechRecognizer recognizer;
    public final AnimationSet speakingAnimation;
    public final AnimationSet volumeAnimation;
    /**
     * True while volumeAnimation runs on the back image; onRmsChanged uses it to start and stop
     * the pulse only once per threshold crossing.
     */
    public boolean volumeAnimating;
    
    public VoiceRecognitionListener(final SearchPanel panel, final SpeechRecognizer recognizer) {
        this.panel = panel;
        this.recognizer = recognizer;
        this.speakingAnimation = new AnimationSet(false);
        // Shrinks from 115% to 95% around the view centre; 20 reversing repeats give 21 runs of
        // 800 ms, about 16.8 seconds.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.15f, 0.95f, 1.15f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(800L);
        scaleAnimation.setRepeatCount(20);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        this.speakingAnimation.addAnimation(scaleAnimation);
        this.volumeAnimation = new AnimationSet(false);
        // Swings between 118% and 125% with the pivot at 40% of the height; 30 repeats give 31
        // runs of 150 ms, 4.65 seconds.
        final ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.18f, 1.25f, 1.18f, 1.25f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.4f);
        scaleAnimation2.setDuration(150L);
        scaleAnimation2.setRepeatCount(30);
        scaleAnimation2.setRepeatMode(Animation.REVERSE);
        this.volumeAnimation.addAnimation(scaleAnimation2);
    }
    
    /**
     * The begin, buffer, end, event and partial-result callbacks are ignored; the UI changes only
     * on ready, loudness, results and error.
     */
    @Override
    public final void onBeginningOfSpeech() {
    }
    
    @Override
    public final void onBufferReceived(final byte[] buffer) {
    }
    
    @Override
    public final void onEndOfSpeech() {
    }
    
    @Override
    public final void onError(final int error) {
        final SearchPanel panel = this.panel;
        final View microphoneButton = panel.microphoneButton;
        microphoneButton.setBackgroundResource(R.drawable.microphone_focused);
        microphoneButton.clearAnimation();
        final ImageView microphoneBackButton = panel.microphoneBackButton;
        // GONE hides the view without keeping its layout space.
        microphoneBackButton.setVisibility(View.GONE);
        microphoneBackButton.clearAnimation();
        // The recognizer is stopped, cancelled and destroyed, then the field is cleared so this
        // listener no longer holds the destroyed recognizer.
        this.recognizer.stopListening();
        this.recognizer.cancel();
        this.recognizer.destroy();
        panel.listening = false;
        this.recognizer = null;
    }
    
    @Override
    public final void onEvent(final int eventType, final Bundle bundle) {
    }
    
    @Override
    public final void onPartialResults(final Bundle bundle) {
    }
    
    @Override
    public final void onReadyForSpeech(final Bundle bundle) {
        final View microphoneButton = this.panel.microphoneButton;
        microphoneButton.setBackgroundResource(R.drawable.microphone_speaking);
        // The speaking pulse starts once the recognizer reports it is ready for speech.
        microphoneButton.startAnimation(this.speakingAnimation);
    }
    
    @Override
    public final void onResults(final Bundle bundle) {
        // Only the first recognition result is used; a missing or empty results list makes this
        // line throw.
        final String recognizedText = bundle.getStringArrayList("results_recognition").get(0);
        final SearchPanel panel = this.panel;
        final SearchEditText searchEdit = panel.searchEdit;
        searchEdit.setText(recognizedText);
        final View microphoneButton = panel.microphoneButton;
        microphoneButton.setBackgroundResource(R.drawable.microphone_unfocused);
        // The button takes the unfocused look because focus moves to the search field below.
        microphoneButton.clearAnimation();
        final ImageView microphoneBackButton = panel.microphoneBackButton;
        microphoneBackButton.setVisibility(View.GONE);
        microphoneBackButton.clearAnimation();
        searchEdit.requestFocus();
        this.recognizer.stopListening();
        this.recognizer.cancel();
        this.recognizer.destroy();
        panel.listening = false;
        // The search runs only after the text is set and the recognizer is torn down.
        panel.onSearch(false);
    }
    
    @Override
    public final void onRmsChanged(final float rmsdB) {
        final SearchPanel panel = this.panel;
        final ImageView microphoneBackButton = panel.microphoneBackButton;
        // Hysteresis between 4 and 5 dB: 5.5 starts the pulse, 4.5 keeps it and 3.9 stops it, so
        // levels hovering near one threshold do not flicker.
        if (rmsdB > 5.0f && !this.volumeAnimating) {
            // Starting the volume pulse stops the speaking pulse on the button, and nothing here
            // restarts it when the volume pulse ends.
            panel.microphoneButton.clearAnimation();
            microphoneBackButton.setVisibility(View.VISIBLE);
            microphoneBackButton.startAnimation(this.volumeAnimation);
            this.volumeAnimating = true;
        }
        else if (rmsdB < 4.0f && this.volumeAnimating) {
            microphoneBackButton.setVisibility(View.GONE);
            microphoneBackButton.clearAnimation();
            this.volumeAnimating = false;
        }
    }
}
