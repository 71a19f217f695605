/*
 * Response type for discovery content lists that carries no fields.
 */
package com.galrotro.api.model.discovery.content

class DiscoveryContentList
