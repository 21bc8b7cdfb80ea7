// Stand-in for the Bukkit server's API: an online player. What it is told, and each change of its
// health or potion effects, is printed as one line that begins with its name.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender
{
	private final String name;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private boolean op;
	private int health = 20;

	public Player( String name ) { this.name = name; }

	private void print( String text ) { System.out.println( name + text ); }

	public void sendMessage( String message ) { print( ": " + message ); }

	public String getName() { return name; }

	public String getDisplayName() { return name; }

	public void setOp( boolean op ) { this.op = op; }

	/** Yrollz declares no permissions, and Bukkit grants an undeclared one to operators only. */
	public boolean hasPermission( String permission ) { return op; }

	public int getHealth() { return health; }

	public void setHealth( int health )
	{
		this.health = health;
		print( " health " + health );
	}

	public boolean addPotionEffect( PotionEffect effect )
	{
		effects.put( effect.getType(), effect );
		print( " effect " + effect );
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>( effects.values() ); }

	public void removePotionEffect( PotionEffectType type )
	{
		effects.remove( type );
		print( " removed " + type );
	}
}
