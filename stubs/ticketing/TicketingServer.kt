// Local replacement of the ticketing API that HostResolver points at (core_strings.xml maps every
// environment and API type to http://localhost:8765/<type>/). It keeps accounts, tokens, orders,
// listings, venues, charities, bank accounts and inbox notifications in memory and computes each
// answer from them and from the request; it serves the endpoints that the SDK's jobs call. Start it
// with main() (port 8765) or, in tests, on any port of a MockWebServer.
package stubs.ticketing

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.UUID

class TicketingServer : Dispatcher() {

    data class Account(
        val userId: String, var email: String, var password: String,
        var firstName: String, var lastName: String, val memberId: Long, val mobileId: Long,
        var balance: Float = 0f,
        var otpPhone: String? = null,
        var marketingConsent: Boolean? = null,
        var postalCode: String? = null
    )

    data class Ticket(val id: String, val section: String, val row: String, val seat: String, var statusId: Int = 1,
                      var listingId: String? = null, var forwardedTo: String? = null, var recipientName: Pair<String, String>? = null,
                      var transferActionId: String? = null)

    /** An order and its event: the event's venue, major category (1 art, 2 music, 3 sport) and ticketing status (4 and 6: rescheduled). */
    data class Order(val id: String, val number: String, val userId: String, val eventId: String, val eventTitle: String,
                     val eventStartUtc: Long, val system: String, val tickets: MutableList<Ticket>, var refundStatusId: Int? = null,
                     var venueId: String = "V1", var categoryId: Int = 0, var eventStatusId: Int = 1)

    data class Venue(val id: String, val title: String, val city: String, val state: String, val country: String, val latitude: Double, val longitude: Double)

    data class Charity(val id: String, val name: String, val url: String? = null, val msg: String? = null)

    /** A Plus ID user: the email of its account and the details the service holds; linked once they are complete. */
    data class PlusIdUser(val email: String, var details: JsonObject, var linked: Boolean = false)

    data class Notification(val id: String, val ownerId: String, val title: String, val body: String, var isRead: Boolean = false)

    val accounts = mutableMapOf<String, Account>()
    val tokens = mutableMapOf<String, String>()
    val orders = mutableListOf<Order>()
    val notifications = mutableListOf<Notification>()
    val bankAccounts = mutableMapOf<String, MutableList<JsonObject>>()
    val creditCards = mutableMapOf<Long, MutableList<JsonObject>>()
    /** Performers by id; their events are the stored events whose title names them. */
    val artists = mutableMapOf<String, String>()
    /** Venues by id; the cities of the location calls are theirs, numbered from 1 in the order first named. */
    val venues = mutableMapOf("V1" to Venue("V1", "Main Arena", "Springfield", "IL", "US", 39.80, -89.64))
    /** Ids of the events that the home feed features; the charities that the donation form lists. */
    val featuredEvents = mutableSetOf<String>()
    val charities = mutableListOf<Charity>()
    /** Where a caller is, by its IP address; loopback callers are in the venue's city. */
    val locationsByIp = mutableMapOf("127.0.0.1" to Triple("Springfield", "IL", "US"))
    val requests = mutableListOf<RecordedRequest>()
    /** One-time codes sent, by MFA request token; a test reads the code the user would receive. */
    val otpCodes = mutableMapOf<String, String>()
    private val otpRequests = mutableMapOf<String, Int>()
    private val otpTokens = mutableMapOf<String, String>()
    private val otpPhones = mutableMapOf<String, String>()
    /** Emails of the accounts whose password must be changed at the next sign-in. */
    val stalePasswords = mutableSetOf<String>()
    /** Emails not yet confirmed, and the verification mails sent, one entry a mail. */
    val unverifiedEmails = mutableSetOf<String>()
    val verificationMails = mutableListOf<String>()
    /** Emails of the accounts whose mobile ID account is not yet linked, and the migration mails sent. */
    val unlinkedAccounts = mutableSetOf<String>()
    val migrationMails = mutableListOf<String>()
    /** Accounts' emails by Facebook user id, Apple code and Blizzard token, and Plus ID users by uid; the stand-in trusts their tokens. */
    val facebookUsers = mutableMapOf<String, String>()
    val appleUsers = mutableMapOf<String, String>()
    val blizzardUsers = mutableMapOf<String, String>()
    val plusIdUsers = mutableMapOf<String, PlusIdUser>()
    /** Whether the ticket conversion service takes requests; the ids of the tickets it converts, one more done at each status check. */
    var conversionAvailable = true
    private val converting = mutableListOf<String>()
    private val converted = mutableSetOf<String>()
    private val gson = Gson()

    fun addAccount(email: String, password: String, firstName: String = "Ann", lastName: String = "Lee"): Account =
        Account("U${accounts.size + 1}", email, password, firstName, lastName, 1000L + accounts.size, 2000L + accounts.size)
            .also { accounts[email] = it }

    fun addBankAccount(account: Account, settlementMethodId: String, lastDigits: String, type: String = "checking") {
        bankAccounts.getOrPut(account.userId) { mutableListOf() }.add(JsonObject().apply {
            addProperty("settlementMethodId", settlementMethodId); addProperty("lastDigits", lastDigits); addProperty("type", type)
        })
    }

    fun addOrder(account: Account, eventTitle: String, eventStartUtc: Long, seats: Int, system: String = "FlashSeats"): Order =
        Order("O${orders.size + 1}", "N-${orders.size + 1}", account.userId, "E${orders.size + 1}", eventTitle, eventStartUtc, system,
            (1..seats).map { Ticket("${(orders.size + 1) * 100 + it}", "101", "A", "$it") }.toMutableList()).also { orders.add(it) }

