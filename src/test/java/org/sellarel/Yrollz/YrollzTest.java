/*
 * Runs each Yrollz command as alice, an operator, on a Server that holds alice and bob, and
 * compares everything printed with the expected lines. The server prints each message a player
 * gets, and each change to its health or potion effects, as one line that starts with the player's
 * name. The order of the expected lines is therefore the order in which the plug-in acted. A new
 * server is built before every test, so effects never carry over from one test to the next.
 */
package org.sellarel.Yrollz;

import static org.junit.Assert.assertEquals;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Test;

/** Types command lines into the stand-in server, which loads Yrollz from target/classes. */
public class YrollzTest
{
	/**
	 * The prefix the plug-in puts before most of its replies; the expected lines add it back.
	 */
	private static final String TAG = "§f[§bYrollz§f] ";
	private Server server;
	private CommandSender alice, bob;

	@Before
	public void start() throws Exception
	{
		server = new Server( new File( "target/classes" ), "alice", "bob" );
		alice = server.getPlayer( "alice" );
		bob = server.getPlayer( "bob" );
		// The player class passes hasPermission only for operators, so alice may run the commands
		// and bob may not, which refusals relies on.
		server.dispatch( server.console, "op alice" );
	}

	/** What everyone was shown and what happened to them, a line each. */
	private String run( CommandSender sender, String line ) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		// Autoflush and UTF-8 match the decoding below, so the section signs in the colour codes
		// survive the round trip.
		System.setOut( new PrintStream( seen, true, "UTF-8" ) );
		try { server.dispatch( sender, line ); }
		finally { System.setOut( out ); }
		return seen.toString( "UTF-8" );
	}

	private void check( String line, String... shown ) throws Exception
	{
		// Every printed line ends in a newline from println, so one more is added after the joined
		// lines; any extra or missing line fails.
		assertEquals( String.join( "\n", shown ) + "\n", run( alice, line ) );
	}

	@Test public void fat() throws Exception
	{
		check( "fat bob", "alice: " + TAG + "§6Why would you call them fat? You bully..",
			"bob: §4Someone just called you §6fat. §4Run more!" );
	}

	@Test public void confuse() throws Exception
	{
		check( "confuse bob", "bob effect CONFUSION 400/1", "alice: " + TAG + "§6They were confused!" );
	}

	@Test public void slowdown() throws Exception
	{
		check( "slowdown bob", "bob effect SLOW 400/3", "bob: §4Y§3o§4u §3W§4O§3T§4?",
			"bob: §5D§1a§5t§1s §5i§1t §5m§18§5!§b SLOW DOWN", "alice: " + TAG + "§6They were slowed!" );
	}

	@Test public void superjump() throws Exception
	{
		check( "superjump bob", "bob effect JUMP 1000/50", "bob: " + TAG + "§6You better hope you have god on! Try jumping..",
			"alice: " + TAG + "§6Super jump enabled for bob" );
	}

	@Test public void jumpb() throws Exception
	{
		check( "jumpb bob", "bob effect JUMP 600/5", "bob: " + TAG + "§6You can jump really high..",
			"alice: " + TAG + "§6They can jump!" );
	}

	@Test public void fap() throws Exception
	{
		check( "fap bob", "alice: " + TAG + "§6You told them that dirty secret..",
			"bob: §3Someone is §5F§6A§5P§6P§5I§6N§5G §3over you.. ;)" );
	}

	@Test public void slap() throws Exception
	{
		check( "slap bob", "bob health 19", "bob: §4You were slapped!", "alice: " + TAG + "§6You slapped them!" );
	}

	@Test public void blind() throws Exception
	{
		check( "blind bob", "bob effect BLINDNESS 400/1", "alice: " + TAG + "§6You blinded them!" );
	}

	@Test public void smack() throws Exception
	{
		String shown = TAG + "§4bob §6was smacked ;)";
		check( "smack bob", "bob health 19", "alice: " + shown, "bob: " + shown );
	}

	@Test public void fakeop() throws Exception
	{
		check( "fakeop bob", "bob: §7§o[Server: Opped bob]", "bob: §fYou are now OP!", "alice: " + TAG + "They were trolled!" );
	}

	@Test public void fakeafk() throws Exception
	{
		check( "fakeafk bob", "alice: bob §5is now AFK.", "bob: bob §5is now AFK." );
	}

	@Test public void fdig() throws Exception
	{
		// The effect goes to alice, the sender, even though bob is named; 2147483647 is
		// Integer.MAX_VALUE ticks.
		check( "fdig bob", "alice effect FAST_DIGGING 2147483647/600", "alice: " + TAG + "§6Fast Digging Enabled!" );
	}

	@Test public void fdigoffTakesFastDiggingOffTheSenderOnly() throws Exception
	{
		// Effects are placed on bob and a second one on alice first, so the check proves that
		// fdigoff prints exactly one removal: FAST_DIGGING from alice.
		run( alice, "confuse bob" );
		run( alice, "fdig bob" );
		run( alice, "blind alice" );
		check( "fdigoff bob", "alice removed FAST_DIGGING", "alice: " + TAG + "§6Fast Digging Disabled!" );
	}

	@Test public void cls() throws Exception
	{
		String[] lines = run( alice, "cls bob" ).split( "\n" );
		// 52 lines: the first 50 are not inspected, then the banner goes once to each of the two
		// players, alice first.
		assertEquals( 52, lines.length );
		assertEquals( "alice: §b~~~~ §4Chat cleared §b~~~~   ", lines[50] );
		assertEquals( "bob: §b~~~~ §4Chat cleared §b~~~~   ", lines[51] );
	}

	@Test public void refusals() throws Exception
	{
		// On a refusal the plug-in replies and returns false, so dispatch also prints the usage
		// with <command> replaced by the label.
		check( "confuse", "alice: " + TAG + "§6You need to specify a player!", "alice: /confuse <player>" );
		check( "confuse carol", "alice: carol is not online!", "alice: /confuse <player>" );
		assertEquals( "console: " + TAG + "§6You must be a player!\nconsole: /confuse <player>\n", run( server.console, "confuse bob" ) );
		// bob is not an operator, so nothing at all is printed.
		assertEquals( "", run( bob, "fat alice" ) );
	}
}
