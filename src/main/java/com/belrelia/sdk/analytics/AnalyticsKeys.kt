/*
 * Holds the string names used when recording analytics events, grouped by app area in nested
 * singleton objects. Most event groups expose a KEY with the event name and a Params object with
 * the parameter names sent alongside it. A few groups also keep fixed parameter values next to
 * KEY. Nothing here is computed or mutable, so callers read constants by full path, such as
 * AnalyticsKeys.Auth.SignIn.KEY. Because each constant is a const val, the compiler copies its
 * string into every call site, so a changed value reaches only code compiled against it.
 */
package com.belrelia.sdk.analytics

/**
 * Acts purely as a namespace with no state or functions; its nested objects are reached through
 * their qualified path and never instantiated by callers.
 */
object AnalyticsKeys {

    /**
     * Groups the ticket list events, whose sent names all start with yourTickets even where the
     * object name does not.
     */
    object YourTickets {
        object EventsSelection {
            const val KEY = "yourTicketsEventsSelection"
            object Params {
                /**
                 * The same parameter strings recur across many groups, for example veritixEventId.
                 * Each copy is a separate constant, so renaming one leaves the others unchanged
                 * and the same field would then be sent under two names.
                 */
                const val KEY_VERITIX_EVENT_ID = "veritixEventId"
                const val KEY_PORTAL_EVENT_ID = "portalEventId"
                const val KEY_EVENT_NAME = "eventName"
                /**
                 * Event time and current time are separate names, so one event can carry both
                 * timestamps; their format is set by the code that fills them, not here.
                 */
                const val KEY_TICKET_VIEW_EVENT_TIME = "ticketViewEventTime"
                const val KEY_TICKET_VIEW_CURRENT_TIME = "ticketViewCurrentTime"
            }
        }

        /**
         * The object name repeats its parent's prefix, while KEY holds the string actually sent;
         * refer to the constant rather than retyping the literal.
         */
        object YourTicketsTabView {
            const val KEY = "yourTicketsTabView"
            object Params {
                const val KEY_TAB_VIEW = "tabView"
                const val KEY_NUMBER_OF_ORDERS = "numberOfOrders"
            }
        }

        /**
         * Carries the same name and two id parameters as EventsSelection but no timestamps, listed
         * in a different order, which has no effect since each is looked up by name.
         */
        object YourTicketsRecallTransfer {
            const val KEY = "yourTicketsRecallTransfer"
            object Params {
                const val KEY_EVENT_NAME = "eventName"
                const val KEY_PORTAL_EVENT_ID = "portalEventId"
                const val KEY_VERITIX_EVENT_ID = "veritixEventId"
            }
        }
    }

    /**
     * Both events here define axsClientId and userId with identical strings, kept as independent
     * constants inside each Params.
     */
    object Auth {
        object SignIn {
            const val KEY = "signIn"
            object Params {
                const val KEY_AXS_CLIENT_ID = "axsClientId"
                const val KEY_USER_ID = "userId"
                const val KEY_EMAIL_VERIFIED = "emailVerified"
                const val KEY_DEVICE_VERIFIED = "deviceVerified"
                const val KEY_STALE_PASSWORD = "stalePassword"
                const val KEY_LAST_LOGIN = "lastLogin"
            }
        }

        /**
         * Adds email and name fields that SignIn lacks. The codeMessage parameter is the only one
         * here not shared with SignIn.
         */
        object CreateAccount {
            const val KEY = "createAccount"
            object Params {
                const val KEY_AXS_CLIENT_ID = "axsClientId"
                const val KEY_USER_ID = "userId"
                const val KEY_CODE_MESSAGE = "codeMessage"
                const val KEY_EMAIL = "email"
                const val KEY_FIRST_NAME = "firstName"
                const val KEY_LAST_NAME = "lastName"

            }
        }
    }

