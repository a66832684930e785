/*
 * Lists the ArtEntry records that SongDatabase returns when the form is built, then shows the
 * form. 返回 builds a PlaybackMenu, and 选择 opens an ImageBindScreen carrying the selected entry's
 * id.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

/**
 * Lists the ArtEntries; 选择 opens ImageBindScreen to bind the chosen one to an album.
 */
public final class AlbumImageForm extends BaseForm implements ActionListener {

   private EvanMP3Player player;
   private ListBox list;

   public AlbumImageForm(EvanMP3Player player) {
      this.player = player;
      setTitle("绑定图片到专辑");
      setCyclic(false);
      addCommand(new Command("返回", 0));
      addCommand(new Command("选择", 1));
      setCommandListener(this);
      SongDatabase database = new SongDatabase();
      database.open();
      list = new ListBox(database.query(null, true));
      database.close();
      addComponent("Center", list);
      relayout();
   }

   public final void onCommand(CommandEvent evt) {
      // This is null when the list is empty; only the 选择 branch needs it, so the check sits there.
      ArtEntry art = (ArtEntry)list.getSelectedItem();
      if (evt.getCommand().getId() == 0) {
         new PlaybackMenu(player);
      } else if (art != null) {
         ImageBindScreen screen = new ImageBindScreen(this);
         screen.setImageId(art.getId());
         screen.relayout();
      }
   }
}
