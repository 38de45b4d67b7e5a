package com.ixvodex.std;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

/**
 * An instrument over TCP: a command goes out as one line, its response comes back as one.
 */
public class RemoteInstrument
{
	private final Connection m_connection;
	private Socket m_socket;
	private BufferedReader m_in;

	public RemoteInstrument(Connection connection)
	{
		m_connection = connection;
	}

	public Connection getConnection()
	{
		return m_connection;
	}

	public void connect() throws InstrumentException
	{
		try
		{
			m_socket = m_connection.open();
			m_in = new BufferedReader(new InputStreamReader(m_socket.getInputStream()));
		}
		catch (IOException e)
		{
			throw new InstrumentException(e.getMessage());
		}
	}

	public void disconnect()
	{
		try
		{
			if (m_socket != null) m_socket.close();
		}
		catch (IOException e)
		{
		}
		m_socket = null;
	}

	/** Callers don't catch: a failure is the response, and the next command connects again. */
	public InstrumentResponse sendCmd(String cmd)
	{
		try
		{
			if (m_socket == null) connect();
			m_socket.getOutputStream().write((cmd + "\n").getBytes());
			String line = m_in.readLine();
			if (line == null) throw new IOException("Connection closed");
			return new InstrumentResponse(line);
		}
		catch (IOException | InstrumentException e)
		{
			disconnect();
			return new InstrumentResponse(e.getMessage());
		}
	}
}
