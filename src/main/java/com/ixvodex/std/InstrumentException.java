package com.ixvodex.std;

/**
 * The instrument could not be reached; the message says why.
 */
public class InstrumentException extends Exception
{
	private static final long serialVersionUID = 1L;

	public InstrumentException(String message)
	{
		super(message);
	}
}
