// Stand-in for the Bukkit server: loads one plug-in through its plugin.yml, keeps the online
// players, and routes the command lines typed on standard input to the plug-in.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final CommandSender console = message -> System.out.println( "console: " + message );
	final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final JavaPlugin plugin;

	public Server( File jar, String... names ) throws Exception
	{
		Bukkit.server = this;
		for ( String name : names ) players.put( name.toLowerCase(), new Player( name ) );
		ClassLoader loader = new URLClassLoader( new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader() );
		Map<String, Object> yml = new Yaml().load( loader.getResourceAsStream( "plugin.yml" ) );
		Map<String, Map<String, String>> declared = ( Map<String, Map<String, String>> ) yml.get( "commands" );
		declared.forEach( ( name, keys ) -> commands.put( name, new Command( name, keys.get( "usage" ) ) ) );
		plugin = ( JavaPlugin ) loader.loadClass( ( String ) yml.get( "main" ) ).getDeclaredConstructor().newInstance();
	}

	/**
	 * Only a whole name, in any case, finds a player in this stub; Bukkit's getPlayer also accepts
	 * the start of an online player's name.
	 */
	public Player getPlayer( String name ) { return players.get( name.toLowerCase() ); }

	/** Runs one typed line, "<command> [args…]", for the sender, as the server's command map does. */
	public void dispatch( CommandSender sender, String line )
	{
		String[] words = line.trim().split( "\\s+" );
		String label = words[0];
		String[] args = Arrays.copyOfRange( words, 1, words.length );
		Command cmd = commands.get( label.toLowerCase() );
		if ( sender == console && label.equals( "op" ) && args.length > 0 )
		{
			Player player = getPlayer( args[0] );
			if ( player == null ) sender.sendMessage( args[0] + " is not online" );
			else player.setOp( true );
		}
		else if ( cmd == null )
			sender.sendMessage( "Unknown command" );
		else if ( !plugin.onCommand( sender, cmd, label, args ) )
			sender.sendMessage( cmd.getUsage().replace( "<command>", label ) );
	}

	/** Arguments: the plug-in's jar, then the names of the online players. */
	public static void main( String[] args ) throws Exception
	{
		System.setOut( new PrintStream( new FileOutputStream( FileDescriptor.out ), true, "UTF-8" ) );
		Server server = new Server( new File( args[0] ), Arrays.copyOfRange( args, 1, args.length ) );
		BufferedReader in = new BufferedReader( new InputStreamReader( System.in, StandardCharsets.UTF_8 ) );
		for ( String line; ( line = in.readLine() ) != null; )
		{
			String[] words = line.trim().split( "\\s+", 2 );
			if ( words.length < 2 ) continue;
			CommandSender sender = words[0].equals( "console" ) ? server.console : server.getPlayer( words[0] );
			if ( sender == null ) System.out.println( words[0] + " is not online" );
			else server.dispatch( sender, words[1] );
		}
	}
}
