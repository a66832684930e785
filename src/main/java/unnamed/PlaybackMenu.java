/*
 * Playback management menu with two entries that opens the music directory form or the album image
 * form, or goes back to the main menu.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

public final class PlaybackMenu extends BaseForm implements ActionListener
{
	private EvanMP3Player player = null;
	private ListBox menuList = null;
	private Command backCommand = new Command("返回", 0);
	private Command selectCommand = new Command("选择", 1);
	/**
	 * Positions here match the selected indexes handled in onCommand: 0 opens the directory form
	 * and 1 opens the image binding form.
	 */
	private static final String[] menuItems =
	    {
	        "添加歌曲目录", 
	        "绑定图片到专辑"
	    };
	
	public PlaybackMenu(EvanMP3Player midlet)
	{
		player = midlet;
		setTitle("播放管理");
		setLayout(new LayoutManager());
		setCyclic(false);
		addCommand(backCommand);
		addCommand(selectCommand);
		setCommandListener(this);
		menuList = new ListBox(menuItems);
		menuList.setListRenderer(new ListRenderer());
		menuList.setSelectedIndex(1);		
		addComponent("Center", menuList);
		relayout();
	}
 
	public final void onCommand(CommandEvent evt)
	{
		// Id 0 is back and id 1 acts on the highlighted entry; each target form is built anew on
		// every command.
		switch (evt.getCommand().getId()) 
		{
			case 0:
				new MainMenuForm(player);
				break;
				
			case 1:
				switch(menuList.getSelectedIndex())
				{	            	
	            	case 0:
	            		new MusicDirForm(player);
	            	break;
	            	
	            	case 1:
	            		new AlbumImageForm(player);
	            	break;
	            }
		}
	}
}
