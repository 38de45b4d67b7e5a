package com.ixvodex.std;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class QDUtil
{
	/** Shows and starts the plug-in; closing the frame ends the program once the plug-in agrees. */
	public static JFrame runStandalonePlugIn(final IQDPlugIn plugin)
	{
		JFrame frame = new JFrame(plugin.getPlugInName());
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.add(plugin.getTopPanel(newContext()));
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				if (plugin.closing()) System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
		plugin.starting();
		return frame;
	}

	/** The one context of the standalone program and the applet. */
	static IQDPluginContext newContext()
	{
		final ConnectionManager manager = new ConnectionManager();
		return new IQDPluginContext()
		{
			public ConnectionManager getConnectionManager()
			{
				return manager;
			}
		};
	}
}
