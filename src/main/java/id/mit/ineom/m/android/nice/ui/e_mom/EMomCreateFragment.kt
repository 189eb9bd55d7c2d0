/*
 * Builds a screen for composing a meeting record, with a header, an attendee strip and three
 * editable lists: tasks, agreements and attachments. onCreateView inflates the binding and then
 * runs the setup steps, and each of them reads the binding. Task and agreement rows open editor
 * screens through navigation. Results come back through the current back stack entry's
 * SavedStateHandle, where observeResults appends or replaces rows and then clears the keys.
 * Deletions ask for confirmation first and then remove by position from the same lists the
 * adapters were built on.
 */
package id.mit.ineom.m.android.nice.ui.e_mom

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.User
import id.mit.ineom.m.android.model.emom.EMomPoint
import id.mit.ineom.mobile.android.util.UiUtils
import app.asset.picker.AttachmentPickerSheet
import app.model4.Attachment
import app.model4.GeneralItemList as GeneralItem
import app.navargs.EMomCreateFragmentArgs
import app.ui.binding2.EMomCreateBinding
import app.ui5.AttachmentAdapter
import app.ui5.TaskPointAdapter
import app.ui5.UserAdapter
import app.bottomsheet.NotificationDialog as ConfirmationDialog

@Suppress("NAME_SHADOWING", "LocalVariableName", "RemoveEmptyPrimaryConstructor",
		"PropertyName", "unused", "PrivatePropertyName")
class EMomCreateFragment : Fragment() {
	
	private lateinit var binding: EMomCreateBinding
	
	private var taskAdapter: TaskPointAdapter? = null
	private var agreementAdapter: TaskPointAdapter? = null
	private var attachmentAdapter: AttachmentAdapter? = null
	
	/**
	 * These lists are handed to the adapters and changed in place, followed by notify calls. They
	 * are fields, so they outlive a recreated view while the fragment instance lives.
	 */
	private val tasks = ArrayList<EMomPoint>()
	private val agreements = ArrayList<EMomPoint>()
	private val attachments = ArrayList<Attachment>()
	
	/**
	 * Reads the fragment arguments on first access and throws if the fragment has none.
	 */
	private val viewModelDelegate: Lazy<EMomCreateFragmentArgs> =
			NavArgsLazy(EMomCreateFragmentArgs::class) {
				arguments ?: throw IllegalStateException(
						"Fragment $this has null arguments")
			}
	
	private fun getViewModel(): EMomCreateFragmentArgs {
		return viewModelDelegate.value
	}
	
	private fun initTasks() {
		// Seeds placeholder rows only when the list is empty, so a recreated view keeps earlier
		// edits. 1 until 4 gives ids "1", "2" and "3".
		if (tasks.isEmpty()) {
			for (i in 1 until 4)
				tasks.add(
						EMomPoint("$i", "Create wireframe for Collaboration Center", "TASK", "20-11-2021", "PIC Name")
				)
		}
		
		taskAdapter = TaskPointAdapter(tasks)
		// Passes the point and its row index to the editor. observeResults expects a "position"
		// entry alongside an edit result to know which row to replace.
		taskAdapter?.setActionListener { selectedTask, position ->
			
			val action = EMomActions.newOpenTaskAction()
			action.momPoint = selectedTask
			action.position = position
			findNavController().navigate(action)
			
		}
		
		// The detail callback leads to deletion, not to a detail screen.
		taskAdapter?.setDetailListener { selectedTask, position ->
			confirmDeleteTask(selectedTask, position)
		}
		
		binding.recyclerTask.adapter = taskAdapter
		binding.recyclerTask.layoutManager = LinearLayoutManager(binding.recyclerTask.context)
	}
	
	private fun initAgreements() {
		if (agreements.isEmpty()) {
			for (i in 1 until 4)
				agreements.add(
						EMomPoint("$i", "Agreement Point $i", "AGREEMENT")
				)
		}
		
		agreementAdapter = TaskPointAdapter(agreements)
		agreementAdapter?.setActionListener { selectedItem, idx ->
			val action = EMomActions.newOpenAgreementAction()
			action.momPoint = selectedItem
			action.position = idx
			this.findNavController().navigate(action)
		}
		
		agreementAdapter?.setDetailListener { selectedItem, idx ->
			confirmDeleteAgreement(selectedItem, idx)
		}
		
		binding.recyclerAgreement.adapter = agreementAdapter
		binding.recyclerAgreement.layoutManager = LinearLayoutManager(binding.recyclerAgreement.context)
	}
	
	private fun initAttachments() {
		attachmentAdapter = AttachmentAdapter(attachments)
		attachmentAdapter?.setOnItemClickListener { selectedItem, idx ->
			confirmDeleteAttachment(selectedItem, idx)
		}
		
		binding.recyclerAttachments.adapter = attachmentAdapter
		binding.recyclerAttachments.layoutManager = LinearLayoutManager(binding.recyclerAttachments.context)
	}
	
