/*
 * Runs the plug-in end to end on a scripted server and checks the text it prints. Each test boots
 * a server through start with chosen config overrides and plug-ins, then feeds console lines
 * through run and asserts on what they return. Both helpers share the out buffer and reset it
 * before acting, so each return holds only that step's output. Each start also replaces the server
 * field. A few tests call TimeUtil and FindingUtil directly with no server.
 */
package ru.Quavenex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import ru.Quavenex.clans.Clan;
import ru.Quavenex.util.FindingUtil;
import ru.Quavenex.util.TimeUtil;

/**
 * Each use of the plug-in run as on the console, on a copy of stubs/example with the mascot at 0 65 0, a bank of
 * 20, 2 seconds of blinking and the daily start 12 hours away. Red: Alice, Bob; Blue: Carol, Eve; Dave has no clan.
 */
class NMascotTest {
    /**
     * Hours are read in this zone throughout, and timeIsTodayUntilItPasses checks TimeUtil against
     * it, so the configured hour and minute are taken as Moscow time.
     */
    private static final ZoneId MOSCOW = ZoneId.of("Europe/Moscow");
    @TempDir
    Path folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    /**
     * Returns the startup output. With no standIns the server loads all five known plug-ins,
     * otherwise only the named ones, which is how enablesOnlyWithEveryHook leaves one out.
     */
    private String start(String config, String... standIns) throws Exception {
        Path example = Path.of("stubs/example");
        // A fresh subfolder for each call, because Files.copy refuses an existing target and some
        // tests call start twice.
        Path dir = Files.createTempDirectory(folder, "server");
        try (Stream<Path> files = Files.walk(example)) {
            for (Path file : files.toList()) {
                if (!Files.isDirectory(file)) {
                    Path target = dir.resolve(example.relativize(file).toString());
                    Files.createDirectories(target.getParent());
                    Files.copy(file, target);
                }
            }
        }
        String defaults = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), UTF_8);
        // The overrides follow the defaults and config comes last, so a key in config repeats an
        // earlier one and the tests count on the last value winning. The daily start is put 12
        // hours away, for example hour 21 at 09:30, so it cannot fire unasked during a test.
        Files.writeString(dir.resolve("plugins/NMascot/config.yml"), defaults + "\nspawnRadius: 0\npointsBank: 20\nstopTime: 2\nhour: "
                + (LocalTime.now(MOSCOW).getHour() + 12) % 24 + "\n" + config);
        out.reset();
        server = Server.start(dir.toFile(), new PrintStream(out, true, UTF_8), standIns);
        return out.toString(UTF_8);
    }

    private String run(String... lines) {
        out.reset();
        Stream.of(lines).forEach(server::run);
        return out.toString(UTF_8);
    }

    @Test
    void enablesOnlyWithEveryHook() throws Exception {
        assertTrue(start("").contains("=====NMascot loaded successfully====="));
        // Every plug-in but WorldGuard is loaded, so its hook reports it and the plug-in stays
        // disabled.
        String log = start("", "WorldEdit", "NClans", "CMI", "Essentials");
        assertTrue(log.contains("[NMascot] Плагин WorldGuard не обнаружен!"));
        assertFalse(log.contains("=====NMascot loaded"));
        assertTrue(run("nMascot start").contains("plugin is disabled"));
        // core switches the hook to Essentials, which this start leaves out while CMI is present.
        assertTrue(start("core: Essentials", "WorldEdit", "WorldGuard", "NClans", "CMI").contains("[NMascot] Плагин Essentials не обнаружен!"));
    }

    @Test
    void startsByItselfAtConfiguredTime() throws Exception {
        // The configured minute is whole, so the start falls 60 to 120 seconds from now. After
        // 1180 ticks (59 s) nothing has run, and 2420 ticks in all (121 s) pass the start.
        LocalTime at = LocalTime.now(MOSCOW).plusMinutes(2);
        start("hour: " + at.getHour() + "\nminute: " + at.getMinute());
        assertFalse(run("tick 1180").contains("Ивент"));
        assertTrue(run("tick 1240").contains("[bossbar] created"));
        // Started by hand before the same scheduled minute, the event must not create a second bar
        // when that minute comes.
        start("hour: " + at.getHour() + "\nminute: " + at.getMinute());
        run("nMascot start");
        assertFalse(run("tick 2420").contains("[bossbar] created"));
    }

    @Test
    void timeIsTodayUntilItPasses() {
        LocalTime inHour = LocalTime.now(MOSCOW).plusHours(1);
        LocalTime minuteAgo = LocalTime.now(MOSCOW).minusMinutes(1);
        // One hour ahead gives 3600 seconds less the seconds already gone in this minute, so 3540
        // to 3600.
        long today = TimeUtil.calculateTime(inHour.getHour(), inHour.getMinute());
        // A minute that has passed moves to tomorrow: 24 hours less one minute is 86340, less up
        // to 60 seconds.
        long tomorrow = TimeUtil.calculateTime(minuteAgo.getHour(), minuteAgo.getMinute());
        assertTrue(today >= 3540 && today <= 3600, "" + today);
        assertTrue(tomorrow >= 86280 && tomorrow <= 86340, "" + tomorrow);
    }

    @Test
    void startPastesRegionAndBar() throws Exception {
        start("");
        String log = run("join Alice", "nMascot start");
        assertTrue(log.contains("[Alice] Талисман появился! X: 0 Y: 65 Z: 0"));
        assertTrue(log.contains("[WorldEdit] world 0 67 0: minecraft:air -> minecraft:carved_pumpkin"));
        assertTrue(log.contains(" flag pvp: allow") && log.contains(" flag block-break: deny"));
        assertTrue(log.contains("[bossbar] players: [Alice]"));
        assertTrue(run("nMascot start").contains("Ивент уже запущен!"));
    }

    @Test
    void membersInRegionScoreUpToBank() throws Exception {
        start("");
        // Eve stands outside at 30 65 0 and Dave has no clan, so only Alice, Bob and Carol are
        // clan members on the spot where everyone joins.
        run("join Alice", "join Bob", "join Carol", "join Dave", "join Eve", "move Eve 30 65 0", "nMascot start");
        String log = run("tick 1");
        assertTrue(log.contains("[bossbar] title: Талисман 0 65 0 Лидер: Red Банк: 15/20"));
        assertTrue(log.contains("[Eve action bar] Банк талисмана: 15/20"));
        assertTrue(run("tick 20").contains("Банк: 20/20"));
    }

    @Test
    void fullBankRewardsLeaderThenEnds() throws Exception {
        start("");
        // Carol, of Blue, waits outside, so only Red's Alice and Bob stand in the region, and Red
        // fills the bank and takes the reward.
        run("join Alice", "join Bob", "join Carol", "move Carol 30 65 0", "nMascot start", "kill Carol Alice");
        String log = run("tick 41");
        assertTrue(log.contains("[NClans] Red exp: 800 -> 1300") && log.contains("[NClans] Red points: 0 -> 100"));
        assertTrue(log.contains("[Carol] Клан Red захватил талисман и получил награду!"));
        assertTrue(log.contains("[Carol] Очки: 20 Убийства: 1 Смерти: 0"));
        assertTrue(log.contains("[Bob] Ваш клан достиг 2 уровня!") && !log.contains("[Carol] Ваш клан"));
        // These 41 ticks cover the 2 seconds (40 ticks) of blinking set by stopTime, after which
        // the bar is red and hidden.
        log = run("tick 41");
        assertTrue(log.contains("[bossbar] color: RED") && log.contains("[bossbar] visible: false"));
        log = run("nMascot start", "tick 41");
        assertTrue(log.contains("[NClans] Red exp: 1300 -> 1800") && !log.contains("уровня"));
    }

    @Test
    void killsCountOnlyBetweenClansInRegion() throws Exception {
        start("");
        // Only Alice killing Carol counts: Bob shares Alice's clan, Dave has none, Eve kills from
        // outside the region, and the last death has no killer.
        run("join Alice", "join Bob", "join Carol", "join Dave", "join Eve", "move Eve 30 65 0", "nMascot start",
                "kill Carol Alice", "kill Bob Alice", "kill Dave Alice", "kill Alice Eve", "kill Alice");
        Clan red = NClans.getInstance().getClanByName("Red");
        Clan blue = NClans.getInstance().getClanByName("Blue");
        assertEquals(Map.of(red, 1), NMascot.getInstance().getMascotManager().getKillsMap());
        assertEquals(Map.of(blue, 1), NMascot.getInstance().getMascotManager().getDeathMap());
    }

    @Test
    void leaderHasMostPoints() {
        Clan red = new Clan("Red", 0, 0, List.of());
        Clan blue = new Clan("Blue", 0, 0, List.of());
        assertEquals("Blue", FindingUtil.getBestClanName(Map.of(red, 5, blue, 10)));
        assertEquals("Нет", FindingUtil.getBestClanName(Map.of()));
    }

    @Test
    void joiningPlayerGetsBar() throws Exception {
        start("");
        run("nMascot start");
        assertTrue(run("join Alice").contains("[bossbar] players: [Alice]"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"CMI", "Essentials"})
    void movingInRegionEndsGodMode(String core) throws Exception {
        start("core: " + core);
        run("join Alice", "join Carol", "move Carol 30 65 0", "nMascot start");
        // Carol moving outside the region changes nothing, so the only output is Alice losing god
        // mode once.
        assertEquals("[" + core + "] Alice god mode: false\n", run("move Carol 31 65 0", "move Alice 1 65 0"));
    }

    @Test
    void stopRemovesWhatStartMade() throws Exception {
        start("");
        run("join Alice", "nMascot start");
        String log = run("nMascot stop");
        assertTrue(log.contains("[bossbar] visible: false") && log.contains("[WorldGuard] region removed"));
        assertTrue(log.contains("[WorldEdit] world 0 65 0: minecraft:hay_block -> minecraft:air"));
        assertTrue(run("nMascot stop").contains("Ивент не найден!"));
        assertEquals("[Alice] /nMascot start|stop\n", run("as Alice nMascot start"));
        start("removeSchem: false");
        run("nMascot start");
        // With removeSchem off, stopping leaves the pasted blocks in place.
        assertFalse(run("nMascot stop").contains("[WorldEdit]"));
    }

    @Test
    void completesStartAndStop() throws Exception {
        start("");
        assertEquals("start, stop\n", run("tab nMascot "));
    }

    @Test
    void serverStopEndsEvent() throws Exception {
        start("");
        run("nMascot start");
        out.reset();
        // Stopping the server disables the plug-in, which must undo the event as nMascot stop
        // does.
        server.stop();
        String log = out.toString(UTF_8);
        assertTrue(log.contains("[bossbar] visible: false") && log.contains("[WorldGuard] region removed"));
        assertTrue(log.contains("[WorldEdit] world 0 65 0: minecraft:hay_block -> minecraft:air"));
    }
}
