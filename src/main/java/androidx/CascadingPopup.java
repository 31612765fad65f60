package androidx;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
   public Handler handler;
   public final List<PopupInfo> showingMenus = new ArrayList<>();
}
