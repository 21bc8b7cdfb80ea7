// Stand-in for the Bukkit server's API: the potion effect types that Yrollz gives.
package org.bukkit.potion;

public enum PotionEffectType { CONFUSION, SLOW, JUMP, BLINDNESS, FAST_DIGGING }
