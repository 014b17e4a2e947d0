/*
 * Checks that each field in R's nested classes matches target/R.java: the field's name must be
 * declared there, and its int or int-array value must equal the listed numbers.
 */
package androidx.recyclerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsWhatAaptMadeOfTheResources() throws Exception {
        // Stripping all whitespace lets one regex match however the file is formatted.
        String made = Files.readString(Path.of("target/R.java")).replaceAll("\\s", "");
        for (Class<?> group : R.class.getDeclaredClasses()) {
            for (Field field : group.getDeclaredFields()) {
                // For "int[]foo={0x7f01,0x7f02}", group 2 captures "0x7f01,0x7f02";
                // Integer::decode reads the hex.
                Matcher m = Pattern.compile("int(\\[])?" + field.getName() + "=\\{?([^;}]*)").matcher(made);
                assertTrue(field.toString(), m.find());
                Object ours = field.get(null);
                int[] theirs = Arrays.stream(m.group(2).split(",")).mapToInt(Integer::decode).toArray();
                // A scalar field is wrapped in a one-element array so both kinds compare the same
                // way.
                assertArrayEquals(field.toString(), theirs, ours instanceof int[] ? (int[]) ours : new int[] {(int) ours});
            }
        }
    }
}
