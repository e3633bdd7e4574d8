// Example playing the host's part: starts the mod from fabric.mod.json as Fabric Loader does, then plays one short session.
package example;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.milara.immersive_guns.ImmersiveGunsClient;
import net.milara.immersive_guns.ammo.*;
import net.milara.immersive_guns.item.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class PlaySession {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(PlaySession.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        MinecraftServer server = new MinecraftServer();
        ((ModInitializer) create(entrypoints, "main")).onInitialize();
        if (args.length == 2 && args[0].equals("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator(Path.of(args[1]));
            ((DataGeneratorEntrypoint) create(entrypoints, "fabric-datagen")).onInitializeDataGenerator(generator);
            generator.run();
            Files.walk(Path.of(args[1])).filter(Files::isRegularFile).forEach(file -> System.out.println("wrote " + file));
            return;
        }
        ((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();

        class_1661 inventory = server.player.method_31548();
        class_1799 gun = new class_1799(ModItems.RIFLE);
        inventory.method_5447(0, gun);
        inventory.method_5447(1, new class_1799(ModItems.RUSSIAN_SHORT_MAGAZINE));
        inventory.method_5447(2, new class_1799(Caliber.RUSSIAN_SHORT.getItem(AmmoType.HOLLOWPOINT), 12));
        inventory.method_5447(3, new class_1799(Caliber.RUSSIAN_SHORT.getItem(AmmoType.NORMAL), 40));
        inventory.field_7545 = 1;
        server.tick();
        server.use(class_1268.field_5808);
        System.out.println("magazine filled: " + MagazineItem.tryLoadFromNBT(inventory.method_5438(1)).size() + " rounds; left: "
                + inventory.method_5438(2).method_7947() + " hollow point, " + inventory.method_5438(3).method_7947() + " normal");
        inventory.field_7545 = 0;
        ImmersiveGunsClient.reloadKey.method_23481(true);
        server.tick();
        server.tick();
        ImmersiveGunsClient.reloadKey.method_23481(false);
        System.out.println("reload key: gun loaded " + MagazineGunItem.isLoaded(gun));

        class_1309 target = new class_1309(null, server.world) {};
        target.method_5814(0, 0, 10);
        server.world.method_8649(target);
        for (int shot = 1; MagazineGunItem.isLoaded(gun); shot++) {
            while (server.player.method_7357().method_7904(ModItems.RIFLE)) server.tick();
            int entities = server.world.entities.size();
            server.use(class_1268.field_5808);
            int bullets = server.world.entities.size() - entities;
            server.tick();
            System.out.printf("shot %d: %d rounds left, %d bullet(s), target health %.1f, view pitch %.2f%n", shot,
                    MagazineItem.tryLoadFromNBT(gun).size(), bullets, target.method_6032(), server.client.field_1724.method_36455());
        }
        System.out.println("magazine ejected: " + (inventory.method_5438(1).method_7909() == ModItems.RUSSIAN_SHORT_MAGAZINE));
        List<class_2561> tooltip = new ArrayList<>();
        ModItems.RIFLE.method_7851(gun, server.world, tooltip, null);
        tooltip.forEach(line -> System.out.println("tooltip: " + line.getString()));
    }

    private static Object create(JsonObject entrypoints, String name) throws Exception {
        // Takes only the first listed entrypoint, as a plain class name; Fabric Loader runs every
        // entry and also accepts objects with a value field.
        return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getConstructor().newInstance();
    }
}
