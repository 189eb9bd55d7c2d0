/*
 * Loads a bundled JSON asset, turns its "result" array into EMom objects and shows them in a
 * RecyclerView, or shows an error container when the list is empty. onCreateView first calls
 * setEmptyState while moms is still empty, so the error container starts visible. It then calls
 * getMoms, which refills moms, applies the empty state again and builds the adapter. Tapping an
 * item opens the create screen with that EMom, and tapping attendees opens a screen with its
 * attendee array. The back icon finishes the whole activity.
 */
package id.mit.ineom.m.android.nice.ui.e_mom

import app.ui5.EMomAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding2.FragmentEMomListBinding
import id.mit.ineom.m.android.model.emom.EMom
import org.json.JSONObject
import app.discuss.readJsonAsset
import app.discuss.setGone
import app.discuss.setVisible
class EMomListFragment : Fragment() {

    private lateinit var binding: FragmentEMomListBinding
    private lateinit var adapter: EMomAdapter
    /**
     * The adapter gets this same list instance, so later changes to moms show up in what the
     * adapter holds.
     */
    private var moms = ArrayList<EMom>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEMomListBinding.inflate(inflater, container, false)
        binding.actionBarTitle.text = "eMoM"
        setEmptyState()
        setBackButton()
        getMoms()

        return binding.root
    }

    private fun getMoms() {
        // If the fragment is detached or the asset read gives null, loading stops here: the error
        // container stays visible and no adapter is attached.
        val jsonString = context?.readJsonAsset("nice/get_mom_list.json") ?: return

        val json = JSONObject(jsonString)
        // The anonymous TypeToken subclass keeps the generic ArrayList<EMom> type, so Gson can
        // build EMom elements instead of maps.
        val momsListType = object : TypeToken<ArrayList<EMom>>() {}.type

        // getJSONArray throws JSONException when the "result" key is missing or is not an array.
        val momsJson = json.getJSONArray(
            "result"
        ).toString()
        val momsList: ArrayList<EMom> = Gson().fromJson(
            momsJson,
            momsListType
        )
        // Clearing and refilling the list keeps the same instance that the adapter is given in
        // setupRecyclerView.
        moms.clear()
        moms.addAll(momsList)

        setEmptyState()

        setupRecyclerView()
    }

    private fun setBackButton() {
        binding.backIconContainer.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun setupRecyclerView() {
        adapter = EMomAdapter(moms).apply {
            setOnItemClickListener { mom ->
                val action =
                    EMomListActions.newListToCreateAction().apply { momData = mom }
                findNavController().navigate(action)
            }
            setOnAttendeeClickListener { mom ->
                val attendees = mom.attendees
                val action = EMomListActions.newShowAttendeesAction().apply {
                    // When an EMom has null attendees, the navigation argument is null rather than
                    // an empty array.
                    this.attendees = attendees?.toTypedArray()
                }
                findNavController().navigate(action)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    private fun setEmptyState() {
        // The list and the error container are always set to opposite visibility.
        binding.recyclerView.apply { if (moms.isNotEmpty()) setVisible() else setGone() }
        binding.errorVisualizationContainer.apply { if (moms.isEmpty()) setVisible() else setGone() }
    }
}
