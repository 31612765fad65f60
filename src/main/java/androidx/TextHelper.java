package androidx;

import android.widget.TextView;

public class TextHelper {
   public TextHelper(TextView view) {
   }
}
