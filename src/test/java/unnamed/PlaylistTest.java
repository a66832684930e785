/*
 * Tests the playlist screens through PhoneTestCase's key, pick and command helpers. A playlist is
 * created, filled, trimmed, played and deleted, and the errors for an empty name, an empty
 * playlist and a song removed from the store are each checked for the screen they return to.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

public class PlaylistTest extends PhoneTestCase {

   /** Create a playlist, add two songs, remove one, play it, delete it. */
   public void testPlaylist() throws Exception {
      song("c/pl/a.mp3", 3, "A", "Ann", "AA", 2000);
      song("c/pl/b.mp3", 3, "B", "Bob", "BB", 2000);
      library("c/pl/");
      // DOWN then FIRE opens the second main-menu entry, the playlist list.
      key(Canvas.DOWN);
      key(Canvas.FIRE);
      command("新建播放列表");
      ((TextBox)current()).setString("Mix");
      command("完成");
      assertEquals("[Mix]", shown().toString());
      command("编辑播放列表");
      // In the edit list, 添加 opens a picker of every library song. In the picker, 添加 adds the
      // highlighted song, A by default, and returns to the edit list.
      command("添加");
      assertEquals("[A, B]", shown().toString());
      command("添加");
      command("添加");
      pick("B");
      command("添加");
      // Entries keep the order they were added; 删除 then drops the highlighted one, A.
      assertEquals("[A, B]", shown().toString());
      command("删除");
      assertEquals("[B]", shown().toString());
      command("返回");
      command("打开播放列表");
      // Opening a playlist plays its first song, and this player shows title, artist and album.
      assertEquals("[B, Bob, BB]", shown().toString());
      // 停止 returns to the playlist list, where 删除播放列表 removes the selected Mix.
      command("停止");
      command("删除播放列表");
      assertEquals("[]", shown().toString());
      command("返回");
      assertTrue(current() instanceof MainMenuForm);
   }

   /** An empty name is refused; an empty playlist warns and a deleted song errs, with a way back. */
   public void testPlaylistErrors() throws Exception {
      song("c/pl/a.mp3", 3, "A", "Ann", "AA", 2000);
      library("c/pl/");
      key(Canvas.DOWN);
      key(Canvas.FIRE);
      command("新建播放列表");
      // 完成 is run with the text box still empty.
      command("完成");
      assertAlert("名称不能为空！");
      // After the alert, the playlist list is unchanged.
      command("返回");
      assertEquals("[]", shown().toString());
      command("新建播放列表");
      ((TextBox)current()).setString("P");
      command("完成");
      command("打开播放列表");
      // An empty playlist can't start playing.
      assertAlert("不能播放歌曲！");
      command("返回");
      assertTrue(current() instanceof PlaylistScreen);
      command("编辑播放列表");
      // The second 添加 puts A, the only song, into P.
      command("添加");
      command("添加");
      command("返回");
      SongStore songs = new SongStore();
      songs.open();
      // RecordStore IDs start at 1, so this removes the first stored record, song A, while P still
      // lists it.
      songs.recordStore.deleteRecord(1);
      songs.close();
      command("打开播放列表");
      // A playlist entry whose song record is gone gives this distinct error.
      assertAlert("不能播放歌曲    歌曲不存在。");
      command("返回");
      assertTrue(current() instanceof PlaylistScreen);
   }
}
