package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import api.json.ApiClient
import app.base2.BaseActivity
import app.model4.Resource
import app.viewmodel2.AppViewModelFactory
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.nice.DiscussViewModel

/**
 * The discussion room the discussion screens open: "key.param.discuss_id" the room's id as text,
 * "key.param.discuss_action" what the server answered (attach_discuss_open_chat or
 * attach_discuss_open_list). Declared nowhere in the tree; written from its callers: the room's
 * messages, oldest first, from DiscussViewModel (stored ones, else fetched).
 */
class DiscussionActivity : BaseActivity() {
    private val viewModel: DiscussViewModel by viewModels { AppViewModelFactory(RealmHelper(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messages = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ArrayList())
        setContentView(ListView(this).apply { adapter = messages })

        val discussId = intent.getStringExtra("key.param.discuss_id")?.toIntOrNull() ?: return
        title = viewModel.findActiveDiscussion(discussId)?.title
        viewModel.getContentsLiveData().observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> showMessage("Loading…")
                Resource.Status.SUCCESS -> {
                    showEmptyState()
                    messages.clear()
                    resource.data?.forEach { content ->
                        messages.add("${content.fullName ?: ""}: ${content.displayedValue ?: content.dataValue ?: ""}")
                    }
                }
                else -> showEmptyState()
            }
        }
        viewModel.loadDiscussionContents(ApiClient.buildCommonParams(this), discussId, false)
    }
}
