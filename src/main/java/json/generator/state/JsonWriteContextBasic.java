/*
 * Holds nesting state while writing JSON: a type, the parent context, the current field name and
 * an optional DuplicateKeyDetector. setCurrentName records each field name. When a detector is
 * present, it throws JsonGenerationException, with no location, on a name already added. toString
 * renders one path step in the same form as the reading context, with a default branch for root
 * and any other type.
 */
package json.generator.state;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonStreamContext;

public final class JsonWriteContextBasic extends JsonStreamContext  {
    // // // Simple linkage

    public final JsonWriteContextBasic parent;
    public final DuplicateKeyDetector duplicateDetector;


    public String currentName;


    /**
     * Starts null, and no method here sets it.
     */
    public JsonWriteContextBasic child = null;

    public JsonWriteContextBasic(int type, JsonWriteContextBasic parent,
                                 DuplicateKeyDetector dups) {
        _type = type;
        this.parent = parent;
        duplicateDetector = dups;
        // An _index of -1 means no entry yet; toString shows it as index 0.
        _index = -1;
    }

    public final void setCurrentName(String name)
            throws JsonProcessingException
    {
        // The name is set before the duplicate check, so a rejected name is still current after
        // the exception.
        currentName = name;
        if (duplicateDetector != null) {
            if (duplicateDetector.isDuplicate(name)) {
                throw new JsonGenerationException("Duplicate field '"+name+"'");
            }
        }
    }

    // // // Standard methods

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(64);
        switch (_type) {
            default:
                sb.append("/");
                break;
            case 1:
                sb.append('[');
                sb.append(_index < 0 ? 0 : _index);
                sb.append(']');
                break;
            case 2:
                sb.append('{');
                if (currentName != null) {
                    sb.append('"');
                    // !!! TODO: Name chars should be escaped?
                    sb.append(currentName);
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
        return parent;
    }

    @Override
    public String getCurrentName() {
        return currentName;
    }
}
