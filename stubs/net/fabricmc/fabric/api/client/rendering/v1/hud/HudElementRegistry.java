// Stand-in for Fabric API's HudElementRegistry: keeps the attached elements, in order, for the host to draw.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public final class HudElementRegistry {
    private static final List<HudElement> ELEMENTS = new ArrayList<>();

    public static void attachElementBefore(class_2960 beforeThis, class_2960 identifier, HudElement element) {
        ELEMENTS.add(element);
        System.out.println("[HUD] element " + identifier + " before " + beforeThis);
    }

    public static List<HudElement> getElements() {
        return ELEMENTS;
    }
}
