/*
 * Plugin wrapper that exposes the command terminal panel to the host under the name "CMD
 * Terminal". getTopPanel creates the panel once and then reuses it. starting() and closing()
 * forward to that panel, so getTopPanel must run before them.
 */
package com.ixvodex.cmdterm;

import com.ixvodex.std.IQDPlugIn;
import com.ixvodex.std.IQDPluginContext;
import com.ixvodex.std.QDUtil;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class QDCmdLinePlugin implements IQDPlugIn
{
	private QDCmdLine m_cmdLine = null;

	public JPanel getTopPanel(IQDPluginContext context)
	{
		if (m_cmdLine == null)
		{
			m_cmdLine = new QDCmdLine(context);
		}
		return m_cmdLine;
	}

	public String getPlugInName()
	{
		return "CMD Terminal";
	}

	public void starting()
	{
		m_cmdLine.start();
	}

	public boolean closing()
	{
		m_cmdLine.close();
		return true;
	}

	public static void main(String[] args)
	{
		// For a standalone run, the plugin is started on the Swing event thread, and the window is
		// titled with the instrument's connection name.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				QDCmdLinePlugin plugin = new QDCmdLinePlugin();
				QDUtil.runStandalonePlugIn(plugin)
						.setTitle("CMD Terminal: " + plugin.m_cmdLine.getInstrument().getConnection().getName());
			}
		});
	}
}
