package unnamed;

import java.util.Vector;

/**
 * The songs to play and the index to start from.
 */
public final class SongQueue {

   final Vector songs = new Vector();
   int index;

   /**
    * Stores a copy, since the callers fill one SongDetail again for each song.
    */
   public final void add(SongDetail song) {
      SongDetail copy = new SongDetail();
      copy.title = song.title;
      copy.artist = song.artist;
      copy.album = song.album;
      copy.path = song.path;
      copy.albumId = song.albumId;
      songs.addElement(copy);
   }

   public final void add(int index) {
      this.index = index;
   }

   public final int size() {
      return songs.size();
   }
}