    override fun dispatch(request: RecordedRequest): MockResponse {
        requests.add(request)
        val path = request.requestUrl!!.encodedPath
        val segments = path.trim('/').split('/')
        val body = request.body.clone().readUtf8().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
        return try {
            route(request.method!!, path, segments, body, request) ?: error(404, "No route for ${request.method} $path")
        } catch (e: IllegalArgumentException) {
            error(400, e.message ?: "Bad request")
        }
    }

    private fun route(method: String, path: String, s: List<String>, body: JsonObject?, request: RecordedRequest): MockResponse? = when {
        method == "POST" && path.endsWith("/flash/migrate/authenticate") -> signIn(body!!)
        method == "POST" && path.endsWith("/flash/migrate/create") -> signUp(body!!)
        method == "POST" && path.endsWith("/flash/migrate/verify") ->
            accounts[body!!["flash_email"].asString]?.let { migrationMails += it.email; ok(JsonObject()) } ?: error(404, "Unknown email")
        method == "POST" && path.endsWith("/flash/users/member") -> {
            // The linked mobile ID accounts of the member ids asked for, by region.
            val asked = body!!["users"].asJsonObject.entrySet().flatMap { (region, ids) -> ids.asJsonArray.map { region to it.asLong } }
            ok(JsonObject().apply {
                add("members", JsonArray().apply {
                    accounts.values.filter { it.email !in unlinkedAccounts && ("1" to it.memberId) in asked }.forEach { account ->
                        add(JsonObject().apply {
                            addProperty("memberId", account.memberId); addProperty("mobileId", account.mobileId)
                            addProperty("email", account.email); addProperty("region", "1")
                            add("name", JsonObject().apply { addProperty("first", account.firstName); addProperty("last", account.lastName) })
                        })
                    }
                })
            })
        }
        method == "POST" && path.endsWith("/login/CheckPlusId") -> {
            val user = plusIdUsers[body!!["token"].asString] ?: return error(404, "Unknown Plus ID user")
            ok(if (user.linked) authAnswer(accounts.getValue(user.email))
               else JsonObject().apply { addProperty("prefectures", PREFECTURES.joinToString(",")); add("additionalUserInformation", user.details) })
        }
        method == "POST" && path.endsWith("/login/PlusId") -> {
            val user = plusIdUsers[body!!["token"].asString] ?: return error(404, "Unknown Plus ID user")
            val details = body["thirdPartyData"].asJsonObject
            require(listOf("firstName", "firstNameAlt", "lastName", "lastNameAlt").all { details[it]?.asString?.isNotBlank() == true }) { "Missing details" }
            user.details = details
            user.linked = true
            ok(authAnswer(accounts[user.email] ?: addAccount(user.email, UUID.randomUUID().toString())))
        }
        method == "POST" && path.endsWith("/user/otp/request") -> {
            val phone = body!!["phone_number"].asString
            val count = (otpRequests[phone] ?: 0) + 1
            otpRequests[phone] = count
            // One request token per sign-in (its login hash, else its access token) and number, kept across resends; the newest code replaces the earlier.
            val signIn = body["login_hash"]?.asString?.ifEmpty { null } ?: request.requestUrl!!.queryParameter("access_token")
            val mfaToken = otpTokens.getOrPut("$signIn $phone") { "M-${UUID.randomUUID()}" }
            otpCodes[mfaToken] = (100000 + (phone + count).hashCode().mod(900000)).toString()
            otpPhones[mfaToken] = phone
            ok(JsonObject().apply { addProperty("success", true); addProperty("numberOfRequests", count); addProperty("mfa_request_token", mfaToken) })
        }
        method == "POST" && path.endsWith("/user/otp/verify") -> {
            val mfaToken = body!!["mfa_request_token"]?.asString
            val expected = otpCodes.remove(mfaToken) ?: return error(403, "No code was sent")
            if (expected != body["code"].asString) error(403, "Wrong code")
            else {
                // A signed-in user's verified number becomes the account's.
                user(request)?.otpPhone = otpPhones[mfaToken]
                ok(JsonObject().apply { addProperty("success", true); addProperty("mfa_verification_success_token", "C-${UUID.randomUUID()}") })
            }
        }
        method == "GET" && path.endsWith("/user/sendVerificationEmail") ->
            user(request)?.let { verificationMails += it.email; ok(JsonObject()) } ?: error(401, "Unauthorized")
        method == "GET" && path.endsWith("/account/verification") ->
            user(request)?.let { ok(JsonObject().apply { addProperty("email_verified", it.email !in unverifiedEmails) }) } ?: error(401, "Unauthorized")
        method == "POST" && path.endsWith("/forgetpassword") ->
            if (accounts.containsKey(body!!["email"].asString)) ok(JsonObject().apply { addProperty("success", true) })
            else error(404, "Unknown email")
        path.endsWith("/users/0/preferences") -> user(request)?.let { account ->
            if (method == "POST") {
                body?.get("first_name")?.takeIf { !it.isJsonNull }?.let { account.firstName = it.asString }
                body?.get("last_name")?.takeIf { !it.isJsonNull }?.let { account.lastName = it.asString }
                body?.get("marketing_consent")?.takeIf { !it.isJsonNull }?.let { account.marketingConsent = it.asBoolean }
                body?.get("location")?.asJsonObject?.get("postal_code")?.takeIf { !it.isJsonNull }?.let { account.postalCode = it.asString }
                // A new email is the account's sign-in name from now on.
                body?.get("email")?.takeIf { !it.isJsonNull && it.asString != account.email }?.let {
                    require(!accounts.containsKey(it.asString)) { "Email already registered" }
                    accounts.remove(account.email); account.email = it.asString; accounts[account.email] = account
                }
            }
            ok(profile(account, request.requestUrl!!.queryParameter("access_token")!!))
        } ?: error(401, "Unauthorized")
        method == "GET" && path.matches(Regex(".*/users/[^/]+/order/history")) -> orderHistory(s[s.size - 3], request)
        path.matches(Regex(".*/users/[^/]+/notifications/count")) ->
            ok(JsonObject().apply { addProperty("numUnread", notifications.count { it.ownerId == s[s.size - 3] && !it.isRead }) })
        path.matches(Regex(".*/users/[^/]+/notifications/[^/]+/read")) -> {
            val n = notifications.firstOrNull { it.id == s[s.size - 2] } ?: return error(404, "No notification")
            n.isRead = true
            ok(JsonObject())
        }
        method == "GET" && path.matches(Regex(".*/users/[^/]+/notifications")) -> {
            val owner = s[s.size - 2]
            ok(JsonObject().apply { add("notifications", JsonArray().apply { notifications.filter { it.ownerId == owner }.forEach { add(notification(it)) } }) })
        }
        path.endsWith("/supportedLocales.json") -> ok(locales())
        method == "POST" && path.endsWith("/gateway/core-api") -> coreApi(body!!)
        method == "GET" && path.matches(Regex(".*/v1/performers/[^/]+")) -> {
            val name = artists[s.last()] ?: return error(404, "No performer")
            ok(JsonObject().apply { add("performers", JsonArray().apply { add(performer(s.last(), name)) }) })
        }
        method == "GET" && path.matches(Regex(".*/v1/venues/[^/]+")) -> {
            val venue = venues[s.last()] ?: return error(404, "No venue")
            ok(JsonObject().apply { add("venues", JsonArray().apply { add(venue(venue)) }) })
        }
        method == "GET" && path.endsWith("/v1/location") -> {
            val term = request.requestUrl!!.queryParameter("term").orEmpty()
            ok(JsonArray().apply { cities().filter { it.city.startsWith(term, true) }.forEach { add(city(it)) } })
        }
        method == "GET" && path.matches(Regex(".*/v1/cities/\\d+")) ->
            cities().getOrNull(s.last().toInt() - 1)?.let { ok(city(it)) } ?: error(404, "No city")
        method == "GET" && path.endsWith("/mobile/home") -> {
            val upcoming = catalogue().filter { it.eventStartUtc > System.currentTimeMillis() }
            val near = nearby(upcoming, request)
            ok(JsonObject().apply {
                add("featuredEvents", JsonObject().apply { add("events", JsonArray().apply { upcoming.filter { it.eventId in featuredEvents }.forEach { add(homeEvent(it)) } }) })
                add("eventsNearYou", JsonObject().apply {
                    add("meta", JsonObject().apply { addProperty("total", near.size) })
                    add("events", JsonArray().apply { page(near, request).forEach { add(homeEvent(it)) } })
                })
            })
        }
        method == "GET" && path.endsWith("/v1/events") -> {
            // By venue, by major categories (an empty list names none) and from a start to an optional end, in UTC.
            val url = request.requestUrl!!
            val categories = url.queryParameter("majorCat")?.split(',')?.filter { it.isNotEmpty() }?.map { it.toInt() }.orEmpty()
            val found = catalogue().filter { o ->
                url.queryParameter("venueId").let { it == null || it == o.venueId } && (categories.isEmpty() || o.categoryId in categories) &&
                    url.queryParameter("start").let { it == null || o.eventStartUtc >= utc(it) } && url.queryParameter("end").let { it == null || o.eventStartUtc <= utc(it) }
            }
            ok(JsonObject().apply {
                add("meta", JsonObject().apply { addProperty("total", found.size) })
                add("events", JsonArray().apply { page(found, request).forEach { add(catalogueEvent(it)) } })
            })
        }
        method == "GET" && path.endsWith("/v1/rawSearch") -> {
            // Events of the major category whose ticketing status is one of those asked for.
            val url = request.requestUrl!!
            val statuses = url.queryParameter("ticketingStatusIds")!!.split(',').map { it.toInt() }
            val found = catalogue().filter { it.categoryId == url.queryParameter("majorEventCategories")!!.toInt() && it.eventStatusId in statuses }
            ok(JsonObject().apply {
                add("meta", JsonObject().apply { addProperty("total", found.size) })
                add("event", JsonArray().apply { page(found, request).forEach { add(catalogueEvent(it)) } })
            })
        }
        method == "GET" && path.endsWith("/v1/location/geo") -> {
            val (city, state, country) = locationsByIp[request.getHeader("X-Forwarded-For") ?: "127.0.0.1"]
                ?: return error(404, "Unknown address")
            ok(JsonObject().apply { addProperty("city", city); addProperty("stateProvince", state); addProperty("countryCode", country) })
        }
        method == "POST" && path.matches(Regex(".*/user/[^/]+/wallet/Google")) -> user(request)?.let { account ->
            // The pass holds the user's next event.
            val next = orders.filter { it.userId == account.userId && it.eventStartUtc > System.currentTimeMillis() }
                .minByOrNull { it.eventStartUtc } ?: return error(404, "No upcoming event")
            ok(JsonObject().apply { addProperty("saveUri", "http://localhost:$PORT/web/wallet/save/${next.id}") })
        } ?: error(401, "Unauthorized")
        method == "GET" && path.endsWith("/v1/search") -> {
            // Events by title, artists by name or venues by name or city (category 1, 2 or 3) that contain the term, ignoring case; the top match is of the same category.
            val term = request.requestUrl!!.queryParameter("q").orEmpty()
            val (category, found) = when (request.requestUrl!!.queryParameter("category")) {
                "2" -> "artist" to artists.filter { it.value.contains(term, true) }.map { performer(it.key, it.value) }
                "3" -> "venue" to venues.values.filter { it.title.contains(term, true) || it.city.contains(term, true) }.map { venue(it) }
                else -> "event" to catalogue().filter { it.eventTitle.contains(term, ignoreCase = true) }.map { catalogueEvent(it) }
            }
            ok(JsonObject().apply {
                add("meta", JsonObject().apply { addProperty("total", found.size) })
                addProperty("topMatchCategory", category)
                add("${category}s", JsonArray().apply { page(found, request).forEach { add(it) } })
                add("topMatch", JsonArray().apply { found.take(1).forEach { add(it) } })
            })
        }
        method == "GET" && path.endsWith("/v1/search/suggest") -> {
            val term = request.requestUrl!!.queryParameter("q").orEmpty()
            fun result(id: String, category: String, value: String) =
                JsonObject().apply { addProperty("id", id); addProperty("category", category); addProperty("value", value) }
            ok(JsonObject().apply {
                add("results", JsonArray().apply {
                    catalogue().filter { it.eventTitle.contains(term, true) }
                        .forEach { add(result(it.eventId, "event", it.eventTitle).apply { addProperty("ticketing_status_id", it.eventStatusId) }) }
                    artists.filter { it.value.contains(term, true) }.forEach { add(result(it.key, "artist", it.value)) }
                    venues.values.filter { it.title.contains(term, true) }.forEach { add(result(it.id, "venue", it.title).apply { addProperty("description", it.city) }) }
                })
            })
        }
        method == "GET" && path.endsWith("/web/mobile-donate-form") -> donateForm()
        method == "POST" && path.matches(Regex(".*/user/[^/]+/tickets/convert")) -> user(request)?.let { account ->
            if (!conversionAvailable) return error(500, "Conversion unavailable")
            converting += ticketsByBarcode(account, body!!).map { it.id }.filter { it !in converted && it !in converting }
            ok(JsonObject())
        } ?: error(401, "Unauthorized")
        method == "POST" && path.matches(Regex(".*/user/[^/]+/tickets/convert/status")) -> user(request)?.let { account ->
            converting.removeFirstOrNull()?.let { converted += it }
            ok(JsonObject().apply {
                addProperty("success", true)
                add("barcodes", JsonArray().apply {
                    ticketsByBarcode(account, body!!).forEach { t -> add(JsonObject().apply { addProperty("Value", t.id in converted); addProperty("TicketId", t.id) }) }
                })
            })
        } ?: error(401, "Unauthorized")
        method == "POST" && path.matches(Regex(".*/user/[^/]+/veritix/requestRefund")) -> refund(s[s.size - 3], body!!, request)
        path.endsWith("/form-1099/info") -> user(request)?.let { account ->
            // Form 1099 is needed once a seller's payouts reach 600 in a year.
            ok(JsonObject().apply { addProperty("status", if (account.balance >= 600f) "REQUIRED" else "NOT_REQUIRED") })
        } ?: error(401, "Unauthorized")
        method == "GET" && path.matches(Regex(".*/user/[^/]+/flash/bank/accounts/\\d+")) -> user(request)?.let { account ->
            ok(JsonObject().apply {
                addProperty("success", true)
                add("bankAccounts", JsonObject().apply {
                    add("Accounts", JsonArray().apply { bankAccounts[account.userId].orEmpty().forEach { add(it) } })
                    addProperty("MemberID", account.memberId)
                })
            })
        } ?: error(401, "Unauthorized")
        method == "GET" && path.matches(Regex(".*/user/[^/]+/flash/account/balance/\\d+")) -> user(request)?.let { account ->
            ok(JsonObject().apply {
                addProperty("success", true)
                add("balance", JsonObject().apply { addProperty("Balance", account.balance) })
            })
        } ?: error(401, "Unauthorized")
        method == "POST" && path.matches(Regex(".*/user/[^/]+/flash/bank/accounts/create")) -> user(request)?.let { account ->
            require(body!!["routingNumber"].asString.length == 9) { "Invalid routing number" }
            val number = body["accountNbr"].asString
            require(number.length in 4..17) { "Invalid account number" }
            addBankAccount(account, "S${bankAccounts.values.sumOf { it.size } + 1}", number.takeLast(4), body["accountType"].asString)
            ok(JsonObject().apply { addProperty("success", true) })
        } ?: error(401, "Unauthorized")
        method == "POST" && path.matches(Regex(".*/user/[^/]+/flash/bank/accounts/remove")) -> user(request)?.let { account ->
            val id = body!!["settlementMethodId"].asString
            if (bankAccounts[account.userId]?.removeIf { it["settlementMethodId"].asString == id } != true) return error(404, "No bank account")
            ok(JsonObject().apply { addProperty("success", true) })
        } ?: error(401, "Unauthorized")
        method == "POST" && path.matches(Regex(".*/user/[^/]+/flash/transfer/funds")) -> user(request)?.let { account ->
            // Pays out to one of the user's bank accounts, at most the balance.
            val amount = body!!["amount"].asFloat
            require(bankAccounts[account.userId].orEmpty().any { it["settlementMethodId"].asString == body["settlementMethodId"].asString }) { "No bank account" }
            require(amount > 0f && amount <= account.balance) { "Invalid amount" }
            account.balance -= amount
            ok(JsonObject().apply { addProperty("success", true) })
        } ?: error(401, "Unauthorized")
        method == "POST" && path.matches(Regex(".*/users/[^/]+/password")) ->
            if (user(request)?.userId != s[s.size - 2]) error(401, "Unauthorized")
            else { user(request)!!.let { it.password = body!!["newPassword"].asString; stalePasswords.remove(it.email) }; ok(JsonObject()) }
        method == "POST" && path.matches(Regex(".*/users/[^/]+/barcodes/[^/]+/status")) -> changeStatus(s[s.size - 4], s[s.size - 2], body!!, request)
        method == "POST" && path.matches(Regex(".*/user/[^/]+/flash/listings/fees")) -> fees(body!!)
        method == "POST" && path.matches(Regex(".*/user/[^/]+/flash/listings")) -> list(s[s.size - 3], body!!, request)
        method == "POST" && path.matches(Regex(".*/user/[^/]+/flash/listings/[^/]+/retract")) -> user(request)?.let { account ->
            val tickets = orders.filter { it.userId == account.userId }.flatMap { it.tickets }.filter { it.listingId == s[s.size - 2] }
            if (tickets.isEmpty()) return error(404, "No listing")
            tickets.forEach { it.listingId = null; it.statusId = 1 }
            ok(JsonObject())
        } ?: error(401, "Unauthorized")
        method == "GET" && path.matches(Regex(".*/v1/events/[^/]+")) -> {
            val order = orders.firstOrNull { it.eventId == s.last() } ?: return error(404, "No event")
            ok(JsonObject().apply { add("events", JsonArray().apply { add(catalogueEvent(order)) }) })
        }
        else -> null
    }

