package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.User

import io.objectbox.Cursor
import io.objectbox.Transaction

import java.util.ArrayList

import kotlinx.coroutines.withContext

/**
 * Return all of users from database.
 * @return List [User].
 * */
suspend fun PreferencesStore.getUsers(): List<User> = withContext(dispatcher) {
    val box = userBox
    val list = ArrayList<User>()
    // Reuse the active or thread-local reader cursor, renewing its recycled read transaction
    var cursor = box.b()
    if (cursor == null) {
        cursor = box.d.get()
        if (cursor != null) {
            val tx: Transaction = cursor.a
            if (tx.e) {
                throw IllegalStateException("Illegal reader TX state")
            }
            tx.a()
            if (!tx.nativeIsRecycled(tx.a)) {
                throw IllegalStateException("Illegal reader TX state")
            }
            tx.a()
            tx.d = tx.b.X
            tx.nativeRenew(tx.a)
            cursor.nativeRenew(cursor.b)
        } else {
            cursor = box.a.a().c(box.b)
            box.d.set(cursor)
        }
    }
    // box.f(cursor) runs in finally, so it still happens when the loop or cast throws.
    try {
        // Walks every entity from the first one. An empty box gives an empty list.
        var entity = Cursor.nativeFirstEntity(cursor.b)
        while (entity != null) {
            // Throws ClassCastException if the cursor yields anything other than a User.
            list.add(entity as User)
            entity = Cursor.nativeNextEntity(cursor.b)
        }
    } finally {
        box.f(cursor)
    }
    list
}
