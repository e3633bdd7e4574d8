/*
 * JUnit tests that play the mod through the MinecraftServer on the test classpath, which offers a
 * player, the client's view of it, a world recording entities and sounds, tick() and use(hand).
 * Both entry points run once in start; newWorld gives each test a new server and inventory and
 * resets the static key states and aim flag. Helpers fill slots, press keys, prepare loaded rifles
 * and read back animations, NBT flags and view pitch.
 */
package net.milara.immersive_guns;

import static net.milara.immersive_guns.net.ImmersiveGunsNetworkManager.GUN_SPRINT_PACKET_ID;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.client.RenderProvider;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.milara.immersive_guns.ammo.*;
import net.milara.immersive_guns.client.render.GunRenderer;
import net.milara.immersive_guns.datagen.ImmersiveGunsDatagen;
import net.milara.immersive_guns.entity.projectile.BulletProjectileEntity;
import net.milara.immersive_guns.item.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ImmersiveGunsTest {
    static final class_1268 MAIN = class_1268.field_5808;
    static MagazineGunItem rifle;
    static MagazineItem magazine;
    static AmmoItem hollowPoint, normal;
    MinecraftServer server;
    class_1661 inventory;

    static class_1792 item(String id) { return class_7923.field_41178.method_10223(new class_2960("immersive_guns", id)); }

    @BeforeAll
    static void start() {
        new MinecraftServer();
        new ImmersiveGuns().onInitialize();
        new ImmersiveGunsClient().onInitializeClient();
        rifle = (MagazineGunItem) item("rifle");
        magazine = (MagazineItem) item("russian_short_magazine");
        hollowPoint = (AmmoItem) item("russian_short_hollowpoint_ammo");
        normal = (AmmoItem) item("russian_short_normal_ammo");
    }

    @BeforeEach
    void newWorld() {
        // Key bindings and isAiming are static, so without this a held key or aim state would leak
        // into the next test.
        KeyBindingHelper.KEYS.forEach(key -> key.method_23481(false));
        ImmersiveGunsClient.isAiming = false;
        server = new MinecraftServer();
        inventory = server.player.method_31548();
    }

    class_1799 give(int slot, class_1792 item, int count) {
        inventory.method_5447(slot, new class_1799(item, count));
        return inventory.method_5438(slot);
    }

    void ticks(int count) { for (int i = 0; i < count; i++) server.tick(); }

    void press(class_304 key) {
        key.method_23481(true);
        ticks(2);
        key.method_23481(false);
    }

    /**
     * Writes the rounds straight to the magazine's NBT instead of loading them from ammo.
     */
    void magazineWith(int slot, int rounds) {
        Stack<AmmoItem> ammoStack = new Stack<>();
        ammoStack.addAll(Collections.nCopies(rounds, normal));
        MagazineItem.saveToNBT(give(slot, magazine, 1), ammoStack);
    }

    /**
     * Gun in slot 0, magazine in slot 1; the two press ticks plus 60 outlast the rifle's reload
     * cooldown of 50, so the gun can fire.
     */
    class_1799 loadedRifle(int rounds) {
        class_1799 gun = give(0, rifle, 1);
        magazineWith(1, rounds);
        press(ImmersiveGunsClient.reloadKey);
        ticks(60);
        return gun;
    }

    /**
     * Reads what the stack's "controller" plays, found by the AzureLib ID in the stack's NBT.
     */
    static String animation(class_1799 gun) {
        return rifle.getAnimatableInstanceCache().getManagerForId(GeoItem.getId(gun)).getAnimationControllers().get("controller")
                .getCurrentAnimation().animation().name();
    }

    /**
     * A flag never written reads false, so asserting false also passes if it was never set.
     */
    boolean clientFlag(String flag) { return server.client.field_1724.method_6047().method_7948().method_10577(flag); }

    int bulletsFromUse(class_1268 hand) {
        int before = server.world.entities.size();
        server.use(hand);
        return server.world.entities.size() - before;
    }

    float pitch() { return server.client.field_1724.method_36455(); }

    @Test
    void startRegistersItemsBulletSoundsReceiversKeysAndTheBulletRenderer() {
        // Ids come from enum names, e.g. RUSSIAN_SHORT and HOLLOWPOINT give
        // russian_short_hollowpoint_ammo; only 16 pairs have an item.
        assertEquals(16, Arrays.stream(Caliber.values()).flatMap(c -> Arrays.stream(AmmoType.values()).map(t -> c + "_" + t + "_ammo"))
                .filter(id -> item(id.toLowerCase()) != null).count());
        assertNotNull(item("parabellum_magazine"));
        assertNotNull(item("smg"));
        assertSame(BulletProjectileEntity.BULLET, class_7923.field_41177.method_10223(new class_2960("immersive_guns:bullet")));
        assertSame(ModItems.GUN_SHOOT, class_7923.field_41172.method_10223(new class_2960("immersive_guns:gun_shoot")));
        assertEquals(4, ServerPlayNetworking.RECEIVERS.size());
        assertEquals(4, KeyBindingHelper.KEYS.size());
        assertEquals(2, ClientPlayNetworking.RECEIVERS.size());
        assertTrue(EntityRendererRegistry.FACTORIES.containsKey(BulletProjectileEntity.BULLET));
    }

    @Test
    void ammoDamageIsBasePlusModifierAndUnlistedTypesHaveNoItem() {
        // The rifle tooltip puts the RUSSIAN_SHORT base at 6.0, so hollow point adds 2.0.
        assertEquals(8.0, hollowPoint.getDamage());
        assertEquals(5.0, Caliber.NATO.getItem(AmmoType.INCENDIARY).getDamage());
        assertNull(Caliber.ACP.getItem(AmmoType.INCENDIARY));
    }

    @Test
    void aMagazineFillsFromTwoStacksUntilFullShowsMissingRoundsAndEmptiesEachRoundAsItsOwnType() {
        class_1799 stack = give(0, magazine, 1);
        give(1, hollowPoint, 10);
        give(2, normal, 30);
        class_1799 other = give(3, item("nato_normal_ammo"), 5);
        class_1799 empty = give(4, magazine, 1);
        // Ten hollow points from slot 1 and twenty normal rounds from slot 2 fill the thirty,
        // leaving 10 in slot 2; the NATO rounds in slot 3 don't fit the caliber.
        server.use(MAIN);
        assertEquals(30, MagazineItem.tryLoadFromNBT(stack).size());
        assertEquals(10, inventory.method_5438(2).method_7947());
        ticks(50);
        assertSame(stack, inventory.method_5438(0));
        // Damage shows missing rounds: 30 capacity minus 30 loaded is 0, while the empty magazine
        // shows 30.
        assertEquals(0, stack.method_7919());
        assertEquals(30, empty.method_7919());
        server.player.method_5660(true);
        // Sneaking while using empties it, returning each round to its own ammo stack.
        server.use(MAIN);
        assertEquals(10, inventory.method_5438(1).method_7947());
        assertEquals(30, inventory.method_5438(2).method_7947());
        assertEquals(5, other.method_7947());
    }

    @Test
    void craftingAMagazineStoresItsRoundsAsJsonAndTheTickReadsThemSkippingBadText() {
        class_1799 stack = give(0, magazine, 1);
        magazine.method_7843(stack, server.world, server.player);
        assertEquals("[]", stack.method_7948().method_10558("ammoStack"));
        stack.method_7948().method_10582("ammoStack", "[\"immersive_guns:nothing\",\"immersive_guns:russian_short_normal_ammo\"]");
        // The unknown id is skipped and the one real round gives damage 29 (30 - 1).
        ticks(1);
        assertEquals(29, stack.method_7919());
        stack.method_7948().method_10582("ammoStack", "{\"id\":\"immersive_guns:nothing\"}");
        // A JSON object instead of an array yields no rounds, so damage is back to 30.
        ticks(1);
        assertEquals(30, stack.method_7919());
    }

    @Test
    void reloadLoadsAMagazinePlaysReloadAndCoolsDown() {
        class_1799 gun = give(0, rifle, 1);
        press(ImmersiveGunsClient.reloadKey);
        assertFalse(MagazineGunItem.isLoaded(gun));
        ticks(60);
        magazineWith(1, 2);
        press(ImmersiveGunsClient.reloadKey);
        assertTrue(MagazineGunItem.isLoaded(gun));
        // Only the held rifle loads; a rifle in slot 2 stays empty and the magazine leaves slot 1.
        assertFalse(MagazineGunItem.isLoaded(give(2, rifle, 1)));
        assertTrue(inventory.method_5438(1).method_7960());
        assertEquals("reload", animation(gun));
        // No shot during the reload; after its 50-tick cooldown the flag clears and one round
        // fires.
        assertEquals(0, bulletsFromUse(MAIN));
        ticks(50);
        assertFalse(clientFlag("isReloading"));
        assertEquals(1, bulletsFromUse(MAIN));
        magazineWith(5, 3);
        // Reloading swaps magazines: the gun takes the new 3 rounds and the old one, 2 less the
        // shot, goes back to slot 1.
        press(ImmersiveGunsClient.reloadKey);
        assertEquals(3, MagazineItem.tryLoadFromNBT(gun).size());
        assertEquals(1, MagazineItem.tryLoadFromNBT(inventory.method_5438(1)).size());
    }

    @Test
    void unloadHandsTheMagazineBackAlsoAfterAnAutomaticEject() {
        loadedRifle(1);
        // Firing the only round ejects the empty magazine by itself, so unload plays and its flag
        // clears within 30 ticks.
        server.use(MAIN);
        ticks(30);
        assertEquals("unload", animation(inventory.method_5438(0)));
        assertFalse(clientFlag("isUnloading"));
        magazineWith(1, 2);
        press(ImmersiveGunsClient.reloadKey);
        ticks(90);
        // After unloading the gun fires nothing and slot 1 holds the magazine with both rounds.
        press(ImmersiveGunsClient.unloadKey);
        assertEquals(0, bulletsFromUse(MAIN));
        assertSame(magazine, inventory.method_5438(1).method_7909());
        assertEquals(2, MagazineItem.tryLoadFromNBT(inventory.method_5438(1)).size());
    }

    @Test
    void aShotUsesARoundKicksTheViewAndPlaysFiringButNotFromTheOffHandWhileCoolingDownOrSprinting() {
        class_1799 gun = loadedRifle(3);
        // An off-hand rifle never fires, even beside a loaded main-hand one.
        inventory.field_7544 = new class_1799(rifle);
        assertEquals(0, bulletsFromUse(class_1268.field_5810));
        assertEquals(1, bulletsFromUse(MAIN));
        // An immediate second use falls inside the rifle's rate of fire of 2 and fires nothing.
        assertEquals(0, bulletsFromUse(MAIN));
        assertEquals(2, MagazineItem.tryLoadFromNBT(gun).size());
        // The bullet starts at y 1.62, a standing player's eye height, and one kick brings pitch
        // to -1.5.
        assertEquals(1.62, server.world.entities.get(1).method_23318());
        assertEquals(-1.5f, pitch());
        assertEquals("firing", animation(gun));
        assertTrue(server.world.sounds.contains(ModItems.GUN_SHOOT));
        ticks(2);
        // Two ticks pass the rate of fire, so sprinting alone blocks this shot.
        server.player.method_5728(true);
        assertEquals(0, bulletsFromUse(MAIN));
    }

    @Test
    void aBulletDealsItsRoundsDamage() {
        loadedRifle(1);
        class_1309 target = new class_1309(null, server.world) {};
        target.method_5814(0, 0, 10);
        server.world.method_8649(target);
        server.use(MAIN);
        ticks(2);
        // 14 is the default 20 health less the normal round's 6.0 damage.
        assertEquals(14, target.method_6032());
    }

    @Test
    void aimHalvesTheRecoilUntilReleased() {
        class_1799 gun = loadedRifle(5);
        server.use(MAIN);
        ImmersiveGunsClient.aimKey.method_23481(true);
        ticks(5);
        assertEquals("aim", animation(gun));
        server.use(MAIN);
        // Aiming halves the kick: -1.5 plus -0.75 gives -2.25.
        assertEquals(-2.25f, pitch());
        ImmersiveGunsClient.aimKey.method_23481(false);
        ticks(10);
        server.use(MAIN);
        // Ten ticks after release the full kick is back: -2.25 - 1.5 = -3.75.
        assertEquals(-3.75f, pitch());
    }

    @Test
    void sprintingPlaysSprintingAndSendsTheSprintPacketOnce() {
        class_1799 gun = give(0, rifle, 1);
        int[] sent = {0};
        // Swaps in a counting receiver for the sprint packet; the old one goes back after the
        // ticks.
        var receiver = ServerPlayNetworking.RECEIVERS.put(GUN_SPRINT_PACKET_ID, (s, p, h, buf, r) -> sent[0]++);
        server.client.field_1724.method_5728(true);
        ticks(5);
        ServerPlayNetworking.RECEIVERS.put(GUN_SPRINT_PACKET_ID, receiver);
        // Five sprinting ticks send the packet once, not once per tick.
        assertEquals(1, sent[0]);
        assertEquals("sprinting", animation(gun));
        server.client.field_1724.method_5728(false);
        ticks(1);
        assertEquals("idle", animation(gun));
    }

    @Test
    void inspectPlaysInspectAndItsFlagClears() {
        class_1799 gun = give(0, rifle, 1);
        press(ImmersiveGunsClient.inspectKey);
        assertEquals("inspect", animation(gun));
        ticks(45);
        assertFalse(clientFlag("isInspecting"));
    }

    @Test
    void tooltipsShowTheGunAndMagazineNumbers() {
        List<class_2561> lines = new ArrayList<>();
        // These tooltips work with a null stack, world and context.
        rifle.method_7851(null, null, lines, null);
        magazine.method_7851(null, null, lines, null);
        // 600 is 1200 / the rifle's rate of fire 2 and 2.5s its 50-tick cooldown / 20; the last
        // two lines are the magazine's.
        assertEquals(List.of("Damage: 6.0", "RPM: 600", "Reload Time: 2.5s", "Firing Type: AUTO", "Mag Size 30", "Caliber RUSSIAN_SHORT"),
                lines.stream().map(class_2561::getString).toList());
    }

    @Test
    void craftingAGunResetsItsFlagsAndPlaysIdle() {
        class_1799 gun = give(0, rifle, 1);
        gun.method_7948().method_10556("isReloading", true);
        rifle.method_7843(gun, server.world, server.player);
        assertFalse(gun.method_7948().method_10577("isReloading"));
        assertEquals("idle", animation(gun));
    }

    @Test
    void soundKeyframesPlayTheGunsSoundsToTheClientPlayer() {
        loadedRifle(2);
        server.use(MAIN);
        ticks(5);
        // Reload keyframes give start, mag out, mag in and end, and the shot adds post shoot;
        // GUN_SHOOT itself goes to the world, as the firing test checks.
        assertEquals(List.of(ModItems.GUN_RELOAD_START, ModItems.GUN_MAG_OUT, ModItems.GUN_MAG_IN, ModItems.GUN_RELOAD_END,
                ModItems.GUN_POST_SHOOT), server.client.field_1687.sounds);
    }

    @Test
    void aGunRendersWithItsOwnModelAndTextureAndItsAnimationFile() {
        // Reaches the GunRenderer through the rifle's render provider and checks each resource
        // exists under assets/immersive_guns.
        var model = ((GunRenderer) ((RenderProvider) rifle.getRenderProvider().get()).getCustomRenderer()).getGeoModel();
        for (class_2960 id : List.of(model.getModelResource(rifle), model.getTextureResource(rifle), model.getAnimationResource(rifle))) {
            assertNotNull(getClass().getResource("/assets/immersive_guns/" + id.method_12832()), id.method_12832());
        }
        assertEquals("immersive_guns:animations/item/gun.animation.json", model.getAnimationResource(rifle).toString());
        assertTrue(model.getTextureResource(rifle).method_12832().endsWith("rifle.png"));
    }

    @Test
    void datagenWritesAModelForEveryMagazineAndAmmoItem(@TempDir Path output) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(output);
        new ImmersiveGunsDatagen().onInitializeDataGenerator(generator);
        generator.run();
        // 20 models: 16 ammo items plus 4 magazines.
        assertEquals(20, Files.list(output.resolve("assets/immersive_guns/models/item")).count());
    }
}
