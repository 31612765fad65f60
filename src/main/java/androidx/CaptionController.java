package androidx;

import android.animation.Animator;
import android.widget.TextView;

public class CaptionController {
   public int captionDisplayed;
   public Animator captionAnimator;
   public TextView errorView;
}
