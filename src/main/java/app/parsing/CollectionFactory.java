/*
 * Contract for creating empty list and map objects and for parsing a JSON string.
 */
package app.parsing;

import com.jayway.jsonpath.InvalidJsonException;

public interface CollectionFactory {
    Object SENTINEL = new Object();

    Object createList();

    Object createMap();

    Object parse(String jsonString) throws InvalidJsonException;
}
