// Stand-in for the support library's activity base of the video screen.
package androidx;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