    /** Marks the named orders of the user as refund requested (status 1); none found is a failure. */
    private fun refund(userId: String, body: JsonObject, request: RecordedRequest): MockResponse {
        if (user(request)?.userId != userId) return error(401, "Unauthorized")
        val ids = body["orderIds"].asJsonArray.map { it.asString }
        val matched = orders.filter { it.userId == userId && (it.number in ids || it.id in ids) }
        // A donation request names a charity and is pending until approved (status 5).
        matched.forEach { it.refundStatusId = if (body.has("charityId")) 5 else 1 }
        return ok(JsonObject().apply { addProperty("success", matched.isNotEmpty()) })
    }

    /** Transfers (ticketIds and recipient), recalls (recallActionIds) or shares (ticketNames) tickets of an order. */
    private fun changeStatus(userId: String, orderNumber: String, body: JsonObject, request: RecordedRequest): MockResponse {
        if (user(request)?.userId != userId) return error(401, "Unauthorized")
        val order = orders.firstOrNull { it.userId == userId && it.number == orderNumber.replace('+', ' ') }
            ?: return error(404, "No order")
        when {
            body.has("recallActionIds") -> body["recallActionIds"].asJsonArray.map { it.asString }.forEach { action ->
                order.tickets.filter { it.forwardedTo != null && it.transferActionId == action }
                    .forEach { it.forwardedTo = null; it.recipientName = null; it.transferActionId = null; it.statusId = 1 }
            }
            body.has("ticketIds") -> {
                val recipient = body["recipient"].asJsonObject
                val tickets = order.tickets.filter { it.id in body["ticketIds"].asJsonArray.map { id -> id.asString } }
                require(tickets.all { it.forwardedTo == null && it.listingId == null }) { "Ticket not transferable" }
                // One transfer request is one transfer action for all its seats.
                val action = "A-${transfers++}"
                tickets.forEach {
                    it.transferActionId = action
                    it.forwardedTo = recipient["email"].asString; it.statusId = 12
                    it.recipientName = recipient["firstName"].asString to recipient["lastName"].asString
                }
            }
            else -> order.tickets.filter { "Seat ${it.seat}" in body["ticketNames"].asJsonArray.map { n -> n.asString } }.forEach { it.statusId = 2 }
        }
        return ok(JsonObject())
    }

