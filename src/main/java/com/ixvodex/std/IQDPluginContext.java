package com.ixvodex.std;

/**
 * What the host hands a plug-in.
 */
public interface IQDPluginContext
{
	ConnectionManager getConnectionManager();
}
