package media

import com.luck.picture.lib.config.PictureMimeType

/**
 * The app's names for PictureSelector's media kinds (PictureMimeType: 0 all, 1 image, 2 video).
 * An empty album may start with images or videos; the other pickers offer images only.
 */
object MediaTypeUtil {
    fun ofAll() = PictureMimeType.ofAll()
    fun ofImage() = PictureMimeType.ofImage()
    fun getMimeType(mime: String?) = PictureMimeType.getMimeType(mime)
    fun getMediaType(mime: String?) = getMimeType(mime)
    fun mediaType(mime: String?) = getMimeType(mime)
    fun mediaType() = ofImage()
    fun imageType() = ofImage()
    fun chooseMode() = ofImage()
    fun galleryMode() = ofImage()
    fun filledAlbumChooseMode() = ofImage()
    fun emptyAlbumChooseMode() = ofAll()
}