    /** Fees of a resale: 10 % connection fee and 8 % tax on it, per ticket. */
    private fun fees(body: JsonObject): MockResponse {
        val count = body["ticketIds"].asJsonArray.size()
        val price = body["pricePerTicket"].asFloat * count
        val fee = price * 0.10f
        val tax = fee * 0.08f
        return ok(JsonObject().apply {
            addProperty("admissionTax", 0f); addProperty("connectionFee", fee); addProperty("purchasePrice", price)
            addProperty("salesTaxOnFee", tax); addProperty("totalPrice", price - fee - tax)
        })
    }

    private fun list(userId: String, body: JsonObject, request: RecordedRequest): MockResponse {
        if (user(request)?.userId != userId) return error(401, "Unauthorized")
        val ids = body["ticketIds"].asJsonArray.map { it.asString }
        val tickets = orders.filter { it.userId == userId }.flatMap { it.tickets }.filter { it.id in ids }
        require(tickets.size == ids.size && tickets.none { it.listingId != null || it.forwardedTo != null }) { "Ticket not listable" }
        val listingId = "L${listings++}"
        tickets.forEach { it.listingId = listingId; it.statusId = 15 }
        val now = System.currentTimeMillis()
        val offer = JsonObject().apply {
            addProperty("listingId", listingId)
            addProperty("pricePerTicket", body["pricePerTicket"].asFloat)
            body["sellerNotes"]?.takeIf { !it.isJsonNull }?.let { add("sellerNotes", it) }
            add("createdDateTime", JsonObject().apply { addProperty("timestamp", now); addProperty("timezone", "UTC") })
            add("expireDateTime", JsonObject().apply { addProperty("timestamp", now + 7 * 86_400_000L); addProperty("timezone", "UTC") })
            addProperty("expirationFormat", body["expirationFormat"].asInt)
            addProperty("splitFormat", body["splitFormat"].asInt)
        }
        offers[listingId] = offer
        return ok(offer)
    }

