// Stand-in for the game and its mod loaders (Fabric, Forge): starts the mod's entry classes, joins a world,
// then runs chat lines from standard input as commands and draws a HUD frame after each, printing what it draws.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class Main {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static final FabricClientCommandSource SOURCE = message -> System.out.println("[CHAT] " + message);
    private static final ICommandSender SENDER = message -> System.out.println("[CHAT] " + message.func_150260_c());
    private static final List<LayeredDrawerWrapper.Layer> LAYERS = new ArrayList<>();

    /** With no argument, starts the entrypoints of fabric.mod.json; else the entry classes named. */
    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            chat(line);
        }
    }

    public static void start(String... entryClasses) throws Exception {
        List<String> names = entryClasses.length > 0 ? List.of(entryClasses) : fabricEntrypoints();
        for (String name : names) {
            Class<?> type = Class.forName(name);
            Object mod = type.getDeclaredConstructor().newInstance();
            if (mod instanceof ModInitializer main) {
                main.onInitialize();
            }
            if (mod instanceof ClientModInitializer client) {
                client.onInitializeClient();
            }
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                    // Unlike Forge, which gives each lifecycle event only to handlers taking its
                    // type, every handler gets this init event.
                    method.invoke(mod, new FMLInitializationEvent());
                }
            }
        }
        for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.getListeners()) {
            // Passes null where Fabric hands a command registry access object.
            callback.register(DISPATCHER, null);
        }
        for (HudLayerRegistrationCallback callback : HudLayerRegistrationCallback.EVENT.getListeners()) {
            callback.register((beforeThis, identifier, layer) -> {
                LAYERS.add(layer);
                System.out.println("[HUD] layer " + identifier + " before " + beforeThis);
            });
        }
        class_310 client = class_310.method_1551();
        // Bare Objects, not the player and world the game sets on joining.
        client.field_1724 = new Object();
        client.field_1687 = new Object();
        frame();
    }

    /** A line ending in a TAB lists completions; a "/" line runs a Forge command, else a brigadier one. */
    public static void chat(String line) {
        if (line.startsWith("/")) {
            try {
                if (line.endsWith("\t")) {
                    String partial = line.substring(1, line.length() - 1);
                    System.out.println("[SUGGEST] " + String.join(" ", DISPATCHER.getCompletionSuggestions(partial, SOURCE).getList()));
                } else if (ClientCommandHandler.instance.func_71556_a(SENDER, line) == 0) {
                    DISPATCHER.execute(line.substring(1), SOURCE);
                }
            } catch (CommandSyntaxException e) {
                System.out.println("[CHAT] \u00a7c" + e.getMessage());
            }
        }
        frame();
    }

    /** One HUD frame: Fabric HUD elements, then HUD layers, then Forge's overlay text event. */
    public static void frame() {
        class_332 context = new class_332();
        class_9779 tickCounter = new class_9779();
        for (HudElement element : HudElementRegistry.getElements()) {
            element.render(context, tickCounter);
        }
        for (LayeredDrawerWrapper.Layer layer : LAYERS) {
            layer.render(context, tickCounter);
        }
        // Posted without the partial ticks and screen resolution Forge's event carries.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text());
    }

    private static List<String> fabricEntrypoints() throws Exception {
        try (InputStreamReader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            List<String> names = new ArrayList<>();
            for (String side : List.of("main", "client")) {
                for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                    names.add(name.getAsString());
                }
            }
            return names;
        }
    }
}
