// Stand-in for the second SDK's ticketing API server and its OAuth sign-in page (the real ones
// can't be had). An okhttp3 mockwebserver Dispatcher that keeps users, tokens, tickets,
// transfers, listings and payout methods in memory and computes each answer from them (the
// transactions list too).
// Run: GalroTroStubServerKt.main [port]; point the app's sge_api_base_url meta-data and
// sge_oauth_url at it.
package stubs.galrotro

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class GalroTroStubServer(private val clientId: String) : Dispatcher() {
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val ids = AtomicLong(100)

    class User(val id: Int, val username: String, val firstName: String, val lastName: String, var phoneNumber: String? = null)
    class Ticket(val id: String, val barcodeValue: String, val otpSecret: String)
    class Group(val id: String, val eventId: String, val tickets: MutableList<Ticket>, var ownerId: Int)
    class MembershipCard(val id: String, val ownerId: Int, val title: String, val barcodeValue: String)

    val users = ConcurrentHashMap<Int, User>()
    private val tokens = ConcurrentHashMap<String, Int>()
    private val codes = ConcurrentHashMap<String, Pair<String, Int>>()
    private val phoneCodes = ConcurrentHashMap<Int, Pair<String, String>>()
    val groups = ConcurrentHashMap<String, Group>()
    val membershipCards = ConcurrentHashMap<String, MembershipCard>()
    private val transfers = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val listings = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val payoutMethods = ConcurrentHashMap<Int, MutableList<MutableMap<String, Any?>>>()
    /** Each user's stored payment cards (vaulted card tokens), in the order added. */
    private val cards = ConcurrentHashMap<Int, MutableList<Map<String, Any?>>>()

    /** The user the sign-in page signs in; a test or run adds users first. */
    var signedInUserId: Int = 1

    fun addUser(user: User) = user.also { users[it.id] = it }

    fun addGroup(group: Group) = group.also { groups[it.id] = it }

    /** The code the server "sent" by SMS to the user's new number. */
    fun sentPhoneCode(userId: Int): String? = phoneCodes[userId]?.second

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400, "no url")
        val fullPath = url.encodedPath.trim('/').split('/')
        val method = request.method ?: "GET"
        if (fullPath.firstOrNull() == "oauth2") return signInPage(url)
        // The API's routes live under its version segment "2" (the SDK's prefix interceptor adds
        // it); clients built without that interceptor reach the same routes.
        val path = if (fullPath.firstOrNull() == "2") fullPath.drop(1) else fullPath
        if (url.queryParameter("client_id") != clientId) return status(401, "unknown client")
        if (path == listOf("oauth", "access_token")) return accessToken(request)
        val user = userFor(request) ?: return status(401, "invalid_access_token")
        return when {
            path == listOf("me", "extended") -> json(userJson(user))
            path == listOf("ingestions") && method == "POST" -> ingest(user, request)
            path == listOf("users", "single_use_token") -> json(mapOf("token" to issueToken(user.id)))
            path == listOf("users", "suggestions") -> json(mapOf("suggestions" to suggestions(user, url.queryParameter("q").orEmpty())))
            path.size == 2 && path[0] == "event_tickets" -> eventTickets(user, path[1])
            path.size == 2 && path[0] == "persistent_cards" -> membershipCards[path[1]]?.takeIf { it.ownerId == user.id }
                ?.let { json(mapOf("id" to it.id, "title" to it.title, "barcode" to mapOf("value" to it.barcodeValue, "type" to "qrcode"))) }
                ?: status(404, "no membership card ${path[1]}")
            path.size == 2 && path[0] == "users" && method == "PUT" -> updateAccount(user, path[1], form(request))
            path == listOf("users", "mobile-phone", "resend-verify") -> resendPhone(user, form(request))
            path == listOf("users", "mobile-phone", "verify") -> verifyPhone(user, form(request))
            path == listOf("payout_methods") && method == "GET" -> json(mapOf("payout_methods" to payouts(user)))
            path == listOf("payout_methods") && method == "POST" -> addPayout(user, body(request), null)
            path.size == 2 && path[0] == "payout_methods" && method == "PUT" -> addPayout(user, body(request), path[1])
            path.size == 2 && path[0] == "payout_methods" && method == "PATCH" -> acceptPayoutTerms(user, path[1], body(request))
            path == listOf("payment_methods") && method == "GET" -> json(mapOf("payment_methods" to cards.getOrPut(user.id) { mutableListOf() }))
            path == listOf("payment_methods") && method == "POST" -> body(request).let { card -> cards.getOrPut(user.id) { mutableListOf() }.add(card); json(mapOf("payment_method" to card)) }
            path == listOf("transfers") && method == "POST" -> sendTransfer(user, body(request))
            path == listOf("transfers") && method == "GET" -> json(mapOf("transfers" to transfers.values.filter { involves(it, user) }))
            path.size == 4 && path[0] == "transfers" && path[3] in setOf("accept", "decline") -> answerTransfer(user, path[1], path[2], path[3])
            path.size == 3 && path[0] == "transfers" && path[2] == "cancel" -> answerTransfer(user, path[1], null, "cancel")
            path == listOf("listings") && method == "POST" -> createListing(user, body(request))
            path == listOf("listings") && method == "GET" -> json(mapOf("listings" to listings.values.filter { it["seller_id"] == user.id }))
            path.size == 3 && path[0] == "listings" -> changeListing(user, path[1], path[2], body(request))
            path == listOf("my_tickets") && method == "GET" -> json(myTickets(user))
            path == listOf("transactions") && method == "GET" -> transactions(user, url)
            path.size == 4 && path[0] == "transfers" && path[1] == "events" && path[3] == "summary" -> transferSummary(user, path[2], url.queryParameterValues("ticket_ids[]").filterNotNull())
            path.size == 4 && path[0] == "tickets" && path[1] == "groups" && path[3] == "prelist-info" -> prelistInfo(user, path[2], url)
            else -> status(404, "no endpoint ${url.encodedPath}")
        }
    }

    /** Friends are the users this user sent tickets to; strangers the other users; both matching [q] by name. */
    private fun suggestions(user: User, q: String): Map<String, Any?> {
        val sentTo = transfers.values.filter { (it["sender"] as Map<*, *>)["id"] == user.id }.map { (it["recipient"] as Map<*, *>)["username"] }.toSet()
        val matching = users.values.filter { it.id != user.id && listOf(it.username, it.firstName, it.lastName).any { name -> name.startsWith(q, ignoreCase = true) } }
        val (friends, strangers) = matching.partition { it.username in sentTo }
        return mapOf("friends" to friends.map(::userJson), "strangers" to if (q.isBlank()) emptyList() else strangers.map(::userJson))
    }

    /**
     * Redirects at once with a code for signedInUserId, with no sign-in form shown, and leaves out
     * any state parameter the client sent, whereas an OAuth 2.0 authorization endpoint returns
     * that state unchanged in its redirect.
     */
    private fun signInPage(url: HttpUrl): MockResponse {
        val redirect = url.queryParameter("redirect_uri") ?: return status(400, "no redirect_uri")
        val challenge = url.queryParameter("code_challenge") ?: return status(400, "no code_challenge")
        if (url.queryParameter("client_id") != clientId) return MockResponse().setResponseCode(302).setHeader("Location", "$redirect?error=unauthorized_client&error_description=unknown+client")
        val code = UUID.randomUUID().toString()
        codes[code] = challenge to signedInUserId
        return MockResponse().setResponseCode(302).setHeader("Location", "$redirect?code=$code")
    }

    /**
     * The verifier is always hashed as S256 and code_challenge_method is ignored, so a client
     * using the plain method of PKCE is refused here; grant_type and redirect_uri are not checked,
     * and the code is removed on its first use even when the verifier then fails.
     */
    private fun accessToken(request: RecordedRequest): MockResponse {
        val form = form(request)
        val (challenge, userId) = codes.remove(form["code"]) ?: return status(400, "invalid_grant")
        val verifier = form["code_verifier"] ?: return status(400, "invalid_grant")
        val derived = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
        if (derived != challenge) return status(400, "invalid_grant")
        return json(mapOf("access_token" to issueToken(userId), "user" to userJson(users.getValue(userId))))
    }

    private fun eventTickets(user: User, eventId: String): MockResponse {
        val mine = groups.values.filter { it.eventId == eventId && it.ownerId == user.id }
        if (mine.isEmpty()) return status(404, "no tickets for event $eventId")
        val event = events[eventId].orEmpty()
        val venue = event["venue"] as Map<*, *>?
        return json(
            mapOf(
                "event_id" to eventId,
                "display_info" to mapOf("title" to mapOf("primary" to (event["title"] ?: eventTitles[eventId] ?: eventId))),
                "schedule" to mapOf("event_start_utc" to event["datetime_utc"]),
                "venue" to venue?.let { mapOf("name" to it["name"], "coordinates" to it["coordinates"]) },
                "meta" to mapOf("server_time" to System.currentTimeMillis()),
                "ticket_groups" to mapOf("data" to mine.map { group ->
                    mapOf(
                        "id" to group.id,
                        "event_id" to group.eventId,
                        "display_mode" to "barcode_square",
                        "actions" to listOf(mapOf("type" to "sell"), mapOf("type" to "send")),
                        "tickets" to group.tickets.map {
                            mapOf("id" to it.id, "barcode" to mapOf("value" to it.barcodeValue, "type" to "rotating", "refresh_interval" to 15, "otp_secret" to it.otpSecret))
                        },
                    )
                }),
            )
        )
    }

    /** Ticket files the users uploaded, by user id: file name and size in bytes. */
    val ingestions = ConcurrentHashMap<Int, MutableList<Pair<String, Int>>>()

    private fun ingest(user: User, request: RecordedRequest): MockResponse {
        val body = request.body.readByteArray()
        val text = String(body, Charsets.ISO_8859_1)
        val name = Regex("filename=\"([^\"]*)\"").find(text)?.groupValues?.get(1) ?: return status(422, "no file")
        if (!text.contains("%PDF-")) return status(422, "not a PDF")
        val list = ingestions.getOrPut(user.id) { mutableListOf() }
        list.add(name to body.size)
        return json(mapOf("id" to list.size, "status" to mapOf("type" to "processing"), "pdf_filename" to name))
    }

    /** Numbers the users entered and have not verified yet. */
    val pendingPhones = ConcurrentHashMap<Int, String>()

    private fun updateAccount(user: User, id: String, form: Map<String, String>): MockResponse {
        if (id != user.id.toString()) return status(403, "not your account")
        form["mobile_phone"]?.let { pendingPhones[user.id] = it }
        return json(userJson(user))
    }

    private fun resendPhone(user: User, form: Map<String, String>): MockResponse {
        val phone = form["mobile_phone"] ?: return status(422, "mobile_phone missing")
        if (phone != user.phoneNumber && phone != pendingPhones[user.id]) return status(422, "number not on the account")
        // No message is sent anywhere: the six-digit code comes from the shared id counter and is
        // only stored, so sentPhoneCode is how a test learns it.
        phoneCodes[user.id] = phone to (100000 + (ids.incrementAndGet() * 7919) % 900000).toString()
        return MockResponse().setResponseCode(200)
    }

    private fun verifyPhone(user: User, form: Map<String, String>): MockResponse {
        val (phone, code) = phoneCodes[user.id] ?: return status(422, "no code sent")
        if (form["mobile_phone"] != phone || form["code"] != code) return status(422, "wrong code")
        phoneCodes.remove(user.id)
        user.phoneNumber = phone
        return json(userJson(user))
    }

    private fun payouts(user: User) = payoutMethods.getOrPut(user.id) { mutableListOf() }

    private fun addPayout(user: User, body: Map<String, Any?>, id: String?): MockResponse {
        val type = body["funding_type"] as? String ?: return status(422, "funding_type missing")
        if (type == "bank" && body["token"] == null) return status(422, "bank account not vaulted")
        val list = payouts(user)
        // The payee is the account holder unless named; a bank account is known by its kind (only the vault holds its numbers).
        val firstName = body["first_name"] ?: user.firstName
        val lastName = body["last_name"] ?: user.lastName
        val display = if (type == "bank") "Bank account" else body["email"] ?: body["phone"]
        val method = mutableMapOf<String, Any?>(
            "id" to (id ?: "pm${ids.incrementAndGet()}"),
            "status" to "active",
            "funding" to mapOf("type" to type, "display" to display),
            "display_name" to display,
            "description" to "$firstName $lastName",
            "first_name" to firstName,
            "last_name" to lastName,
            "date_of_birth" to body["date_of_birth"],
            "email" to body["email"],
            "address" to body["address"],
            "accepted_stripe_tos" to (body["accepted_stripe_tos"] == true),
        )
        if (id != null && list.removeIf { it["id"] == id }.not()) return status(404, "no payout method $id")
        list.add(method)
        return json(mapOf("payout_method" to method))
    }

    private fun acceptPayoutTerms(user: User, id: String, body: Map<String, Any?>): MockResponse {
        val method = payouts(user).firstOrNull { it["id"] == id } ?: return status(404, "no payout method $id")
        if (body["accepted_stripe_tos"] != true) return status(422, "payout terms not accepted")
        method["accepted_stripe_tos"] = true
        return json(mapOf("payout_method" to method))
    }

    private fun involves(transfer: Map<String, Any?>, user: User) =
        (transfer["sender"] as Map<*, *>)["id"] == user.id || (transfer["recipient"] as Map<*, *>)["username"] == user.username

    private fun sendTransfer(user: User, body: Map<String, Any?>): MockResponse {
        val group = groups[body["ticket_group_id"]] ?: return status(404, "no ticket group")
        if (group.ownerId != user.id) return status(403, "not your tickets")
        @Suppress("UNCHECKED_CAST")
        val ticketIds = body["ticket_ids"] as? List<String> ?: emptyList()
        if (ticketIds.isEmpty() || !group.tickets.map { it.id }.containsAll(ticketIds)) return status(422, "unknown tickets")
        val id = ids.incrementAndGet().toString()
        val transfer = mutableMapOf<String, Any?>(
            "id" to id,
            "signature" to UUID.randomUUID().toString().take(8),
            "quantity" to ticketIds.size,
            "ticket_group_id" to group.id,
            "ticket_ids" to ticketIds,
            "event_id" to group.eventId,
            "sender" to mapOf("id" to user.id, "username" to user.username),
            "recipient" to body["recipient"],
            "status" to mapOf("status" to "pending", "status_date_utc" to now()),
            "created_at" to now(),
        )
        transfers[id] = transfer
        return json(mapOf("transfer" to transfer))
    }

    private fun answerTransfer(user: User, id: String, signature: String?, action: String): MockResponse {
        val transfer = transfers[id] ?: return status(404, "no transfer")
        if (signature != null && signature != transfer["signature"]) return status(403, "bad signature")
        if ((transfer["status"] as Map<*, *>)["status"] != "pending") return status(422, "transfer is not pending")
        val recipient = transfer["recipient"] as Map<*, *>
        when (action) {
            "accept", "decline" -> if (recipient["username"] != user.username) return status(403, "not the recipient")
            "cancel" -> if ((transfer["sender"] as Map<*, *>)["id"] != user.id) return status(403, "not the sender")
        }
        if (action == "accept") {
            val group = groups.getValue(transfer["ticket_group_id"] as String)
            @Suppress("UNCHECKED_CAST")
            val moved = group.tickets.filter { it.id in (transfer["ticket_ids"] as List<String>) }
            group.tickets.removeAll(moved)
            addGroup(Group("g${ids.incrementAndGet()}", group.eventId, moved.toMutableList(), user.id))
        }
        transfer["status"] = mapOf("status" to mapOf("accept" to "accepted", "decline" to "declined", "cancel" to "cancelled").getValue(action), "status_date_utc" to now())
        return json(mapOf("transfer" to transfer))
    }

    private fun createListing(user: User, body: Map<String, Any?>): MockResponse {
        val group = groups[body["ticket_group_id"]] ?: return status(404, "no ticket group")
        if (group.ownerId != user.id) return status(403, "not your tickets")
        val quantity = (body["quantity"] as? Number)?.toInt() ?: 0
        if (quantity !in 1..group.tickets.size) return status(422, "quantity out of range")
        val price = (body["price_per_ticket"] as? Number)?.toDouble() ?: return status(422, "price missing")
        if (price <= 0) return status(422, "price must be positive")
        val listing = mutableMapOf<String, Any?>(
            "id" to "l${ids.incrementAndGet()}",
            "ticket_group_id" to group.id,
            "seller_id" to user.id,
            "status" to "active",
            "quantity" to quantity,
            "pricing_strategy" to mapOf("price_per_ticket" to price),
            "created_at" to now(),
        )
        listings[listing["id"] as String] = listing
        return json(mapOf("listing" to listing))
    }

    private fun changeListing(user: User, id: String, action: String, body: Map<String, Any?>): MockResponse {
        val listing = listings[id] ?: return status(404, "no listing")
        if (listing["seller_id"] != user.id) return status(403, "not your listing")
        if (listing["status"] != "active") return status(422, "listing is closed")
        return when (action) {
            "pricing_strategy" -> {
                val price = (body["price_per_ticket"] as? Number)?.toDouble() ?: return status(422, "price missing")
                if (price <= 0) return status(422, "price must be positive")
                listing["pricing_strategy"] = mapOf("price_per_ticket" to price)
                json(mapOf("pricing_strategy" to listing["pricing_strategy"]))
            }
            "close" -> {
                listing["status"] = "closed"
                json(mapOf("listing" to listing))
            }
            else -> status(404, "no endpoint $action")
        }
    }

    /** Event titles by event id, as the tickets feed shows them; an event without one shows its id. */
    val eventTitles = ConcurrentHashMap<String, String>()

    /**
     * The user's tickets feed: the transfers waiting for the user, one pointer per event the user
     * holds tickets for, and the user's membership cards, each a list in one page.
     */
    private fun myTickets(user: User): Map<String, Any?> {
        fun item(kind: String, type: String, data: Any) = mapOf("kind" to kind, "type" to type, "data" to data)
        fun list(type: String, content: List<Any>) = item("list", type, mapOf("content" to content))
        val incoming = transfers.values.filter {
            (it["recipient"] as? Map<*, *>)?.get("username") == user.username && (it["status"] as Map<*, *>)["status"] == "pending"
        }.map {
            item("transfer_incoming", "transfer", mapOf("transfer_id" to it["id"], "signature" to it["signature"], "event_id" to it["event_id"], "sender_name" to (it["sender"] as Map<*, *>)["username"]))
        }
        val events = groups.values.filter { it.ownerId == user.id && it.tickets.isNotEmpty() }.map { it.eventId }.distinct().sorted().map {
            item("event_tickets_pointer", "event", mapOf("event_id" to it, "prefetch" to true, "display_info" to mapOf("title" to mapOf("primary" to (eventTitles[it] ?: it)))))
        }
        val cards = membershipCards.values.filter { it.ownerId == user.id }.map {
            item("card", "membership_card", mapOf("action" to mapOf("type" to "route", "text" to it.title, "meta" to mapOf("path" to "galrotro://membership_card/${it.id}"))))
        }
        val lists = listOf(list("transfers", incoming), list("upcoming_events", events), list("membership_cards", cards))
        return mapOf("meta" to mapOf("status" to 200, "next" to null), "data" to list("my_tickets", lists.filter { (it["data"] as Map<*, *>)["content"] != emptyList<Any>() }))
    }

    /**
     * The user's transactions, newest first, a page at a time: the transfers the user sent or was
     * sent and the user's listings, each with its event and ticket group.
     */
    private fun transactions(user: User, url: HttpUrl): MockResponse {
        fun event(eventId: String?) = eventId?.let { events[it] } ?: mapOf("id" to eventId?.toLongOrNull(), "title" to (eventTitles[eventId] ?: eventId))
        fun item(type: String, data: Map<String, Any?>, eventId: String?) = mapOf(
            "type" to type,
            "data" to data + mapOf("event" to event(eventId), "ticket_group" to mapOf("id" to data["ticket_group_id"], "event" to event(eventId))),
        )
        val all = transfers.values.filter { involves(it, user) }.map { item("transfer", it, it["event_id"] as String?) } +
            listings.values.filter { it["seller_id"] == user.id }.map { item("listing", it, groups[it["ticket_group_id"]]?.eventId) }
        val perPage = url.queryParameter("per_page")?.toIntOrNull() ?: 20
        val page = url.queryParameter("page")?.toIntOrNull() ?: 1
        val newestFirst = all.sortedByDescending { (it["data"] as Map<*, *>)["created_at"] as String }
        return json(mapOf("transactions" to newestFirst.drop((page - 1) * perPage).take(perPage)))
    }

    /** Now, as the API writes times (ISO 8601, UTC, milliseconds), so that they sort as text. */
    private fun now() = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC).format(Instant.now())

    /** A token for the user, as the sign-in would give. */
    fun issueToken(userId: Int) = UUID.randomUUID().toString().also { tokens[it] = userId }

    private fun userFor(request: RecordedRequest): User? {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ") ?: return null
        return tokens[token]?.let(users::get)
    }

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "username" to user.username, "first_name" to user.firstName,
        "last_name" to user.lastName, "phone_number" to user.phoneNumber,
    )

    private fun form(request: RecordedRequest): Map<String, String> = request.body.readUtf8().split('&')
        .filter { '=' in it }
        .associate { it.substringBefore('=').decode() to it.substringAfter('=').decode() }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    @Suppress("UNCHECKED_CAST")
    private fun body(request: RecordedRequest): Map<String, Any?> =
        gson.fromJson(request.body.readUtf8(), Map::class.java) as? Map<String, Any?> ?: emptyMap()

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun status(code: Int, message: String) =
        json(mapOf("error" to mapOf("message" to message))).setResponseCode(code)

    /**
     * Event details by event id, as the transfer summary and the event tickets answer show them:
     * title, datetime_local and datetime_utc, venue (name, city, state; coordinates, lat and lon).
     */
    val events = ConcurrentHashMap<String, Map<String, Any?>>()

    /** What sending some of the user's tickets of an event would send: one quantity per count of them. */
    private fun transferSummary(user: User, eventId: String, ticketIds: List<String>): MockResponse {
        val group = groups.values.firstOrNull { it.eventId == eventId && it.ownerId == user.id && it.tickets.map { t -> t.id }.containsAll(ticketIds) }
        if (ticketIds.isEmpty() || group == null) return status(422, "unknown tickets")
        return json(
            mapOf(
                "event" to (events[eventId] ?: mapOf("id" to eventId.toLongOrNull(), "title" to eventId)),
                "ticket_group_id" to group.id,
                "quantity_options" to (1..ticketIds.size).map { mapOf("quantity" to it, "ticket_ids" to ticketIds.take(it)) },
            )
        )
    }

    /** What listing a group would give: the user's payout methods, the quantity and price asked about. */
    private fun prelistInfo(user: User, groupId: String, url: HttpUrl): MockResponse {
        val group = groups[groupId] ?: return status(404, "no ticket group")
        if (group.ownerId != user.id) return status(403, "not your tickets")
        val methods = payouts(user)
        val price = url.queryParameter("price_per_ticket")?.toBigDecimalOrNull()
        return json(mapOf("prelist_info" to mapOf(
            "ticket_group_id" to group.id,
            "payout_method_id" to (url.queryParameter("payout_method_id")?.takeIf { it.isNotEmpty() } ?: methods.firstOrNull()?.get("id")),
            "payout_methods" to methods,
            "quantity" to (url.queryParameter("quantity")?.toIntOrNull() ?: group.tickets.size),
            "price_per_ticket" to price,
            "payout_per_ticket" to price,
        )))
    }
}

/** Starts the stand-in with one signed-in user and one event's tickets. */
fun main(args: Array<String>) {
    val stub = GalroTroStubServer(clientId = args.getOrElse(1) { "YOUR_GALROTRO_CLIENT_ID" })
    stub.addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
    stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "SEC1ROW1", "3132333435363738393031323334353637383930")), 1))
    val server = MockWebServer()
    server.dispatcher = stub
    server.start(args.getOrNull(0)?.toInt() ?: 8080)
    println("GalroTro stand-in server at ${server.url("/")}")
}
