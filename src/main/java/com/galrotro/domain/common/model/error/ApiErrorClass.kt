package com.galrotro.domain.common.model.error

/**
 * One error as the API reports it.
 */
interface ApiErrorClass {
    val errorCode: ErrorCode?
    val message: String?
}
