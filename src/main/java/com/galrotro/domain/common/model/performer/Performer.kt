/*
 * A performer type that has no fields or members.
 */
package com.galrotro.domain.common.model.performer

class Performer
