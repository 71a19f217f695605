package com.galrotro.api.model.response

/**
 * The answer to an event click; nothing in it is read.
 */
class EventClickResponse
