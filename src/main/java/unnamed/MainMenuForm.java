/*
 * Builds the main menu from four icon menu items and the exit and about commands. Each item has a
 * normal and a focused icon and an action object that gets this form; all but the load item also
 * get the player. Choosing an item runs its action, while the soft commands go through onCommand.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

import java.io.IOException;

public final class MainMenuForm extends BaseForm implements ActionListener {
   
   private EvanMP3Player player;
   private MenuItem managerItem;
   private MenuItem playItem;
   private MenuItem playlistItem;
   private MenuItem loadItem;
   private Command exitCommand;
   private Command aboutCommand;

   public MainMenuForm(EvanMP3Player player) {
      exitCommand = new Command("退出", 0);
      aboutCommand = new Command("关于", 1);
      this.player = player;
      setTitle("音乐播放器-主菜单");
      setPadding(new Padding(2, 2));
      // Icons start null because a failed load calls exitMidlet but construction still continues,
      // so the items below are built with whichever icons loaded before the failure.
      Icon icon_play = null;
      Icon icon_playlist = null;
      Icon icon_load = null;
      Icon icon_manage = null;
      Icon icon_playh = null;
      Icon icon_playlisth = null;
      Icon icon_loadh = null;
      Icon icon_manageh = null;
      try {
         icon_play = Icon.load("/img/prehravani-sample.png");
         icon_playlist = Icon.load("/img/playlists-sample.png");
         icon_load = Icon.load("/img/aktualizace-sample.png");
         icon_manage = Icon.load("/img/nastaveni-sample.png");
         icon_playh = Icon.load("/img/prehravani-sample2.png");
         icon_playlisth = Icon.load("/img/playlists-sample2.png");
         icon_loadh = Icon.load("/img/aktualizace-sample2.png");
         icon_manageh = Icon.load("/img/nastaveni-sample2.png");
      } catch (IOException ioe) {
         player.exitMidlet();
      }
      // Every item gets the same position and layout values; the append order below, not the
      // creation order, fixes the on-screen order: play, playlist, load, manage.
      playItem = new MenuItem("播放歌曲", icon_play);
      playItem.setPosition(4);
      playItem.setLayout(2);
      playItem.setFocusedIcon(icon_playh);
      playItem.setAction(new PlayAction(this, player));
      managerItem = new MenuItem("歌曲管理", icon_manage);
      managerItem.setPosition(4);
      managerItem.setLayout(2);
      managerItem.setFocusedIcon(icon_manageh);
      managerItem.setAction(new ManageAction(this, player));
      playlistItem = new MenuItem("播放列表", icon_playlist);
      playlistItem.setPosition(4);
      playlistItem.setLayout(2);
      playlistItem.setFocusedIcon(icon_playlisth);
      playlistItem.setAction(new PlaylistAction(this, player));
      loadItem = new MenuItem("加载播放", icon_load);
      loadItem.setPosition(4);
      loadItem.setLayout(2);
      loadItem.setFocusedIcon(icon_loadh);
      loadItem.setAction(new LoadAction(this));
      appendItem(playItem);
      appendItem(playlistItem);
      appendItem(loadItem);
      appendItem(managerItem);
      addCommand(exitCommand);
      addCommand(aboutCommand);
      setCommandListener(this);
      appendSpacer(Spacer.create(0, true, 500));
      setSpacer(Spacer.create(0, false, 500));
      initForm();
   }

   /**
    * Id 0 is the exit command; every other id, such as the about command's 1, shows the info
    * dialog.
    */
   public final void onCommand(CommandEvent evt) {
      if (evt.getCommand().getId() == 0) {
         player.exitMidlet();
      } else {
         Dialogs.showInfo("音乐播放器 0.1.     汉化：示例用户,      示例网站      wap.example");
      }
   }
}
