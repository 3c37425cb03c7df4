/*
 * Walks a trie depth-first using a stack of per-level iteration states, one per depth. Each state
 * holds a node's buffer, how many leading slots are entries (two per bitmap bit), and a cursor.
 * The slots after those hold child nodes. advance moves to the next entry, going down through
 * seekLeaf or backing up, and clears hasRemaining when no entries are left.
 */
package app.collections.trie

import java.util.NoSuchElementException

abstract class TrieNodeBaseIterator<K, V, T>(
    node: TrieNode<K, V>,
    @JvmField val path: Array<TrieNodeIterationState<K, V, T>>
) : Iterator<T> {

    @JvmField
    var hasRemaining: Boolean = true

    @JvmField
    var pathIndex: Int = 0

    init {
        // Start with the key-value entries of the root node
        path[0].let {
            val buffer = node.buffer
            it.buffer = buffer
            // For example, a bitmap with three bits set gives six entry slots, so child nodes
            // start at slot 6.
            it.bufferSize = node.bitmap.bitCount() * 2
            it.index = 0
        }
        pathIndex = 0
        advance()
    }

    fun advance() {
        if (path[pathIndex].run { index < bufferSize }) return
        for (i in pathIndex downTo 0) {
            var res = seekLeaf(i)
            if (res == -1 && path[i].run { index < buffer.size }) {
                path[i].index++
                res = seekLeaf(i)
            }

            if (res != -1) {
                pathIndex = res
                return
            }
            // This level is used up, so the parent's cursor moves past this child, and the level
            // is reset to an empty buffer.
            if (i > 0) path[i - 1].index++
            path[i].run {
                buffer = TrieNode.EMPTY.buffer
                bufferSize = 0
                index = 0
            }
        }
        hasRemaining = false
    }

    fun seekLeaf(current: Int): Int {
        if (path[current].run { index < bufferSize }) return current
        if (path[current].run { index >= buffer.size }) return -1
        val node = path[current].buffer[path[current].index] as TrieNode<K, V>
        // Descending past index 6 writes path[7], so path needs at least eight states if the trie
        // reaches that depth.
        if (current == 6) {
            // At this depth the whole buffer of the child node holds entries
            val childIterationState = path[current + 1]
            val buffer = node.buffer
            childIterationState.buffer = buffer
            childIterationState.bufferSize = buffer.size
        } else {
            val childIterationState = path[current + 1]
            val buffer = node.buffer
            childIterationState.buffer = buffer
            childIterationState.bufferSize = node.bitmap.bitCount() * 2
        }
        path[current + 1].index = 0
        return seekLeaf(current + 1)
    }

    override fun next(): T {
        if (!hasRemaining) throw NoSuchElementException()
        val result = path[pathIndex].next()
        advance()
        return result
    }

    final override fun hasNext(): Boolean = hasRemaining
}
