package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

/**
 * Picks a song folder: 完成 opens its files in SongSelectForm, 返回 goes to PlaybackMenu.
 */
public final class MusicDirForm extends FileBrowserForm {

   public MusicDirForm(EvanMP3Player player) {
      super(player);
      addCommand(new Command("返回", 1));
   }

   public final void onBack() {
      new PlaybackMenu(player);
   }

   public final void onDone() {
      new SongSelectForm(player, getFileSource().getUrl()).rootMode.initPicker();
   }
}
