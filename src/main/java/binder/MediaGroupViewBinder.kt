/*
 * Binds one MediaGroup row of the file scan. It looks up the category's title string, formats the
 * summed size and fills one or two preview images. An image file is shown as a scaled-down bitmap.
 * Any other kind, or an image that cannot be decoded, shows the icon of its kind. The title and
 * icon tables in the companion are the only mapping from keys to resources, so each group's type
 * and preview kinds must appear in them.
 */
package binder

import android.graphics.BitmapFactory
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bean.MediaGroup
import com.drakeet.multitype.ItemViewBinder
import com.ralveria.server.ctslink.R
import com.torsavio.library.function.filemanager.models.Medium
import databinding.FmCleanItemBinding

/**
 * One row of the file scan: the category's name, its summed size and up to two previews (an
 * image file shows itself, other files their kind's icon).
 */
class MediaGroupViewBinder : ItemViewBinder<MediaGroup, MediaGroupViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(DataBindingUtil.inflate(inflater, R.layout.item_fm_clean_layout, parent, false))

    override fun onBindViewHolder(holder: Holder, item: MediaGroup) {
        with(holder.binding) {
            // type must be one of the six keys in TITLES; getValue throws for any other key.
            tvTitle.setText(TITLES.getValue(item.type))
            tvSize.text = Formatter.formatFileSize(root.context, item.size)
            showPreview(ivPreview1, item.previewPath1, item.previewType1)
            // A previewType2 of -1 marks a single-file group.
            if (item.previewType2 == -1) {
                ivPreview2.visibility = View.GONE
            } else {
                // Visibility is reset here because a recycled holder may have been hidden by an
                // earlier single-file bind.
                ivPreview2.visibility = View.VISIBLE
                showPreview(ivPreview2, item.previewPath2, item.previewType2)
            }
        }
    }

    private fun showPreview(view: ImageView, path: String, type: Int) {
        // Only image files are decoded. A null bitmap, whether from another kind or from a failed
        // decode, falls back to the ICONS entry, which must exist for the type.
        val bitmap = if (type == Medium.TYPE_IMAGE) decodeThumbnail(path) else null
        if (bitmap != null) view.setImageBitmap(bitmap) else view.setImageResource(ICONS.getValue(type))
    }

    /** Decodes the image scaled down to about the preview's size. */
    private fun decodeThumbnail(path: String) = BitmapFactory.Options().run {
        // This first pass fills only outWidth and outHeight and allocates no pixels.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, this)
        inSampleSize = 1
        // Doubles the sample size while both halved sides stay at least PREVIEW_SIZE. For example,
        // 1000x800 goes 1, 2, 4, 8 and stops, because at 16 the width would be 62; it decodes at
        // about 125x100.
        while (outWidth / (inSampleSize * 2) >= PREVIEW_SIZE && outHeight / (inSampleSize * 2) >= PREVIEW_SIZE) {
            inSampleSize *= 2
        }
        inJustDecodeBounds = false
        // This second decode's bitmap, or null, is what run returns.
        BitmapFactory.decodeFile(path, this)
    }

    class Holder(val binding: FmCleanItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The smallest width and height, in pixels, that a sampled decode keeps.
         */
        private const val PREVIEW_SIZE = 96

        private val TITLES = mapOf(
            "media_type_image" to R.string.f_media_image,
            "media_type_video" to R.string.f_media_video,
            "media_type_audio" to R.string.f_media_audio,
            "media_type_doc" to R.string.f_media_doc,
            "media_type_bigfile" to R.string.f_media_bigfile,
            "media_type_duplicate_file" to R.string.f_media_duplicate
        )

        private val ICONS = mapOf(
            Medium.TYPE_IMAGE to R.drawable.f_ic_media_image,
            Medium.TYPE_VIDEO to R.drawable.f_ic_media_video,
            Medium.TYPE_AUDIO to R.drawable.f_ic_media_audio,
            Medium.TYPE_DOCUMENT to R.drawable.f_ic_media_doc,
            Medium.TYPE_OTHER to R.drawable.f_ic_media_other
        )
    }
}
