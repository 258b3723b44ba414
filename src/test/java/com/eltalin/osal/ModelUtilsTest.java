/*
 * Checks the text that ModelUtils.addMemberToString builds for a value at depth 0, through the
 * text helper. The small static classes are fixture models: one with inheritance, nesting and
 * arrays, one with arrays that hold nulls or nothing, and a self-referencing node that also holds
 * an enum and a BigInteger.
 */
package com.eltalin.osal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ModelUtilsTest {

    static class Base {
        int id = 7;
    }

    static class Point {
        int x = 1;
        int y = 2;
    }

    static class Item {
        String name = "a";
    }

    static class Model extends Base {
        Short count = 5;
        String label = "car";
        Point pos = new Point();
        int[] values = {1, 2, 3};
        Item[] items = {new Item(), null};
        Object missing = null;
    }

    static class ArrayModel {
        String[] tags = {"a", null, "b"};
        Object[] none = {null};
        long[] empty = {};
    }

    enum Gear { PARK }

    static class Node {
        Node parent;
        Node child;
        Gear gear = Gear.PARK;
        java.math.BigInteger big = java.math.BigInteger.ONE;
    }

    private static String text(Object member) {
        StringBuilder sb = new StringBuilder();
        ModelUtils.addMemberToString(member, sb, 0);
        return sb.toString();
    }

    @Test
    void rendersAModelObjectAsIndentedText() {
        // Expects three spaces of indent per nesting level, primitive arrays on one line with
        // their index range, object-array elements one per line, and inherited fields such as id
        // after the class's own fields.
        assertEquals("\n   count = 5"
                + "\n   label = \"car\""
                + "\n   pos = "
                + "\n      x = 1"
                + "\n      y = 2"
                + "\n   values[0...2] = 1, 2, 3"
                + "\n   items[0] = "
                + "\n      name = \"a\""
                + "\n   items[1] = null"
                + "\n   missing = null"
                + "\n   id = 7", text(new Model()));
    }

    @Test
    void quotesStringsAndListsNullElementsAndEmptyArraysNotAtAll() {
        assertEquals("\"car\"", text("car"));
        // The empty long array prints nothing at all, not even its name.
        assertEquals("\n   tags[0...2] = \"a\", null, \"b\""
                + "\n   none[0] = null", text(new ArrayModel()));
    }

    @Test
    void endsCyclesAndPrintsUnreadablePlatformFieldsAsNull() {
        Node node = new Node();
        node.child = new Node();
        node.child.parent = node;
        String text = text(node);
        // child.parent points back to node, so parent is printed with no members below it instead
        // of recursing without end.
        assertTrue(text.contains("\n   child = \n      parent = \n      child = null"), text);
        assertTrue(text.contains("\n      PARK = \n"), text);
        assertTrue(text.contains("\n      signum = null"), text);
    }
}
