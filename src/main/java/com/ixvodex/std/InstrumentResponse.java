package com.ixvodex.std;

/**
 * The instrument's answer to one command, or why there is none.
 */
public class InstrumentResponse
{
	private final String m_response;

	public InstrumentResponse(String response)
	{
		m_response = response;
	}

	public String getResponse()
	{
		return m_response;
	}
}
