/*
 * Screen that lists the stored albums and, on the bind command, writes the image id given through
 * setImageId into the selected album's record.
 */
package unnamed;

public final class ImageBindScreen extends BaseForm implements ActionListener
{
	public ImageBindScreen(AlbumImageForm parent)
	{
		parentScreen = parent;
		setTitle("选择相册");
		setLayout(new LayoutManager());
		setCyclic(false);
		addCommand(backCommand);
		addCommand(bindCommand);
		// The album store is opened only while the list is read, and again around each update in
		// onCommand, then closed each time.
		albumStore = new AlbumStore();
		albumStore.open();
		albumList = new ListBox(albumStore.listAlbums(null, true));
		albumStore.close();
		albumList.setListRenderer(new ListRenderer());
		albumList.setSelectedIndex(1);
		addComponent("Center", albumList);
		setCommandListener(this);
	}
	
	public final void setImageId(int imageId)
	{
		this.imageId = imageId;
	}
	
	public final void onCommand(CommandEvent evt)
	{
		AlbumEntry album = null;
		// Command id 0 goes back by laying out the parent form again; id 1 saves the binding and
		// does nothing when no album is selected.
		switch (evt.getCommand().getId()) 
		{
			case 0:
				parentScreen.relayout();
				break;
				
			case 1:
				album = (AlbumEntry) albumList.getSelectedItem();
				if(album!=null)
				{
					albumStore.open();
					album.setImageId(imageId);
					albumStore.updateAlbum(album);
					albumStore.close();
					Dialogs.showInfo("图片绑定成功");
				}
		}
	}

    private Command backCommand = new Command("返回", 0);
    private Command bindCommand = new Command("绑定", 1);
    private AlbumImageForm parentScreen = null;
    private ListBox albumList = null;
    private AlbumStore albumStore = null;
    private int imageId = 0;
}