    /**
     * Each event here keeps its own Params. Appearance change sends the current and new theme side
     * by side, so one event records both ends of the change.
     */
    object MyAccount {
        object MyAccountOrderHistory {
            const val KEY = "myAccountOrderHistory"
            object Params {
                const val KEY_ORDER_HISTORY = "orderHistory"
            }
        }
        /**
         * The account count is one parameter, numberOfAccounts, with no per-account detail.
         */
        object MyAccountTotalFlashAccounts {
            const val KEY = "myAccountTotalFlashAccounts"

            object Params {
                const val KEY_NUMBER_OF_ACCOUNTS = "numberOfAccounts"
            }
        }
        object MyAccountAppearanceChange {
            const val KEY = "myAccountAppearanceChange"

            object Params {
                const val KEY_CURRENT_THEME = "currentTheme"
                const val KEY_NEW_THEME = "newTheme"
            }
        }
    }

    /**
     * The object name differs from the sent string: ChangeAXSMobileIDTheme sends
     * myAccountChangeAXSMobileIDTheme, so searching recorded events by the object name will not
     * find it.
     */
    object AXSMobileIDCustomize {

        object ChangeAXSMobileIDTheme {
            const val KEY = "myAccountChangeAXSMobileIDTheme"

            object Params {
                const val KEY_AXS_MOBILE_ID_CURRENT_THEME = "axsMobileIDCurrentTheme"
                const val KEY_THEME_CHANGE_CONFIRM = "themeChangeConfirm"
            }
        }
    }


    /**
     * Has no nested event objects; KEY and Params sit directly on this object, and the sent name
     * salesBalanceLanding does not contain the object name.
     */
    object USSalesBalance {
        const val KEY = "salesBalanceLanding"

        object Params {
            const val KEY_BALANCE_AMOUNT = "balanceAmount"
            const val KEY_BANK_ACCOUNT_QUANTITY = "bankAccountQuantity"
            /**
             * memberID keeps a capital ID, as does the matching TicketBarcode parameter; these
             * strings must match exactly wherever they are compared.
             */
            const val KEY_MEMBER_ID = "memberID"
            const val KEY_EMAIL = "email"
        }
    }

    /**
     * Skip and Swipe both define onBoardingScreenPage with the same string, so the page field
     * reads alike in both events, while Done sends doneButton instead.
     */
    object OnBoardingScreen {
        object OnBoardingScreenSkip {
            const val KEY = "onBoardingScreenSkip"

            object Params {
                const val KEY_ON_BOARDING_SCREEN_PAGE = "onBoardingScreenPage"
            }
        }

        object OnBoardingScreenSwipe {
            const val KEY = "onBoardingScreenSwipe"

            object Params {
                const val KEY_ON_BOARDING_SCREEN_PAGE = "onBoardingScreenPage"
            }
        }

        object OnBoardingScreenDone {
            const val KEY = "onBoardingScreenDone"

            object Params {
                const val KEY_DONE_BUTTON = "doneButton"
            }
        }
    }

    /**
     * Besides KEY and Params, this object holds fixed range and category strings at the same level
     * as KEY. They are sent and compared exactly as written, so their spacing and letter case must
     * be kept.
     */
    object SearchFilters {
        const val KEY = "dateRangeSearch"
        const val SEARCH_RANGE_ALL_DATES = "all dates"
        const val SEARCH_RANGE_TODAY = "Today"
        const val SEARCH_RANGE_SELECT_DATES = "Select Dates"
        const val SEARCH_RANGE_THIS_WEEKEND = "This Weekend"
        const val SEARCH_RANGE_THIS_WEEK = "This Week"
        const val SEARCH_CATEGORY_SELECT_ALL = "All Categories"
        const val SEARCH_CATEGORY_ARTS_FAMILY = "Arts & Family"
        const val SEARCH_CATEGORY_MUSIC = "Music"
        const val SEARCH_CATEGORY_SPORTS = "Sports"

        /**
         * dateRange and dateRangeDates are two distinct field names and must not be swapped when
         * building the event.
         */
        object Params {
            const val KEY_DATE_RANGE_DATES = "dateRangeDates"
            const val KEY_CATEGORY = "category"
            const val KEY_DATE_RANGE = "dateRange"
        }
    }

