package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the app's screens: every activity of the app is one (the players and HamiActivity
 * through ActivityHost and LifecycleActivity), so helpers that only need an Activity hold this type.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
