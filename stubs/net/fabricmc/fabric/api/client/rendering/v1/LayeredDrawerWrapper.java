// Stand-in for Fabric API's LayeredDrawerWrapper: the host's HUD layer list, handed to HudLayerRegistrationCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface LayeredDrawerWrapper {
    void attachLayerBefore(class_2960 beforeThis, class_2960 identifier, Layer layer);

    interface Layer {
        void render(class_332 context, class_9779 tickCounter);
    }
}
