/*
 * MIDlet entry point that starts on the main menu; exitMidlet ends it by running destroyApp and
 * then notifyDestroyed.
 */
package cz.osu.evan.midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.MainMenuForm;
import unnamed.UiManager;

/**
 * The music player MIDlet: it starts on the main menu.
 */
public final class EvanMP3Player extends MIDlet {

   protected void startApp() {
      // Set before any form is built, because BaseForm.relayout and Dialogs show screens through
      // this display.
      UiManager.getInstance().display = Display.getDisplay(this);
      new MainMenuForm(this);
   }

   protected void pauseApp() {
   }

   protected void destroyApp(boolean unconditional) {
   }

   public final void exitMidlet() {
      destroyApp(true);
      notifyDestroyed();
   }
}
