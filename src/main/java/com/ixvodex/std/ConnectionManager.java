package com.ixvodex.std;

/**
 * Holds the default instrument, found by the settings instrument.host and instrument.port.
 */
public class ConnectionManager
{
	private final RemoteInstrument m_default = new RemoteInstrument(new Connection(
			System.getProperty("instrument.host", "localhost"), Integer.getInteger("instrument.port", 5025)));

	public RemoteInstrument getDefaultInstrument()
	{
		return m_default;
	}
}
