/*
 * Drives the ArmorCraft plug-in end to end through StandInServer: each test feeds typed lines,
 * with a leading slash for the player Steve and none for the console, then asserts on the captured
 * standard output. That output mixes each sender's messages, printed as "to NAME: ...", with
 * Steve's status line after each of his commands, so the armour list shows how each command left
 * his four slots. Each test gets a fresh temporary plugins folder, so the config file is absent
 * unless the test writes it.
 */
package net.dratedex.armorcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    /**
     * This is the usage from plugin.yml with <command> replaced by the label armorcraft, as
     * StandInServer sends it when onCommand returns false.
     */
    private static final String USAGE = "Usage: /armorcraft <dia|diamond|gold|iron|leather|chain|null|reload|help>\n";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private Path config() {
        return plugins.getRoot().toPath().resolve("ArmorCraft/config.yml");
    }

    private String run(BufferedReader in, String... permissions) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            StandInServer.run(getClass().getClassLoader(), plugins.getRoot(), new Player("Steve", Arrays.asList(permissions)), in);
        } finally {
            // The finally restores the real stream even when the server throws, and the bytes are
            // decoded as UTF-8 to keep the section-sign colour codes intact.
            System.setOut(out);
        }
        return bytes.toString("UTF-8");
    }

    private String run(String input, String... permissions) throws Exception {
        return run(new BufferedReader(new StringReader(input)), permissions);
    }

    private static List<String> armour(String output) {
        // Keeps the four armour slots from each status line by dropping the 14-character prefix
        // and cutting at the first comma, so "Steve: armour 310 311 312 313, health 10.0, food 6"
        // gives "310 311 312 313".
        return Arrays.stream(output.split("\n")).filter(l -> l.startsWith("Steve: armour ")).map(l -> l.substring(14, l.indexOf(','))).collect(Collectors.toList());
    }

    @Test
    public void enableWritesMissingDefaultsKeepsFileValuesAndDisableRuns() throws Exception {
        Files.createDirectories(config().getParent());
        Files.write(config(), Arrays.asList("Textdia: Mine"));
        // stop ends the loop before /medkit is read, so no command runs and the output must end
        // with the disable message.
        String output = run("stop\n/medkit\n", "armorcraft.medkit");
        assertTrue(output.contains("Succefully Enabled\n[ArmorCraft] Was started with Version 3.6\n[ArmorCraft] Please Visit"));
        assertTrue(output.endsWith("[ArmorCraft] Succefully Disabled\n"));
        String file = new String(Files.readAllBytes(config()), "UTF-8");
        // Textdia keeps the file's value while missing defaults such as Textgold are written after
        // it.
        assertTrue(file.startsWith("Textdia: Mine\nTextgold: "));
        assertTrue(file.contains("\nTextnoPermission: You do not have permission to use the medkit.\n"));
    }

    @Test
    public void armourWordsGiveTheirSetsOnlyWithTheirPermission() throws Exception {
        String output = run("/armorcraft dia\n/armorcraft gold\n/armorcraft Dia\n/armorcraft diamond\n/armorcraft null\n",
                "armorcraft.dia", "armorcraft.gold");
        // "/armorcraft Dia" leaves the gold set on, so the words match by case; diamond works
        // under armorcraft.dia; null without armorcraft.null changes nothing and sends no
        // dark-grey take-off text.
        assertEquals(Arrays.asList("310 311 312 313", "314 315 316 317", "314 315 316 317", "310 311 312 313", "310 311 312 313"), armour(output));
        assertTrue(output.contains("to Steve: \u00a79[ArmorCraft] \u00a7bYou now wear a diamond armour.\nThe Player Steve has now a Diamond Armor\n"));
        assertFalse(output.contains("\u00a78"));
    }

    @Test
    public void nullTakesTheArmourOff() throws Exception {
        String output = run("/armorcraft dia\n/armorcraft null\n", "armorcraft.dia", "armorcraft.null");
        // Index 1 is the status after the null command, whose slots hold items of type 0.
        assertEquals("0 0 0 0", armour(output).get(1));
        assertTrue(output.contains("\u00a78Your armour has been taken off.\n"));
    }

    @Test
    public void reloadAnswersWithTheTextEditedIntoTheFile() throws Exception {
        // The edit is written before each line is read, which is after onEnable has run, so the
        // new text can reach the reply only through the reload.
        BufferedReader in = new BufferedReader(new StringReader("/armorcraft reload\n")) {
            @Override
            public String readLine() throws IOException {
                Files.write(config(), Arrays.asList("Textreload: Edited"));
                return super.readLine();
            }
        };
        assertTrue(run(in, "armorcraft.reload").contains("\u00a79[ArmorCraft] \u00a7cEdited\n"));
    }

    @Test
    public void helpListsOnlyPermittedCommandsWithoutUsage() throws Exception {
        String output = run("/armorcraft help\n", "armorcraft.reload", "armorcraft.gold");
        // Only the two granted commands are listed, and Steve's status line follows at once, so no
        // usage was sent.
        assertTrue(output.contains("[ArmorCraft Help]\u00a7e-----------\nto Steve: \u00a7e/armorcraft reload   to Reload the Config\n"
                + "to Steve: \u00a7e/armorcraft gold     to give yourself an Gold Armor\nSteve: armour "));
        assertFalse(output.contains("Diamond"));
    }

    @Test
    public void wrongArgumentCountsAnswerThenUsage() throws Exception {
        String output = run("/armorcraft\n/armorcraft dia gold\n", "armorcraft.dia");
        assertTrue(output.contains("Not enough Arguments use /armorcraft help\nto Steve: " + USAGE));
        assertTrue(output.contains("Too Many Arguments use /armorcraft help\nto Steve: " + USAGE));
        // Neither wrong count changes the armour, even with armorcraft.dia granted.
        assertEquals("null null null null", armour(output).get(1));
    }

    @Test
    public void medkitHealsAndFeedsOnlyWithItsPermission() throws Exception {
        assertTrue(run("/medkit\n", "armorcraft.medkit").contains("\u00a7cYou have been healed and fed.\nSteve: armour null null null null, health 20.0, food 20\n"));
        // Without the permission Steve keeps the starting health 10.0 and food 6 that Player sets.
        assertTrue(run("/medkit\n").contains("\u00a7cYou do not have permission to use the medkit.\nto Steve: Usage: /medkit\nSteve: armour null null null null, health 10.0, food 6\n"));
    }

    @Test
    public void consoleGetsOnlyTheUsage() throws Exception {
        String output = run("armorcraft dia\nmedkit\n", "armorcraft.dia", "armorcraft.medkit");
        assertTrue(output.contains("to CONSOLE: " + USAGE + "to CONSOLE: Usage: /medkit\n"));
        // Lines without a slash come from CONSOLE, which gets no status line and no armour.
        assertFalse(output.contains("Steve"));
    }
}
