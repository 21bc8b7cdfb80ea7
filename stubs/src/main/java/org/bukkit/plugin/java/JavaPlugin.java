// Stand-in for the Bukkit server's API: the base of a plug-in, which the server creates from plugin.yml.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
	public boolean onCommand( CommandSender sender, Command command, String label, String[] args ) { return false; }
}
