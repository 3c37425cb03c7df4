/*
 * Walks a 32-way trie of fixed height by index, keeping in path the node at each level, from the
 * root at path[0] to the leaf at path[height-1]. next and previous move the index and refresh only
 * the levels whose 5-bit digit rolled over, through updatePath.
 */
package app.collections.trie2

import java.util.NoSuchElementException

class TrieIterator<E>(
  root: Array<Any?>,
  index: Int,
  private val size: Int,
  private var height: Int
) : BaseTrieIterator<E>(index, size) {
  private var path: Array<Any?> = arrayOfNulls(height)
  private var atEnd = index == size

  init {
    path[0] = root
    // When starting at size, the path is loaded for the last element, so previous can return it by
    // just clearing atEnd.
    updatePath(index - if (atEnd) 1 else 0, 1)
  }

  @Suppress("UNCHECKED_CAST")
  private fun currentValue(): E {
    val leaf = path[height - 1] as Array<Any?>
    val subIndex = index and 0x1F
    return leaf[subIndex] as E
  }

  override fun next(): E {
    if (!hasNext()) {
      throw NoSuchElementException()
    }

    val result = currentValue()
    index++
    if (index == size) {
      atEnd = true
      return result
    }

    var diff = 0
    // Counts trailing zero 5-bit digits: at index 32, diff becomes 5, so updatePath refreshes only
    // the leaf, starting from height-1.
    while ((index shr diff) and 0x1F == 0) {
      diff += 5
    }

    if (diff > 0) {
      updatePath(index, height - 1 - (diff / 5) + 1)
    }

    return result
  }

  override fun previous(): E {
    if (!hasPrevious()) {
      throw NoSuchElementException()
    }

    var diff = 0
    index--
    if (!atEnd) {
      // Going from 32 to 31, the low digit is 31, so diff is 5 and only the leaf is reloaded.
      while ((index shr diff) and 0x1F == 0x1F) {
        diff += 5
      }
      if (diff > 0) {
        updatePath(index, height - 1 - (diff / 5) + 1)
      }
    } else {
      atEnd = false
    }

    return currentValue()
  }

  private fun updatePath(index: Int, from: Int) {
    var from = from
    // With from = height-1 the shift is 5, so the leaf's parent picks the leaf with bits 5 to 9,
    // while the root uses the highest digit.
    var shift = (height - from) * 5
    while (from < height) {
      @Suppress("UNCHECKED_CAST")
      path[from] = (path[from - 1] as Array<Any?>)[(index shr shift) and 0x1F]
      shift -= 5
      from++
    }
  }
}