    /** The core API gateway: the wrapped call is named by "path" in the body. */
    private fun coreApi(body: JsonObject): MockResponse {
        val path = body["path"].asString
        return when {
            path.startsWith("Countries.svc") -> ok(JsonObject().apply { add("Countries", gson.toJsonTree(COUNTRIES)) })
            path.startsWith("States.svc") -> ok(JsonObject().apply { add("States", gson.toJsonTree(STATES)) })
            path.endsWith("/CreditCards") && path.startsWith("FSMember.svc") ->
                ok(JsonArray().apply { creditCards[body["memberId"].asLong].orEmpty().forEach { add(it) } })
            path == "Members.svc/CreditCards" -> {
                val param = body["param"].asJsonObject
                val number = param["cardNumber"].asLong.toString()
                require(number.length in 13..19) { "Invalid card number" }
                val cards = creditCards.getOrPut(param["memberID"].asLong) { mutableListOf() }
                val id = "CC${cards.size + 1}"
                cards.add(JsonObject().apply {
                    addProperty("id", id); addProperty("type", param["cardType"].asInt); addProperty("lastDigits", number.takeLast(4))
                    addProperty("expirationMonth", param["expMonth"].asInt); addProperty("expirationYear", param["expYear"].asInt)
                })
                ok(JsonObject().apply { addProperty("StatusCode", 200); addProperty("SettlementMethodId", id) })
            }
            else -> error(404, "No core API call $path")
        }
    }

