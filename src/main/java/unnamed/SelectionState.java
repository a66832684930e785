/*
 * Keeps one shared player screen that plays a SongQueue. start closes any current Player and
 * records the queue and the return screen, begin plays from the queue's index, and playerUpdate
 * moves to the next song when the current one reaches its end. Only paths ending in .mp3 are
 * played: each song's file is opened through JSR-75 and its stream handed to a new MMAPI Player.
 * Any command relayouts the back form, but only 停止 closes the Player first.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * The one player and its now-playing screen. It plays the queue from its start index, each song
 * ending into the next, and stops after the last. 返回 leaves the music playing, 停止 stops it.
 */
public final class SelectionState extends BaseForm implements ActionListener, PlayerListener {

   private static SelectionState instance;
   SongQueue queue;
   BaseForm back;
   private EvanMP3Player player;
   /**
    * The Player of the song now playing, or null once it has ended or been stopped.
    */
   Player audio;
   private int index;
   private ListBox info = new ListBox();

   private SelectionState() {
      setTitle("播放歌曲");
      setCyclic(false);
      addCommand(new Command("返回", 0));
      addCommand(new Command("停止", 1));
      setCommandListener(this);
      addComponent("Center", info);
   }

   public static SelectionState getInstance() {
      if (instance == null) {
         instance = new SelectionState();
      }
      return instance;
   }

   /**
    * Stops what plays and takes the queue and the screen that 返回 and 停止 go back to.
    */
   public final void start(EvanMP3Player player, SongQueue queue, BaseForm back) {
      // Closing the previous Player and removing its listener first keeps an old song from playing
      // on or advancing the new queue.
      stop();
      this.player = player;
      this.queue = queue;
      this.back = back;
   }

   public final void begin() {
      index = queue.index;
      try {
         play();
         relayout();
      } catch (UnknownFormatException e) {
      }
   }

   private void play() throws UnknownFormatException {
      SongDetail song = (SongDetail)queue.songs.elementAt(index);
      // A non-mp3 path throws, so begin skips relayout, and in playerUpdate the queue stops
      // advancing at that song.
      if (!song.path.endsWith(".mp3")) {
         throw new UnknownFormatException(player);
      }
      Vector rows = new Vector();
      rows.addElement(song.title);
      rows.addElement(song.artist);
      if (song.album != null) {
         rows.addElement(song.album);
      }
      info.setModel(new ListDataModel(rows));
      try {
         FileConnection file = (FileConnection)Connector.open(song.path, Connector.READ);
         audio = Manager.createPlayer(file.openInputStream(), "audio/mpeg");
         file.close();
         audio.addPlayerListener(this);
         audio.start();
      } catch (IOException e) {
         Dialogs.showError("文件读取错误！");
      } catch (MediaException e) {
         Dialogs.showError("不能播放歌曲！");
      }
   }

   private void stop() {
      if (audio != null) {
         audio.removePlayerListener(this);
         audio.close();
         audio = null;
      }
   }

   public final void playerUpdate(Player p, String event, Object data) {
      // The identity check ignores events from a Player already replaced; with 3 songs at index 2,
      // ++index gives 3, which is not below size, so playing stops.
      if (p == audio && event.equals(END_OF_MEDIA)) {
         audio = null;
         if (++index < queue.size()) {
            try {
               play();
            } catch (UnknownFormatException e) {
            }
         }
      }
   }

   public final void onCommand(CommandEvent evt) {
      if (evt.getCommand().getId() == 1) {
         stop();
      }
      back.relayout();
   }
}
