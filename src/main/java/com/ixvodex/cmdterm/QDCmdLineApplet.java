/*
 * Applet entry point that hosts the command terminal plugin through the plugin applet base.
 */
package com.ixvodex.cmdterm;

import com.ixvodex.std.QDPluginApplet;

public class QDCmdLineApplet extends QDPluginApplet
{
	private static final long serialVersionUID = 1L;

	public QDCmdLineApplet()
	{
		super(new QDCmdLinePlugin());
	}

}
