/*
 * Builds a name-and-braces string from a singly linked list of ValueNode entries, or, with the v_2
 * constructor, carries a value plus start and end set through valueFor. head is an empty sentinel
 * node and current is the tail. add links a new named node after the tail and moves current to it.
 */
package app.animation;

import com.airbnb.lottie.v_2;

import app.text.ValueNode;

import java.util.Arrays;

/**
 * Either holds frame info and a value (kind 0), or a chain of name/value nodes
 * that {@link #toString()} renders as "Name{name=value, ...}" (kind 1).
 */
public final class ToStringHelper {
    public final int kind;
    public Object head;
    public Object current;
    public final Object data;

    public ToStringHelper() {
        kind = 1;
        current = head = new ValueNode();
        data = "RemoteModel";
    }

    /**
     * Precondition: built with the v_2 constructor, since only that one stores a FrameInfo in
     * data; otherwise the cast throws ClassCastException.
     */
    public final Object valueFor(Object start, Object end) {
        FrameInfo info = (FrameInfo) this.data;
        info.start = start;
        info.end = end;
        return current;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                {
                    StringBuilder builder = new StringBuilder(32);
                    builder.append((String) this.data);
                    builder.append('{');
                    // Starts after the sentinel head, which carries no name or value.
                    ValueNode node = (ValueNode) ((ValueNode) head).next;
                    // Empty before the first entry, then ", " before every later one.
                    String separator = "";
                    while (node != null) {
                        Object value = node.value;
                        builder.append(separator);
                        String name = (String) node.name;
                        if (name != null) {
                            builder.append(name);
                            builder.append('=');
                        }
                        // Example: a node named tags holding an int array {1, 2} is printed as
                        // [[1, 2]] by deepToString, then trimmed to tags=[1, 2]; this also covers
                        // primitive and nested arrays.
                        if (value != null && value.getClass().isArray()) {
                            // Strip the brackets added around the single wrapped element
                            String text = Arrays.deepToString(new Object[]{value});
                            builder.append(text, 1, text.length() - 1);
                        } else {
                            builder.append(value);
                        }
                        node = (ValueNode) node.next;
                        separator = ", ";
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    public ToStringHelper(v_2 value) {
        kind = 0;
        data = new FrameInfo<>();
        this.current = value;
    }

    public final void add(String name) {
        ValueNode node = new ValueNode();
        ((ValueNode) current).next = node;
        current = node;
        node.value = null;
        node.name = name;
    }
}