    private var listings = 1
    private var transfers = 1
    /** Each listing as its offer answered, by id: the listed seats carry it. */
    private val offers = mutableMapOf<String, JsonObject>()

    private fun ticketsByBarcode(account: Account, body: JsonObject): List<Ticket> {
        val barcodes = body["barcodes"].asJsonArray.map { it.asString }
        return orders.filter { it.userId == account.userId }.flatMap { it.tickets }.filter { "BC-${it.id}" in barcodes }
    }

    private fun user(request: RecordedRequest): Account? {
        val token = request.requestUrl!!.queryParameter("access_token")
        val userId = tokens[token] ?: return null
        return accounts.values.firstOrNull { it.userId == userId }
    }

    private fun signIn(body: JsonObject): MockResponse {
        body["facebookUserId"]?.let { id ->
            return facebookUsers[id.asString]?.let { ok(authAnswer(accounts.getValue(it))) } ?: error(400, "Unknown Facebook user")
        }
        // Apple sends its code, Blizzard its token: the account of the email they stand for, or a new one.
        val social = when {
            body.has("code") -> appleUsers[body["code"].asString] ?: return error(400, "Unknown Apple user")
            body.has("redirectUrl") -> blizzardUsers[body["accessToken"].asString] ?: return error(400, "Unknown Blizzard user")
            else -> null
        }
        if (social != null) return ok(authAnswer(accounts[social] ?: addAccount(social, UUID.randomUUID().toString())))
        val account = accounts[body["email"].asString]
        if (account == null || account.password != body["password"].asString) return error(400, "Invalid email or password")
        return ok(authAnswer(account))
    }

    private fun signUp(body: JsonObject): MockResponse {
        val email = body["email"].asString
        require(!accounts.containsKey(email)) { "Email already registered" }
        val name = body["name"].asJsonObject
        return ok(authAnswer(addAccount(email, body["password"].asString, name["first"].asString, name["last"].asString)))
    }

    private fun authAnswer(account: Account): JsonObject {
        val token = UUID.randomUUID().toString()
        tokens[token] = account.userId
        return JsonObject().apply {
            addProperty("email", account.email)
            addProperty("userId", account.userId)
            addProperty("axsClientId", 1)
            add("name", JsonObject().apply { addProperty("first", account.firstName); addProperty("last", account.lastName) })
            add("oauth", JsonObject().apply { addProperty("access_token", token); addProperty("refresh_token", "r-$token") })
            // 2: the mobile ID account is not linked yet, 5: it is.
            addProperty("code", if (account.email in unlinkedAccounts) 2 else 5)
            addProperty("email_verified", account.email !in unverifiedEmails)
            addProperty("stale_password", account.email in stalePasswords)
            account.otpPhone?.let { phone ->
                add("validations", JsonObject().apply {
                    addProperty("otp_verified", false)
                    add("phoneNumbersForUser", JsonArray().apply {
                        add(JsonObject().apply { addProperty("countryCode", "1"); addProperty("number", phone) })
                    })
                })
            }
        }
    }

