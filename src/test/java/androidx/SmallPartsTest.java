package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

import okhttp3.internal.http2.ErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
   @Test
   public void textSwitchFadesInTheShownViewAndHidesTheOther() {
      TextView shown = new TextView(RuntimeEnvironment.getApplication());
      TextView hidden = new TextView(RuntimeEnvironment.getApplication());
      CaptionController owner = new CaptionController();
      owner.errorView = new TextView(RuntimeEnvironment.getApplication());
      for (int mode = 0; mode < 2; mode++) {
         owner.errorView.setText("error");
         owner.captionAnimator = new ValueAnimator();
         shown.setVisibility(View.GONE);
         TextSwitchListener listener = new TextSwitchListener(owner, 2, hidden, mode, shown);
         listener.onAnimationStart(owner.captionAnimator);
         assertEquals(View.VISIBLE, shown.getVisibility());
         assertEquals(0f, shown.getAlpha(), 0f);
         shown.setTranslationY(5f);
         listener.onAnimationEnd(owner.captionAnimator);
         assertEquals(2, owner.captionDisplayed);
         assertNull(owner.captionAnimator);
         assertEquals(View.INVISIBLE, hidden.getVisibility());
         assertEquals(mode == 1 ? "" : "error", owner.errorView.getText().toString());
         assertEquals(1f, shown.getAlpha(), 0f);
         assertEquals(0f, shown.getTranslationY(), 0f);
      }
   }

   @Test
   public void gaugeKindZeroCollectsAndOtherKindsFlush() {
      GaugeManager manager = new GaugeManager();
      new GaugeRunnable(manager, "s1", ApplicationProcessState.FOREGROUND, 0).run();
      assertEquals(1, manager.collected.size());
      assertTrue(manager.collected.get(0).startsWith("s1 FOREGROUND "));
      new GaugeRunnable(manager, "s1", ApplicationProcessState.FOREGROUND, 1).run();
      assertEquals(0, manager.collected.size());
      assertEquals(1, manager.flushed.size());
   }

   @Test
   public void refusedStreamIsClosedAndANullStreamIsNamed() {
      StreamHandle stream = new StreamHandle();
      new RefuseStreamAction().rejectStream(stream);
      assertEquals(ErrorCode.REFUSED_STREAM, stream.errorCode);
      try {
         new RefuseStreamAction().rejectStream(null);
         throw new AssertionError("no exception");
      } catch (NullPointerException e) {
         assertTrue(e.getMessage().endsWith("stream"));
      }
   }
}
