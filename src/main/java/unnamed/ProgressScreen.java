package unnamed;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Shown while a playlist loads; its 返回 goes back to the screen it was raised over.
 */
public final class ProgressScreen extends Form implements CommandListener {

   private Displayable previous;

   public ProgressScreen() {
      super("加载中...");
      Display display = UiManager.getInstance().display;
      previous = display.getCurrent();
      addCommand(new Command("返回", 0));
      setCommandListener(this);
      display.setCurrent(this);
   }

   public final void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
      UiManager.getInstance().display.setCurrent(previous);
   }
}
