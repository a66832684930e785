package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

/**
 * Opens the song picker on the stored artists.
 */
public final class PlayAction implements Runnable {

   private EvanMP3Player player;

   public PlayAction(MainMenuForm menu, EvanMP3Player player) {
      this.player = player;
   }

   public final void run() {
      new SongSelectForm(player, null);
   }
}
