/*
 * Drives the phone interface through PhoneTestCase's helpers: song and library set up music, key,
 * pick and command press keys, choose entries and run commands, and shown and current read the
 * screen. It plays an artist's songs from a chosen one, follows the automatic move to the next
 * song and the stop after the last, and checks that 停止 and a file not ending in .mp3 lead back.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class PlaybackTest extends PhoneTestCase {

   /** An artist's songs play from the chosen one, each ending into the next, then stop. */
   public void testPlayArtist() throws Exception {
      song("c/lib/x.mp3", 3, "X1", "Ann", "AA", 300);
      song("c/lib/y1.mp3", 3, "Y1", "Bob", "BB", 300);
      song("c/lib/y2.mp3", 3, "Y2", "Bob", "BB", 600);
      song("c/lib/y3.mp3", 3, "Y3", "Bob", "BB", 600);
      library("c/lib/");
      // FIRE on the first main-menu entry opens the artist list.
      key(Canvas.FIRE);
      assertEquals("[Ann, Bob]", shown().toString());
      pick("Bob");
      command("选择");
      // Choosing an artist lists only that artist's songs, in order, under this title.
      assertEquals("选择相册", current().getTitle());
      assertEquals("[Y1, Y2, Y3]", shown().toString());
      pick("Y2");
      command("选择");
      // Playback starts at the chosen song, not the first, and the player shows title and artist.
      assertEquals("[Y2, Bob]", shown().toString());
      // The screen changing to Y3 without a key press shows that the end of Y2 started the next
      // song.
      waitFor("[Y3, Bob]");
      SelectionState player = (SelectionState)current();
      for (int i = 0; i < 40 && player.audio != null; i++) {
         Thread.sleep(50);
      }
      // The loop polls at most 40 times at 50 ms, about 2 s; audio going null means Y3 ended and
      // nothing followed.
      assertNull(player.audio);
      assertEquals("[Y3, Bob]", shown().toString());
      // Each 返回 climbs one level: player, song list, artist list, main menu.
      command("返回");
      assertEquals("[Y1, Y2, Y3]", shown().toString());
      command("返回");
      assertEquals("[Ann, Bob]", shown().toString());
      command("返回");
      assertTrue(current() instanceof MainMenuForm);
   }

   /** 停止 stops the music and goes back; a path not ending in .mp3 is refused. */
   public void testStopAndUnknownFormat() throws Exception {
      song("c/stop/x.mp3", 3, "X1", "Ann", "AA", 2000);
      write("c/stop/notes.txt", "notes".getBytes());
      library("c/stop/");
      key(Canvas.FIRE);
      pick("Ann");
      command("选择");
      command("选择");
      SelectionState player = (SelectionState)current();
      assertNotNull(player.audio);
      command("停止");
      // 停止 clears audio at once and returns to the song list.
      assertNull(player.audio);
      assertEquals("[X1]", shown().toString());
      command("返回");
      pick("未知");
      command("选择");
      command("选择");
      // The refused file sends the user to the main menu, not back to the song list.
      assertAlert("未知的音乐格式。  这是不可能播放   音乐！");
      assertTrue(current() instanceof MainMenuForm);
   }
}
