package ukr.jap.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Runs Menu.main as a user would: the typed lines go in on System.in and what the program prints
 * is read back from System.out.
 */
class MenuTest {

    // Starts the program with the given input and returns everything it printed.
    static String run(String input) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    // Counts the printed lines that hold the given text.
    static long lines(String printed, String text) {
        return Arrays.stream(printed.split("\n")).filter(line -> line.contains(text)).count();
    }

    @Test
    void ukrainianWordInCyrillicOrLatinGivesItsEntry() throws Exception {
        String printed = run("1\nбатько\n1\nbat’ko\n0\n");
        assertEquals(2, lines(printed, "батько bat’ko とうさん 父さん tousan"));
    }

    @Test
    void japaneseWordGivesEveryEntryThatHasIt() throws Exception {
        // Two runs, so the list has been loaded twice and must still hold one copy of each entry.
        String printed = run("2\nたたかう\n0\n") + run("2\nこい\n2\n上\n0\n");
        assertEquals(1, lines(printed, "битва bitva たたかう 闘う tatakau"));
        assertEquals(1, lines(printed, "боротися borotisja たたかう 闘う tatakau"));
        assertEquals(3, lines(printed, " こい "));
        assertEquals(2, lines(printed, " 上 "));
    }

    @Test
    void quitAndEndOfInputStopTheProgram() throws Exception {
        assertFalse(run("0\n1\nбатько\n").contains("tousan"));
        assertTrue(run("1\n").endsWith("Ukrainian word: "));
    }

    @Test
    void mistakesGetAMessageAndTheMenuGoesOn() throws Exception {
        String printed = run("1\n\n9\n2\nxyz\n1\nбатько\n0\n");
        assertTrue(printed.contains("Please type a word."));
        assertTrue(printed.contains("Unknown choice: 9"));
        assertTrue(printed.contains("Not found: xyz"));
        assertEquals(1, lines(printed, "батько bat’ko"));
    }
}
