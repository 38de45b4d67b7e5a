/*
 * A Swing panel that works as a command terminal for a remote instrument. Each command typed into
 * the editable combo box is sent to the instrument. The command and its response are echoed into a
 * read-only text area, and the command is kept in a bounded history list. start() must run before
 * a command is entered or Reconnect is pressed, because both use the instrument that start()
 * fetches from the context's connection manager. Reconnect disconnects, reconnects and writes the
 * outcome to the text area.
 */
package com.ixvodex.cmdterm;

import com.ixvodex.std.IQDPluginContext;
import com.ixvodex.std.InstrumentException;
import com.ixvodex.std.InstrumentResponse;
import com.ixvodex.std.RemoteInstrument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class QDCmdLine extends JPanel
{
	private static final long serialVersionUID = 1L;
	private JComboBox m_request;
	private JLabel m_statusLine;
	private JTextArea m_text;
	/**
	 * Limit on history entries in the combo box; at this count the oldest entry is removed before
	 * the new one is added.
	 */
	private final int MAX_COUNT = 20;
	private RemoteInstrument m_instrument = null;
	private IQDPluginContext m_context;

	public QDCmdLine(IQDPluginContext context)
	{
		m_context = context;
		initComponents();
	}

	private void initComponents()
	{
		m_request = new JComboBox();
		m_statusLine = new JLabel();
		m_text = new JTextArea();
		setLayout(new BorderLayout(0, 5));

		m_request.setEditable(true);
		// Placeholder text in the editor; pressing Enter in the editor's text field calls
		// requestEntry.
		m_request.getEditor().setItem("<enter a CMD here>");

		((JTextField) m_request.getEditor().getEditorComponent()).addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { requestEntry(e); } });
		add(m_request, BorderLayout.NORTH);

		JPanel panel = new JPanel( new BorderLayout());

		JButton reconnectBtn = new JButton("Reconnect");
		reconnectBtn.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { reconnect(); } } );
		panel.add(reconnectBtn, BorderLayout.WEST);

		m_statusLine.setText("   ");
		panel.add(m_statusLine, BorderLayout.CENTER);
		add(panel, BorderLayout.SOUTH);

		JScrollPane scrollPane = new JScrollPane();

		// The background uses the look-and-feel's button foreground colour, with green text on
		// top.
		m_text.setBackground((Color) UIManager.getDefaults().get("Button.foreground"));
		m_text.setColumns(50);
		m_text.setEditable(false);
		m_text.setForeground(new Color(102, 255, 102));
		m_text.setRows(20);
		m_text.setTabSize(2);
		scrollPane.setViewportView(m_text);

		add(scrollPane, BorderLayout.CENTER);
	}

	private void requestEntry(ActionEvent e)
	{
		String cmd = (String)m_request.getEditor().getItem();
		m_text.append(cmd + "\r\n");
		InstrumentResponse resp = m_instrument.sendCmd(cmd);
		// The response is followed by a fresh "--> " prompt, so the area reads as prompt, command,
		// response.
		m_text.append(resp.getResponse() + "\r\n--> ");
		// Placing the caret near the end makes the scroll pane show the newest output.
		m_text.setCaretPosition(m_text.getText().length() - 1);

		// keep the command history bounded, dropping the oldest entry
		if (m_request.getItemCount() == MAX_COUNT) m_request.removeItemAt(0);
		// With 20 entries, index 0 is dropped and the command becomes index 19. Repeated commands
		// are not merged, so each one adds an entry.
		m_request.addItem(cmd);
		m_request.setSelectedIndex(m_request.getItemCount() - 1);
		// Selecting the text lets the next keystroke replace the previous command.
		m_request.getEditor().selectAll();
	}

	private void reconnect()
	{
		String status = "";
		// Disconnect runs first, so connect starts from a fresh state; a failed connect shows the
		// exception message as the status.
		m_instrument.disconnect();
		try
		{
			m_instrument.connect();
			status = "Connected";
		}
		catch (InstrumentException e)
		{
			m_text.append("*** Unable to reconnect\r\n");
			status = e.getMessage();
		}
		m_text.append(status + "\r\n--> ");
		m_text.setCaretPosition(m_text.getText().length() - 1);
		m_request.getEditor().selectAll();
	}

	public RemoteInstrument getInstrument()
	{
		return m_instrument;
	}

	public boolean close()
	{
		// No cleanup is done; closing is always allowed.
		return true;
	}

	public void start()
	{
		// Takes the connection manager's default instrument, so that instrument serves all
		// commands and reconnects until start runs again.
		m_instrument = m_context.getConnectionManager().getDefaultInstrument();
		m_request.getEditor().selectAll();
		m_text.setText("--> ");
	}
}
