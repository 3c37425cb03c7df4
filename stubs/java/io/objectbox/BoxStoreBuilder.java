// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.BoxStoreBuilder: the model, the entity infos and the store directory
// (files/objectbox/objectbox of an Android context).
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    static final String DEFAULT_NAME = "objectbox";

    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    File baseDirectory;
    File directory;
    String name;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    /** The store goes to &lt;files dir&gt;/objectbox/&lt;name&gt;. */
    public BoxStoreBuilder androidContext(Object context) {
        if (!(context instanceof Context)) {
            throw new IllegalArgumentException("context must be a valid Android Context");
        }
        File filesDir = ((Context) context).getFilesDir();
        if (filesDir == null) {
            throw new IllegalStateException("Android files dir is null");
        }
        baseDirectory = new File(filesDir, DEFAULT_NAME);
        if (!baseDirectory.isDirectory() && !baseDirectory.mkdirs()) {
            throw new RuntimeException("Could not init Android base dir at " + baseDirectory.getAbsolutePath());
        }
        return this;
    }

    public BoxStore build() {
        if (directory == null) {
            directory = new File(baseDirectory, name != null ? name : DEFAULT_NAME);
        }
        return new BoxStore(this);
    }
}
