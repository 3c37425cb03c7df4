/*
 * Reads a response body as text on the IO dispatcher, keeping the blocking read off the caller's
 * thread.
 */
@file:JvmName("ErrorBodyKt")

package com.quanofen.mobile.payee.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

suspend fun ResponseBody.stringSuspending() =
        withContext(Dispatchers.IO) { string() }
