/*
 * Runs a delayed dice throw for each player on the server and applies its outcome. startThrow
 * refuses a throw when m_41519_ reports true for the chosen die or a throw is already pending.
 * Otherwise it passes COOLDOWN_TICKS to m_41524_ for that die and queues a ThrowData in pending.
 * onServerTick counts each queued entry down once per tick and hands finished ones to resolve. An
 * ordinary throw picks a number from 1 to 6, sends it to the client through DiceNetwork, updates
 * the per-player run of sixes in sixStreak and runs applyRoll, whose event may re-run itself
 * through maybeRepeat; a devil throw goes to resolveDevil instead. Both maps are static, shared by
 * every player and keyed by UUID.
 */
package com.quarero.diceoffate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "diceoffate")
public final class DiceEvents {
    /**
     * 30 * 20 = 600 ticks, which at the standard 20 server ticks per second is the 30 seconds
     * named in the refusal message.
     */
    private static final int COOLDOWN_TICKS = 30 * 20;
    /**
     * Counted down in server ticks by onServerTick: 30 ticks is 1.5 seconds at 20 ticks per second
     * between the throw and its result.
     */
    private static final int THROW_DELAY = 30;
    /**
     * Throws waiting to resolve, at most one per player UUID. startThrow adds entries;
     * onServerTick removes them when they finish or when the player can no longer be found.
     */
    private static final Map<UUID, ThrowData> pending = new HashMap<>();
    // Consecutive sixes per player; three in a row award the devil die
    private static final Map<UUID, Integer> sixStreak = new HashMap<>();

    /**
     * All state and behaviour are static, so the class is never instantiated.
     */
    private DiceEvents() {}

