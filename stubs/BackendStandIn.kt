/*
 * Stand-in for the maker's backend server (net.ApiService at RetrofitClient.BASE_URL), which can't be had.
 * A small in-process HTTP server on 127.0.0.1 that does the work of every ApiService endpoint, state kept
 * in memory, answers in the ApiResponse envelope (code 200 = success; a bad request gets 400). It is a
 * billing stand-in too: orders stay unpaid; only a test can mark one paid (by setting the order's state).
 * Started by StandInApp (tests and the start command); start() sets the system property "share.api.url".
 */
package com.veltetix.share.stubs

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.veltetix.share.net.ApiResponse
import com.veltetix.share.net.requestbean.CommentListRequest
import com.veltetix.share.net.requestbean.CommentRequest
import com.veltetix.share.net.requestbean.DeviceReportRequest
import com.veltetix.share.net.requestbean.UnifiedOrderRequest
import com.veltetix.share.net.requestbean.UpdateRequest
import com.veltetix.share.net.requestbean.UploadPsdRequest
import com.veltetix.share.net.responsebean.CommentResponse
import com.veltetix.share.net.responsebean.Reply
import com.veltetix.share.net.responsebean.SingleCommentData
import com.veltetix.share.net.responsebean.UpdateResponse
import com.veltetix.share.net.responsebean.UserInfo
import com.veltetix.share.pay.OrderInfo
import com.veltetix.share.pay.PayQueryData
import com.veltetix.share.pay.PayQueryRequest
import com.veltetix.share.pay.VipInfo
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object BackendStandIn {

    const val URL_PROPERTY = "share.api.url"

    /** A release offered by api/version/check; its file is served at /files/<fileName>. */
    class Release(
        val versionCode: Int,
        val versionName: String,
        val updateContent: String,
        val forceUpdate: Boolean,
        val fileName: String,
        val bytes: ByteArray,
        val releaseTime: String = now()
    )

    class Comment(val id: Int, val uuid: String, val content: String, val createTime: String) {
        @Volatile var replyContent: String = ""
        @Volatile var updateTime: String = createTime

        /** The maker's answer (a test plays the maker). */
        fun answer(text: String) {
            replyContent = text
            updateTime = now()
        }
    }

    class Order(
        val orderId: String,
        val uuid: String,
        val amount: Int,
        val payType: String,
        val subject: String,
        val createTime: String,
        val payParams: Map<String, String>
    ) {
        /** "PENDING" until paid: the stand-in never pays; only a test may set another state. */
        @Volatile var orderStatus: String = "PENDING"
        @Volatile var transactionId: String? = null
        @Volatile var payFinishTime: String? = null
        @Volatile var vipEndTime: String = ""

        val isPaid: Boolean get() = orderStatus == "PAID"
    }

    private val gson = Gson()
    private val random = SecureRandom()
    private val commentIds = AtomicInteger()

    private val deviceMap = ConcurrentHashMap<String, DeviceReportRequest>()
    private val passwordMap = ConcurrentHashMap<String, String>()
    private val commentList = CopyOnWriteArrayList<Comment>()
    private val orderMap = ConcurrentHashMap<String, Order>()

    /** Reported devices by uuid. */
    val devices: Map<String, DeviceReportRequest> get() = HashMap(deviceMap)
    /** Uploaded launch codes by device uuid. */
    val passwords: Map<String, String> get() = HashMap(passwordMap)
    /** Feedback entries, oldest first. */
    val comments: List<Comment> get() = ArrayList(commentList)
    /** Orders by orderId. */
    val orders: Map<String, Order> get() = HashMap(orderMap)

    /** Merchant values of the stand-in (made up once per process). */
    private val appId = "wx" + randomHex(16)
    private val partnerId = "1" + randomDigits(9)
    private val signKey = randomHex(32)

    /** The release api/version/check answers; tests may set it. The default is not newer than the app. */
    @Volatile var latestRelease: Release = defaultRelease()

    private var server: HttpServer? = null
    private var baseUrl: String = ""

    @Synchronized
    fun start(): String {
        if (server == null) {
            val created = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            created.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            created.createContext("/") { exchange -> handle(exchange) }
            // The dispatcher thread inherits daemon-ness from the thread that starts the server.
            val starter = Thread { created.start() }.apply { isDaemon = true }
            starter.start()
            starter.join()
            server = created
            baseUrl = "http://127.0.0.1:${created.address.port}/"
        }
        System.setProperty(URL_PROPERTY, baseUrl)
        return baseUrl
    }

    /** Forgets every device, code, comment and order and restores the default release. */
    fun reset() {
        deviceMap.clear()
        passwordMap.clear()
        commentList.clear()
        orderMap.clear()
        commentIds.set(0)
        latestRelease = defaultRelease()
    }

    fun defaultRelease() = Release(
        versionCode = 1,
        versionName = "1.0.0",
        updateContent = "当前已是最新版本",
        forceUpdate = false,
        fileName = "safe-1.0.0.apk",
        bytes = "stand-in release 1.0.0".toByteArray()
    )

    private class BadRequest(message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.removePrefix("/files/"))
                return
            }
            val route = routes[path.removePrefix("/")]
            if (route == null || exchange.requestMethod != "POST") {
                send(exchange, 404, envelope(404, "接口不存在", null))
                return
            }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = try {
                val json = JsonParser.parseString(body)
                if (!json.isJsonObject) throw BadRequest("请求体不是 JSON 对象")
                envelope(200, "success", route(json.asJsonObject))
            } catch (e: BadRequest) {
                envelope(400, e.message ?: "参数错误", null)
            } catch (e: com.google.gson.JsonParseException) {
                envelope(400, "请求体不是合法 JSON", null)
            } catch (e: NotFound) {
                envelope(404, e.message ?: "不存在", null)
            }
            send(exchange, 200, answer)
        } catch (e: Exception) {
            send(exchange, 500, envelope(500, e.toString(), null))
        } finally {
            exchange.close()
        }
    }

    private class NotFound(message: String) : Exception(message)

    private val routes: Map<String, (JsonObject) -> Any?> = mapOf(
        "api/device/report" to ::reportDevice,
        "api/version/check" to ::checkUpdate,
        "api/user/uploadPassword" to ::uploadPassword,
        "api/add/comment" to ::addComment,
        "api/list/comment" to ::listComments,
        "api/pay/unifiedOrder" to ::unifiedOrder,
        "api/pay/query" to ::payQuery
    )

    private fun reportDevice(json: JsonObject): UserInfo {
        requireFields(json, "uuid", "model", "osRelease", "appVersion")
        val req = gson.fromJson(json, DeviceReportRequest::class.java)
        deviceMap[req.uuid] = req
        val paid = paidOrder(req.uuid)
        return if (paid != null) UserInfo(true, paid.vipEndTime, paid.subject) else UserInfo(false, "", "")
    }

    private fun checkUpdate(json: JsonObject): UpdateResponse {
        requireFields(json, "appName", "versionCode", "platform")
        gson.fromJson(json, UpdateRequest::class.java)
        val release = latestRelease
        return UpdateResponse(
            downloadUrl = "${baseUrl}files/${release.fileName}",
            fileSize = release.bytes.size.toString(),
            forceUpdate = release.forceUpdate,
            md5 = hex(MessageDigest.getInstance("MD5").digest(release.bytes)),
            releaseTime = release.releaseTime,
            updateContent = release.updateContent,
            versionCode = release.versionCode,
            versionName = release.versionName
        )
    }

    private fun uploadPassword(json: JsonObject): JsonObject {
        requireFields(json, "uuid", "password")
        val req = gson.fromJson(json, UploadPsdRequest::class.java)
        passwordMap[req.uuid] = req.password
        return JsonObject().apply {
            addProperty("code", 200)
            addProperty("message", "启动码已保存")
        }
    }

    private fun addComment(json: JsonObject): CommentResponse {
        requireFields(json, "uuid", "content")
        val req = gson.fromJson(json, CommentRequest::class.java)
        val comment = Comment(commentIds.incrementAndGet(), req.uuid, req.content, now())
        commentList.add(comment)
        return CommentResponse(comment.id)
    }

    private fun listComments(json: JsonObject): List<SingleCommentData> {
        requireFields(json, "uuid")
        val req = gson.fromJson(json, CommentListRequest::class.java)
        return commentList.filter { it.uuid == req.uuid }.sortedByDescending { it.id }.map {
            SingleCommentData(
                Reply(
                    content = it.content,
                    createTime = it.createTime,
                    deleted = false,
                    id = it.id,
                    parentId = 0,
                    replyContent = it.replyContent,
                    updateTime = it.updateTime,
                    uuid = it.uuid,
                    version = 0
                )
            )
        }
    }

    private fun unifiedOrder(json: JsonObject): Map<String, String> {
        requireFields(json, "amount", "orderId", "payType", "subject", "uuid")
        val req = gson.fromJson(json, UnifiedOrderRequest::class.java)
        if (req.amount <= 0) throw BadRequest("金额不正确")
        val params = sortedMapOf(
            "appid" to appId,
            "partnerid" to partnerId,
            "prepayid" to "wx" + randomHex(30),
            "package" to "Sign=WXPay",
            "noncestr" to randomHex(32),
            "timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
        // The sign follows WeChat Pay's app-pay MD5 rule: keys sorted, key=value pairs joined with
        // &, &key= appended, and the hex upper-cased. Here, though, appid, partnerid, the key and
        // the prepay id are random rather than issued by WeChat, so WeChat would not accept such a
        // request.
        val toSign = params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=$signKey"
        params["sign"] = hex(MessageDigest.getInstance("MD5").digest(toSign.toByteArray())).uppercase()
        val order = Order(req.orderId, req.uuid, req.amount, req.payType, req.subject, now(), params)
        if (orderMap.putIfAbsent(req.orderId, order) != null) throw BadRequest("订单号重复")
        return params
    }

    private fun payQuery(json: JsonObject): PayQueryData {
        requireFields(json, "orderId", "uuid")
        val req = gson.fromJson(json, PayQueryRequest::class.java)
        val order = orderMap[req.orderId]?.takeIf { it.uuid == req.uuid } ?: throw NotFound("订单不存在")
        val orderInfo = OrderInfo(
            orderId = order.orderId,
            transactionId = order.transactionId,
            payType = order.payType,
            subject = order.subject,
            amount = order.amount,
            orderStatus = order.orderStatus,
            failReasonCode = null,
            failReasonMsg = null,
            payFinishTime = order.payFinishTime
        )
        val paid = paidOrder(order.uuid)
        val vipInfo = if (paid != null) {
            VipInfo(true, paid.subject, paid.subject, paid.payFinishTime, paid.vipEndTime)
        } else {
            VipInfo(false, null, null, null, null)
        }
        return PayQueryData(orderInfo, vipInfo)
    }

    /** The device's latest paid order, if any. */
    private fun paidOrder(uuid: String): Order? =
        orderMap.values.filter { it.uuid == uuid && it.isPaid }.maxByOrNull { it.payFinishTime ?: "" }

    private fun requireFields(json: JsonObject, vararg names: String) {
        for (name in names) {
            val value: JsonElement? = json.get(name)
            if (value == null || value.isJsonNull || !value.isJsonPrimitive || value.asString.isBlank()) {
                throw BadRequest("缺少参数 $name")
            }
        }
    }

    private fun serveFile(exchange: HttpExchange, name: String) {
        val release = latestRelease
        if (exchange.requestMethod != "GET" || name != release.fileName) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
        exchange.sendResponseHeaders(200, release.bytes.size.toLong())
        exchange.responseBody.use { it.write(release.bytes) }
    }

    private fun envelope(code: Int, message: String, data: Any?): String =
        gson.toJson(ApiResponse(code, message, data))

    private fun send(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    private fun randomHex(length: Int): String {
        val bytes = ByteArray((length + 1) / 2).also { random.nextBytes(it) }
        return hex(bytes).take(length)
    }

    private fun randomDigits(length: Int): String = (1..length).map { random.nextInt(10) }.joinToString("")
}
