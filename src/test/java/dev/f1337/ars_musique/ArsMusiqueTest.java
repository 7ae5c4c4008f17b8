/*
 * Starts a fresh Loader world before every test and drives the mod the way the game would: posting
 * bus events, using items, pressing keys, choosing radial menu slots and sending packets. Each
 * test then checks item components, jar fill levels, effects or chat messages. Shared helpers
 * build music discs, equip a bandeau in the head curio slot with given discs, and place filled
 * potion jars. The tests cover registration and config, jar draws and pours, the bandeau
 * inventory, the radial jukebox, effect spreading and data generation.
 */
package dev.f1337.ars_musique;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenu;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.GuiRadialMenu;
import com.hollingsworth.arsnouveau.common.block.tile.PotionJarTile;
import com.hollingsworth.arsnouveau.common.items.data.MultiPotionContents;

import dev.f1337.ars_musique.client.gui.radial_menu.MusicDiscMenuItem;
import dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig;
import dev.f1337.ars_musique.lib.BardsJukeboxClient;
import dev.f1337.ars_musique.lib.inventory.ContainerInventory;
import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.network.jukebox.JukeboxNowPlayingPacket;
import dev.f1337.ars_musique.registry.ModKeyBindings;
import dev.f1337.ars_musique.setup.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.loading.DatagenModLoader;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Loader;

import top.theillusivec4.curios.api.CuriosApi;

