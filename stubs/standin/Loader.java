// The stand-in host: loads the mods as FML would, opens a world, and prints what the mod registered or runs datagen.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.loading.DatagenModLoader;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class Loader {
    private static Loader instance;

    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<ModContainer> mods = new ArrayList<>();
    public final RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();
    public Level clientLevel;
    public Level serverLevel;
    public Player clientPlayer;
    public ServerPlayer serverPlayer;

    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        Loader loader = load();
        if (args.length > 0) {
            DatagenModLoader.begin(loader.modBus, Path.of(args[0]));
            return;
        }
        BuiltInRegistries.REGISTRIES.forEach((registry, entries) -> entries.keySet().stream()
            .filter(id -> loader.mods.stream().anyMatch(mod -> mod.getModId().equals(id.namespace())))
            .forEach(id -> System.out.println(registry.path() + ": " + id)));
        PayloadRegistrar.SERVERBOUND.keySet().forEach(type -> System.out.println("payload to server: " + type.id()));
        PayloadRegistrar.CLIENTBOUND.keySet().forEach(type -> System.out.println("payload to client: " + type.id()));
        loader.keyMappings.mappings.forEach(key -> System.out.println("key mapping: " + key.getName() + ", " + key.getCategory()));
    }

    public static synchronized Loader load() throws Exception {
        if (instance == null) {
            instance = new Loader();
            instance.loadMods();
        }
        instance.openWorld();
        return instance;
    }

    private void loadMods() throws Exception {
        // FML scans the mod file; here, every class compiled beside this one.
        Path root = Path.of(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Loader.class.getClassLoader()));
            }
        }
        for (Class<?> modClass : classes) {
            if (modClass.isAnnotationPresent(Mod.class)) {
                ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value());
                ModList.get().modIds.add(container.getModId());
                // Only a constructor taking exactly an IEventBus and a ModContainer is found. FML
                // also accepts constructors with fewer or other injectable parameters, such as
                // Dist.
                modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                mods.add(container);
            }
        }
        // This host is a client, so client-only subscribers join too.
        for (Class<?> subscriber : classes) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (annotation != null && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(keyMappings);
        modBus.post(new RegisterMenuScreensEvent());
        // Configs are announced last here, after common setup, and their values stay at their
        // defaults because no file is read. FML loads common configs before it fires
        // FMLCommonSetupEvent.
        mods.forEach(mod -> mod.configs().forEach(config -> modBus.post(new ModConfigEvent.Loading(config))));
    }

    private void openWorld() {
        clientLevel = new Level(true);
        serverLevel = new Level(false);
        clientPlayer = new Player(clientLevel);
        serverPlayer = new ServerPlayer(serverLevel);
        clientPlayer.otherSide = serverPlayer;
        serverPlayer.otherSide = clientPlayer;
        clientLevel.addFreshEntity(clientPlayer);
        serverLevel.addFreshEntity(serverPlayer);
        Minecraft.getInstance().player = clientPlayer;
        Minecraft.getInstance().setScreen(null);
        Minecraft.getInstance().getSoundManager().stop();
    }

    public void tick() {
        clientLevel.tick();
        serverLevel.tick();
    }
}
