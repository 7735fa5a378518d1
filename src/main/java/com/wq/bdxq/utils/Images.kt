package com.wq.bdxq.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wq.bdxq.DemoApplication
import java.io.ByteArrayOutputStream

/** The app's WeChat Open Platform id (the same placeholder as the invite screen's). */
const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

/** The bitmap as PNG bytes, e.g. a WeChat share thumbnail. */
fun Bitmap.bitmapToPngBytes(): ByteArray {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, out)
    return out.toByteArray()
}

/** A black-on-white QR code of [text], [width] x [height] pixels; null when it can't be encoded. */
fun generateQrCode(text: String, width: Int, height: Int): Bitmap? {
    if (text.isEmpty() || width <= 0 || height <= 0) return null
    val matrix = try {
        QRCodeWriter().encode(
            text, BarcodeFormat.QR_CODE, width, height,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        )
    } catch (e: WriterException) {
        e.printStackTrace()
        return null
    }
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        for (x in 0 until width) {
            pixels[y * width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
        }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

/**
 * Shares [bitmap] as an image to WeChat: [scene] 0 a chat (WXSceneSession), 1 Moments
 * (WXSceneTimeline). False when WeChat is not installed or the request could not be sent.
 */
fun shareBitmapToWechat(bitmap: Bitmap, scene: Int): Boolean {
    val api = WXAPIFactory.createWXAPI(DemoApplication.instance, WECHAT_APP_ID, false)
    if (!api.isWXAppInstalled) return false
    api.registerApp(WECHAT_APP_ID)
    val message = WXMediaMessage(WXImageObject(bitmap))
    // WeChat refuses thumbnails over 64 KB; 150 px wide stays well under that.
    val thumbHeight = (150f * bitmap.height / bitmap.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
    val thumb = Bitmap.createScaledBitmap(bitmap, 150, thumbHeight, true)
    message.thumbData = thumb.bitmapToPngBytes()
    val req = SendMessageToWX.Req()
    req.transaction = "img" + System.currentTimeMillis()
    req.message = message
    req.scene = scene
    return api.sendReq(req)
}
