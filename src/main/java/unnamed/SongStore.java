/*
 * Record store access for songs, kept in the store named MusicsDb. Each record is one serialized
 * song: addSong writes it, and listSongs, getSong and listTitles read it back field by field, so
 * all four must agree on the layout. The store must be opened through the base class before these
 * calls. Errors are caught, so a caller gets an id of 0, a partial list or a null entry instead of
 * an exception.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class SongStore extends Song
{
	public SongStore()
	{
		super("MusicsDb");
	}
	
	public final int addSong(Object e) 
	{
		SongEntry son = (SongEntry) e;
		int id = 0;
		try
	    {
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        DataOutputStream output = new DataOutputStream(baos);
	        // Record layout: int album id, UTF title, UTF file path, int record id, int track
	        // number.
	        output.writeInt(son.getAlbumId());
	        output.writeUTF(son.getTitle());
	        output.writeUTF(son.getFilePath());
	        // The id that addRecord is about to assign is stored inside the record itself, so an
	        // entry that is read back carries its own id.
	        output.writeInt(recordStore.getNextRecordID());
	        output.writeInt(son.getTrackNumber());
	        byte[] bytes = baos.toByteArray();
	        // Returns the assigned record id, or 0 if any write failed, because id keeps its
	        // initial value.
	        id = recordStore.addRecord(bytes, 0, bytes.length);
	        baos.close();
	        output.close();
	    }
	    catch (RecordStoreNotOpenException e0) 
	    {
	        e0.printStackTrace();
	    }
	    catch (RecordStoreFullException e1) 
	    {
	        e1.printStackTrace();
	    }
	    catch (RecordStoreException e2) 
	    {
	        e2.printStackTrace();
	    }
	    catch (IOException e3) 
	    {
	        e3.printStackTrace();
	    }
		return id;
	}

	public final Vector listSongs(RecordFilter filter, boolean sort)
	{
		RecordEnumeration records = null;
		Vector songs = new Vector();
	    ByteArrayInputStream bais = null;
	    DataInputStream input = null;
	    SongEntry son = null;
		try
		{
			// Sorting uses a SongComparator built over this store; without it, records come in the
			// store's own enumeration order.
			if(sort)
			{
				records = recordStore.enumerateRecords(filter, new SongComparator(this), false);
			}
			else
			{
				records = recordStore.enumerateRecords(filter, null, false);
			}
			for (;records.hasNextElement();)
			{
				byte[] data = records.nextRecord();
	            bais = new ByteArrayInputStream(data);
	            input = new DataInputStream(bais);
	            son = new SongEntry();
	            son.setAlbumId(input.readInt());
	            son.setTitle(input.readUTF());
	            son.setFilePath(input.readUTF());
	            son.setRecordId(input.readInt());
	            son.setTrackNumber(input.readInt());
	            songs.addElement(son);
	            input.close();
			}
		} 
		catch (RecordStoreNotOpenException e) 
		{
		} 
		catch (InvalidRecordIDException e) 
		{
		} 
		catch (RecordStoreException e) 
		{
		} 
		catch (IOException e) 
		{
		}
		finally
		{
			// Destroying the enumeration in finally frees it even when a read fails midway; songs
			// read before the failure are still returned.
			if(records!=null) records.destroy();
		}
		return songs;
	}

	public final Object getSong(int id)
	{
	    ByteArrayInputStream inputStream = null;
	    DataInputStream input = null;
	    byte[] data = null;
	    SongEntry son = null;
		try 
		{
			// A missing id makes getRecord throw before any entry exists, so the method returns
			// null; a later read failure returns the partly filled entry.
			data = recordStore.getRecord(id);
			inputStream = new ByteArrayInputStream(data);
            input = new DataInputStream(inputStream);
            son = new SongEntry();
            son.setAlbumId(input.readInt());
            son.setTitle(input.readUTF());
            son.setFilePath(input.readUTF());
            son.setRecordId(input.readInt());
            son.setTrackNumber(input.readInt());
            input.close();
		} 
		catch (RecordStoreNotOpenException e) 
		{
			e.printStackTrace();
		} 
		catch (InvalidRecordIDException e) 
		{
		} 
		catch (RecordStoreException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
		}
		return son;
	}

	public final Vector listTitles(RecordFilter filter)
	{
		RecordEnumeration records = null;
		Vector songs = new Vector();
	    ByteArrayInputStream bais = null;
	    DataInputStream input = null;
		try
		{
			records = recordStore.enumerateRecords(filter, new SongComparator(this), false);
			for(;records.hasNextElement();)
			{
				byte[] data = records.nextRecord();
	            bais = new ByteArrayInputStream(data);
	            input = new DataInputStream(bais);
	            // Skips the album id and the title and collects the third field, the file path, in
	            // comparator order.
	            input.readInt();
	            input.readUTF();
	            songs.addElement(input.readUTF());
	            input.close();
			}
		} 
		catch (RecordStoreNotOpenException e) 
		{
		} 
		catch (InvalidRecordIDException e) 
		{
		} 
		catch (RecordStoreException e) 
		{
		} 
		catch (IOException e) 
		{
		}
		finally
		{
			if(records!=null) records.destroy();
		}
		return songs;
	}

	public final void rejectUpdate(Object e)
	{
		// Updating a song is not supported; any call throws.
		throw new UnsupportedOperationException("不支持。");
	}
}
