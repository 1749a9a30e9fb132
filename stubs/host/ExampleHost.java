// Stand-in for a Forge 1.20.1 server (stubs/, see README): loads the mod as Forge would, runs a
// server with one player, and lets a user type the player's actions.
package host;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class ExampleHost {
    static final String HELP = "commands: give <item id> [count], use <item id>, tick [n], status, leave";
    private static boolean modsLoaded;

    public final MinecraftServer server = new MinecraftServer();
    public final Level level = new Level(false);
    public final ServerPlayer player = new ServerPlayer(level);
    public final LocalPlayer client = new LocalPlayer();
    private int chatShown, actionBarShown;

    /** Loads the mods once per process, then starts a server with one player online. */
    public ExampleHost() throws Exception {
        loadMods();
        player.m_6027_(0, 64, 0);
        server.m_6846_().players.add(player);
        Minecraft.m_91087_().f_91074_ = client;
        ServerLifecycleHooks.setCurrentServer(server);
    }

    /**
     * As Forge does: finds the classes beside META-INF/mods.toml, constructs each @Mod class in
     * its own loading context, fires registration on its mod bus and subscribes the classes marked
     * @Mod.EventBusSubscriber with its id to the game bus.
     */
    private static void loadMods() throws Exception {
        if (modsLoaded) return;
        modsLoaded = true;
        Class.forName(Items.class.getName());
        ClassLoader loader = ExampleHost.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) continue;
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.enter(modBus);
            modClass.getConstructor().newInstance();
            // Posts a single RegisterEvent, whereas Forge posts one per registry.
            modBus.post(new RegisterEvent());
            for (Class<?> subscriber : classes) {
                Mod.EventBusSubscriber marked = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if (marked != null && marked.modid().equals(mod.value())) MinecraftForge.EVENT_BUS.register(subscriber);
            }
        }
    }

    /** Runs one typed command and returns what it printed, then what the player got from it. */
    public String command(String line) {
        String[] words = line.trim().split("\\s+");
        String arg = words.length > 1 ? words[1] : "";
        String out;
        try {
            out = switch (words[0]) {
                case "give" -> give(arg, words.length > 2 ? Integer.parseInt(words[2]) : 1);
                case "use" -> use(arg);
                case "tick" -> tick(arg.isEmpty() ? 1 : Integer.parseInt(arg));
                case "status" -> status();
                case "leave" -> server.m_6846_().players.remove(player) ? "The player left the game.\n" : "The player is not online.\n";
                default -> HELP + "\n";
            };
        } catch (NumberFormatException e) {
            out = HELP + "\n";
        }
        StringBuilder got = new StringBuilder(out);
        for (; chatShown < player.chat.size(); chatShown++) got.append("  [chat] ").append(player.chat.get(chatShown).getString()).append('\n');
        for (; actionBarShown < client.actionBar.size(); actionBarShown++) got.append("  [action bar] ").append(client.actionBar.get(actionBarShown).getString()).append('\n');
        return got.toString();
    }

    /** The host's /give: what does not fit in the inventory is dropped. */
    private String give(String id, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id));
        if (item == null) return "Unknown item: " + id + "\n";
        if (!server.m_6846_().players.contains(player)) return "The player is not online.\n";
        ItemStack stack = new ItemStack(item, count);
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
        return "Gave " + count + " " + item + "\n";
    }

    /** The player right-clicks holding the first stack of that item. */
    private String use(String id) {
        if (!server.m_6846_().players.contains(player)) return "The player is not online.\n";
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id));
        ItemStack[] items = player.m_150109_().items;
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null || items[slot].item != item) continue;
            // Any of the 36 slots can become selected here, whereas in Minecraft the selected slot
            // is always one of the nine hotbar slots.
            player.m_150109_().selected = slot;
            // Calls the item's use directly, with no check of item cooldowns first, whereas
            // Minecraft's server does not call an item's use while that item is on cooldown.
            return item.m_7203_(level, player, InteractionHand.MAIN_HAND).success ? "" : "Nothing happens.\n";
        }
        return "The player has no " + id + "\n";
    }

    /** Server ticks: the tick event's START, the online players' tick, then END. */
    public String tick(int ticks) {
        // Only online players tick, and entities in the level never do, whereas a real server
        // ticks its levels and their entities between START and END.
        for (int i = 0; i < ticks; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            server.m_6846_().players.forEach(Player::tick);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
        return "Ticks passed: " + ticks + "\n";
    }

    private String status() {
        Map<String, Integer> entities = new TreeMap<>();
        for (Entity entity : level.entities) entities.merge(entity.getClass().getSimpleName(), 1, Integer::sum);
        return String.format("health %.1f/%.1f, food %d (saturation %.1f, exhaustion %.1f), XP level %d + %d points, fire %d ticks%n",
                player.health, player.m_21233_(), player.m_36324_().m_38702_(), player.m_36324_().saturation, player.m_36324_().exhaustion,
                player.f_36079_, player.xpPoints, player.fireTicks)
                + "effects: " + player.effects.values().stream().map(e -> e.effect.name() + " " + (e.amplifier + 1) + " (" + e.duration + " ticks)").toList() + "\n"
                + "cooldowns: " + player.m_36335_().cooldowns + "\n"
                + "inventory: " + Stream.of(player.m_150109_().items).filter(s -> s != null).toList() + "\n"
                + "level: " + entities + ", sounds " + level.sounds.stream().map(SoundEvent::name).collect(Collectors.joining(", ")) + "\n";
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        ExampleHost host = new ExampleHost();
        out.println("Dice of Fate on the example host: a server with one player online.\n" + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) out.print(host.command(line));
        }
    }
}
