/*
 * Checks library import through the folder browser, the ID3 tag reader on generated and hand-made
 * files, and SongStore's record layout and sorting. The import test walks the browser into a
 * folder and adds all its files. It then opens the three library stores to check the artists,
 * albums and songs, and how each song's album points at an artist.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public class LibraryTest extends PhoneTestCase {

   /** Browse to a folder, 完成, 添加全部; the artists, albums and songs are stored. */
   public void testAddSongFolder() throws Exception {
      song("c/music/a.mp3", 3, "One", "Ann", "First", 30);
      song("c/music/b.mp3", 3, "Two", "Ann", "Second", 30);
      // A file without a tag gets 未知 for title, artist and album, giving a third song, album and
      // artist.
      song("c/music/c.mp3", 0, null, null, null, 30);
      key(Canvas.UP);
      key(Canvas.FIRE);
      key(Canvas.UP);
      command("选择");
      assertTrue(current() instanceof MusicDirForm);
      pick("c/");
      command("打开");
      // 返回 inside the browser leaves it for the playback menu, so the walk restarts from the menu.
      command("返回");
      assertTrue(current() instanceof PlaybackMenu);
      key(Canvas.UP);
      command("选择");
      pick("c/");
      command("打开");
      pick("music/");
      command("打开");
      command("完成");
      assertEquals(3, shown().size());
      command("添加全部");
      command("返回");
      assertTrue(current() instanceof PlaybackMenu);
      SongDatabase arts = new SongDatabase();
      AlbumStore albums = new AlbumStore();
      SongStore songs = new SongStore();
      arts.open();
      albums.open();
      songs.open();
      // Sorted by name, 未知 comes after Ann because String.compareTo compares UTF-16 chars and its
      // first char is above 'A'.
      assertEquals("[Ann, 未知]", arts.query(null, true).toString());
      Vector stored = songs.listSongs(null, true);
      assertEquals("[One, Two, 未知]", stored.toString());
      String found = "";
      for (int i = 0; i < stored.size(); i++) {
         // Each song's album id leads to an AlbumEntry, whose image id is an artist record id.
         AlbumEntry album = (AlbumEntry)albums.getSong(((SongEntry)stored.elementAt(i)).getAlbumId());
         found += album + "/" + arts.getSong(album.getImageId()) + " ";
      }
      assertEquals("First/Ann Second/Ann 未知/未知 ", found);
      arts.close();
      albums.close();
      songs.close();
   }

   /**
    * Mp3TagReader: v2.3 and v2.2 tags, no tag, an extended header, a TXXX frame, a UTF-16 title and
    * a file ending inside a frame header, a failed read then a good one.
    */
   public void testTagReader() throws Exception {
      Mp3TagReader reader = new Mp3TagReader();
      SongInfo info = reader.readTags(song("c/t/v3.mp3", 3, "T3", "A3", "L3", 0));
      assertEquals("T3 A3 L3", info.getTitle() + " " + info.getArtist() + " " + info.getAlbum());
      info = reader.readTags(song("c/t/v2.mp3", 2, "T2", "A2", "L2", 0));
      assertEquals("T2 A2 L2", info.getTitle() + " " + info.getArtist() + " " + info.getAlbum());
      info = reader.readTags(song("c/t/none.mp3", 0, null, null, null, 0));
      assertEquals("未知 未知 未知", info.getTitle() + " " + info.getArtist() + " " + info.getAlbum());
      byte[] extended = {'I', 'D', '3', 3, 0, 0x40, 0, 0, 0, 30, 0, 0, 0, 6, 1, 2, 3, 4, 5, 6,
            'T', 'I', 'T', '2', 0, 0, 0, 4, 0, 0, 0, 'E', 'x', 't', 0, 0, 0, 0, 0, 0, 0, 0};
      assertEquals("Ext", reader.readTags(write("c/t/ext.mp3", extended)).getTitle());
      byte[] cut = {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 40, 'T', 'X', 'X', 'X', 0, 0, 0, 3, 0, 0, 0, 'k', 0,
            'T', 'I', 'T', '2', 0, 0, 0, 7, 0, 0, 1, (byte)0xff, (byte)0xfe, 0x4c, 0x6b, (byte)0xf2, 0x66,
            'T', 'P', 'E', '1', 0, 0};
      info = reader.readTags(write("c/t/cut.mp3", cut));
      // The file ends inside a frame header, yet the reader still returns what it read, shows
      // 文件读取错误, and fills the missing album with 未知.
      assertEquals("歌曲 未知", info.getTitle() + " " + info.getAlbum());
      settle();
      assertAlert("文件读取错误！");
      // A missing file gives null with the same alert, and the next read of a good file succeeds,
      // so a failure leaves the reader usable.
      assertNull(reader.readTags("file:///c/t/missing.mp3"));
      settle();
      assertAlert("文件读取错误！");
      assertEquals("T3", reader.readTags("file:///c/t/v3.mp3").getTitle());
   }

   /** SongStore keeps each record's fields in order, with its own record id, and sorts by title. */
   public void testSongStore() {
      SongStore store = new SongStore();
      store.open();
      SongEntry song = new SongEntry();
      song.setAlbumId(7);
      song.setTitle("B");
      song.setFilePath("file:///c/b.mp3");
      song.setTrackNumber(2);
      // addSong returns the new record id; the same entry is then stored again with another title,
      // so two records exist.
      int id = store.addSong(song);
      song.setTitle("A");
      store.addSong(song);
      SongEntry stored = (SongEntry)store.getSong(id);
      assertEquals("7 B file:///c/b.mp3 2", stored.getAlbumId() + " " + stored + " " + stored.getFilePath() + " " + stored.getTrackNumber());
      assertEquals(id, stored.getRecordId());
      assertEquals("[A, B]", store.listSongs(null, true).toString());
      // A record id with no record gives null rather than throwing.
      assertNull(store.getSong(id + 5));
      store.close();
   }
}
