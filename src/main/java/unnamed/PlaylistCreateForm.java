/*
 * A MIDP TextBox of up to 32 characters that takes a new playlist name. 返回 shows the given
 * PlaylistScreen again. 完成 checks the trimmed name, opens and closes a RecordStoreTable of that
 * name, and then builds a fresh PlaylistScreen.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Asks for a playlist name; 完成 creates the playlist and shows the playlists again.
 */
public final class PlaylistCreateForm extends TextBox implements CommandListener {

   private EvanMP3Player player;
   private PlaylistScreen parent;

   public PlaylistCreateForm(EvanMP3Player player, PlaylistScreen parent) {
      super("新建播放列表", "", 32, TextField.ANY);
      this.player = player;
      this.parent = parent;
      addCommand(new Command("返回", 0));
      addCommand(new Command("完成", 1));
      setCommandListener(this);
   }

   /**
    * Shows the form with an empty name.
    */
   public final void relayout() {
      setString("");
      UiManager.getInstance().display.setCurrent(this);
   }

   public final void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
      // Trimmed, so a name made only of spaces counts as empty.
      String name = getString().trim();
      if (((Command)c).getId() == 0) {
         parent.relayout();
      } else if (name.length() == 0) {
         Dialogs.showWarning("名称不能为空！");
      } else {
         RecordStoreTable table = new RecordStoreTable(name);
         table.open();
         // The table is opened and closed straight away, with nothing written to it.
         table.close();
         new PlaylistScreen(player);
      }
   }
}
