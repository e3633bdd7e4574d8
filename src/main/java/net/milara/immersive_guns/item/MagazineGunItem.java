/*
 * Defines a magazine-fed gun item whose loaded magazine, remaining rounds and animation flags live
 * in each stack's NBT. On the server, a use pops one round from the stored ammo stack, spawns one
 * projectile per pellet, and sends animation and recoil packets to the shooter. A magazine that
 * runs dry after a shot is ejected. Loading takes the first matching magazine from the player's
 * inventory and returns any old one first; unloading rebuilds the magazine item from its stored
 * registry id and rounds. On each client tick, the inventory tick turns the NBT flags and the
 * reload, unload, aim and inspect keys into triggered animations and packets, in a fixed priority
 * order, while sound keyframes map to the sounds given to the constructor.
 */
package net.milara.immersive_guns.item;

import com.mojang.serialization.DataResult;

import java.util.List;
import java.util.Random;
import java.util.Stack;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.SingletonGeoAnimatable;
import mod.azure.azurelib.animatable.client.RenderProvider;
import mod.azure.azurelib.cache.AnimatableIdCache;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.AnimationState;
import mod.azure.azurelib.core.keyframe.event.SoundKeyframeEvent;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.milara.immersive_guns.ImmersiveGunsClient;
import net.milara.immersive_guns.ammo.AmmoItem;
import net.milara.immersive_guns.animations.GunAnimations;
import net.milara.immersive_guns.client.render.GunRenderer;
import net.milara.immersive_guns.entity.projectile.BulletProjectileEntity;
import net.milara.immersive_guns.net.ImmersiveGunsNetworkManager;
import net.milara.immersive_guns.util.InventoryUtil;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_756;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * One instance serves every stack of this gun, and every field is final configuration shared by
 * all of them. Per-stack state is kept only in the stack NBT and in the per-id animation managers
 * held by animationCache.
 */
public class MagazineGunItem extends class_1811 implements IGun, FabricItem, GeoAnimatable, GeoItem {
    /**
     * Picks the sign of the horizontal recoil on each call to getRecoilX.
     */
    public final Random random = new Random();
    /**
     * Forms the renderer's resource id under the "immersive_guns" namespace and is returned by
     * getID.
     */
    private final String gunID;
    private final String animationID;
    private final float gunDamage;
    /**
     * Ticks of item cooldown set after each shot; the tooltip turns it into rounds per minute,
     * e.g. 4 ticks gives 20 / 4 * 60 = 300 RPM.
     */
    private final int rateOfFire;
    /**
     * Ticks of cooldown set after a load; the tooltip shows 40 as a reload time of 2.0s.
     */
    private final int reloadCooldown;
    /**
     * Index 0 is the horizontal recoil size, given a random sign on each shot, and index 1 is the
     * vertical size; both are halved while the stack is aiming.
     */
    private final float[] gunRecoil;
    /**
     * Number of projectiles spawned for each round fired; each projectile is also given this
     * count.
     */
    private final int pelletCount;
    private final LoadingType loadingType;
    private final class_3414 reloadSoundStart;
    private final class_3414 reloadSoundMagOut;
    private final class_3414 reloadSoundMagIn;
    private final class_3414 reloadSoundEnd;
    private final class_3414 shootSound;
    private final class_3414 postShootSound;
    private final boolean isScoped;
    private final boolean unscopeAfterShot;
    public final FiringType firingType;
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    /**
     * Holds one animation manager per stack id; inventoryTick looks a stack's manager up through
     * the AzureLibID stored in its NBT.
     */
    protected final AnimatableInstanceCache animationCache = AzureLibUtil.createInstanceCache(this);
    // the magazine this gun takes; a loaded one lives in each gun stack's NBT, its item id under
    // "magazine" and its rounds under "ammoStack"
    private final MagazineItem toLoad;

