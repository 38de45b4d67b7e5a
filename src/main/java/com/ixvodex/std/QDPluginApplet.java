package com.ixvodex.std;

import javax.swing.JApplet;

/**
 * Runs a plug-in in a browser: the host calls init(), start() and destroy().
 */
public class QDPluginApplet extends JApplet
{
	private static final long serialVersionUID = 1L;
	private final IQDPlugIn m_plugin;

	public QDPluginApplet(IQDPlugIn plugin)
	{
		m_plugin = plugin;
	}

	public void init()
	{
		add(m_plugin.getTopPanel(QDUtil.newContext()));
	}

	public void start()
	{
		m_plugin.starting();
	}

	public void destroy()
	{
		m_plugin.closing();
	}
}
