/*
 * Holds the possible outcomes of a request, each with the numeric codes it carries, and turns an
 * outcome into a StateVersionControl state. Each constant's codes are copied into codeHttps when
 * the constant is built, and toStateVersionControl picks a state per constant.
 */
package com.quanofen.mobile.payee.domain.repo

import com.quanofen.mobile.payee.domain.usecase.StateVersionControl

enum class RequestStatus(vararg code: Int) {
    None,
    Ok(200, 201, 204),
    FailedRequest(401),
    ExpiredPassword(400),
    NetworkNeeded,
    Error,
    DeviceLocked,
    AccountBLocked,
    NoPermission,
    UserNotFound,
    MaxLoginAttempt,

    AlreadyPendingPaymentTransaction(409),
    PendingPaymentOtherUser,

    // HTTPS Error
    Error404(404),
    Error400(400),
    Error403(403),

    // Password
    BadOldPassword(403, 640),
    PasswordOutOfDate(403, 641),
    SamePasswordAs5Last(403, 642),
    Error412(412),
    Error429(429),
    Error500(500),
    Error800(800),
    Error408(408),
    Error670(670),
    Error673(673),
    Error674(674)
    ;
    /**
     * Filled once from the constructor's codes. Constants declared without codes keep an empty
     * list, and one code, such as 403, can sit on several constants.
     */
    val codeHttps = arrayListOf<Int>()
    init {
        codeHttps.addAll(code.toList())
    }

    /**
     * Only four constants get their own state; all others, e.g. Error400, fall to ERROR.
     */
    fun toStateVersionControl(
        stateVersionControlOK: StateVersionControl= StateVersionControl.ACTIVE,
    ) : StateVersionControl =
        when(this) {
            Ok -> {
                stateVersionControlOK
            }
            Error500 -> StateVersionControl.BACKEND_ERROR
            Error404 -> StateVersionControl.UNKNOWN
            NetworkNeeded -> StateVersionControl.NO_INTERNET
            else -> StateVersionControl.ERROR
        }

    companion object
}
