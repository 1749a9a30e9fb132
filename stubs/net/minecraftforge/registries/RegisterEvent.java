// Stand-in for Forge 47 (see README).
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Fired by the host on each mod bus: registries take their entries now. */
public class RegisterEvent extends Event {}
