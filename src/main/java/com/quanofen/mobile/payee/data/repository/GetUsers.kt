package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.User

import java.util.ArrayList

import kotlinx.coroutines.withContext

/**
 * Return all of users from database.
 * @return List [User].
 * */
suspend fun DataBaseRepository.getUsers(): List<User> = withContext(defaultDispatcher) {
    val box = userBox
    val list = ArrayList<User>()
    // Box.getAll: every entity from the first one. An empty box gives an empty list.
    list.addAll(box.all)
    list
}
