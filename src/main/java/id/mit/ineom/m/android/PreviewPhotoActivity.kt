package id.mit.ineom.m.android

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseActivity
import app.ui.binding2.PreviewPhotoBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.model.PreviewPhotoAdapter
import id.mit.ineom.m.android.model.PreviewPhotoContent

/**
 * Full-screen view of one asset photo that the approval and asset detail lists open: the
 * PreviewPhotoContent under "extra_ticket_photo" gives the image uri, the title and the photo's
 * key/value info, which the info button shows or hides.
 */
class PreviewPhotoActivity : BaseActivity() {

    private lateinit var binding: PreviewPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewPhotoBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        val content = intent.getParcelableExtra<PreviewPhotoContent>("extra_ticket_photo")
        binding.tvTitlePhoto.text = content?.header?.title
        binding.urlTextView.text = content?.uri
        Glide.with(this).load(content?.uri).into(binding.ivPreviewPhoto)

        binding.rvPhotoInfo.layoutManager = LinearLayoutManager(this)
        binding.rvPhotoInfo.adapter = PreviewPhotoAdapter(content?.content.orEmpty())
        binding.containerPhotoInfo.visibility = View.GONE
        binding.btnInfoPhoto.setOnClickListener {
            binding.containerPhotoInfo.visibility =
                if (binding.containerPhotoInfo.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
