/*
 * JUnit tests that drive the mod through ExampleHost with typed commands and then read back the
 * player's chat and the client's action bar. Each test builds a fresh host, but mods load once per
 * process, so all hosts share the registered items and game-bus subscribers. Timing is checked in
 * ticks: a throw resolves on its thirtieth tick, and the cooldown lasts 600 ticks from the throw.
 * Random outcomes are handled by checking whichever branch occurred, or by repeating throws until
 * the rare case appears.
 */
package com.quarero.diceoffate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.ExampleHost;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Drives the mod through the example host, as a player would. */
class DiceOfFateTest {
    /**
     * The refusal line that any die gets while a throw is pending or the cooldown runs; tests
     * compare it exactly.
     */
    private static final String REFUSED = "Кость ещё не готова. Кулдаун — 30 секунд.";

    private static ExampleHost host(String... items) throws Exception {
        ExampleHost host = new ExampleHost();
        for (String item : items) host.command("give " + item);
        return host;
    }

    /**
     * Chat lines as plain text, in the order the player received them.
     */
    private static List<String> chat(ExampleHost host) {
        return host.player.chat.stream().map(Component::getString).toList();
    }

    private static int count(ExampleHost host, Item item) {
        // Sums counts over all 36 slots and skips null (empty) slots, so stacks dropped into the
        // level are not counted.
        return Arrays.stream(host.player.m_150109_().items).filter(s -> s != null && s.item == item).mapToInt(s -> s.count).sum();
    }

    private static long entities(ExampleHost host, Class<? extends Entity> type) {
        // isInstance also matches subclasses, so LivingEntity counts zombies, spiders and every
        // other living kind together.
        return host.level.entities.stream().filter(type::isInstance).count();
    }

    @Test
    void fateDieLandsOnTheThirtiethTickAndTellsTheClient() throws Exception {
        ExampleHost host = host("diceoffate:fate_die");
        host.command("use diceoffate:fate_die");
        // After 29 ticks only the throw announcement exists and the action bar is still empty; the
        // 30th tick brings the result.
        host.tick(29);
        assertEquals(List.of("Кость подброшена..."), chat(host));
        assertTrue(host.client.actionBar.isEmpty());
        host.tick(1);
        List<String> chat = chat(host);
        assertTrue(chat.get(1).matches("🎲 Выпало: [1-6]"), chat.get(1));
        // The face is the last character of the line: for a line ending in 4, '4' - '0' gives 4.
        int roll = chat.get(1).charAt(chat.get(1).length() - 1) - '0';
        assertEquals(1, chat.stream().filter(line -> line.contains("Выпало")).count());
        assertEquals(List.of("🎲 " + roll), host.client.actionBar.stream().map(Component::getString).toList());
        // A six inserts the streak line before the roll's description, which moves that
        // description from index 2 to index 3.
        if (roll == 6) assertEquals("Шестёрка! Серия: 1/3", chat.get(2));
        assertTrue(chat.get(roll == 6 ? 3 : 2).contains(" " + roll + " — "), chat.toString());
    }

    @Test
    void diceAreRefusedWhileAThrowIsPendingAndUntilTheCooldownEnds() throws Exception {
        ExampleHost host = host("diceoffate:fate_die", "diceoffate:devil_die");
        host.command("use diceoffate:fate_die");
        // While the first throw is pending, both a second use of the same die and a use of the
        // other die are refused.
        host.command("use diceoffate:fate_die");
        host.command("use diceoffate:devil_die");
        assertEquals(List.of("Кость подброшена...", REFUSED, REFUSED), chat(host));
        // The throw resolves here, but the cooldown keeps running, so the next use is still
        // refused.
        host.tick(30);
        host.command("use diceoffate:fate_die");
        assertEquals(REFUSED, chat(host).get(chat(host).size() - 1));
        // 30 + 569 = 599 ticks since the throw, so the die is still refused; one more tick makes
        // 600 and the die is accepted.
        host.tick(569);
        host.command("use diceoffate:fate_die");
        assertEquals(REFUSED, chat(host).get(chat(host).size() - 1));
        host.tick(1);
        host.command("use diceoffate:fate_die");
        assertEquals("Кость подброшена...", chat(host).get(chat(host).size() - 1));
    }

