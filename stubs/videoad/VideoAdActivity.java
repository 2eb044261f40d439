/*
 * Stand-in for the video ad network's full-screen video, which is not rebuilt: it closes at once,
 * as if the video had been watched.
 */
package videoad;

import android.app.Activity;
import android.os.Bundle;

public class VideoAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
