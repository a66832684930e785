/*
 * Mode handler for a song selection form: it can build a play queue from every song on the form
 * and start playback, or point the form's list at the selected songs and switch the form into add
 * mode.
 */
package unnamed;

import java.util.Enumeration;

public final class AlbumPicker extends ModeHandler
{
	public AlbumPicker(SongSelectForm form)
	{
		super(form);
	}

	public final void importSelected()
    {
        // Each entry's title, artist and path is written into form.songDetail before that object
        // is queued.
        Enumeration e = form.allSongs.elements();
        SongQueue songs = new SongQueue();
        while(e.hasMoreElements())
        {
        	SongEntry entry = (SongEntry)e.nextElement();
        	form.songDetail.setTitle(entry.getTitle());
        	form.songDetail.setArtist(entry.getArtist());
        	form.songDetail.setPath(entry.getFilePath());
        	songs.add(form.songDetail);
        }
        // Playback starts only when the list has a selection; its index is kept in
        // paginator.pushIndex and is also added to the queue.
        if(form.songListBox.getSelectedItem()!=null)
        {
        	form.paginator.pushIndex = form.songListBox.getSelectedIndex();
        	songs.add(form.paginator.pushIndex);
        	form.selection = SelectionState.getInstance();
        	form.selection.start(form.player, songs, form);
        	form.selection.begin();
        }
    }

	public final void initPicker()
    {
		form.setTitle("选择相册");
    	form.songListBox.setModel(new ListDataModel(form.selectedSongs));
    	form.songListBox.setCurrentIndex(form.paginator.lastIndex);
    	form.setMode(form.addMode);
    }
}
