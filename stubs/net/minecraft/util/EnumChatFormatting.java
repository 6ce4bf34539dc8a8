// Stand-in for the Forge 1.8.9 game's EnumChatFormatting: colours as formatting codes.
package net.minecraft.util;

public enum EnumChatFormatting {
    GREEN('a'),
    RED('c');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
