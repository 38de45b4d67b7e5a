/*
 * Tests drive the console plug-in's Swing panel directly, reaching its parts by position: the
 * history combo box at index 0, a button panel at 1, and the log inside a scroll pane at 2. Each
 * test first calls serve, which points the instrument.port setting at a fresh local server that
 * answers each line with "got " and the line. Only then does it build the panel through main or
 * the applet. The order matters because ConnectionManager reads that setting when the context is
 * created.
 */
package com.ixvodex.cmdterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Drives the console as the program joins it.
 */
public class QDCmdLineTest
{
	private Container m_cmdLine;

	@Test
	public void commandLogsResponseAndKeepsTwentyInHistory() throws Exception
	{
		serve(new ServerSocket(0));
		start();
		// Sending 21 commands proves the limit: history keeps 20, so cmd0 is dropped and cmd1
		// becomes item 0.
		for (int i = 0; i < 21; i++) act("cmd" + i);
		assertTrue(log().endsWith("--> cmd20\r\ngot cmd20\r\n--> "));
		assertEquals(20, history().getItemCount());
		assertEquals("cmd1", history().getItemAt(0));
	}

	@Test
	public void reconnectReportsRefusalThenConnects() throws Exception
	{
		ServerSocket server = serve(new ServerSocket(0));
		start();
		// Closing the listener makes the reconnect attempt fail with the refusal text, and nothing
		// is added to history.
		server.close();
		act(null);
		assertTrue(log().endsWith("--> *** Unable to reconnect\r\nConnection refused\r\n--> "));
		assertEquals(0, history().getItemCount());
		// A new listener on the same port lets the second click connect, with the setting
		// unchanged.
		serve(new ServerSocket(server.getLocalPort()));
		act(null);
		assertTrue(log().endsWith("--> Connected\r\n--> "));
	}

	@Test
	public void appletSendsCommands() throws Exception
	{
		serve(new ServerSocket(0));
		QDCmdLineApplet applet = new QDCmdLineApplet();
		applet.init();
		applet.start();
		m_cmdLine = (Container) applet.getContentPane().getComponent(0);
		act("*idn?");
		assertEquals("--> *idn?\r\ngot *idn?\r\n--> ", log());
	}

	/** Its frame must be titled with host:port; disposed, it lets this thread drive the panel. */
	private void start() throws Exception
	{
		QDCmdLinePlugin.main(null);
		// Waiting on an empty task returns only after the event queue has run whatever main
		// posted, so the frame exists before the search.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
			}
		});
		for (Frame f : Frame.getFrames())
			if (f.getTitle().equals("CMD Terminal: localhost:" + Integer.getInteger("instrument.port")))
			{
				m_cmdLine = (Container) ((RootPaneContainer) f).getContentPane().getComponent(0);
				f.dispose();
			}
		assertTrue(m_cmdLine != null);
	}

	/** Enters the command, or clicks Reconnect where it is null. */
	private void act(String cmd)
	{
		// Index 0 of the button panel is Reconnect.
		if (cmd == null) ((JButton) ((Container) m_cmdLine.getComponent(1)).getComponent(0)).doClick();
		else
		{
			history().getEditor().setItem(cmd);
			((JTextField) history().getEditor().getEditorComponent()).postActionEvent();
		}
	}

	private JComboBox history()
	{
		return (JComboBox) m_cmdLine.getComponent(0);
	}

	private String log()
	{
		return ((JTextArea) ((JScrollPane) m_cmdLine.getComponent(2)).getViewport().getView()).getText();
	}

	/** The instrument: one connection, where each line is answered with "got " and the line. */
	private static ServerSocket serve(final ServerSocket server)
	{
		System.setProperty("instrument.port", "" + server.getLocalPort());
		new Thread()
		{
			public void run()
			{
				// Only one client is accepted; the thread ends when that client disconnects, and
				// errors are dropped.
				try (Socket s = server.accept())
				{
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
					for (String line; (line = in.readLine()) != null;)
						s.getOutputStream().write(("got " + line + "\n").getBytes());
				}
				catch (Exception e)
				{
				}
			}
		}.start();
		return server;
	}
}
