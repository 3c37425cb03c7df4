/*
 * Tracks where a streaming JSON reader is, with one context per open array or object linked upward
 * through _parent. Each context holds the current field name, the index kept in JsonStreamContext,
 * and the line and column where it began. A context caches a single child and hands back that same
 * instance, reset, on every later createChild call, so a level must be finished before its child
 * is requested again. When a DuplicateKeyDetector is present, setCurrentName rejects a field name
 * already seen in the same object.
 */
package json.generator.state;

import app.json.util.JsonCharTypes;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonStreamContext;

public final class JsonObjectChildContext extends JsonStreamContext  {
    public final JsonObjectChildContext _parent;
    public final DuplicateKeyDetector _dups;

    // // // Location information (minus source reference)

    public int lineNr;
    public int columnNr;


    public String currentName;


    public JsonObjectChildContext child = null;

    public JsonObjectChildContext(JsonObjectChildContext parent, DuplicateKeyDetector dd,
                                  int type, int lineNr, int colNr) {
        _parent = parent;
        _dups = dd;
        _type = type;
        this.lineNr = lineNr;
        this.columnNr = colNr;
        // An _index of -1 marks a context that has no entry yet; toString prints it as 0.
        _index = -1;
    }

    // reuses the cached child context, resetting its state
    public final JsonObjectChildContext createChildArrayContext(int lineNr, int colNr)
    {
        JsonObjectChildContext ctxt = child;
        if (ctxt == null) {
            // The new child gets its own detector that shares the same _seen source. Names are
            // therefore tracked per object, while errors still report from that source.
            child = ctxt = new JsonObjectChildContext(this, (_dups == null) ? null : new DuplicateKeyDetector(_dups._seen),
                    1, lineNr, colNr);
            return ctxt;
        }
        ctxt._type = 1;
        ctxt._index = -1;
        ctxt.lineNr = lineNr;
        ctxt.columnNr = colNr;
        ctxt.currentName = null;
        // Clearing the three fields empties the detector, so names from the object this reused
        // child held before are not counted as duplicates.
        if (ctxt._dups != null) {
            ctxt._dups._firstName = null;
            ctxt._dups._secondName = null;
            ctxt._dups._spilled = null;
        }
        return ctxt;
    }

    public final JsonObjectChildContext createChildObjectContext(int lineNr, int colNr)
    {
        JsonObjectChildContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new JsonObjectChildContext(this,
                    (_dups == null) ? null : new DuplicateKeyDetector(_dups._seen),
                    2, lineNr, colNr);
            return ctxt;
        }
        ctxt._type = 2;
        ctxt._index = -1;
        ctxt.lineNr = lineNr;
        ctxt.columnNr = colNr;
        ctxt.currentName = null;
        if (ctxt._dups != null) {
            ctxt._dups._firstName = null;
            ctxt._dups._secondName = null;
            ctxt._dups._spilled = null;
        }
        return ctxt;
    }

    public final void setCurrentName(String name)
            throws JsonProcessingException
    {
        // The name is stored before the check, so after a duplicate error getCurrentName still
        // returns the rejected name.
        currentName = name;
        if (_dups != null && _dups.isDuplicate(name)) {
            Object src = _dups._seen;
            // The location is taken from the source only when it is a JsonParser; otherwise the
            // exception carries a null location.
            throw new JsonParseException("Duplicate field '"+name+"'",
                    (src instanceof JsonParser) ? ((JsonParser) src).getCurrentLocation() : null);
        }
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(64);
        switch (_type) {
            case 0:
                sb.append("/");
                break;
            case 1:
                sb.append('[');
                // An array context whose _index is -1 prints as [0]; one with _index 3 prints as
                // [3].
                sb.append(_index < 0 ? 0 : _index);
                sb.append(']');
                break;
            case 2:
                sb.append('{');
                if (currentName != null) {
                    sb.append('"');
                    JsonCharTypes.appendEscaped(sb, currentName);
                    sb.append('"');
                } else {
                    sb.append('?');
                }
                sb.append('}');
                break;
        }
        return sb.toString();
    }

    @Override
    public JsonStreamContext getParent() {
        return _parent;
    }

    @Override
    public String getCurrentName() {
        return currentName;
    }
}
