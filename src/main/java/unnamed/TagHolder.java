package unnamed;

/**
 * The tag fields Mp3TagReader found; null where a frame was missing.
 */
final class TagHolder {

   String title;
   String album;
   String artist;
}