    /**
     * The item is chosen by the devil flag, so the two dice are checked and set separately through
     * m_36335_, while pending blocks a second throw of either kind until the first one resolves.
     */
    public static void startThrow(ServerPlayer player, boolean devil) {
        Item item = devil ? DiceOfFateMod.DEVIL_DIE.get() : DiceOfFateMod.FATE_DIE.get();
        // Either condition refuses the throw. The return comes before m_41524_ and the put, so a
        // refused throw neither restarts the 600 ticks nor replaces the ThrowData already queued.
        if (player.m_36335_().m_41519_(item) || pending.containsKey(player.m_20148_())) {
            player.m_213846_(ComponentUtil.msg("Кость ещё не готова. Кулдаун — 30 секунд.", ChatFormatting.GRAY));
            return;
        }
        // The value is set when the die is thrown, not when it resolves, so the 30-tick delay
        // falls inside the 600 ticks.
        player.m_36335_().m_41524_(item, COOLDOWN_TICKS);
        pending.put(player.m_20148_(), new ThrowData(THROW_DELAY, devil));
        player.m_213846_(ComponentUtil.msg(devil ? "Дьявольская кость брошена..." : "Кость подброшена...", devil ? ChatFormatting.DARK_RED : ChatFormatting.GOLD));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.65F, 1.25F);
    }

    /**
     * Drives every pending throw. Nothing else decrements ThrowData.ticks, so throws only resolve
     * while the server is ticking.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Forge fires ServerTickEvent at both START and END of every tick. Keeping only END makes
        // each ThrowData lose exactly one tick per server tick instead of two.
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // With no running server there is no player list to look up, so the queue is left
        // untouched until a server exists.
        if (server == null) return;

        // An explicit iterator lets entries be removed while the map is walked. Calling
        // pending.remove inside this loop would instead make the next step throw
        // ConcurrentModificationException.
        Iterator<Map.Entry<UUID, ThrowData>> it = pending.entrySet().iterator();
        while (it.hasNext()) {
            var entry = it.next();
            // The player is looked up by UUID through m_6846_, and a null result is treated as the
            // player being gone.
            ServerPlayer player = server.m_6846_().m_11259_(entry.getKey());
            if (player == null) {
                // A throw whose player is not found is dropped without any result, but the value
                // set by m_41524_ at throw time is left in place.
                it.remove();
                continue;
            }
            ThrowData data = entry.getValue();
            // The decrement happens before the test, so with THROW_DELAY 30 the entry resolves on
            // the 30th END tick after startThrow: 30 → 29 → … → 0.
            data.ticks--;
            if (data.ticks > 0) continue;
            // The entry is removed before resolve runs, so if resolve throws, the same throw is
            // not resolved again on a later tick.
            it.remove();
            resolve(player, data.devil);
        }
    }

    /**
     * Splits devil throws from ordinary ones. Only the ordinary path touches sixStreak or starts a
     * repeat chain.
     */
    private static void resolve(ServerPlayer player, boolean devil) {
        if (devil) {
            resolveDevil(player);
            return;
        }
        // nextInt(1, 7) excludes its upper bound, which gives 1 to 6 with equal odds.
        int roll = ThreadLocalRandom.current().nextInt(1, 7);
        // The client receives the number with devil set to false before any chat message or effect
        // for this roll.
        DiceNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new DiceNetwork.RollResultMessage(roll, false));
        player.m_213846_(ComponentUtil.msg("🎲 Выпало: " + roll, ChatFormatting.GOLD, ChatFormatting.BOLD));
        // Only a six extends the run. Any other number resets it to 0 in the else branch, so the
        // three sixes must come from consecutive ordinary throws. Devil throws never reach this
        // code and leave the run as it was.
        if (roll == 6) {
            int streak = sixStreak.getOrDefault(player.m_20148_(), 0) + 1;
            sixStreak.put(player.m_20148_(), streak);
            player.m_213846_(ComponentUtil.msg("Шестёрка! Серия: " + streak + "/3", ChatFormatting.YELLOW, ChatFormatting.BOLD));
            // On the third six the run resets to 0 and the devil die replaces the roll-6 result,
            // because the return skips applyRoll. For example, throws of 6, 6, 6 show 1/3, 2/3 and
            // 3/3, apply two roll-6 outcomes and then give the die.
            if (streak >= 3) {
                sixStreak.put(player.m_20148_(), 0);
                giveDevilDie(player);
                return;
            }
        } else {
            sixStreak.put(player.m_20148_(), 0);
        }
        // Depth 0 marks the first event of a possible repeat chain.
        applyRoll(player, roll, 0);
    }

    /**
     * Applies the outcome for one face value. Each branch draws an index from 0 to 14, sends the
     * label at that index to chat and runs the case with the same index, so every label array must
     * keep 15 entries in the same order as its switch. repeatDepth counts how many times
     * maybeRepeat has already re-entered. A roll outside 1 to 6 matches no case and does nothing.
     */
    private static void applyRoll(ServerPlayer player, int roll, int repeatDepth) {
        Level level = player.m_9236_();
        switch (roll) {
            case 1 -> {
                // Roll 1 offers only harmful outcomes. The index is drawn from names.length, so a
                // label added without a matching case would be announced but have no effect.
                String[] names = {"10 криперов", "молнии", "стая пауков", "15 зомби", "10 скелетов", "сильный урон", "слепота", "огонь", "замедление", "голод", "слабость", "ещё одна волна мобов", "падение", "исчезновение XP", "ночной кошмар"};
                int event = ThreadLocalRandom.current().nextInt(names.length);
                player.m_213846_(ComponentUtil.msg("☠ 1 — " + names[event], ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                switch (event) {
                    case 0 -> spawnMany(level, EntityType.f_20558_, player.m_20183_(), 10);
                    case 1 -> strike(level, player.m_20183_(), 3);
                    case 2 -> spawnMany(level, EntityType.f_20479_, player.m_20183_(), 8);
                    case 3 -> spawnMany(level, EntityType.f_20501_, player.m_20183_(), 15);
                    case 4 -> spawnMany(level, EntityType.f_20524_, player.m_20183_(), 10);
                    case 5 -> player.m_6469_(level.m_269111_().m_269264_(), 8.0F);
                    case 6 -> player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 220, 0));
                    case 7 -> player.m_7311_(140);
                    case 8 -> player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 220, 1));
                    case 9 -> player.m_36324_().m_38705_(1);
                    case 10 -> player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 220, 1));
                    case 11 -> { spawnMany(level, EntityType.f_20501_, player.m_20183_(), 8); spawnMany(level, EntityType.f_20479_, player.m_20183_(), 4); }
                    case 12 -> player.m_6469_(level.m_269111_().m_268989_(), 9.0F);
                    // The subtraction is clamped at zero: a value of 25 becomes 0 rather than -15.
                    case 13 -> player.m_8985_(Math.max(0, player.f_36079_ - 40));
                    case 14 -> { strike(level, player.m_20183_(), 2); player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 260, 0)); }
                }
                // After the event, there is a 20% chance that roll 1 runs again with a freshly
                // drawn event.
                maybeRepeat(player, 0.20f, 1, repeatDepth);
            }
            case 2 -> {
                String[] n = {"8 скелетов", "молния", "10 зомби", "голод", "3 паука", "штраф XP", "замедление", "урон от падения", "слабость", "туманная ночь", "5 скелетов", "двойная молния", "истощение", "случайный дебафф", "мини-орда"};
                // This pairs labels n and index i the same way as roll 1, and every outcome is
                // harmful as well.
                int i = ThreadLocalRandom.current().nextInt(n.length);
                player.m_213846_(ComponentUtil.msg("⚠ 2 — " + n[i], ChatFormatting.RED));
                switch (i) {
                    case 0 -> spawnMany(level, EntityType.f_20524_, player.m_20183_(), 8);
                    case 1 -> strike(level, player.m_20183_(), 1);
                    case 2 -> spawnMany(level, EntityType.f_20501_, player.m_20183_(), 10);
                    // The lowered value is clamped at zero: 10 becomes 4 and 4 becomes 0.
                    case 3 -> player.m_36324_().m_38705_(Math.max(0, player.m_36324_().m_38702_() - 6));
                    case 4 -> spawnMany(level, EntityType.f_20479_, player.m_20183_(), 3);
                    case 5 -> player.m_8985_(Math.max(0, player.f_36079_ - 15));
                    case 6 -> player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 160, 0));
                    case 7 -> player.m_6469_(level.m_269111_().m_268989_(), 5.0F);
                    case 8 -> player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 180, 0));
                    case 9 -> player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 140, 0));
                    case 10 -> spawnMany(level, EntityType.f_20524_, player.m_20183_(), 5);
                    case 11 -> strike(level, player.m_20183_(), 2);
                    case 12 -> player.m_36324_().m_150378_(12f);
                    case 13 -> player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 0));
                    case 14 -> { spawnMany(level, EntityType.f_20501_, player.m_20183_(), 4); spawnMany(level, EntityType.f_20479_, player.m_20183_(), 2); }
                }
                // The same 20% chance to repeat applies to roll 2.
                maybeRepeat(player, 0.20f, 2, repeatDepth);
            }
            case 3 -> {
                // Roll 3 is an even split: nextBoolean picks the good or the bad list, and each
                // list then draws its own index.
                boolean good = ThreadLocalRandom.current().nextBoolean();
                if (good) {
                    String[] g = {"лечение", "опыт", "еда", "железо", "удача", "скорость", "сопротивление", "6 хлебов", "уголь", "стрелы", "немного золота", "ночное зрение", "прыжок", "регенерация", "маленький подарок"};
                    int i = ThreadLocalRandom.current().nextInt(g.length);
                    player.m_213846_(ComponentUtil.msg("🍀 3 — " + g[i], ChatFormatting.GREEN));
                    switch (i) {
                        case 0 -> player.m_5634_(6f);
                        case 1 -> player.m_6756_(20);
                        case 2 -> player.m_36324_().m_38707_(8, 0.5f);
                        case 3 -> give(player, Items.f_42416_, 3);
                        case 4 -> luck(player, 300, 0);
                        case 5 -> speed(player, 200, 0);
                        case 6 -> resistance(player, 120, 0);
                        case 7 -> give(player, Items.f_42406_, 6);
                        case 8 -> give(player, Items.f_42413_, 6);
                        case 9 -> give(player, Items.f_42412_, 12);
                        case 10 -> give(player, Items.f_42587_, 12);
                        case 11 -> effect(player, MobEffects.f_19611_, 240, 0);
                        case 12 -> effect(player, MobEffects.f_19603_, 220, 0);
                        case 13 -> effect(player, MobEffects.f_19605_, 100, 0);
                        case 14 -> give(player, Items.f_42674_, 4);
                    }
                } else {
                    String[] b = {"урон", "2 паука", "молния", "слабость", "голод", "4 зомби", "потеря XP", "слепота", "замедление", "падение", "1 скелет", "двойная молния", "тёмная ночь", "истощение", "огонь"};
                    int i = ThreadLocalRandom.current().nextInt(b.length);
                    player.m_213846_(ComponentUtil.msg("☠ 3 — " + b[i], ChatFormatting.RED));
                    switch (i) {
                        case 0 -> player.m_6469_(level.m_269111_().m_269264_(), 4.0F);
                        case 1 -> spawnMany(level, EntityType.f_20479_, player.m_20183_(), 2);
                        case 2 -> strike(level, player.m_20183_(), 1);
                        case 3 -> effect(player, MobEffects.f_19613_, 200, 0);
                        // The same zero clamp applies here with a step of 4: 3 becomes 0.
                        case 4 -> player.m_36324_().m_38705_(Math.max(0, player.m_36324_().m_38702_() - 4));
                        case 5 -> spawnMany(level, EntityType.f_20501_, player.m_20183_(), 4);
                        case 6 -> player.m_8985_(Math.max(0, player.f_36079_ - 10));
                        case 7 -> effect(player, MobEffects.f_19610_, 120, 0);
                        case 8 -> effect(player, MobEffects.f_19597_, 160, 0);
                        case 9 -> player.m_6469_(level.m_269111_().m_268989_(), 4.0F);
                        case 10 -> spawnMany(level, EntityType.f_20524_, player.m_20183_(), 1);
                        case 11 -> strike(level, player.m_20183_(), 2);
                        case 12 -> effect(player, MobEffects.f_216964_, 140, 0);
                        case 13 -> player.m_36324_().m_150378_(10f);
                        case 14 -> player.m_7311_(80);
                    }
                }
                // A repeat of roll 3 draws good or bad again, so a good result can be followed by
                // a bad one.
                maybeRepeat(player, 0.20f, 3, repeatDepth);
            }
            case 4 -> {
                // nextInt(100) < 70 is true for 0 to 69, so 70% of roll-4 outcomes are good.
                boolean good = ThreadLocalRandom.current().nextInt(100) < 70;
                String[] g = {"35 XP", "6 железа", "еда", "регенерация", "3 золота", "лечение", "скорость", "уголь", "стрелы", "изумруд", "опыт", "прыжок", "удача", "щедрый урожай", "подарок"};
                String[] b = {"молния", "3 паука", "урон", "слабость", "голод", "5 зомби", "темнота", "штраф XP", "падение", "замедление", "огонь", "двойная молния", "скелет", "истощение", "слепота"};
                // One index serves both g and b, which is why it uses a literal 15 instead of an
                // array length. The literal must stay equal to both lengths, or an index could run
                // past the end of one array.
                int i = ThreadLocalRandom.current().nextInt(15);
                if (good) {
                    player.m_213846_(ComponentUtil.msg("✨ 4 — " + g[i], ChatFormatting.GREEN));
                    switch (i) {
                        case 0 -> player.m_6756_(35);
                        case 1 -> give(player, Items.f_42416_, 6);
                        case 2 -> player.m_36324_().m_38707_(12, 0.8f);
                        case 3 -> effect(player, MobEffects.f_19605_, 120, 0);
                        case 4 -> give(player, Items.f_42417_, 3);
                        case 5 -> player.m_5634_(8f);
                        case 6 -> speed(player, 240, 0);
                        case 7 -> give(player, Items.f_42413_, 12);
                        case 8 -> give(player, Items.f_42412_, 20);
                        case 9 -> give(player, Items.f_42616_, 1);
                        case 10 -> player.m_6756_(45);
                        case 11 -> effect(player, MobEffects.f_19603_, 260, 1);
                        case 12 -> luck(player, 400, 1);
                        case 13 -> give(player, Items.f_42405_, 12);
                        case 14 -> give(player, Items.f_42587_, 18);
                    }
                } else {
                    player.m_213846_(ComponentUtil.msg("⚠ 4 — " + b[i], ChatFormatting.RED));
                    switch (i) {
                        case 0 -> strike(level, player.m_20183_(), 1);
                        case 1 -> spawnMany(level, EntityType.f_20479_, player.m_20183_(), 3);
                        case 2 -> player.m_6469_(level.m_269111_().m_269264_(), 5.0F);
                        case 3 -> effect(player, MobEffects.f_19613_, 160, 0);
                        case 4 -> player.m_36324_().m_38705_(Math.max(0, player.m_36324_().m_38702_() - 5));
                        case 5 -> spawnMany(level, EntityType.f_20501_, player.m_20183_(), 5);
                        case 6 -> effect(player, MobEffects.f_216964_, 120, 0);
                        case 7 -> player.m_8985_(Math.max(0, player.f_36079_ - 20));
                        case 8 -> player.m_6469_(level.m_269111_().m_268989_(), 5.0F);
                        case 9 -> effect(player, MobEffects.f_19597_, 140, 0);
                        case 10 -> player.m_7311_(100);
                        case 11 -> strike(level, player.m_20183_(), 2);
                        case 12 -> spawnMany(level, EntityType.f_20524_, player.m_20183_(), 1);
                        case 13 -> player.m_36324_().m_150378_(12f);
                        case 14 -> effect(player, MobEffects.f_19610_, 100, 0);
                    }
                }
                // Roll 4 also repeats with 20%, and the repeat draws the good or bad side again.
                maybeRepeat(player, 0.20f, 4, repeatDepth);
            }
            case 5 -> {
                // 85% good (0 to 84), with the same single index shared by g and b.
                boolean good = ThreadLocalRandom.current().nextInt(100) < 85;
                String[] g = {"75 XP", "8 золота", "2 жемчуга", "лечение", "еда", "удача II", "алмаз", "скорость II", "изумруды", "железо", "редстоун", "ночное зрение", "сопротивление", "золото", "эндер-жемчуг"};
                String[] b = {"молния", "урон", "скелеты", "слепота", "голод", "зомби", "падение", "огонь", "замедление", "слабость", "паук", "темнота", "истощение", "двойная молния", "потеря XP"};
                int i = ThreadLocalRandom.current().nextInt(15);
                if (good) {
                    player.m_213846_(ComponentUtil.msg("🌟 5 — " + g[i], ChatFormatting.AQUA));
                    switch (i) {
                        case 0 -> player.m_6756_(75);
                        case 1 -> give(player, Items.f_42417_, 8);
                        case 2 -> give(player, Items.f_42584_, 2);
                        case 3 -> player.m_5634_(12f);
                        case 4 -> player.m_36324_().m_38707_(20, 1f);
                        case 5 -> luck(player, 600, 1);
                        case 6 -> give(player, Items.f_42415_, 1);
                        case 7 -> speed(player, 400, 1);
                        case 8 -> give(player, Items.f_42616_, 5);
                        case 9 -> give(player, Items.f_42416_, 12);
                        case 10 -> give(player, Items.f_42451_, 16);
                        case 11 -> effect(player, MobEffects.f_19611_, 500, 0);
                        case 12 -> resistance(player, 300, 0);
                        case 13 -> give(player, Items.f_41912_, 1);
                        case 14 -> give(player, Items.f_42584_, 4);
                    }
                } else {
                    player.m_213846_(ComponentUtil.msg("☠ 5 — " + b[i], ChatFormatting.RED));
                    switch (i) {
                        case 0 -> strike(level, player.m_20183_(), 1);
                        case 1 -> player.m_6469_(level.m_269111_().m_269264_(), 6.0F);
                        case 2 -> spawnMany(level, EntityType.f_20524_, player.m_20183_(), 4);
                        case 3 -> effect(player, MobEffects.f_19610_, 140, 0);
                        case 4 -> player.m_36324_().m_38705_(1);
                        case 5 -> spawnMany(level, EntityType.f_20501_, player.m_20183_(), 6);
                        case 6 -> player.m_6469_(level.m_269111_().m_268989_(), 7.0F);
                        case 7 -> player.m_7311_(120);
                        case 8 -> effect(player, MobEffects.f_19597_, 220, 1);
                        case 9 -> effect(player, MobEffects.f_19613_, 220, 1);
                        case 10 -> spawnMany(level, EntityType.f_20479_, player.m_20183_(), 4);
                        case 11 -> effect(player, MobEffects.f_216964_, 200, 0);
                        case 12 -> player.m_36324_().m_150378_(16f);
                        case 13 -> strike(level, player.m_20183_(), 2);
                        case 14 -> player.m_8985_(Math.max(0, player.f_36079_ - 35));
                    }
                }
                // Roll 5 repeats with 15%, lower than the 20% used for rolls 1 to 4.
                maybeRepeat(player, 0.15f, 5, repeatDepth);
            }
            case 6 -> {
                // 95% good (0 to 94). Roll 6 never calls maybeRepeat, so when a chain reaches it
                // the chain ends.
                boolean good = ThreadLocalRandom.current().nextInt(100) < 95;
                String[] g = {"150 XP", "3 алмаза", "5 жемчуга", "полное лечение", "16 золота", "сопротивление II", "10 изумрудов", "20 железа", "полная сытость", "удача III", "скорость II", "\u043d\u043e\u0447\u043d\u043ee \u0437\u0440\u0435\u043d\u0438\u0435", "8 бриллиантов", "редкий лут", "огромный подарок"};
                int i = ThreadLocalRandom.current().nextInt(15);
                if (good) {
                    player.m_213846_(ComponentUtil.msg("👑 6 — " + g[i], ChatFormatting.AQUA, ChatFormatting.BOLD));
                    switch (i) {
                        case 0 -> player.m_6756_(150);
                        case 1 -> give(player, Items.f_42415_, 3);
                        case 2 -> give(player, Items.f_42584_, 5);
                        case 3 -> player.m_21153_(player.m_21233_());
                        case 4 -> give(player, Items.f_42417_, 16);
                        case 5 -> resistance(player, 600, 1);
                        case 6 -> give(player, Items.f_42616_, 10);
                        case 7 -> give(player, Items.f_42416_, 20);
                        case 8 -> player.m_36324_().m_38707_(20, 1f);
                        case 9 -> luck(player, 700, 2);
                        case 10 -> speed(player, 500, 1);
                        case 11 -> effect(player, MobEffects.f_19611_, 800, 0);
                        case 12 -> give(player, Items.f_42415_, 8);
                        case 13 -> give(player, Items.f_41912_, 4);
                        case 14 -> give(player, Items.f_42110_, 2);
                    }
                } else {
                    // Unlike the other bad branches, this one draws no index and has a single
                    // fixed outcome of three strikes.
                    player.m_213846_(ComponentUtil.msg("💀 6 — невероятная неудача!", ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                    strike(level, player.m_20183_(), 3);
                }
            }
        }
    }

    /**
     * The whole stack goes to m_36054_ first, and only when that returns false is the same stack
     * passed to m_36176_. Counts are passed through unchanged, so values such as 18 or 20 are
     * never split here.
     */
    private static void give(ServerPlayer player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
    }
    /**
     * Builds a new MobEffectInstance on every call. amp is the amplifier, where 0 is the base
     * level, so a luck amp of 2 is level III. speed, resistance and luck only fix which effect is
     * used.
     */
    private static void effect(ServerPlayer p, MobEffect e, int ticks, int amp) { p.m_7292_(new MobEffectInstance(e, ticks, amp)); }
    private static void speed(ServerPlayer p, int ticks, int amp) { effect(p, MobEffects.f_19596_, ticks, amp); }
    private static void resistance(ServerPlayer p, int ticks, int amp) { effect(p, MobEffects.f_19606_, ticks, amp); }
    private static void luck(ServerPlayer p, int ticks, int amp) { effect(p, MobEffects.f_19621_, ticks, amp); }

    /**
     * Chains rolls: applyRoll passes in its own depth, and this method re-enters it with depth +
     * 1. The guard at 4 caps a chain at four repeats after the first event, five events in all. At
     * 20% per step, the chance of reaching all four repeats is 0.2^4 = 0.0016.
     */
    private static void maybeRepeat(ServerPlayer player, float chance, int number, int depth) {
        if (depth >= 4) return;
        // nextFloat lies in [0, 1), so a chance of 0.20 succeeds 20% of the time and a chance of 0
        // never does.
        if (ThreadLocalRandom.current().nextFloat() < chance) {
            player.m_213846_(ComponentUtil.msg("🎲 Повторное событие уровня " + number + "!", ChatFormatting.GOLD));
            // The repeat uses the same face value but makes new random draws, so it usually
            // produces a different event.
            applyRoll(player, number, depth + 1);
        }
    }

    /**
     * Uses the same two-step fallback as give with a count of 1. It is reached only from resolve,
     * on the third consecutive six.
     */
    private static void giveDevilDie(ServerPlayer player) {
        ItemStack stack = new ItemStack(DiceOfFateMod.DEVIL_DIE.get());
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
        player.m_213846_(ComponentUtil.msg("☠ 6 → 6 → 6 — Дьявольская кость!", ChatFormatting.DARK_RED, ChatFormatting.BOLD));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 0.7F, 1.3F);
    }

    /**
     * Sends 0 with the devil flag as the client's roll value because there is no face number here.
     * A devil throw neither changes sixStreak nor starts a repeat chain.
     */
    private static void resolveDevil(ServerPlayer player) {
        Level level = player.m_9236_();
        DiceNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new DiceNetwork.RollResultMessage(0, true));
        player.m_213846_(ComponentUtil.msg("🩸 ДЬЯВОЛЬСКАЯ КОСТЬ...", ChatFormatting.DARK_RED, ChatFormatting.BOLD));
        // nextInt(100) < 10 covers 0 to 9, so the jackpot comes up 10% of the time.
        boolean jackpot = ThreadLocalRandom.current().nextInt(100) < 10;
        if (jackpot) {
            player.m_213846_(ComponentUtil.msg("✦ 10% — НЕВЕРОЯТНАЯ УДАЧА ✦", ChatFormatting.GREEN, ChatFormatting.BOLD));
            player.m_6756_(250);
            player.m_5634_(20f);
            player.m_36324_().m_38707_(20, 1f);
            give(player, Items.f_42415_, 8);
        } else {
            player.m_213846_(ComponentUtil.msg("☠ 90% — ДЬЯВОЛ ПОЛУЧИЛ СВОЁ.", ChatFormatting.DARK_RED, ChatFormatting.BOLD));
            // The losing branch spawns 20 mobs in total, calls four strikes and then deals 8.0
            // damage from the m_269264_ source.
            spawnMany(level, EntityType.f_20558_, player.m_20183_(), 10);
            spawnMany(level, EntityType.f_20501_, player.m_20183_(), 10);
            strike(level, player.m_20183_(), 4);
            player.m_6469_(level.m_269111_().m_269264_(), 8.0F);
        }
    }

    /**
     * Each of the amount iterations draws x and z offsets independently in [-5, 6) around the
     * block centre. For block x 100, x falls from 95.5 up to but not including 106.5. y is the
     * centre's y unchanged.
     */
    private static void spawnMany(Level level, EntityType<?> type, BlockPos center, int amount) {
        for (int i = 0; i < amount; i++) {
            double x = center.m_123341_() + 0.5 + ThreadLocalRandom.current().nextDouble(-5, 6);
            double z = center.m_123343_() + 0.5 + ThreadLocalRandom.current().nextDouble(-5, 6);
            // Only four entity types have a branch; any other type still runs the loop but spawns
            // nothing. When m_20615_ returns null, that one spawn is skipped without a retry, so
            // fewer than amount mobs may appear.
            if (type == EntityType.f_20558_) { var e = EntityType.f_20558_.m_20615_(level); if (e != null) { e.m_7678_(x, center.m_123342_(), z, 0, 0); level.m_7967_(e);} }
            else if (type == EntityType.f_20501_) { var e = EntityType.f_20501_.m_20615_(level); if (e != null) { e.m_7678_(x, center.m_123342_(), z, 0, 0); level.m_7967_(e);} }
            else if (type == EntityType.f_20524_) { var e = EntityType.f_20524_.m_20615_(level); if (e != null) { e.m_7678_(x, center.m_123342_(), z, 0, 0); level.m_7967_(e);} }
            else if (type == EntityType.f_20479_) { var e = EntityType.f_20479_.m_20615_(level); if (e != null) { e.m_7678_(x, center.m_123342_(), z, 0, 0); level.m_7967_(e);} }
        }
    }

    /**
     * Offsets are whole numbers from -5 to 5, so each bolt lands on a block centre within 5
     * blocks: for block x 100, the bolt's x is between 95.5 and 105.5. A null bolt is skipped, so
     * fewer strikes than amount may occur.
     */
    private static void strike(Level level, BlockPos center, int amount) {
        for (int i = 0; i < amount; i++) {
            LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
            if (bolt != null) {
                bolt.m_6027_(center.m_123341_() + 0.5 + ThreadLocalRandom.current().nextInt(-5, 6), center.m_123342_(), center.m_123343_() + 0.5 + ThreadLocalRandom.current().nextInt(-5, 6));
                level.m_7967_(bolt);
            }
        }
    }

    /**
     * ticks is changed in place by onServerTick while the object sits in pending, whereas devil is
     * fixed at throw time and decides between resolve's two paths.
     */
    public static final class ThrowData {
        int ticks;
        final boolean devil;
        public ThrowData(int ticks, boolean devil) { this.ticks = ticks; this.devil = devil; }
    }

    /**
     * Wraps a string as a literal chat component and passes all of the given formats to m_130944_.
     * Every chat line in this class is built through it.
     */
    static final class ComponentUtil { static MutableComponent msg(String s, ChatFormatting... f) { return Component.m_237113_(s).m_130944_(f); } }
}