    @Test
    void devilDieEndsInTheJackpotOrThePunishment() throws Exception {
        ExampleHost host = host("diceoffate:devil_die");
        host.command("use diceoffate:devil_die");
        host.tick(30);
        List<String> chat = chat(host);
        assertEquals(List.of("Дьявольская кость брошена...", "🩸 ДЬЯВОЛЬСКАЯ КОСТЬ..."), chat.subList(0, 2));
        assertEquals(List.of("🩸"), host.client.actionBar.stream().map(Component::getString).toList());
        // The Devil Die has two endings, and the test checks the effects of whichever one the chat
        // reports.
        if (chat.get(2).equals("✦ 10% — НЕВЕРОЯТНАЯ УДАЧА ✦")) {
            assertTrue(host.player.f_36079_ > 0);
            assertEquals(8, count(host, Items.f_42415_));
        } else {
            assertEquals("☠ 90% — ДЬЯВОЛ ПОЛУЧИЛ СВОЁ.", chat.get(2));
            assertEquals(20, entities(host, net.minecraft.world.entity.LivingEntity.class));
            assertEquals(4, entities(host, net.minecraft.world.entity.LightningBolt.class));
            // Health starts at 20, so any damage from the punishment shows as a lower value.
            assertTrue(host.player.health < 20);
        }
    }

    @Test
    void threeSixesInARowAwardTheDevilDie() throws Exception {
        ExampleHost host = host("diceoffate:fate_die");
        int streak = 0;
        // If every face is equally likely, three sixes in a row take 6 + 36 + 216 = 258 throws on
        // average, so 4000 throws almost never miss.
        for (int throwCount = 0; throwCount < 4000; throwCount++) {
            // Slot 0 keeps the Fate Die, because the first give filled the first empty slot.
            // Clearing slots 1 to 35 each round means the single Devil Die counted at the end
            // comes from the winning throw.
            Arrays.fill(host.player.m_150109_().items, 1, 36, null);
            int from = host.player.chat.size();
            host.command("use diceoffate:fate_die");
            // 600 ticks both resolve the throw at tick 30 and outlast the cooldown, so the next
            // round's use is accepted.
            host.tick(600);
            // Only this round's lines: index 0 is the announcement, index 1 the result, and on a
            // six index 2 is the streak line.
            List<String> lines = chat(host).subList(from, host.player.chat.size());
            // Any face other than six resets the streak, so only consecutive sixes count toward 3.
            streak = lines.get(1).equals("🎲 Выпало: 6") ? streak + 1 : 0;
            if (streak > 0) assertEquals("Шестёрка! Серия: " + streak + "/3", lines.get(2));
            if (streak == 3) {
                // On the third six the award line is the only line after the streak line, with no
                // description of the roll.
                assertEquals(List.of("☠ 6 → 6 → 6 — Дьявольская кость!"), lines.subList(3, lines.size()));
                assertEquals(1, count(host, DiceOfFateMod.DEVIL_DIE.get()));
                return;
            }
        }
        fail("no three sixes in a row in 4000 throws");
    }

    @Test
    void aPlayerWhoLeavesBeforeTheRollGetsNone() throws Exception {
        ExampleHost host = host("diceoffate:fate_die");
        host.command("use diceoffate:fate_die");
        host.tick(29);
        // The player leaves one tick before the roll, so the later ticks must add neither a result
        // line nor an action-bar message.
        host.command("leave");
        host.tick(30);
        assertEquals(List.of("Кость подброшена..."), chat(host));
        assertTrue(host.client.actionBar.isEmpty());
    }
}
