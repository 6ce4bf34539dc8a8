// Stand-in for Forge's FMLInitializationEvent: handed to a mod's @Mod.EventHandler init method.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
