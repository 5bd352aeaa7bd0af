/*
 * Reads every field of R's nested classes as a static int and checks three rules: the top byte is
 * 0x7f, bits 16 to 23 belong to one nested class only, and no value repeats within a class.
 */
package com.sellerex.books25128;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheRule() throws Exception {
        Map<Integer, Class<?>> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> seen = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue(name + " top byte", id >>> 24 == 0x7f);
                // The first class to show a type byte claims it, so 0x7f030001 gives byte 0x03 to
                // that class.
                assertTrue(name + " type byte", typeOwners.computeIfAbsent(id >> 16 & 0xff, b -> type) == type);
                assertTrue(name + " repeats", seen.add(id));
            }
        }
        // Layout ids must carry the byte claimed by R.layout.
        assertTrue(typeOwners.get(R.layout.activity_main >> 16 & 0xff) == R.layout.class);
    }
}
