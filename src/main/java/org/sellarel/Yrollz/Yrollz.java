/*
 * Handles every command the plugin owns through one onCommand method, which first resolves the
 * first argument to an online target player and then dispatches on the command name. Each branch
 * checks its own yrollz permission on the sending player, then sends chat messages, applies a
 * potion effect or lowers health. Only players may run the commands; other senders are refused,
 * but only after the target lookup succeeds.
 */
package org.sellarel.Yrollz;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Yrollz extends JavaPlugin {
	
    /**
     * Returns true whenever a command name matched, even if the permission check failed, so a
     * player without permission gets neither a message nor usage text. False is returned for a
     * missing argument, an offline target or a non-player sender.
     */
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args )
    {	if ( args.length < 1 )
	{
		sender.sendMessage("§f[§bYrollz§f] §6You need to specify a player!");
		return false;
	}
	// Every command needs args[0] to name an online player, including fdig and fdigoff, which act
	// only on the sender.
	Player target = Bukkit.getServer().getPlayer(args[0]);
	if ( target == null )
	{
		sender.sendMessage( args[0] + " is not online!" );
		return false;
	}
	if ( sender instanceof Player )
	{	
		Player player = ( Player ) sender;
		if ( cmd.getName().equalsIgnoreCase( "fat" ))
		{	if ( player.hasPermission( "yrollz.fat" ) )	
			{	player.sendMessage( "§f[§bYrollz§f] §6Why would you call them fat? You bully.." );
				target.sendMessage( "§4Someone just called you §6fat. §4Run more!" ); 
			}
			return true;	
		}
		if ( cmd.getName().equalsIgnoreCase( "confuse" ))
		{	if ( player.hasPermission( "yrollz.confuse" ) )
			{	target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 400, 1));
				sender.sendMessage( "§f[§bYrollz§f] §6They were confused!" );
			}
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "slowdown" ))
		{	if ( player.hasPermission( "yrollz.slowdown" ) )
			{	target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 400, 3));
				target.sendMessage( "§4Y§3o§4u §3W§4O§3T§4?" );
				target.sendMessage( "§5D§1a§5t§1s §5i§1t §5m§18§5!§b SLOW DOWN" );
				sender.sendMessage( "§f[§bYrollz§f] §6They were slowed!" );
			}
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "superjump" ))
		{	if ( player.hasPermission( "yrollz.superjump" ) )
			{	target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000, 50));
				target.sendMessage( "§f[§bYrollz§f] §6You better hope you have god on! Try jumping.." );
				sender.sendMessage( "§f[§bYrollz§f] §6Super jump enabled for " + target.getName() );
			}
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "jumpb" ))
		{	if ( player.hasPermission( "yrollz.jumpb" ) )
			{	target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 600, 5));
				target.sendMessage( "§f[§bYrollz§f] §6You can jump really high.." );
				sender.sendMessage( "§f[§bYrollz§f] §6They can jump!" );
			}
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "fap" ))
		{	if ( player.hasPermission( "yrollz.fap" ) )
			{		
				sender.sendMessage( "§f[§bYrollz§f] §6You told them that dirty secret.." );
				target.sendMessage( "§3Someone is §5F§6A§5P§6P§5I§6N§5G §3over you.. ;)" );
			}
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "slap" ))
		{	if ( player.hasPermission( "yrollz.slap" ) )
			{	int health = target.getHealth();
				health--;
				target.setHealth(Math.max(health, 0));
				target.sendMessage( "§4You were slapped!" );
				sender.sendMessage( "§f[§bYrollz§f] §6You slapped them!" );
			}	
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "blind" ))
		{	if ( player.hasPermission( "yrollz.blind" ) )
			{	target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 400, 1));
				sender.sendMessage( "§f[§bYrollz§f] §6You blinded them!" );
			}	
			return true;	
		}
		if ( cmd.getName().equalsIgnoreCase( "smack"))
		{	if (  player.hasPermission( "yrollz.smack") )
			{	int health = target.getHealth();
				health--;
				target.setHealth(Math.max(health, 0));
				Bukkit.broadcastMessage( "§f[§bYrollz§f] §4" + target.getName() + " §6was smacked ;)");
			}
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "fakeop" ) )
		{	if ( player.hasPermission( "yrollz.fakeop" ) )
			{	target.sendMessage( "§7§o[Server: Opped " + target.getName() + "]" );
				target.sendMessage( "§fYou are now OP!" );
				sender.sendMessage( "§f[§bYrollz§f] They were trolled!" ); 
			}	
			return true;
		}	
		if ( cmd.getName().equalsIgnoreCase( "fakeafk" ) )
		{	if ( player.hasPermission( "yrollz.fakeafk" ) )
			{	Bukkit.broadcastMessage( target.getDisplayName() + " §5is now AFK." );
			}
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "fdig" ) )
		{	if ( player.hasPermission( "yrollz.fdig" ) )
			{	player.addPotionEffect( new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.MAX_VALUE, 600));
				sender.sendMessage( "§f[§bYrollz§f] §6Fast Digging Enabled!" );
			}
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "cls" ) )
		{	if ( player.hasPermission( "yrollz.cls" ) )
			{	Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("                               ");
				Bukkit.broadcastMessage("§b~~~~ §4Chat cleared §b~~~~   ");
			}
			return true;
		}
		if ( cmd.getName().equalsIgnoreCase( "fdigoff" ) )
		{	if ( player.hasPermission( "yrollz.fdigoff" ) )
			{ Iterator<PotionEffect> iter =
	                player.getActivePotionEffects().iterator();
	            while (iter.hasNext()) {
	                PotionEffect effect = iter.next();
	                if (effect.getType().equals(PotionEffectType.FAST_DIGGING))
	                    player.removePotionEffect(effect.getType());
	            }
	            sender.sendMessage( "§f[§bYrollz§f] §6Fast Digging Disabled!" );
			}
			return true;
		}
	}
	else
	{	sender.sendMessage( "§f[§bYrollz§f] §6You must be a player!" );
		return false;
	}
	// Reached only by a player whose command matched no branch; false makes Bukkit show the usage
	// text.
	return false;	
    }
}
