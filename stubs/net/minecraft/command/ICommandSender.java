// Stand-in for the Forge 1.8.9 game's ICommandSender: who a command's chat lines go to.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    void func_145747_a(IChatComponent component);
}
