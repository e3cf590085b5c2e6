/*
 * Uses reflection over the generated R class to check the resource id layout. The first test walks
 * every nested type except styleable and requires each id to be unique, to carry package byte
 * 0x7f, and to share one top-16-bit block per type, with no block shared between types. The second
 * test requires each styleable int[] table to be strictly ascending, and each int index constant
 * to point at its attribute's id, covering every table position exactly once.
 */
package angle.lovely.girl.thema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    /**
     * The top byte of an id, read as id >>> 24, that marks the app's own resources.
     */
    private static final int APP_PACKAGE = 0x7f;

    @Test
    public void eachTypeHasDistinctIdsInsideItsOwnBlock() throws Exception {
        Map<Integer, String> blockOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Skipped because styleable holds int arrays and indices rather than ids, so getInt
            // would not apply to all its fields.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Integer block = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertTrue("repeated id " + where, ids.add(id));
                assertEquals("outside the app package " + where, APP_PACKAGE, id >>> 24);
                if (block == null) {
                    // The first field fixes the block; for example, 0x7f040012 >>> 16 gives
                    // 0x7f04, which every later field of this type must match.
                    block = id >>> 16;
                }
                assertEquals("outside its type's block " + where, block.intValue(), id >>> 16);
            }
            assertNotNull(block);
            String owner = blockOwners.put(block, type.getSimpleName());
            // put returns the previous owner, so null means no other type used this block.
            assertEquals("block shared with " + owner, null, owner);
        }
        assertEquals(12, blockOwners.size());
    }

    @Test
    public void eachAttrTableIsSortedAndEveryPositionIsNamedOnce() throws Exception {
        Map<String, int[]> tables = new HashMap<>();
        Map<String, int[]> namedPositions = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                int[] table = (int[]) field.get(null);
                for (int i = 1; i < table.length; i++) {
                    assertTrue("not ascending " + field.getName(), table[i - 1] < table[i]);
                }
                tables.put(field.getName(), table);
                namedPositions.put(field.getName(), new int[table.length]);
            }
        }
        assertEquals(10, tables.size());
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String tableName = null;
            for (String candidate : tables.keySet()) {
                // The longest matching prefix wins, so Outer_Inner_x goes to table Outer_Inner
                // rather than Outer when both tables exist.
                if (name.startsWith(candidate + "_")
                        && (tableName == null || candidate.length() > tableName.length())) {
                    tableName = candidate;
                }
            }
            assertNotNull("no table for " + name, tableName);
            int index = field.getInt(null);
            int attrId = tables.get(tableName)[index];
            String attr = name.substring(tableName.length() + 1);
            // android_ names have no R.attr field, so only their package byte is checked.
            if (attr.startsWith("android_")) {
                assertNotEquals("framework attr in the app package " + name, APP_PACKAGE, attrId >>> 24);
            } else {
                assertEquals("wrong position " + name, R.attr.class.getField(attr).getInt(null), attrId);
            }
            // Counts hits per position; the final loop requires every count to be exactly 1.
            namedPositions.get(tableName)[index]++;
        }
        for (Map.Entry<String, int[]> entry : namedPositions.entrySet()) {
            for (int count : entry.getValue()) {
                assertEquals("position not named once in " + entry.getKey(), 1, count);
            }
        }
    }
}
