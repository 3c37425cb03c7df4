package json.generator.state;

import com.fasterxml.jackson.core.JsonParseException;

import java.util.HashSet;

public final class DuplicateKeyDetector {
    /**
     * Only carried along: child contexts pass it to new detectors, and error reporting reads it.
     */
    public final Object _seen;

    public String _firstName;
    public String _secondName;
    public HashSet<String> _spilled;

    public DuplicateKeyDetector(Object obj) {
        _seen = obj;
    }

    /**
     * @param name Field name to add, to check for duplicates
     * @return {@code True} if this name was already added (seen); {@code false} if not
     */
    public final boolean isDuplicate(String name)
            throws JsonParseException
    {
        // the first two names are kept in fields; a set is only created for the third one
        if (_firstName == null) {
            _firstName = name;
            return false;
        }
        // name must be non-null once a first name is stored, because equals is called on it.
        if (name.equals(_firstName)) {
            return true;
        }
        if (_secondName == null) {
            _secondName = name;
            return false;
        }
        if (name.equals(_secondName)) {
            return true;
        }
        if (_spilled == null) {
            // Both earlier names are copied in, so from here on the set alone answers every check.
            _spilled = new HashSet<>(16);
            _spilled.add(_firstName);
            _spilled.add(_secondName);
        }
        // add returns false when the name is already present, which marks a duplicate.
        return !_spilled.add(name);
    }
}
