/*
 * Constants naming the on-disk files, folders and extensions that the day-of-event storage reads
 * and writes.
 */
package com.galrotro.android.sdk.dagger.modules

// File and folder names of SdkDayOfEventFileManager; changing one orphans what is stored.
internal const val DAY_OF_EVENT_MY_TICKETS_FILE_NAME = "my_tickets.json"
internal const val EVENT_TICKETS_CACHE = "event_tickets"
internal const val MEMBERSHIP_CARDS_CACHE = "membership_cards"
internal const val WIDGETS_CACHE = "widgets"
internal const val PDF_DISK_CACHE = "pdfs"
internal const val SCREENSHOTS_CACHE = "screenshots"
internal const val SNAPCHAT_STICKERS_CACHE = "snapchat_stickers"
internal const val SNAPCHAT_FILE_NAME = "sticker.png"
/**
 * Both extensions carry their leading dot.
 */
internal const val JSON_EXT = ".json"
internal const val PDF_EXT = ".pdf"
