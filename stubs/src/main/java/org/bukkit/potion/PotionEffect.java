// Stand-in for the Bukkit server's API: an effect of a type, for a duration in ticks, at an amplifier.
package org.bukkit.potion;

public class PotionEffect
{
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect( PotionEffectType type, int duration, int amplifier )
	{
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() { return type; }

	public String toString() { return type + " " + duration + "/" + amplifier; }
}
