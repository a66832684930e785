/*
 * Reads title, album and artist from an MP3 file's ID3v2 tag over a FileConnection. readTags
 * parses the 10-byte tag header, skips any extended header, then hands the shared stream to
 * readV23Tags or readV22Tags by major version. Both scans use readFrameBody, which reads the frame
 * size and body, and text, which decodes the body. Fields left null become the placeholder in
 * SongInfo, and the same SongInfo object, held in a field, is filled and returned on every
 * successful call.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public final class Mp3TagReader {
   
   /**
    * Created once in the constructor and overwritten by each readTags call, so a caller holding an
    * earlier result sees it change.
    */
   private SongInfo info;
   /**
    * Set by readTags and read by every helper, so the helpers work only while readTags has the
    * stream open.
    */
   private DataInputStream stream;
   /**
    * Four bytes so it fits a v2.3/v2.4 frame ID; the v2.2 scan fills only its first three.
    */
   private byte[] headerBuffer;
   private String frameId;
   private boolean hasExtendedHeader;
   /**
    * Major version byte from the tag header; 3 and 4 select four-byte IDs and sizes with flag
    * bytes, any other value the v2.2 layout.
    */
   private byte version;

   public Mp3TagReader() {
      headerBuffer = new byte[4];
      info = new SongInfo();
   }

   public final SongInfo readTags(String filename) {
      FileConnection conn = null;
      try {
         byte[] buffer = new byte[3];
         conn = (FileConnection)Connector.open(filename, Connector.READ);
         stream = conn.openDataInputStream();
         TagHolder tags = new TagHolder();
				  
         // A file that does not start with the three bytes ID3 skips the whole branch, so the
         // empty TagHolder leaves every field null and all three come out as the placeholder.
         stream.read(buffer, 0, 3);
         boolean[] tagflags;
         if(new String(buffer).equals("ID3")) {
    		      //read version
    		version = stream.readByte();
    		// Revision byte, not used.
    		stream.readByte();
    		hasExtendedHeader = false;
    					
    		byte flags = stream.readByte();
    		// Bits 0x80, 0x40, 0x20 and 0x10 of the flags byte map to tagflags[0..3]; only the
    		// 0x40 bit is used, as the extended-header flag.
    		if(flags != 0) {
    			tagflags = new boolean[4];
    			 int val = flags & 0x80;
    			 if(val == 0x80) tagflags[0] = true;
    			 else tagflags[0] = false;
    		    val = flags & 0x40;
    			 if(val == 0x40) tagflags[1] = true;
    	    	    else tagflags[1] = false;
    		    val = flags & 0x20;
    			 if(val == 0x20) tagflags[2] = true;
    		    else tagflags[2] = false;
    			 val = flags & 0x10;
    			 if(val == 0x10) tagflags[3] = true;
    		    else tagflags[3] = false;
    		}
    		else
    		{
    			tagflags = new boolean[4];
    			tagflags[0] = false;
    			tagflags[1] = false;
    			tagflags[2] = false;
    			tagflags[3] = false;
    		}
    		hasExtendedHeader = tagflags[1];
    		
    		// The four tag-size bytes are skipped, so the scan stops by frame count, field
    		// completion or end of stream instead.
    		stream.readByte();
    		stream.readByte();
    		stream.readByte();
    		stream.readByte();
    			
    		if(hasExtendedHeader)
    		{
    			// The extended header is skipped by reading as many single bytes as this
    			// big-endian int gives, e.g. 6 skips six bytes.
    			int extsize = stream.readInt();
    			
    			for(int i = 0; i < extsize; i++)
    				stream.readByte();
    		}
    		
    	    if (version == 4 || version == 3) tags  = readV23Tags();
    	    else tags = readV22Tags();
         }
	   
		// A frame that was found but decoded to an empty string is non-null here and reaches the
		// SongInfo setters, which turn empty text into the same placeholder.
		if(tags.title != null) info.setTitle(tags.title);
		else info.setTitle("未知");
		if(tags.album != null) info.setAlbum(tags.album);
		else info.setAlbum("未知");
		if(tags.artist != null) info.setArtist(tags.artist);
		else info.setArtist("未知");
			
		stream.close();
		conn.close();
		
     } catch (IOException ioe) {
    	Dialogs.showError("文件读取错误！");
    	// On a read failure, each resource that was opened is closed and null is returned, so
    	// callers must handle a null result.
    	try { if (stream != null) stream.close(); if (conn != null) conn.close(); } catch (IOException e) { }
    	return null;
     }
     return info;
     }

   /**
    * Body after a frame ID: a big-endian size, 4 bytes and two flag bytes in versions 3 and 4, 3
    * bytes and no flags in version 2, then size bytes. On an IOException it shows an error and
    * returns an empty body.
    */
   private byte[] readFrameBody() {
       // Starts empty so a failed read yields a zero-length body, which text turns into an empty
       // string.
       byte[] buffer = new byte[0];
	    try
	    {
	    	int size;
	    	if (version == 4 || version == 3) {
	    		size = stream.readInt();
	    		stream.readByte();
	    		stream.readByte();
	    	} else {
	    		// Three unsigned bytes are combined big-endian, e.g. 0x00 0x01 0x02 gives 0x000102
	    		// = 258 bytes.
	    		size = (stream.readUnsignedByte() << 16) | (stream.readUnsignedByte() << 8) | stream.readUnsignedByte();
	    	}
	    		
	    	buffer = readBytes(size);
		  
	    } catch (IOException ioe) {
		 Dialogs.showError("文件读取错误！");
		 }
	    return buffer;
	  }

   /**
    * Reads up to size bytes in 512-byte chunks; a size of zero or less returns an empty array, and
    * an early end of stream returns only what was read.
    */
   private byte[] readBytes(int size) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] chunk = new byte[512];
      int remaining = size;
      while (remaining > 0) {
         int n = stream.read(chunk, 0, Math.min(chunk.length, remaining));
         if (n < 0) break;
         out.write(chunk, 0, n);
         remaining -= n;
      }
      return out.toByteArray();
   }

   /**
    * Decodes a text-frame body by its leading encoding byte: 1 is UTF-16 with a byte-order mark, 2
    * UTF-16BE and 3 UTF-8; 0 or any other value keeps the ISO-8859-2 reading of the whole body.
    */
   private String text(byte[] buffer) throws UnsupportedEncodingException {
      if (buffer.length > 0 && buffer[0] == 1) return new String(buffer, 1, buffer.length - 1, "UTF-16");
      if (buffer.length > 0 && buffer[0] == 2) return new String(buffer, 1, buffer.length - 1, "UTF-16BE");
      if (buffer.length > 0 && buffer[0] == 3) return new String(buffer, 1, buffer.length - 1, "UTF-8");
      return new String(buffer, "ISO-8859-2");
   }

   private TagHolder readV23Tags()
	  {
		TagHolder tags = new TagHolder();
		
		// At most 20 header reads, stopping once all three fields are set or the stream ends. Reads
		// that match no frame ID still count.
		for(int i = 0; i < 20; i++)
		{
			if(	tags.title != null &&
				tags.album != null &&
				tags.artist != null )
				break;

			try { stream.readFully(headerBuffer, 0, 4); frameId = new String(headerBuffer); }
			catch (IOException e) { break; }
			
			// TPE1 through TPE4 all write the artist field, so when several appear the one read
			// last wins.
			if(frameId.equals("TPE1"))
			{
				byte[] buffer = readFrameBody();
				
				// text() reads the body's text-encoding byte; a 0x00 left at either end is a
				// control character that trim() removes.
				try { tags.artist = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.artist = new String(buffer).trim(); }
			}
			else if(frameId.equals("TPE2"))
			{
				byte[] buffer = readFrameBody();
				
				try { tags.artist = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.artist = new String(buffer).trim(); }
			}
			else if(frameId.equals("TPE3"))
			{
				byte[] buffer = readFrameBody();
				
				try { tags.artist = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.artist = new String(buffer).trim(); }
			}
			else if(frameId.equals("TPE4"))
			{
				byte[] buffer = readFrameBody();
				
				try { tags.artist = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.artist = new String(buffer).trim(); }
			}
			else if(frameId.equals("TALB")) 	                 //Album/Movie/Show title
			{
				byte[] buffer = readFrameBody();
				
				try { tags.album = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.album = new String(buffer).trim(); }
			}
			else if(frameId.equals("TIT2"))      //Title/songname/content description
			{
				byte[] buffer = readFrameBody();
				
				try { tags.title = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.title = new String(buffer).trim(); }
			}
			else
			{
				// An unrecognised ID of three capitals plus a capital or digit is treated as a
				// frame and its body skipped; anything else, such as zero padding, consumes only
				// the four ID bytes and the loop moves on.
				if( Character.isUpperCase(frameId.charAt(0)) &&
					Character.isUpperCase(frameId.charAt(1)) &&
					Character.isUpperCase(frameId.charAt(2)) &&
					(Character.isUpperCase(frameId.charAt(3)) ||
							Character.isDigit(frameId.charAt(3))) )
				{
					readFrameBody();
				}
			}
		}
		return tags;
		}
   /**
    * Same scan as readV23Tags, but it reads three header bytes per frame and compares against
    * three-character IDs.
    */
   private TagHolder readV22Tags()
	  {
		TagHolder tags = new TagHolder();
		
		for(int i = 0; i < 20; i++)
		{
			if(	tags.title != null &&
				tags.album != null &&
				tags.artist != null )
				break;
			
			try { stream.readFully(headerBuffer, 0, 3); frameId = new String(headerBuffer, 0, 3); }
			catch (IOException e) { break; }
			
			if(frameId.equals("TP1"))
			{
				byte[] buffer = readFrameBody();
				
				try { tags.artist = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.artist = new String(buffer).trim(); }
			}
			else if(frameId.equals("TP2"))
			{
				byte[] buffer = readFrameBody();
				
				try { tags.artist = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.artist = new String(buffer).trim(); }
			}
			else if(frameId.equals("TP3"))
			{
				byte[] buffer = readFrameBody();
				
				try { tags.artist = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.artist = new String(buffer).trim(); }
			}
			else if(frameId.equals("TP4"))
			{
				byte[] buffer = readFrameBody();
				
				try { tags.artist = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.artist = new String(buffer).trim(); }
			}
			else if(frameId.equals("TAL"))                //Album/Movie/Show title
			{
				byte[] buffer = readFrameBody();
				
				try { tags.album = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.album = new String(buffer).trim(); }
			}
			else if(frameId.equals("TT2"))                           //Title/songname/content description
			{
				byte[] buffer = readFrameBody();
				
				try { tags.title = text(buffer).trim(); }
				catch (UnsupportedEncodingException e) { tags.title = new String(buffer).trim(); }
			}
			else
			{
				// The v2.2 check needs only three capitals before skipping the body.
				if( Character.isUpperCase(frameId.charAt(0)) &&
					Character.isUpperCase(frameId.charAt(1)) &&
					Character.isUpperCase(frameId.charAt(2)))
				{
						readFrameBody();
				}
			}
		}
		return tags;
	  }
}
