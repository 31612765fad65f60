/*
 * Completes a cross-fade between two caption text views for a CaptionController. When the
 * animation starts, the incoming view is made visible; when it ends, the controller records the
 * target visibility and drops its animator, the outgoing view is hidden and the incoming one is
 * reset. Either view may be null.
 */
package androidx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class TextSwitchListener extends AnimatorListenerAdapter {
   public final TextView hiddenView;
   public final int mode;
   public final CaptionController owner;
   public final TextView shownView;
   public final int targetVisibility;

   public TextSwitchListener(CaptionController owner, int targetVisibility, TextView hiddenView, int mode,
         TextView shownView) {
      super();
      this.owner = owner;
      this.targetVisibility = targetVisibility;
      this.hiddenView = hiddenView;
      this.mode = mode;
      this.shownView = shownView;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Clearing captionAnimator drops the owner's reference to this finished animation.
      CaptionController owner = this.owner;
      owner.captionDisplayed = this.targetVisibility;
      owner.captionAnimator = null;
      View hidden = this.hiddenView;
      if (hidden != null) {
         // INVISIBLE, so the hidden view keeps its layout space.
         hidden.setVisibility(View.INVISIBLE);
         // Mode 1 also empties the owner's error text once it is hidden.
         if (this.mode == 1) {
            TextView errorView = owner.errorView;
            if (errorView != null) {
               errorView.setText(null);
            }
         }
      }

      View shown = this.shownView;
      if (shown != null) {
         shown.setTranslationY(0.0F);
         shown.setAlpha(1.0F);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      View shown = this.shownView;
      if (shown != null) {
         // The view is shown at alpha 0 so it fades in from transparent.
         shown.setVisibility(View.VISIBLE);
         shown.setAlpha(0.0F);
      }

   }
}