    //save data to the gun
    public MagazineGunItem(class_1792.class_1793 settings, String gunID, String animationID, float gunDamage, int rateOfFire,
            int reloadCooldown, float[] gunRecoil, int pelletCount, LoadingType loadingType, class_3414 reloadSoundStart,
            class_3414 reloadSoundMagOut, class_3414 reloadSoundMagIn, class_3414 reloadSoundEnd, class_3414 shootSound,
            class_3414 postShootSound, boolean isScoped, boolean unscopeAfterShot, FiringType firingType, MagazineItem magazineItem) {
        // The item's durability is set to the magazine size, and loadWeapon later sets the stack's
        // damage to this maximum.
        super(settings.method_7895(magazineItem.magSize));
        // Registering as a synced animatable lets the server-side triggerAnim calls in
        // toggleSprint, aimAnimation and onCraft play on clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
        this.gunID = gunID;
        this.animationID = animationID;
        this.gunDamage = gunDamage;
        this.rateOfFire = rateOfFire;
        this.reloadCooldown = reloadCooldown;
        this.gunRecoil = gunRecoil;
        this.pelletCount = pelletCount;
        this.loadingType = loadingType;
        this.reloadSoundStart = reloadSoundStart;
        this.reloadSoundMagOut = reloadSoundMagOut;
        this.reloadSoundMagIn = reloadSoundMagIn;
        this.reloadSoundEnd = reloadSoundEnd;
        this.shootSound = shootSound;
        this.postShootSound = postShootSound;
        this.isScoped = isScoped;
        this.unscopeAfterShot = unscopeAfterShot;
        this.firingType = firingType;
        // toLoad keeps the constructor's magazine as the template that loadWeapon searches the
        // inventory for; a new gun has no magazine until a load, so it reports isLoaded as false.
        this.toLoad = magazineItem;
    }

    /**
     * A shot fires only from the main hand, off cooldown, while not sprinting, and with a loaded
     * magazine; the rateOfFire cooldown then gates the next shot. This runs on both sides, but
     * shoot returns on the client right after resetting its reload flags, so rounds, projectiles
     * and packets come only from the server. In every case the held stack is passed back in the
     * result.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if(hand == class_1268.field_5808 && !user.method_7357().method_7904(this) && !user.method_5624() && isLoaded(stack)) {
            //shoot bullet
            shoot(world, user, stack);
            //add cooldown
            user.method_7357().method_7906(this, rateOfFire);
        }

        return class_1271.method_22431(stack);
    }

    /**
     * A stack counts as loaded only if it has a "magazine" entry and at least one stored round, so
     * a magazine id with an empty ammo stack reads as unloaded.
     */
    public static boolean isLoaded(class_1799 stack) {
        if (!stack.method_7948().method_10545("magazine")) {
            return false;
        }

        return !MagazineItem.tryLoadFromNBT(stack).empty();
    }

