/*
 * Lists tutorials as cards that show an icon, title and caption, and tapping a card opens the
 * tutorial's web page. onBindViewHolder loads the dark-mode or light-mode icon with Glide and
 * connects the card's click to openTutorial. openTutorial either starts WebViewPage with the
 * tutorial URL and title or shows a toast when there is no URL.
 */
package app.ui5

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.discuss.isDarkMode
import app.discuss.sendAppLog
import app.model4.Tutorial
import app.ui.binding2.TutorialItemBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.WebViewPage
import id.mit.ineom.m.android.DrawableResources
import com.bumptech.glide.load.engine.DiskCacheStrategy

class TutorialAdapter(private val context: Context, private val tutorials: List<Tutorial>) : RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder>() {

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        val currentTutorial = tutorials[position]
        val iconUrl = if (isDarkMode(context)) currentTutorial.iconData.iconDarkModeUrl else currentTutorial.iconData.iconLightModeUrl

        // options are built but not applied to the request
        val cacheOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).onlyRetrieveFromCache(true)

        // The ic_apps placeholder is shown while the icon loads.
        Glide.with(context).load(iconUrl)
            .apply(RequestOptions().placeholder(DrawableResources.ic_apps)).into(holder.binding.imageIcon)
        holder.binding.apply {
            titleText.text = currentTutorial.title
            captionText.text = currentTutorial.caption
            // The total label is always hidden in this list.
            totalText.visibility = View.GONE
            containerTutorial.setOnClickListener {
                onTutorialClick(this@TutorialAdapter, currentTutorial, it)
            }
        }
    }

    private fun onTutorialClick(
        adapter: TutorialAdapter,
        currentTutorial: Tutorial,
        view: View
    ) {
        // The tutorial's id is passed on as the appId used for logging.
        adapter.openTutorial(currentTutorial.id, currentTutorial.title, currentTutorial.tutorialUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val binding = TutorialItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return TutorialViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tutorials.size
    }

    private fun openTutorial(appId: Int, tutorialTitle: String, tutorialURL: String?) {
        // A null or blank URL, such as "  ", shows the toast instead, and nothing is logged.
        if (tutorialURL != null && !tutorialURL.isBlank()) {
            sendAppLog(context, appId)
            val intent = Intent(
                context,
                WebViewPage::class.java
            )
            intent.putExtra("webUrl", tutorialURL)
            intent.putExtra("title", tutorialTitle)
            context.startActivity(intent)
        } else
            Toast.makeText(context, "Tutorial not available", Toast.LENGTH_SHORT).show()
    }

    /**
     * Holds only the binding; all data is written in onBindViewHolder.
     */
    class TutorialViewHolder(
        val binding: TutorialItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