    /**
     * Search, SearchResults and PredictiveSearchPage all use searchKeyword and geoLocation, so the
     * keyword and location are reported under one field name across these events.
     */
    object Search {
        const val KEY = "searchKeywordSearch"

        object Params {
            const val KEY_KEYWORD = "searchKeyword" //String
            const val KEY_GEOLOCATION = "geoLocation" //String
            const val KEY_GEO_STATE = "geoState" //String
            const val KEY_GEO_CITY = "geoCity" //String
            const val KEY_GEO_COUNTRY = "geoCountry" //String
        }
    }

    /**
     * EventSelection here is unrelated to YourTickets.EventsSelection; the KEY strings differ, so
     * the two are counted as separate events.
     */
    object SearchResults {
        object EventSelection {
            const val KEY = "searchEventSelection"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId" //String
                const val KEY_PORTAL_EVENT_ID = "portalEventId" //String
                const val KEY_EVENT_NAME = "eventName" //String
                const val KEY_VENUE_NAME = "venueName" //String
                const val KEY_GEO_LOCATION = "geoLocation" //String
                const val KEY_PAGE = "page" //String
                const val KEY_SEARCH_KEYWORD = "searchKeyword" //String
            }
        }

        object SearchResultsTab {
            const val KEY = "searchResults"