    /**
     * Runs each tick for every gun in the holder's inventory, and casts the holder to a player
     * before anything else. On the server it only assigns a missing AzureLibID. On the client it
     * advances the animation flags and reads the keys.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        class_2487 nbtCompound = stack.method_7948();
        boolean isSprinting = entity.method_5624();
        class_1799 mainHandGun = ((class_1657)entity).method_6047();

        // 99 matches any numeric NBT type
        if (!nbtCompound.method_10573("AzureLibID", 99) && world instanceof class_3218) {
            // The id comes from the server world's id cache, which gives each stack its own
            // animation manager in getManagerForId.
            nbtCompound.method_10544("AzureLibID", AnimatableIdCache.getFreeId((class_3218) world));
        }

        long id = GeoItem.getId(stack);
        AnimationController<GeoAnimatable> animationController = this.getAnimatableInstanceCache().getManagerForId(id)
                .getAnimationControllers().get("controller");
        // True only while the triggered animation is the sprint one; the sprint branch below uses
        // it to decide whether to start or stop sprinting.
        boolean isTriggeredAnimation = animationController.isPlayingTriggeredAnimation()
                && animationController.getCurrentAnimation() != null
                && animationController.getCurrentAnimation().animation().name().equals("sprinting");

        // Everything below runs only on the client, so the flags cleared here change the client's
        // copy of the stack.
        if(!world.field_9236) return;

        //check what triggered animations are set to true for the gun
        final boolean isAiming = nbtCompound.method_10577("isAiming");
        final boolean isFiring = nbtCompound.method_10577("firing");
        final boolean isReloading = nbtCompound.method_10577("isReloading");
        final boolean isUnloading = nbtCompound.method_10577("isUnloading");
        final boolean isInspecting = nbtCompound.method_10577("isInspecting");

        //clear the firing flag once the firing animation has run
        if(isFiring && animationController.getAnimationState() == AnimationController.State.PAUSED) {
            nbtCompound.method_10556("firing", false);
        }

        //trigger unload if needed
        if(isUnloading && (!isReloading && !isAiming && !isFiring)) {
            // The flag stays set until the controller reports PAUSED after the triggered
            // animation. Until then, the return below keeps inspect, reload, aim, sprint and all
            // key handling from running. Unload waits for any reload, aim or firing flag, but
            // inspect does not wait for firing.
            animationController.tryTriggerAnimation("unload");

            if(animationController.getAnimationState() == AnimationController.State.PAUSED) {
                nbtCompound.method_10556("isUnloading", false);
            }

            return;
        }

        //trigger inspect if needed
        if(isInspecting && (!isReloading && !isAiming)) {
            animationController.tryTriggerAnimation("inspect");

            if(animationController.getAnimationState() == AnimationController.State.PAUSED) {
                nbtCompound.method_10556("isInspecting", false);
            }

            return;
        }

        //trigger reload if needed
        if (isReloading) {
            // Reload has no guard of its own. A set isReloading flag skips the unload and inspect
            // branches above and lands here, so if both unload and reload are set, reload plays
            // first.
            animationController.tryTriggerAnimation("reload");

            if(animationController.getAnimationState() == AnimationController.State.PAUSED) {
                nbtCompound.method_10556("isReloading", false);
            }

            return;
        }

        //trigger aim if needed
        if(isAiming && (!isReloading && !isInspecting && !isFiring)) {
            // Aim waits for reload, inspect and firing to end. While it plays, the return skips
            // the sprint branch and the key checks, including the aim key.
            animationController.tryTriggerAnimation("aim");

            if(animationController.getAnimationState() == AnimationController.State.PAUSED) {
                nbtCompound.method_10556("isAiming", false);
            }

            return;
        }

        //play sprinting animation
        if(world.method_8608()) {
            // Sprint starts only for the main-hand stack while the player is sprinting, not aiming
            // and not reloading. The sprint animation must not already be triggered, and any
            // "meele" animation must have ended. The server is told through the sprint packet,
            // which carries the stack and true.
            if(isSprinting && (!mainHandGun.method_7948().method_10577("isAiming") && mainHandGun == stack)
                    && !mainHandGun.method_7948().method_10577("isReloading")
                    && !isTriggeredAnimation
                    && (animationController.getCurrentAnimation() == null
                    || !animationController.getCurrentAnimation().animation().name().equals("meele")
                    || animationController.getAnimationState().equals(AnimationController.State.PAUSED))
            ) {
                animationController.tryTriggerAnimation("sprinting");
                class_2540 buf = PacketByteBufs.create();
                buf.method_10793(stack);
                buf.writeBoolean(true);
                ClientPlayNetworking.send(ImmersiveGunsNetworkManager.GUN_SPRINT_PACKET_ID, buf);
            } else if((!isSprinting || mainHandGun != stack)
                    && isTriggeredAnimation
                    && (!animationController.getCurrentAnimation().animation().name().equals("meele")
                    || animationController.getAnimationState().equals(AnimationController.State.PAUSED))
            ) {
                // Reached when sprinting stops, or the stack leaves the main hand, while the
                // sprint animation plays. It falls back to aim if the main-hand gun is aiming and
                // to idle otherwise.
                animationController.tryTriggerAnimation(!mainHandGun.method_7948().method_10577("isAiming") ? "idle" : "aim");
            }

            // keyboard press detection
            if(mainHandGun == stack && ImmersiveGunsClient.reloadKey.method_1434()
                    && !nbtCompound.method_10577("isReloading") && !isSprinting) {
                // Holding the key sends a packet on every tick until the stack's reload flag is
                // set; the payload is only the value true.
                class_2540 buf = PacketByteBufs.create();
                buf.writeBoolean(true);
                ClientPlayNetworking.send(ImmersiveGunsNetworkManager.RELOAD_PACKET_ID, buf);
            }

            // keyboard press detection
            if(mainHandGun == stack && ImmersiveGunsClient.unloadKey.method_1434()
                    && !nbtCompound.method_10577("isUnloading") && !isSprinting) {
                // Follows the same pattern as reload, but is held back by the unload flag instead.
                class_2540 buf = PacketByteBufs.create();
                buf.writeBoolean(true);
                ClientPlayNetworking.send(ImmersiveGunsNetworkManager.UNLOAD_PACKET_ID, buf);
            }

            // keyboard press detection: the aim state follows the aim key, and is sent when it changes
            if(mainHandGun == stack && ImmersiveGunsClient.aimKey.method_1434() != ImmersiveGunsClient.isAiming) {
                // The shared client flag is flipped before sending, so the server gets one packet
                // when the key is pressed (true) and one when it is released (false).
                ImmersiveGunsClient.isAiming = !ImmersiveGunsClient.isAiming;
                class_2540 buf = PacketByteBufs.create();
                buf.writeBoolean(ImmersiveGunsClient.isAiming);
                ClientPlayNetworking.send(ImmersiveGunsNetworkManager.GUN_AIM_PACKET_ID, buf);
            }

            // keyboard press detection
            if(mainHandGun == stack && ImmersiveGunsClient.inspectKey.method_1434()) {
                // This only raises the flag; the inspect branch above plays the animation from the
                // next tick.
                triggerInspectAnimation(stack);
            }
        }

        // Reached only when no branch above returned. It drops the aim state of any stack that is
        // not in the main hand, so switching away from an aiming gun returns it to idle.
        if(mainHandGun != stack && nbtCompound.method_10577("isAiming")) {
            animationController.tryTriggerAnimation("idle");
            nbtCompound.method_10556("isAiming", false);
        }
    }

    @Override
    public void triggerInspectAnimation(class_1799 gunItemStack) {
        // Only raises the flag; inventoryTick plays the inspect animation and clears the flag once
        // it ends.
        gunItemStack.method_7948().method_10556("isInspecting", true);
    }

    @Override
    public void loadWeapon(class_1657 entity, class_1799 gunItemStack) {
        // When the inventory has no magazine matching toLoad, nothing changes, not even the reload
        // flag.
        if(!InventoryUtil.containsMagazineToLoad(entity, this.toLoad)) {
            return;
        }

        class_2487 nbtCompound = gunItemStack.method_7948();
        // Raised before the swap; the reload branch of inventoryTick plays the animation and
        // clears the flag.
        nbtCompound.method_10556("isReloading", true);

        // the magazine to load is found before any old one goes back to the inventory, so the old
        // one is not loaded again
        class_1799 loadStack = InventoryUtil.getFirstMagazineStackForCaliber(entity, this.toLoad);

        // if there was already a magazine loaded, unload it
        if(nbtCompound.method_10545("magazine")) {
            unloadWeapon(gunItemStack, entity);
        }
        // the reload animation takes any old magazine out, so no unload animation follows it
        nbtCompound.method_10556("isUnloading", false);

        // If no stack was found, the reload flag stays set, and any old magazine has already gone
        // back to the inventory.
        if(loadStack == null) {
            return;
        }

        // unloadWeapon later uses this registry id to rebuild the magazine item.
        nbtCompound.method_10582("magazine", class_7923.field_41178.method_10221(loadStack.method_7909()).toString());
        Stack<AmmoItem> ammoStack = MagazineItem.tryLoadFromNBT(loadStack);
        // Rounds are copied from the magazine stack's NBT into the gun's own ammo stack entry, and
        // the magazine stack is then removed from the inventory.
        MagazineItem.saveToNBT(gunItemStack, ammoStack);

        InventoryUtil.removeItemFromInventory(entity, loadStack);
        // the gun can't fire again until the reload time shown in its tooltip has passed
        entity.method_7357().method_7906(this, reloadCooldown);

        // manually set damage value to max when reloading
        gunItemStack.method_7974(method_7841());

        // increase clip value
        nbtCompound.method_10569("Clip", nbtCompound.method_10550("Clip") + ammoStack.size());
        // The stack is encoded last, after the magazine, rounds, damage and Clip are all set.
        serializeCompound(nbtCompound, gunItemStack);
    }

    @Override
    public void unloadWeapon(class_1799 gunItemStack, class_1657 entity) {
        // Returns quietly when no magazine is loaded; shoot relies on this when it ejects an empty
        // magazine.
        if(!gunItemStack.method_7948().method_10545("magazine")) {
            return;
        }
        class_2487 nbtCompound = gunItemStack.method_7948();
        // The flag makes inventoryTick play the unload animation. When the unload is part of a
        // reload, loadWeapon clears the flag again straight away.
        nbtCompound.method_10556("isUnloading", true);

        // get and add the magazine, with its rounds, to the players inventory
        class_1799 magazineStack = new class_1799(class_7923.field_41178.method_10223(new class_2960(nbtCompound.method_10558("magazine"))));
        MagazineItem.saveToNBT(magazineStack, MagazineItem.tryLoadFromNBT(gunItemStack));
        InventoryUtil.addToInventory(entity, magazineStack);
        // Both entries are removed, so isLoaded reports false and the next load starts from an
        // empty gun.
        nbtCompound.method_10551("magazine");
        nbtCompound.method_10551("ammoStack");

        serializeCompound(nbtCompound, gunItemStack);
    }

    @Override
    public void serializeCompound(class_2487 nbtCompound, class_1799 stack) {
        // The whole stack is encoded into NBT with the item stack codec. If encoding fails,
        // nothing is written and any earlier "encodedStack" value stays. Callers pass the stack's
        // own compound, so the encoding includes the flags set just before.
        DataResult<class_2520> dataResult = class_1799.field_24671.encode(stack, class_2509.field_11560, class_2509.field_11560.method_10668());
        if(dataResult.result().isPresent()) {
            nbtCompound.method_10582("encodedStack", dataResult.result().get().method_10714());
        }
    }

    // this method is called when the gun is shot
    @Override
    public void shoot(class_1937 world, class_1657 user, class_1799 itemStack) {
        // These resets happen before the client returns, so a shot ends any reload flag on both
        // sides.
        itemStack.method_7948().method_10569("reloadTick",1);
        itemStack.method_7948().method_10556("isReloading", false);

        if(world instanceof class_638) {
            return;
        }

        // if clip is empty don't do shoot
        Stack<AmmoItem> ammoStack = MagazineItem.tryLoadFromNBT(itemStack);
        // An empty stack means there is no round to fire, so the firing flag, the projectiles and
        // the sound are all skipped.
        if(ammoStack.empty()) {
            return;
        }

        itemStack.method_7948().method_10556("firing", true);

        // The top of the stack is the round fired, and its item is handed to every pellet.
        AmmoItem currentAmmoItem = ammoStack.pop();
        MagazineItem.saveToNBT(itemStack, ammoStack);

        // Recoil is read before the unscope below, so an aimed shot still gets halved recoil; e.g.
        // a horizontal size of 2 gives ±1.
        double horizontalKick = getRecoilX(itemStack);
        float verticalKick = getRecoilY(itemStack);

        if(shouldUnscopeAfterShot() && itemStack.method_7948().method_10577("isAiming")) {
            itemStack.method_7948().method_10556("isAiming", false);
        }

        if(!world.method_8608()) {

            for(int i = 0; i < pelletCount; i++) {
                BulletProjectileEntity bullet = new BulletProjectileEntity(user, world, currentAmmoItem, pelletCount);
                bullet.method_5814(user.method_23317(), user.method_23320(), user.method_23321());
                bullet.method_7432(user);
                world.method_8649(bullet);
            }

            long id = GeoItem.getOrAssignId(itemStack, (class_3218) world);

            class_2540 buf = PacketByteBufs.create();

            // The animation name is chosen after the unscope, so a gun that unscopes after a shot
            // plays "firing" even when it was aimed.
            buf.method_10814(
                    itemStack.method_7948().method_10577("isAiming") ? "aim_firing" : "firing"
            );
            // The id lets the client find this stack's animation manager.
            buf.writeLong(id);

            ServerPlayNetworking.send((class_3222) user, ImmersiveGunsNetworkManager.PLAY_ANIMATION_PACKET_ID, buf);

            // The recoil packet carries the vertical kick as a float, followed by the horizontal
            // kick as a double; the reader has to use the same order.
            class_2540 recoilBuf = PacketByteBufs.create();
            recoilBuf.writeFloat(verticalKick);
            recoilBuf.writeDouble(horizontalKick);
            ServerPlayNetworking.send((class_3222) user, ImmersiveGunsNetworkManager.RECOIL_PACKET_ID, recoilBuf);
        }

        // With no player excluded, the shot sound plays at the shooter's position for everyone
        // nearby, the shooter included.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                this.shootSound, class_3419.field_15250, 1.0f, 1.0f);

        // An empty magazine is ejected automatically after the last round.
        if(ammoStack.empty()) {
            // The ejected magazine goes back to the inventory with zero rounds, and the unload
            // flag is raised.
            unloadWeapon(itemStack, user);
        }
    }

    @Override
    public void toggleSprint(class_1799 stack, boolean sprint, class_3218 world, class_1657 player) {
        // Assigns an id if the stack has none, so the triggered animation targets this stack.
        long id = GeoItem.getOrAssignId(stack, world);

        // Sprint never interrupts a reload, and a false value has no effect here; the client tick
        // switches back to idle or aim by itself.
        if(stack.method_7948().method_10577("isReloading")){
            return;
        }

        if(sprint) {
            triggerAnim(player, id, "controller", "sprinting");
        }
    }

    @Override
    public void aimAnimation(class_1799 stack, boolean aim, class_3218 world, class_1657 player) {
        // getRecoilX and getRecoilY halve recoil based on this stored flag, and shoot reads it to
        // choose the aimed firing animation.
        stack.method_7948().method_10556("isAiming", aim);
        long id = GeoItem.getOrAssignId(stack, world);

        triggerAnim(player, id, "controller", aim ? "aim" : "idle");
    }

    @Override
    public float getRecoilX(class_1799 stack) {
        // A sign is drawn on every call; e.g. gunRecoil[0] = 2 gives ±2 from the hip and ±1 when
        // aimed.
        boolean positive = random.nextBoolean();

        return stack.method_7948().method_10577("isAiming")
            ? (positive ? gunRecoil[0] : -gunRecoil[0]) / 2
            : (positive ? gunRecoil[0] : -gunRecoil[0]);
    }

    @Override
    public float getRecoilY(class_1799 stack) {
        // Unlike the horizontal kick, this one has no random sign: gunRecoil[1] = 3 gives 3 from
        // the hip and 1.5 when aimed.
        return stack.method_7948().method_10577("isAiming")
                ? gunRecoil[1] / 2
                : gunRecoil[1];
    }

    @Override
    public void setDefaultNBT(class_1799 stack) {
        // Clears four state flags only; isInspecting, Clip and the magazine entries keep their
        // values.
        class_2487 nbtCompound = stack.method_7948();
        nbtCompound.method_10556("isReloading", false);
        nbtCompound.method_10556("isAiming", false);
        nbtCompound.method_10556("firing", false);
        nbtCompound.method_10556("isUnloading", false);
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // On crafting, the flags are reset, and on the server the idle animation is triggered for
        // the new stack's id.
        setDefaultNBT(stack);

        if (world instanceof class_3218) {
            long id = GeoItem.getOrAssignId(stack, (class_3218) world);
            triggerAnim(player, id, "controller", "idle");
        }

        super.method_7843(stack, world, player);
    }

    public int method_31571(class_1799 stack) {
        // The bar colour is fixed at hue 0 with full saturation and value, which is red.
        return class_3532.method_15353(0.0f, 1f, 1f);
    }

    public boolean shouldUnscopeAfterShot() { return unscopeAfterShot; }

    public String getID() {
        return gunID;
    }

    public String getAnimationID() {
        return animationID;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // The provider builds one renderer, using a resource id made of "immersive_guns" and
            // gunID.
            private final GunRenderer renderer = new GunRenderer(new class_2960("immersive_guns", gunID));

            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }

    //animation controller predicate: fall back to idle when nothing is playing
    private PlayState predicate(AnimationState<MagazineGunItem> event) {
        // Runs on every animation tick and never stops the controller; it only starts idle when
        // nothing is playing or the last animation has stopped.
        if(event.getController().getCurrentAnimation() == null
                || event.getController().getAnimationState() == AnimationController.State.STOPPED
        ) {
            event.getController().tryTriggerAnimation("idle");
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The trigger names registered here are the strings that inventoryTick, shoot,
        // aimAnimation, toggleSprint and onCraft pass in. The 1 is the transition length in ticks.
        AnimationController<MagazineGunItem> controller = new AnimationController<>(this, "controller", 1, this::predicate)
                .triggerableAnim("idle", GunAnimations.IDLE)
                .triggerableAnim("firing", GunAnimations.FIRING)
                .triggerableAnim("reload", GunAnimations.RELOAD)
                .triggerableAnim("aim", GunAnimations.AIM)
                .triggerableAnim("aim_firing", GunAnimations.AIM_FIRING)
                .triggerableAnim("sprinting", GunAnimations.SPRINTING)
                .triggerableAnim("inspect", GunAnimations.INSPECT)
                .triggerableAnim("unload", GunAnimations.UNLOAD);
        // Sound keyframes in these animations are routed to soundListener.
        controller.setSoundKeyframeHandler(this::soundListener);
        controllers.add(controller);
    }

    private void soundListener(SoundKeyframeEvent<MagazineGunItem> gunItemSoundKeyframeEvent) {
        // Sounds play through the local client player, so they are heard only on that client, and
        // nothing plays when there is no player.
        class_746 player = class_310.method_1551().field_1724;

        if(player != null) {
            // Any keyframe sound name without a matching case plays nothing.
            switch (gunItemSoundKeyframeEvent.getKeyframeData().getSound()) {
                case "reload_start" -> {
                    player.method_17356(reloadSoundStart, class_3419.field_15250, 1.0F, 1.0F);
                }
                case "reload_magout" -> {
                    player.method_17356(reloadSoundMagOut, class_3419.field_15250, 1.0F, 1.0F);
                }
                case "reload_magin" -> {
                    player.method_17356(reloadSoundMagIn, class_3419.field_15250, 1.0F, 1.0F);
                }
                case "reload_end" -> {
                    player.method_17356(reloadSoundEnd, class_3419.field_15250, 1.0F, 1.0F);
                }
                case "post_shoot" -> {
                    player.method_17356(postShootSound, class_3419.field_15250, 1.0F, 1.0F);
                }
                case "melee" -> {
                    player.method_5783(class_3417.field_14840, 1.0F, 1.0F);
                }
            }
        }
    }


    @Override
    public Predicate<class_1799> method_19268() {
        return null;
    }

    @Override
    public int method_24792() {
        return 0;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }

    public enum LoadingType {
        MAGAZINE,
    }

    public enum FiringType {
        SEMI_AUTO,
        AUTO
    }

    public FiringType getFiringType() {
        return this.firingType;
    }

    public boolean isScoped() {
        return this.isScoped;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Each tooltip line is derived from the configuration. RPM is 20 ticks per second divided
        // by rateOfFire, times 60, cast to int, so 2 ticks gives 600. Reload time is
        // reloadCooldown divided by 20, so 50 ticks shows as 2.5s.
        tooltip.add(class_2561.method_43471("Damage: " + gunDamage).method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("RPM: " + (int) ((20.0f / rateOfFire) * 60.0f)).method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("Reload Time: " + (reloadCooldown / 20.0f) + "s").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("Firing Type: " + firingType).method_27692(class_124.field_1080));
        super.method_7851(stack, world, tooltip, context);
    }
}
