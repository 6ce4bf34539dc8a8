// Stand-in for Fabric API's IdentifiedLayer: identifiers of the game's own HUD layers.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2960;

public interface IdentifiedLayer {
    class_2960 CHAT = class_2960.method_60655("minecraft", "chat");
}
