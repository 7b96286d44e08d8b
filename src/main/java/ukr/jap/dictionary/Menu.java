package ukr.jap.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the word list that OtherRecords.check() passes in, and runs the console menu that looks
 * words up from Ukrainian to Japanese and from Japanese to Ukrainian.
 */
class Menu {

    // Every entry's five fields, keyed by the Ukrainian word, the only column that is distinct.
    // Loading the list again puts each entry in its own place instead of adding a copy.
    static final Map<String, String[]> records = new LinkedHashMap<>();

    static void loadrecords(String ukrainian, String latin, String kana, String written, String romaji) {
        records.put(ukrainian, new String[] {ukrainian, latin, kana, written, romaji});
    }

    /**
     * Loads the list, then shows the menu and answers lookups until the user quits or the input
     * ends. Words and answers are read and printed in UTF-8.
     */
    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        out.println("Ukrainian-Japanese dictionary, " + records.size() + " words");
        while (true) {
            out.println();
            out.println("1 - Ukrainian -> Japanese");
            out.println("2 - Japanese -> Ukrainian");
            out.println("0 - Quit");
            out.print("Choice: ");
            out.flush();
            String choice = in.readLine();
            if (choice == null || choice.trim().equals("0")) {
                return;
            }
            choice = choice.trim();
            if (!choice.equals("1") && !choice.equals("2")) {
                out.println("Unknown choice: " + choice + ". Type 1, 2 or 0.");
                continue;
            }
            out.print(choice.equals("1") ? "Ukrainian word: " : "Japanese word: ");
            out.flush();
            String word = in.readLine();
            if (word == null) {
                return;
            }
            word = word.trim();
            if (word.isEmpty()) {
                out.println("Please type a word.");
                continue;
            }
            // A Ukrainian word is matched in Cyrillic or in Latin letters (columns 0 and 1), a
            // Japanese one by its kana, written form or romaji (columns 2 to 4). Every entry that
            // matches is printed on a line of its own.
            int from = choice.equals("1") ? 0 : 2;
            int to = choice.equals("1") ? 2 : 5;
            boolean found = false;
            for (String[] record : records.values()) {
                for (int i = from; i < to; i++) {
                    if (record[i].equals(word)) {
                        out.println(String.join(" ", record));
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                out.println("Not found: " + word);
            }
        }
    }
}
