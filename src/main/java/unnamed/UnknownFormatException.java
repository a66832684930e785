/*
 * Constructing this exception shows an error dialog and builds a new MainMenuForm with the player.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

public final class UnknownFormatException extends Exception {
   
   public UnknownFormatException(EvanMP3Player player) {
      Dialogs.showError("未知的音乐格式。  这是不可能播放   音乐！");
      new MainMenuForm(player);
   }
}
