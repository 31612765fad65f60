// Stand-in for the support library's activity base of the main screen.
package androidx;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
