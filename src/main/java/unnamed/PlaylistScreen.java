/*
 * Screen listing saved playlists by record store name, with commands to open, create, edit or
 * delete one. Opening reads the playlist's record store for song ids and resolves each id through
 * the song, album and artwork stores into one shared SongDetail. That detail is queued, and the
 * queue goes to the SelectionState singleton for playback. The create and edit forms are built on
 * first use and reused by later commands.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

import java.util.Enumeration;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class PlaylistScreen extends BaseForm implements ActionListener
{
	public PlaylistScreen(EvanMP3Player midlet)
	{
		player = midlet;
		setTitle("播放列表");
		setLayout(new LayoutManager());
		setCyclic(false);
		addCommand(backCommand);
		addCommand(deleteCommand);
		addCommand(editCommand);
		addCommand(newCommand);
		addCommand(openCommand);
		setCommandListener(this);
		list = new ListBox();
		list.setListRenderer(new ListRenderer());
		list.setSelectedIndex(1);
		// The list is filled from Song.listNames(); deleting reloads it the same way, so it
		// follows the record stores that exist.
		list.setModel(new ListDataModel(Song.listNames()));
		addComponent("Center", list);
		relayout();
	}
	
	public final void onCommand(CommandEvent evt)
	{
		String name = null;
		RecordStoreTable songTable = null;
		SongQueue songs = null;
		SongEntry song = null;
		Song songDb = null;
		SongDetail detail = null;
		AlbumEntry album = null;
		ArtEntry art = null;
		TableItem item = null;
		Song artDb = null;
		Song albumDb = null;
		Enumeration items = null;
		// Ids come from the command fields below; edit is 4 and delete is 3, which differs from
		// the order the commands are added.
		switch(evt.getCommand().getId())
		{
			case 0:
				new MainMenuForm(player);
			break;
		
			case 1:
				name = (String) list.getSelectedItem();
				if(name!=null)
				{
					progressScreen = new ProgressScreen();
					try
					{
						songs = new SongQueue();
						songDb = new SongStore();
						albumDb = new AlbumStore();
						artDb = new SongDatabase();
						songTable = new RecordStoreTable(name);
						songDb.open();
						albumDb.open();
						artDb.open();
						songTable.open();
						// Only the ids of the playlist's items are used, so the playlist table is
						// closed right after enumeration and before the song lookups.
						items = songTable.enumerateRecords(null, false).elements();
						songTable.close();
						detail = new SongDetail();
						while(items.hasMoreElements())
						{
							item = (TableItem) items.nextElement();
							song = (SongEntry) songDb.getSong(item.getId());
							album = (AlbumEntry) albumDb.getSong(song.getAlbumId());
							// The lookups form a chain: song id to song, the song's album id to
							// album, and the album's image id to artwork. A null at any step
							// throws a NullPointerException, which the catch below handles.
							art = (ArtEntry) artDb.getSong(album.getImageId());
							detail.setTitle(song.getTitle());
							detail.setPath(song.getFilePath());
							detail.setArtist(art.getName());
							detail.setAlbum(album.getName());
							detail.setAlbumId(album.getId());
							songs.add(detail);
						}
						songDb.close();
						albumDb.close();
						artDb.close();
						// An empty playlist shows a warning and returns before any playback state
						// is touched.
						if(songs.size()==0)
						{
							Dialogs.showWarning("不能播放歌曲！");
							return;
						}
						playerEngine = SelectionState.getInstance();
						playerEngine.start(player, songs, this);
						playerEngine.begin();
					}
					catch(NullPointerException npe)
					{
						// Reached when a lookup yields null, for example a song id with no record,
						// for which SongStore.getSong returns null; the three data stores are
						// closed before the error dialog.
						songDb.close();
						albumDb.close();
						artDb.close();
						Dialogs.showError("不能播放歌曲    歌曲不存在。");
					}
				}
			break;
			
			case 2:
				if(newPlaylistScreen==null)
				{
					newPlaylistScreen = new PlaylistCreateForm(player, this);
				}
				newPlaylistScreen.relayout();
			break;
			
			case 3:
				name = (String) list.getSelectedItem();
				if(name!=null)
				{
					try
					{
						// Each playlist is its own record store, so deleting it removes the store
						// by name; failures are only printed and the list is left unchanged.
						RecordStore.deleteRecordStore(name);
						list.setModel(new ListDataModel(Song.listNames()));
					} 
					catch (RecordStoreNotFoundException e1) 
					{
						e1.printStackTrace();
					} 
					catch (RecordStoreException e1) 
					{
						e1.printStackTrace();
					}
				}
			break;
			
			case 4:
				name = (String) list.getSelectedItem();
				if(name!=null)
				{
					if(editScreen==null)
					{
						editScreen = new PlaylistEditForm(player, this);
					}
					editScreen.open(name);
				}
		}
	}
	
    private EvanMP3Player player = null;
    private ListBox list = null;
    private Command backCommand = new Command("返回", 0);
    private Command openCommand = new Command("打开播放列表", 1);
    private Command newCommand = new Command("新建播放列表", 2);
    private Command editCommand = new Command("编辑播放列表", 4);
    private Command deleteCommand = new Command("删除播放列表", 3);
    private PlaylistCreateForm newPlaylistScreen = null;
    private ProgressScreen progressScreen;
	private SelectionState playerEngine = null;
    private PlaylistEditForm editScreen = null;
}
