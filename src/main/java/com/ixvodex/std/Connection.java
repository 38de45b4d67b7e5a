package com.ixvodex.std;

import java.io.IOException;
import java.net.Socket;

/**
 * Where an instrument is reached over TCP, named host:port.
 */
public class Connection
{
	private final String m_host;
	private final int m_port;

	public Connection(String host, int port)
	{
		m_host = host;
		m_port = port;
	}

	public String getName()
	{
		return m_host + ":" + m_port;
	}

	Socket open() throws IOException
	{
		return new Socket(m_host, m_port);
	}
}
