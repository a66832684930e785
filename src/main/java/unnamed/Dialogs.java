package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

/**
 * Shows a message as an Alert over the current screen, until it is dismissed.
 */
public final class Dialogs {

   public static void showInfo(String text) {
      show(text, AlertType.INFO);
   }

   public static void showWarning(String text) {
      show(text, AlertType.WARNING);
   }

   public static void showError(String text) {
      show(text, AlertType.ERROR);
   }

   private static void show(String text, AlertType type) {
      UiManager.getInstance().display.setCurrent(new Alert(null, text, null, type));
   }
}
