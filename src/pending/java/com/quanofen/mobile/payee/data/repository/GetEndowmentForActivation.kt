/*
 * Fetches a user's endowments through EndowmentApi and converts each JSON element of the body into
 * an EndowmentItem with Gson. A null userId or a missing Retrofit instance returns an empty list
 * without making a request.
 */
package com.quanofen.mobile.payee.data.repository

import api.EndowmentApi
import com.quanofen.mobile.payee.model.EndowmentItem
import com.google.gson.Gson
import java.util.LinkedList

suspend fun BackendRepositoryImpl.getEndowmentForActivation(userId: String?): LinkedList<EndowmentItem> {
    Mc.a_2.a.j("Start getEndowmentForActivation")

    val endowmentResult = LinkedList<EndowmentItem>()

    userId?: return endowmentResult

    val retrofit = getBackendGsonRetrofit() ?: return endowmentResult
    // Any exception from checkResponse or from parsing is swallowed, so the items added before it
    // stay in the returned list.
    try {
        val api = retrofit.create(EndowmentApi::class.java)
        val response = api.getEndowments(userId)
        checkResponse(response)
        val gson = Gson()
        val body = response.body()
        if (body != null) {
            for (i in body) {
                endowmentResult.add(gson.fromJson(i, EndowmentItem::class.java))
            }
        }
    } catch (e: Exception) {
        Mc.a_2.a.m(e)
    }
    return endowmentResult
}
