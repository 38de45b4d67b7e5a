package com.ixvodex.std;

import javax.swing.JPanel;

/**
 * A plug-in: its top panel is shown by the standalone program or the applet.
 */
public interface IQDPlugIn
{
	JPanel getTopPanel(IQDPluginContext context);

	String getPlugInName();

	void starting();

	boolean closing();
}
