/*
 * A menu-item action that builds a new PlaylistScreen for the MIDlet each time it runs.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

/**
 * Opens the playlists.
 */
public final class PlaylistAction implements Runnable {

   private EvanMP3Player player;

   public PlaylistAction(MainMenuForm menu, EvanMP3Player player) {
      this.player = player;
   }

   public final void run() {
      new PlaylistScreen(player);
   }
}
