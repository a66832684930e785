package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Holds the application Style that every form inherits from, the EventDispatcher, and the
 * Display set by the MIDlet.
 */
public final class UiManager {

   private static UiManager instance;
   private Style style = new Style();
   private EventDispatcher dispatcher = new EventDispatcher();
   public Display display;

   public static UiManager getInstance() {
      if (instance == null) {
         instance = new UiManager();
      }
      return instance;
   }

   public final Style getStyle() {
      return style;
   }

   public final EventDispatcher getDispatcher() {
      return dispatcher;
   }

   final void repaint() {
      Displayable d = display == null ? null : display.getCurrent();
      if (d instanceof Canvas) {
         ((Canvas)d).repaint();
      }
   }
}