            object Params {
                const val KEY_SEARCH_KEYWORD = "searchKeyword" //String
                const val KEY_SEARCH_TAB = "searchTab" //String
            }
        }
    }

    /**
     * Params is declared once at this level and shared by all seven barcode events below, whose
     * objects hold only a KEY; a parameter added here becomes available to every one of them.
     */
    object TicketBarcode {
        object Params {
            const val KEY_VERITIX_EVENT_ID = "veritixEventId" //String
            const val KEY_PORTAL_EVENT_ID = "portalEventId" //String
            const val KEY_NUMBER_OF_TICKETS = "numberOfTickets" //String
            const val KEY_MEMBER_ID = "memberID" //String
            const val KEY_REGION_ID = "regionID" //String
            const val KEY_FROM_UPCOMING_EVENT = "fromUpcomingEvent" //String
            const val KEY_EVENT_NAME = "eventName" //String
        }

        object TicketBarcodeTransfer {
            const val KEY = "ticketBarcodeTransfer"
        }

        object TicketBarcodeSell {
            const val KEY = "ticketBarcodeSell"
        }

        object TicketBarcodeFaqLink {
            const val KEY = "ticketBarcodeFaqLink"
        }

        object TicketBarcodeEventDetails {
            const val KEY = "ticketBarcodeEventDetails"
        }

        /**
         * TicketBack sends ticketBarcodeTicketBack, keeping the shared prefix that the object name
         * leaves out.
         */
        object TicketBack {
            const val KEY = "ticketBarcodeTicketBack"
        }

        object TicketBarcodeCovidPrompt {
            const val KEY = "ticketBarcodeCovidPrompt"
        }

        object TicketBarcodeAddToWallet {
            const val KEY = "ticketBarcodeAddGoogleWallet"
        }
    }

    object SearchLanding {
        const val KEY = "searchCategories"

        object Params {
            const val KEY_CATEGORY_SELECT = "categorySelect" //String
        }
    }

    /**
     * Most EDP events below repeat the same two ids plus city and venue; GetTickets instead
     * carries dates, name and offer. Each Params is independent, so a new shared field must be
     * added to each one.
     */
    object EDPPage {
        object EDPDetail {
            /**
             * The detail event sends just edp, shorter than the other EDP keys, which begin with
             * edp followed by an action.
             */
            const val KEY = "edp"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId" //String
                const val KEY_PORTAL_EVENT_ID = "portalEventId" //String
                const val KEY_EVENT_CITY = "eventCity" //String
                const val KEY_VENUE_NAME = "venueName" //String
            }
        }

        object GetTickets {
            const val KEY = "edpGetTickets"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId" //String
                const val KEY_PORTAL_EVENT_ID = "portalEventId" //String
                const val KEY_CURRENT_DATE = "currentDate" //String
                const val KEY_EVENT_DATE = "eventDate" //String
                const val KEY_EVENT_NAME = "eventName" //String
                const val KEY_OFFER_SELECTION = "offerSelection" //String
            }
        }

        object EDPShare {
            const val KEY = "edpShare"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId" //String
                const val KEY_PORTAL_EVENT_ID = "portalEventId" //String
                const val KEY_EVENT_CITY = "eventCity" //String
                const val KEY_VENUE_NAME = "venueName" //String
            }
        }

        object EDPScroll {
            const val KEY = "edpScroll"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId" //String
                const val KEY_PORTAL_EVENT_ID = "portalEventId" //String
                const val KEY_EVENT_CITY = "eventCity" //String
                const val KEY_VENUE_NAME = "venueName" //String
                const val KEY_SCROLL_SECTION = "scrollSection" //String
            }

            /**
             * Held outside Params, so these are not parameter names like the members above; they
             * are fixed strings kept with the scroll event.
             */
            const val EVENT_DETAILS_EVENT_DESCRIPTION = "Event Descriptions"
            const val EVENT_DETAILS_EVENT_INFO_DETAILS = "Event Info Details"
            const val EVENT_DETAILS_HEALTH_AND_SAFETY = "Health & Safety"
        }

        object EDPVenueSafetyURL {
            const val KEY = "edpVenueSafetyURL"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId" //String
                const val KEY_PORTAL_EVENT_ID = "portalEventId" //String
                const val KEY_EVENT_CITY = "eventCity" //String
                const val KEY_VENUE_NAME = "venueName" //String
            }
        }

        object EDPVdpLinkOut {
            const val KEY = "edpVdpLinkOut"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId"
                const val KEY_PORTAL_EVENT_ID = "portalEventId"
                const val KEY_EVENT_CITY = "eventCity"
                const val KEY_VENUE_NAME = "venueName"
            }
        }

        /**
         * Adds eventStatus to the four fields the other link events share.
         */
        object EDPLearnMoreLink {
            const val KEY = "edpLearnMoreLink"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId"
                const val KEY_PORTAL_EVENT_ID = "portalEventId"
                const val KEY_EVENT_CITY = "eventCity"
                const val KEY_VENUE_NAME = "venueName"
                const val KEY_EVENT_STATUS = "eventStatus"
            }
        }
    }

    object Home {
        object EDPClick {
            const val KEY = "homeEdpClick"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId" //String
                const val KEY_PORTAL_EVENT_ID = "portalEventId" //String
                const val KEY_VENUE_NAME = "venueName" //String
                const val KEY_PAGE = "page" //String
                const val KEY_GEO_LOCATION = "geoLocation" //String
            }
        }

        /**
         * Sends geoLocation and categoryName only, with no event ids.
         */
        object RescheduledCategoryClick {
            const val KEY = "homeRescheduledCategoryClick"

            object Params {
                const val KEY_GEO_LOCATION = "geoLocation" //String
                const val KEY_CATEGORY_NAME = "categoryName" //String
            }
        }

        /**
         * Shares its simple name with the top-level LocationChange group; the two carry different
         * keys, so references must be qualified to pick the right one.
         */
        object LocationChange {
            const val KEY = "homeLocationChange"

            object Params {
                const val KEY_GEO_LOCATION = "geoLocation" //String
            }
        }
    }

    /**
     * The four suggestion events split into item selection and view-all; only the selection events
     * name the chosen item, as eventName or artistName.
     */
    object PredictiveSearchPage {

        object SearchSuggestedEvents {
            const val KEY = "searchSuggestedEvents"

            object Params {
                const val KEY_VERITIX_EVENT_ID = "veritixEventId"
                const val KEY_PORTAL_EVENT_ID = "portalEventId"
                const val KEY_EVENT_NAME = "eventName"
                const val KEY_KEYWORD = "searchKeyword"
                const val KEY_GEOLOCATION = "geoLocation"
            }
        }

        object SearchSuggestedArtists {
            const val KEY = "searchSuggestedArtists"

            object Params {
                const val KEY_ARTIST_NAME = "artistName"
                const val KEY_KEYWORD = "searchKeyword"
                const val KEY_GEOLOCATION = "geoLocation"
            }
        }

        object SearchSuggestedEventsViewAll {
            const val KEY = "searchSuggestedEventsViewAll"

            object Params {
                const val KEY_KEYWORD = "searchKeyword"
                const val KEY_GEOLOCATION = "geoLocation"
            }
        }

        object SearchSuggestedArtistsViewAll {
            const val KEY = "searchSuggestedArtistsViewAll"

            object Params {
                const val KEY_KEYWORD = "searchKeyword"
                const val KEY_GEOLOCATION = "geoLocation"
            }
        }
    }

    /**
     * Holds location search and history events; distinct from Home.LocationChange, which is a
     * single event with its own KEY.
     */
    object LocationChange {
        object LocationSearch {
            const val KEY = "locationSearch"

            object Params {
                const val KEY_SEARCH_KEYWORD = "searchKeyword"
                const val KEY_SEARCH_LIST_SELECTION = "searchListSelection"
            }
        }

        object LocationHistorySelect {
            const val KEY = "locationHistorySelect"

            object Params {
                const val KEY_LOCATION_HISTORY = "locationHistory"
                const val KEY_LOCATION_HISTORY_SELECTION = "locationHistorySelection"
            }
        }
    }

    /**
     * Names its id eventID rather than veritixEventId or portalEventId, and its KEY starts with a
     * capital letter; both strings are sent exactly as written.
     */
    object UpcomingEvent {
        const val KEY = "UpcomingEvent"

        object Params {
            const val KEY_EVENT_ID = "eventID"
            const val KEY_EVENT_NAME = "eventName"
        }
    }

    /**
     * The two identity objects carry separate parameter sets, one about the person and one about
     * the app and device.
     */
    object IdentifyEvent {
        object AXSUserID {
            const val KEY = "axsuserID"

            object Params {
                const val KEY_EMAIL = "email"
                const val KEY_FIRST_NAME = "firstName"
                const val KEY_LAST_NAME = "lastName"
                const val KEY_GEO_STATE = "geoState"
                const val KEY_GEO_CITY = "geoCity"
                const val KEY_GEO_COUNTRY = "geoCountry"
                /**
                 * The constant name says permission but the sent string is locationServices, so
                 * search recorded data by the string value.
                 */
                const val KEY_LOCATION_PERMISSION = "locationServices"
            }

            /**
             * Values named after the locationServices parameter are kept beside KEY rather than
             * inside Params.
             */
            const val LOCATION_SERVICES_ALLOW = "Allow"
            const val LOCATION_SERVICES_ALWAYS_ALLOW = "Always Allow"
            /**
             * Uses a typographic apostrophe, not the ASCII one, so a string typed with a plain
             * apostrophe will not equal this constant.
             */
            const val LOCATION_SERVICES_DO_NOT_ALLOW = "Don’t Allow"
        }

        /**
         * Sends axsappID while the object is AXSUserIDNotLogin, so the two identity events differ
         * in key as well as in parameters.
         */
        object AXSUserIDNotLogin {
            const val KEY = "axsappID"

            object Params {
                const val KEY_APP_ID = "appId"
                const val KEY_APP_VERSION = "appVersion"
                const val KEY_CLIENT_ID = "clientId"
                const val KEY_DEVICE_PLATFORM = "devicePlatform"
                const val KEY_DEVICE_TYPE = "deviceType"
                /**
                 * As with KEY_LOCATION_PERMISSION, the constant name and sent string differ: this
                 * one goes out as pushNotifications.
                 */
                const val KEY_NOTIFICATION_STATE = "pushNotifications"
                const val KEY_OS_VERSION = "osVersion"
                const val KEY_PUSH_TOKEN = "pushToken"
            }
        }
    }
}