import static com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry.MULTI_POTION;
import static dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT;
import static dev.f1337.ars_musique.registry.ModDataComponents.CONTAINER_INVENTORY;
import static dev.f1337.ars_musique.registry.ModItems.BARDS_BANDEAU;
import static dev.f1337.ars_musique.registry.ModItems.MUSIC_DISCS;
import static net.minecraft.world.effect.MobEffects.POISON;
import static net.minecraft.world.effect.MobEffects.REGENERATION;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ArsMusiqueTest {
    /**
     * Mixes a beneficial and a harmful effect, 900 ticks each, so the packet test can tell which
     * targets receive which. The jar and disc tests compare against this same instance.
     */
    private static final PotionContents POTION = new PotionContents(Holder.direct(new Potion(
        new MobEffectInstance(REGENERATION, 900), new MobEffectInstance(POISON, 900))));

    /**
     * Replaced by openWorld before each test and again midway through the packet test, so helpers
     * that reach loader.serverLevel always use the current world.
     */
    private Loader loader;

    @BeforeEach
    void openWorld() throws Exception {
        loader = Loader.load();
    }

    /**
     * Builds a new one-item stack of the disc at that position in MUSIC_DISCS. Each call gives a
     * separate stack, so a test can change one without touching another.
     */
    private static ItemStack disc(int index) {
        return new ItemStack(MUSIC_DISCS.get(index).get());
    }

    /**
     * Stores the given discs, in order, as the bandeau's CONTAINER_INVENTORY and equips it in head
     * slot 0, replacing whatever was there. orElseThrow fails the test if the player has no Curios
     * inventory. The worn stack is returned so a test can read the charges the mod writes into it.
     * With no discs the inventory is empty.
     */
    private static ItemStack wearBandeau(Player player, ItemStack... discs) {
        ItemStack bandeau = new ItemStack(BARDS_BANDEAU.get());
        bandeau.set(CONTAINER_INVENTORY, new ContainerInventory(NonNullList.copyOf(List.of(discs))));
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("head", 0, bandeau);
        return bandeau;
    }

    /**
     * Places the jar at x along height 64, so different x values give separate jars. It holds 1000
     * units, and because the jar starts empty the given contents become its potion.
     */
    private PotionJarTile jar(int x, PotionContents contents) {
        PotionJarTile jar = new PotionJarTile(new BlockPos(x, 64, 0));
        jar.add(contents, 1000);
        loader.serverLevel.setBlockEntity(jar);
        return jar;
    }

    /**
     * Posts a main-hand right-click at the jar's position to the NeoForge bus, so the mod's
     * handlers react as to a real click. The held item and sneak state come from the player.
     */
    private static void click(Player player, PotionJarTile jar) {
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, jar.getBlockPos()));
    }

    @Test
    void loaderRegistersTheModAndTheServerConfigReachesTheEffects() {
        assertEquals(BARDS_BANDEAU.get(), BuiltInRegistries.ITEM.get(ArsMusique.prefix("bards_bandeau")));
        // Counts only discs that have a registry key, so an entry that failed to register lowers
        // the count below 11.
        assertEquals(11, MUSIC_DISCS.stream().filter(disc -> BuiltInRegistries.ITEM.getKey(disc.get()) != null).count());
        assertTrue(BuiltInRegistries.MOB_EFFECT.getHolder(ArsMusique.prefix("bardic_inspiration")).isPresent());
        // No disc or focus gives luck, so the other tests are unaffected.
        Config.EFFECT_BANLIST.set(List.of("minecraft:luck"));
        // Posts the loading event for the mod's first config, after which the banlist set in
        // Config must appear in BardsBandeauEffectsConfig.
        loader.modBus.post(new ModConfigEvent.Loading(loader.mods.getFirst().configs().getFirst()));
        assertEquals(List.of("minecraft:luck"), BardsBandeauEffectsConfig.EFFECT_BANLIST);
    }

    @Test
    void discDrawsPotionFromAJarAndPoursItBack() {
        PotionJarTile jar = jar(0, POTION);
        // Holds a different potion (regeneration for 1 tick), so a disc already charged with
        // POTION cannot draw from it.
        PotionJarTile otherJar = jar(1, new PotionContents(Holder.direct(new Potion(new MobEffectInstance(REGENERATION, 1)))));
        ItemStack disc = disc(0);
        Player player = loader.serverPlayer;
        player.setItemInHand(InteractionHand.MAIN_HAND, disc);
        // Each draw takes 100 units for 2 charges. The jar goes from 1000 to 900 and the disc to 2
        // charges, otherJar stays at 1000, then the jar goes to 800 and the disc to 4.
        for (PotionJarTile clicked : List.of(jar, otherJar, jar)) {
            click(player, clicked);
        }
        // Two draws; the charged disc refuses the other potion.
        assertEquals(new MultiPotionContents(4, POTION, 8), disc.get(MULTI_POTION));
        assertEquals(800, jar.getAmount());
        assertEquals(1000, otherJar.getAmount());
        // Sneaking turns the click into a pour: 2 charges go back as 100 units, leaving the disc
        // at 2 charges and the jar at 900.
        player.setShiftKeyDown(true);
        click(player, jar);
        assertEquals(new MultiPotionContents(2, POTION, 8), disc.get(MULTI_POTION));
        assertEquals(900, jar.getAmount());
        // A disc with 1 charge is below the 2 that one pour took above, so the click must pour
        // nothing and the jar stays at 900.
        disc.set(MULTI_POTION, new MultiPotionContents(1, POTION, 8));
        click(player, jar);
        assertEquals(900, jar.getAmount());
    }

    @Test
    void bandeauInventoryKeepsDiscsAndItsKeyNeedsAWornBandeau() {
        ServerPlayer player = loader.serverPlayer;
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BARDS_BANDEAU.get()));
        // Using the bandeau from the hand opens a chest menu over its stored discs, and the
        // container is read from the player's open menu.
        BARDS_BANDEAU.get().use(loader.serverLevel, player, InteractionHand.MAIN_HAND);
        SimpleContainer slots = ((ChestMenu) player.containerMenu).getContainer();
        slots.setItem(0, disc(0));
        slots.setItem(5, disc(3));
        // Using it again opens a new menu, which must still show the discs placed in slots 0 and
        // 5, so the first menu's changes were kept.
        BARDS_BANDEAU.get().use(loader.serverLevel, player, InteractionHand.MAIN_HAND);
        slots = ((ChestMenu) player.containerMenu).getContainer();
        assertTrue(slots.getItem(0).is(MUSIC_DISCS.get(0).get()) && slots.getItem(5).is(MUSIC_DISCS.get(3).get()));

        // The bandeau is only held, not worn in a Curios slot. The key press, counted by
        // KeyMapping.click and handled on the next client tick, must therefore answer with the
        // not-equipped message.
        KeyMapping.click(ModKeyBindings.OPEN_BANDEAU_INVENTORY.getKey());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals("ars_musique.bards_bandeau.not_equipped", player.messages.getLast().getString());
    }

    @Test
    void jukeboxPlaysTheChosenDiscAndPicksTheNextSong() {
        Player player = loader.clientPlayer;
        // A worn bandeau with no discs gives the no-discs message instead of a menu.
        BARDS_BANDEAU.get().onRadialKeyPressed(wearBandeau(player), player);
        assertEquals("ars_musique.bards_bandeau.no_discs", player.messages.getLast().getString());

        BARDS_BANDEAU.get().onRadialKeyPressed(wearBandeau(player, disc(0), disc(1), disc(2)), player);
        // Slots: the three discs, then pause, skip, shuffle, repeat and reset.
        RadialMenu<?> menu = ((GuiRadialMenu<?>) Minecraft.getInstance().screen).radialMenu;
        // The jukebox object for the client player; the menu's slot choices act on it.
        BardsJukeboxClient jukebox = BardsJukeboxClient.getJukeboxClientForPlayer(player);
        // Choosing slot 1 plays the second disc.
        menu.setCurrentSlot(1);
        // Clearing every sound ends the track, so within the 20 ticks the jukebox moves on to the
        // next disc, in slot 2.
        Minecraft.getInstance().getSoundManager().stop();
        for (int tick = 0; tick < 20; tick++) {
            loader.tick();
        }
        assertEquals(2, jukebox.getNowPlayingInventorySlot());
        // Slot 2 is the last of three discs, so with the default settings no song follows.
        assertNull(jukebox.nextSong());
        // The first repeat press makes the list wrap, so the next song is slot 0. The second press
        // repeats the current disc, so the next song is slot 2.
        menu.setCurrentSlot(6);
        assertEquals(0, jukebox.nextSong().inventorySlot());
        menu.setCurrentSlot(6);
        assertEquals(2, jukebox.nextSong().inventorySlot());
        // Reset and then shuffle. The next song is then only checked to be a music disc, because
        // its slot is not fixed.
        menu.setCurrentSlot(7);
        menu.setCurrentSlot(5);
        assertTrue(jukebox.nextSong().stack().getDescriptionId().contains("music_disc"));
        // Pause stops playback, after which no next song is offered.
        menu.setCurrentSlot(3);
        assertFalse(jukebox.isPlaying());
        assertNull(jukebox.nextSong());
    }

    @Test
    void nowPlayingPacketSpreadsTheDiscEffectsAndSpendsChargesOnBothSides() throws Exception {
        // Both sides' bandeaus hold separate copies of a disc with 4 charges, so each copy is
        // checked on its own.
        ItemStack disc = disc(1);
        disc.set(MULTI_POTION, new MultiPotionContents(4, POTION, 8));
        List<ItemStack> bandeaus = List.of(wearBandeau(loader.serverPlayer, disc.copy()), wearBandeau(loader.clientPlayer, disc.copy()));
        BardsJukeboxClient jukebox = BardsJukeboxClient.getJukeboxClientForPlayer(loader.clientPlayer);
        // The client jukebox plays the disc from bandeau slot 0, the same slot the packet names.
        jukebox.playSongFromPlayerInventory(loader.clientPlayer, new MusicDiscMenuItem(MusicDiscMenuItem.Control.PLAY, disc, 0));
        // A second player and a monster are added to the server world as targets.
        Player other = new ServerPlayer(loader.serverLevel);
        Monster monster = new Monster(loader.serverLevel);
        loader.serverLevel.addFreshEntity(other);
        loader.serverLevel.addFreshEntity(monster);

        // On the server, the other player gets only regeneration and the monster only poison. The
        // regeneration lasts 180 ticks rather than the potion's 900, and the wearer also gets
        // bardic inspiration.
        NetworkManager.sendToServer(new JukeboxNowPlayingPacket(0));
        assertEquals(180, other.getEffect(REGENERATION).getDuration());
        assertTrue(monster.hasEffect(POISON) && !monster.hasEffect(REGENERATION) && !other.hasEffect(POISON));
        assertEquals(180, loader.serverPlayer.getEffect(BARDIC_INSPIRATION_EFFECT).getDuration());
        // One charge is spent for the players and one for the monsters, on both sides.
        bandeaus.forEach(bandeau -> assertEquals(2, bandeau.get(CONTAINER_INVENTORY).getItems().getFirst().get(MULTI_POTION).charges()));
        // Equal, not identical, contents keep the song on.
        disc.set(MULTI_POTION, new MultiPotionContents(2, new PotionContents(POTION.potion(), List.of()), 8));
        loader.tick();
        assertTrue(jukebox.isPlaying());

        // A fresh world drops the earlier bandeaus and their charges. The worn disc 0 comes
        // straight from disc(), without a MULTI_POTION set by the test.
        loader = Loader.load();
        wearBandeau(loader.serverPlayer, disc(0));
        // With no potion on the disc, the effects named in DISC_FALLBACK_EFFECTS are used, and at
        // least one of them must be on the wearer.
        NetworkManager.sendToServer(new JukeboxNowPlayingPacket(0));
        assertTrue(BardsBandeauEffectsConfig.DISC_FALLBACK_EFFECTS.stream().anyMatch(id -> loader.serverPlayer.hasEffect(
            BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse(id)).orElseThrow())));
        // The fallback list is emptied and the packet is sent again with no assertion, so this
        // step fails the test only if handling the packet throws.
        BardsBandeauEffectsConfig.DISC_FALLBACK_EFFECTS = List.of();
        NetworkManager.sendToServer(new JukeboxNowPlayingPacket(0));
    }

    @Test
    void dataRunWritesTheLanguageFile(@TempDir Path folder) throws Exception {
        // Runs data generation into the temp folder. The language file must then hold the English
        // names of the item and the creative tab.
        DatagenModLoader.begin(loader.modBus, folder);
        JsonObject lang = JsonParser.parseString(Files.readString(folder.resolve("assets/ars_musique/lang/en_us.json"))).getAsJsonObject();
        assertEquals("Bard's Bandeau", lang.get("item.ars_musique.bards_bandeau").getAsString());
        assertEquals("Ars Musique", lang.get("itemGroup.ars_musique").getAsString());
    }
}
