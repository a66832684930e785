/*
 * A menu-item action that builds a fresh PlaybackMenu for the MIDlet each time it runs.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

/**
 * Opens song management.
 */
public final class ManageAction implements Runnable {

   private EvanMP3Player player;

   public ManageAction(MainMenuForm menu, EvanMP3Player player) {
      this.player = player;
   }

   public final void run() {
      new PlaybackMenu(player);
   }
}
