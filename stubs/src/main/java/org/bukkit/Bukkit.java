// Stand-in for the Bukkit server's API: the static door to the one running server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit
{
	static Server server;

	public static Server getServer() { return server; }

	public static void broadcastMessage( String message )
	{
		for ( Player player : server.players.values() ) player.sendMessage( message );
	}
}
