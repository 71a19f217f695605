// Local replacement of the ticketing API that HostResolver points at (core_strings.xml maps every
// environment and API type to http://localhost:8765/<type>/). It keeps accounts, tokens, orders,
// listings, bank accounts and inbox notifications in memory and computes each answer from them and
// from the request; it serves the endpoints that the SDK's jobs call. Start it with main() (port
// 8765) or, in tests, on any port of a MockWebServer.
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
        val userId: String, val email: String, var password: String,
        var firstName: String, var lastName: String, val memberId: Long, val mobileId: Long,
        var balance: Float = 0f,
        var otpPhone: String? = null,
        var marketingConsent: Boolean? = null
    )

    data class Ticket(val id: String, val section: String, val row: String, val seat: String, var statusId: Int = 1,
                      var listingId: String? = null, var forwardedTo: String? = null)

    data class Order(val id: String, val number: String, val userId: String, val eventId: String, val eventTitle: String,
                     val eventStartUtc: Long, val system: String, val tickets: MutableList<Ticket>, var refundStatusId: Int? = null)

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
    /** Where a caller is, by its IP address; loopback callers are in the venue's city. */
    val locationsByIp = mutableMapOf("127.0.0.1" to Triple("Springfield", "IL", "US"))
    val requests = mutableListOf<RecordedRequest>()
    /** One-time codes sent, by MFA request token; a test reads the code the user would receive. */
    val otpCodes = mutableMapOf<String, String>()
    private val otpRequests = mutableMapOf<String, Int>()
    private val otpPhones = mutableMapOf<String, String>()
    /** Emails of the accounts whose password must be changed at the next sign-in. */
    val stalePasswords = mutableSetOf<String>()
    /** Emails not yet confirmed, and the verification mails sent, one entry a mail. */
    val unverifiedEmails = mutableSetOf<String>()
    val verificationMails = mutableListOf<String>()
    /** Emails of the accounts whose mobile ID account is not yet linked, and the migration mails sent. */
    val unlinkedAccounts = mutableSetOf<String>()
    val migrationMails = mutableListOf<String>()
    /** Accounts' emails by Facebook user id, and Plus ID users by uid; the stand-in trusts their tokens. */
    val facebookUsers = mutableMapOf<String, String>()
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
            val mfaToken = "M-${UUID.randomUUID()}"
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
            ok(JsonObject().apply {
                add("performers", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("id", s.last()); addProperty("title", name)
                        add("events", JsonArray().apply {
                            orders.distinctBy { it.eventId }.filter { it.eventTitle.contains(name, true) }.forEach { add(catalogueEvent(it)) }
                        })
                    })
                })
            })
        }
        method == "GET" && path.matches(Regex(".*/v1/venues/[^/]+")) ->
            if (s.last() != "V1" || orders.isEmpty()) error(404, "No venue")
            else ok(JsonObject().apply { add("venues", JsonArray().apply { add(venue()) }) })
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
            // Catalogue events whose title contains the term, ignoring case.
            val term = request.requestUrl!!.queryParameter("q").orEmpty()
            val found = orders.distinctBy { it.eventId }.filter { it.eventTitle.contains(term, ignoreCase = true) }
            ok(JsonObject().apply {
                add("meta", JsonObject().apply { addProperty("total", found.size) })
                addProperty("topMatchCategory", "event")
                add("events", JsonArray().apply { found.forEach { add(catalogueEvent(it)) } })
                add("topMatch", JsonArray().apply { found.take(1).forEach { add(catalogueEvent(it)) } })
            })
        }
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
                order.tickets.filter { it.forwardedTo != null && "A-${it.id}" == action }.forEach { it.forwardedTo = null; it.statusId = 1 }
            }
            body.has("ticketIds") -> {
                val email = body["recipient"].asJsonObject["email"].asString
                val tickets = order.tickets.filter { it.id in body["ticketIds"].asJsonArray.map { id -> id.asString } }
                require(tickets.all { it.forwardedTo == null && it.listingId == null }) { "Ticket not transferable" }
                tickets.forEach { it.forwardedTo = email; it.statusId = 12 }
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
        return ok(JsonObject().apply {
            addProperty("listingId", listingId)
            addProperty("pricePerTicket", body["pricePerTicket"].asFloat)
            body["sellerNotes"]?.takeIf { !it.isJsonNull }?.let { add("sellerNotes", it) }
            add("createdDateTime", JsonObject().apply { addProperty("timestamp", now); addProperty("timezone", "UTC") })
            add("expireDateTime", JsonObject().apply { addProperty("timestamp", now + 7 * 86_400_000L); addProperty("timezone", "UTC") })
            addProperty("expirationFormat", body["expirationFormat"].asInt)
            addProperty("splitFormat", body["splitFormat"].asInt)
        })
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
                add("event", JsonArray().apply { add(orderEvent(o)) })
                add("seats", JsonArray().apply { o.tickets.forEach { add(seat(it)) } })
            })
        })
    }

    private fun orderEvent(o: Order) = JsonObject().apply {
        addProperty("eventId", o.eventId)
        add("title", JsonObject().apply { addProperty("eventTitleText", o.eventTitle) })
        addProperty("eventDateTimeUTC", iso(o.eventStartUtc))
        add("venue", JsonObject().apply { addProperty("venueId", "V1"); addProperty("title", "Main Arena"); addProperty("city", "Springfield") })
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
        t.forwardedTo?.let { email ->
            add("forwardInformation", JsonObject().apply {
                addProperty("transferActionId", "A-${t.id}")
                add("forwardedToCustomer", JsonObject().apply { addProperty("email", email) })
            })
        }
    }

    private fun venue() = JsonObject().apply {
        addProperty("venueId", "V1"); addProperty("title", "Main Arena"); addProperty("city", "Springfield"); addProperty("state", "IL")
    }

    private fun catalogueEvent(o: Order) = JsonObject().apply {
        addProperty("id", o.eventId)
        addProperty("title", o.eventTitle)
        addProperty("timezone", "UTC")
        addProperty("eventDateTimeUTC", iso(o.eventStartUtc))
        add("ticketing", JsonObject().apply { addProperty("statusId", 1) })
        add("venue", JsonObject().apply { addProperty("venueId", "V1"); addProperty("title", "Main Arena") })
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