    /** A linked account's attributes name its mobile ID account (category 2) and that account's token (category 3), region 1. */
    private fun profile(account: Account, token: String) = JsonObject().apply {
        addProperty("id", account.userId)
        addProperty("first_name", account.firstName)
        addProperty("last_name", account.lastName)
        addProperty("email", account.email)
        addProperty("isNative", true)
        account.marketingConsent?.let { addProperty("marketing_consent", it) }
        account.postalCode?.let { zip -> add("location", JsonObject().apply { addProperty("postal_code", zip) }) }
        account.otpPhone?.let { phone ->
            add("validations", JsonObject().apply {
                addProperty("otp_verified", true)
                add("phoneNumbersForUser", JsonArray().apply { add(JsonObject().apply { addProperty("countryCode", "1"); addProperty("number", phone) }) })
            })
        }
        add("communications", JsonArray())
        add("additionalUserAttributes", JsonArray().apply {
            if (account.email !in unlinkedAccounts) listOf(2 to account.mobileId.toString(), 3 to token).forEach { (category, value) ->
                add(JsonObject().apply { addProperty("key", account.memberId.toString()); addProperty("value", value); addProperty("region", "1"); addProperty("category", category) })
            }
        })
    }

    private fun orderHistory(userId: String, request: RecordedRequest): MockResponse {
        if (user(request)?.userId != userId) return error(401, "Unauthorized")
        return ok(JsonObject().apply {
            add("orders", JsonArray().apply { orders.filter { it.userId == userId }.forEach { add(order(it)) } })
        })
    }