	@SuppressLint("LogNotTimber")
	private fun setupButtons() {
		// Opens the editors with no point or position set.
		binding.addTask.setOnClickListener {
			val action = EMomActions.newOpenTaskAction()
			this.findNavController().navigate(action)
		}
		
		binding.addAgreement.setOnClickListener {
			val action = EMomActions.newOpenAgreementAction()
			this.findNavController().navigate(action)
		}
		
		binding.showAllAttendees.setOnClickListener {
			val action = EMomActions.newShowAttendeesAction()
			val mom = getViewModel().momData
			// This is null when there is no meeting data or no attendee list.
			action.attendees = mom?.attendees?.toTypedArray()
			findNavController().navigate(action)
		}
		
		// Built once per setupButtons call and reused every time the picker sheet opens.
		val items = arrayListOf(
				GeneralItem("1", "open.document", "Document", R.drawable.ic_ineom_glyph_file),
				GeneralItem("2", "open.gallery", "Galley", R.drawable.ic_menu_gallery),
				GeneralItem("3", "open.camera", "Take Photo", R.drawable.ic_ineom_glyph_camera),
				GeneralItem("4", "open.record.video", "Record Video", R.drawable.ic_video_camera),
				GeneralItem("5", "open.audio", "Audio", R.drawable.ic_audio),
				GeneralItem("6", "open.record.audio", "Record Audio", R.drawable.ic_microphone)
		)
		
		binding.addAttachment.setOnClickListener {
			
			val attachmentPickerSheet = AttachmentPickerSheet.newInstance(items)
			// Only a non-null data value adds an attachment, but the path is logged either way.
			attachmentPickerSheet.setMediaListener { inputUri, path, type, data ->
				data?.let {
					val attachment = Attachment(type, data, "", "", path)
					attachments.add(attachment)
					attachmentAdapter?.notifyItemInserted(attachments.lastIndex)
					binding.recyclerAttachments.smoothScrollToPosition(attachments.lastIndex)
				}
				Log.d("ADD_ATTACHMENTS", "path: $path")
			}
			// showNow commits at once, so the sheet's dialog exists before the window flags are
			// cleared on the next line.
			attachmentPickerSheet.showNow(requireActivity().supportFragmentManager, attachmentPickerSheet.tag)
			// let the sheet take focus and the soft keyboard
			attachmentPickerSheet.dialog?.window?.clearFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
							WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
			)
		}
	}
	
	private fun observeResults() {
		// If there is no current back stack entry, no results are observed.
		findNavController().currentBackStackEntry?.savedStateHandle?.let {
			// Observers are bound to the view lifecycle. Setting the key back to null after
			// handling, and skipping null, stops LiveData from applying the same result again when
			// the view is recreated.
			it.getLiveData<EMomPoint>("new_task").observe(viewLifecycleOwner) { task ->
				if (task == null) return@observe
				tasks.add(task)
				taskAdapter?.notifyItemInserted(tasks.lastIndex)
				binding.recyclerTask.smoothScrollToPosition(tasks.lastIndex)
				it.set<EMomPoint>("new_task", null)
			}
			
			it.getLiveData<EMomPoint>("edited_task").observe(viewLifecycleOwner) { task ->
				if (task == null) return@observe
				// Read once, not observed. If it is missing, the edited task is dropped but the
				// key is still cleared.
				val idx = it.get<Int>("position")
				idx?.let { pos ->
					tasks[pos] = task
					// A non-null payload asks for a partial rebind of that row.
					taskAdapter?.notifyItemChanged(pos, Unit)
				}
				it.set<EMomPoint>("edited_task", null)
				// Removed so a stale index cannot be applied to the next edit.
				it.remove<Int>("position")
			}
			
			it.getLiveData<EMomPoint>("new_agreement").observe(viewLifecycleOwner) { agreement ->
				if (agreement == null) return@observe
				agreements.add(agreement)
				agreementAdapter?.notifyItemInserted(agreements.lastIndex)
				binding.recyclerAgreement.smoothScrollToPosition(agreements.lastIndex)
				it.set<EMomPoint>("new_agreement", null)
			}
			
			it.getLiveData<EMomPoint>("edited_agreement").observe(viewLifecycleOwner) { agreement ->
				if (agreement == null) return@observe
				val idx = it.get<Int>("position")
				idx?.let { pos ->
					agreements[pos] = agreement
					agreementAdapter?.notifyItemChanged(pos, Unit)
				}
				it.set<EMomPoint>("edited_agreement", null)
				it.remove<Int>("position")
			}
		}
	}
	
	private fun bindMeetingInfo() {
		val mom = getViewModel().momData
		mom?.let { 
			binding.inputTitle.setText(mom.title)
			binding.date.setText(mom.date)
			binding.location.setText(mom.location)
		}
		initAttendees()
	}
	
	private fun initAttendees() {
		val pic = getViewModel().momData
		val usersList = pic?.attendees ?: arrayListOf()
		val displayList = ArrayList<User>()
		// Shows at most three attendees plus a counter. For example, five attendees give the first
		// three plus a User named "+2". Three or fewer are shown as they are.
		if (usersList.size > 3) {
			displayList.addAll(usersList.subList(0, 3))
			val more = User()
			more.fullName = "+" + (usersList.size - 3)
			displayList.add(more)
		} else {
			displayList.addAll(usersList)
		}
		with(binding.recyclerAttendees) {
			// A negative offset pulls each item after the first 20 px to the left, so the items
			// overlap.
			addItemDecoration(SpaceItemDecoration(-20))
			adapter = UserAdapter(displayList)
			layoutManager =
					LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
		}
	}
	
	private fun confirmDeleteAgreement(selectedItem: EMomPoint, idx: Int) {
		UiUtils.showConfirmationDialog(context, getString(R.string.alert_title_confirmation),
				"confirmation_notification", "Do you want to delete this agreement?",
				object : ConfirmationDialog.ActionListener {
					override fun onPositive(returnVal: Boolean) {
						// Uses the index captured when the row was clicked.
						agreements.removeAt(idx)
						agreementAdapter?.notifyItemRemoved(idx)
					}
					
					override fun onNegative(returnVal: Boolean) {
					
					}
				})
	}
	
	private fun confirmDeleteAttachment(selectedItem: Attachment, idx: Int) {
		UiUtils.showConfirmationDialog(context, getString(R.string.alert_title_confirmation),
				"confirmation_notification", "Do you want to delete this attachment?",
				object : ConfirmationDialog.ActionListener {
					override fun onPositive(returnVal: Boolean) {
						attachments.removeAt(idx)
						attachmentAdapter?.notifyItemRemoved(idx)
					}
					
					override fun onNegative(returnVal: Boolean) {
					
					}
				})
	}
	
	private fun confirmDeleteTask(selectedTask: EMomPoint, idx: Int) {
		UiUtils.showConfirmationDialog(context, getString(R.string.alert_title_confirmation),
				"confirmation_notification", "Do you want to delete this task?",
				object : ConfirmationDialog.ActionListener {
					override fun onPositive(returnVal: Boolean) {
						tasks.removeAt(idx)
						taskAdapter?.notifyItemRemoved(idx)
					}
					
					override fun onNegative(returnVal: Boolean) {
					
					}
				})
	}
	
	
	private fun initToolbar() {
		// Both are captured by the listener closure and keep their values between offset
		// callbacks.
		var isShow = true
		var scrollRange = -1
		binding.appbar.apply {
			// show the title only while the app bar is fully collapsed
			addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
				if (scrollRange == -1) {
					// Read on the first callback, once layout has given the app bar its range.
					scrollRange = appBarLayout?.totalScrollRange ?: -1
				}
				// verticalOffset runs from 0 down to minus the range. With a range of 300, an
				// offset of -300 sums to 0, which means fully collapsed.
				if (scrollRange + verticalOffset == 0) {
					binding.collapsingToolbar.title = "Meeting Title"
					isShow = true
				} else if (isShow) {
					// Blanks the title only when it was showing, so it is not reset on every
					// scroll step.
					binding.collapsingToolbar.title = " "
					isShow = false
				}
			})
		}
		
		(activity as AppCompatActivity).let { activity ->
			activity.setSupportActionBar(binding.toolbar)
			activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
			activity.supportActionBar?.setDisplayShowHomeEnabled(true)
		}
		// Needed so onOptionsItemSelected receives the home button.
		this.setHasOptionsMenu(true)
	}
	
	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		
		// Must be assigned before the setup calls below, which all use binding.
		binding = EMomCreateBinding.inflate(inflater, container, false)
		
		initToolbar()
		bindMeetingInfo()
		initTasks()
		initAgreements()
		initAttachments()
		setupButtons()
		// Runs last, after the lists and adapters the observers update have been set up.
		observeResults()
		
		return binding.root
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home)
			// Navigates up and then still returns super's result.
			findNavController().navigateUp()

		return super.onOptionsItemSelected(item)
	}

	/**
	 * Gives every item except the first a left offset of space. A negative value makes neighbours
	 * overlap.
	 */
	class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
		override fun getItemOffsets(
				outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
		) {
			if (parent.getChildAdapterPosition(view) != 0)
				outRect.set(space, 0, 0, 0)
		}
	}
}