    private fun order(o: Order) = JsonObject().apply {
        val account = accounts.values.first { it.userId == o.userId }
        addProperty("system", o.system)
        addProperty("uniqueOrderId", o.id)
        addProperty("orderNumber", o.number)
        addProperty("orderStateCode", "C")
        addProperty("region", "1")
        addProperty("currencyCode", "USD")
        add("flashSeats", JsonObject().apply { addProperty("memberId", account.memberId); addProperty("mobileId", account.mobileId) })
        o.refundStatusId?.let { status ->
            add("refund", JsonObject().apply {
                addProperty("RefundStatusId", status)
                add("RefundDeadlineDateUTC", JsonObject().apply { addProperty("scalar", iso(o.eventStartUtc)) })
                addProperty("AllowRefund", status == 0)
                addProperty("AllowDonate", status == 0)
            })
        }
        add("products", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("productId", "P-${o.id}")
                addProperty("eventCode", "EC-${o.eventId}")
                addProperty("eventTitle", o.eventTitle)
                add("startDate", JsonObject().apply { addProperty("timestamp", o.eventStartUtc); addProperty("timezone", "UTC") })
                add("endDate", JsonObject().apply { addProperty("timestamp", o.eventStartUtc + 3 * 3600_000L) })
                // The wallet pass holds the user's next event, so the orders of events to come offer it.
                if (o.eventStartUtc > System.currentTimeMillis()) add("mobileWallets", JsonArray().apply { add("google") })
                add("event", JsonArray().apply { add(orderEvent(o)) })
                add("seats", JsonArray().apply { o.tickets.forEach { add(seat(it)) } })
            })
        })
    }

    private fun orderEvent(o: Order) = JsonObject().apply {
        addProperty("eventId", o.eventId)
        add("title", JsonObject().apply { addProperty("eventTitleText", o.eventTitle) })
        addProperty("eventDateTimeUTC", iso(o.eventStartUtc))
        add("venue", venue(venues.getValue(o.venueId)))
        addProperty("isEventStub", true)
    }

    private fun seat(t: Ticket) = JsonObject().apply {
        addProperty("id", t.id)
        addProperty("section", t.section)
        addProperty("row", t.row)
        addProperty("number", t.seat)
        addProperty("name", "Seat ${t.seat}")
        add("barcode", JsonObject().apply { addProperty("value", "BC-${t.id}"); addProperty("statusId", t.statusId) })
        add("fulfillment", JsonObject().apply { addProperty("isFlashSeat", true) })
        add("resaleInformation", JsonObject().apply { addProperty("resaleAllowed", t.listingId == null) })
        add("transferInformation", JsonObject().apply { addProperty("transferAllowed", t.forwardedTo == null) })
        t.listingId?.let { add("offerListing", offers[it]) }
        t.forwardedTo?.let { email ->
            add("forwardInformation", JsonObject().apply {
                addProperty("transferActionId", t.transferActionId)
                add("forwardedToCustomer", JsonObject().apply {
                    addProperty("email", email); addProperty("firstName", t.recipientName?.first); addProperty("lastName", t.recipientName?.second)
                })
            })
        }
    }

    private fun venue(v: Venue) = JsonObject().apply {
        addProperty("venueId", v.id); addProperty("title", v.title); addProperty("city", v.city); addProperty("state", v.state)
        addProperty("country", v.country); addProperty("latitude", v.latitude); addProperty("longitude", v.longitude)
    }

    /** The stored events, one per event id, by date. */
    private fun catalogue() = orders.distinctBy { it.eventId }.sortedBy { it.eventStartUtc }

    private fun performer(id: String, name: String) = JsonObject().apply {
        addProperty("id", id); addProperty("title", name)
        add("events", JsonArray().apply { catalogue().filter { it.eventTitle.contains(name, true) }.forEach { add(catalogueEvent(it)) } })
    }

    private fun homeEvent(o: Order) = JsonObject().apply {
        addProperty("id", o.eventId); addProperty("title", o.eventTitle); addProperty("eventDateTimeUTC", iso(o.eventStartUtc))
        addProperty("venueName", venues.getValue(o.venueId).title)
    }

    /** Events at venues within 100 km of the caller's coordinates, or in the city of its address when it sends none (or no numbers, as "null"). */
    private fun nearby(events: List<Order>, request: RecordedRequest): List<Order> {
        val lat = request.requestUrl!!.queryParameter("lat")?.toDoubleOrNull()
        val long = request.requestUrl!!.queryParameter("long")?.toDoubleOrNull()
        val city = locationsByIp[request.getHeader("X-Forwarded-For") ?: "127.0.0.1"]?.first
        return events.filter { o ->
            val v = venues.getValue(o.venueId)
            if (lat == null || long == null) v.city == city
            else {
                // Haversine distance on a 6371 km sphere.
                val dLat = Math.toRadians(v.latitude - lat)
                val dLong = Math.toRadians(v.longitude - long)
                val a = Math.sin(dLat / 2).let { it * it } +
                    Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(v.latitude)) * Math.sin(dLong / 2).let { it * it }
                2 * 6371 * Math.asin(Math.sqrt(a)) <= 100
            }
        }
    }

    /** The venues' cities, each once; a city's id is its place in this list, from 1. */
    private fun cities() = venues.values.distinctBy { it.city to it.state }

    private fun city(v: Venue) = JsonObject().apply {
        addProperty("id", (cities().indexOf(v) + 1).toString()); addProperty("title", "${v.city}, ${v.state}")
        addProperty("city", v.city); addProperty("stateProvince", v.state); addProperty("countryCode", v.country)
        addProperty("latitude", v.latitude); addProperty("longitude", v.longitude)
    }

    /** The page asked for (numbered from 1) of [items], all of them when the request names no rows. */
    private fun <T> page(items: List<T>, request: RecordedRequest): List<T> {
        val rows = request.requestUrl!!.queryParameter("rows")?.toInt() ?: return items
        return items.drop(((request.requestUrl!!.queryParameter("page")?.toInt() ?: 1) - 1) * rows).take(rows)
    }

    /** The donation form: the stored charities; a pick hands the charity to the app's "Android" interface. */
    private fun donateForm(): MockResponse {
        fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        val items = charities.mapIndexed { i, c ->
            "<li><label><input type=\"radio\" name=\"charity\" onclick=\"pick($i)\"> ${escape(c.name)}</label>${c.msg?.let { "<p>${escape(it)}</p>" }.orEmpty()}</li>"
        }
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody("""<!DOCTYPE html>
            |<html><head><meta name="viewport" content="width=device-width"><title>Donate</title></head><body>
            |<h3>Donate your ticket value to</h3>
            |<ul>
            |${items.joinToString("\n")}
            |</ul>
            |<script>
            |var charities = ${gson.toJson(charities)};
            |function pick(i) { Android.setSelectedCharity(JSON.stringify(charities[i])); }
            |</script>
            |</body></html>""".trimMargin())
    }

    private fun catalogueEvent(o: Order) = JsonObject().apply {
        addProperty("id", o.eventId)
        addProperty("title", o.eventTitle)
        addProperty("timezone", "UTC")
        addProperty("eventDateTimeUTC", iso(o.eventStartUtc))
        add("ticketing", JsonObject().apply { addProperty("statusId", o.eventStatusId) })
        addProperty("majorCategoryId", o.categoryId)
        add("venue", venue(venues.getValue(o.venueId)))
        add("ticketBack", JsonObject().apply { addProperty("text", "Doors open one hour before the show.") })
    }

    private fun notification(n: Notification) = JsonObject().apply {
        addProperty("id", n.id)
        addProperty("isRead", n.isRead)
        add("data", JsonObject().apply { addProperty("title", n.title); addProperty("body", n.body) })
    }

    private fun locales() = JsonObject().apply {
        add("supported_locales", JsonObject().apply {
            add("US", JsonObject().apply {
                addProperty("privacy_policy", "http://localhost:8765/web/privacy")
                addProperty("terms_conditions", "http://localhost:8765/web/terms")
                addProperty("isMobile", 1)
                add("en-US", JsonObject().apply {
                    addProperty("privacy_policy", "http://localhost:8765/web/en-US/privacy")
                    addProperty("terms_conditions", "http://localhost:8765/web/en-US/terms")
                })
            })
        })
    }

    private fun iso(millis: Long) = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(millis))

    /** Millis of a UTC date the SDK writes without a zone, e.g. "2030-01-01T00:00:00". */
    private fun utc(text: String) = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(text)!!.time

    private fun ok(json: com.google.gson.JsonElement) = MockResponse().setResponseCode(200).setBody(gson.toJson(json))

    private fun error(code: Int, message: String) =
        MockResponse().setResponseCode(code).setBody(gson.toJson(JsonObject().apply { addProperty("message", message) }))

    companion object {
        const val PORT = 8765
        private val PREFECTURES = listOf("Hokkaido", "Tokyo", "Osaka")
        private val COUNTRIES = listOf(
            mapOf("id" to "1", "name" to "United States", "code" to "US", "hasSubDivisions" to true),
            mapOf("id" to "2", "name" to "Canada", "code" to "CA", "hasSubDivisions" to true),
            mapOf("id" to "3", "name" to "Sweden", "code" to "SE", "hasSubDivisions" to false))
        private val STATES = listOf(
            mapOf("id" to "10", "name" to "Illinois", "code" to "IL", "countryId" to "1"),
            mapOf("id" to "11", "name" to "Texas", "code" to "TX", "countryId" to "1"),
            mapOf("id" to "20", "name" to "Ontario", "code" to "ON", "countryId" to "2"))

        /** Serves on localhost:8765 until the process ends, with one demo account and order. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = TicketingServer()
            val account = server.addAccount("fan@example.com", "secret")
            server.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
            MockWebServer().apply { dispatcher = server }.start(java.net.InetAddress.getByName("localhost"), PORT)
        }
    }
}
