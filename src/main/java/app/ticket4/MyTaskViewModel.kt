/*
 * Loads a user's task groups, task lists, task details and timelines from JSON endpoints through
 * ApiClient and publishes each outcome as a Resource (loading, then success or error) on its own
 * MutableLiveData, exposed read-only through the getters below. Task lists come either from the
 * server or from TicketOfflineData stored in Realm, and every ticket passes through
 * applyOfflineState, which marks offline availability by ticket type and can remove offline
 * records of an expired PM ticket. fetchTasksWithDailyCheck sets dailyCheckDone before its
 * request, and the response handler reads that flag to decide whether to schedule
 * deleteOfflineTickets for the ids listed under "DT". formOverviews is filled by saveForms and
 * read by applyOfflineState, and entries accumulate across tickets and calls.
 */
package app.ticket4

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.MaintenanceForm
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.MaintenanceOverview
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.FormOverview
import id.mit.ineom.m.android.model.SiteOperatorFlags
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.m.android.model.TicketTimeline
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import api.json.ApiClient
import api.json.ResponseParser
import api.json.SessionHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.model4.GeneralExpandableListChild
import app.model4.MyTaskChild
import app.model4.MyTaskGroup
import app.model4.Resource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ViewModel for the task groups, task lists, task details and timelines, including offline tickets.
 */
class MyTaskViewModel(private val realmHelper: RealmHelper) : ViewModel()
{
	/**
	 * Publishes loading right away, then TaskGroupCallback replaces it with success or error once
	 * get_my_task_group.json answers; params are sent as given.
	 */
	fun fetchTaskGroups(context: Context, params: RequestParams)
	{
		// LiveData.setValue must be called on the main thread, so this method must be called there
		// too.
		taskGroupsLiveData.setValue(Resource.loading())

		ApiClient.getWithDeveloperCheck(
			context,
			"get_my_task_group.json",
			params,

			TaskGroupCallback(context, this))
	}

	/**
	 * lastMaintenanceDailyCheck is compared as text with today's date formatted "yyyy-MM-dd" in
	 * the default locale, so any other format always counts as a new day and triggers the daily
	 * check.
	 */
	fun fetchTasksWithDailyCheck(params: RequestParams, lastMaintenanceDailyCheck: String)
	{
		val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
		val stringDate = dateFormat.format(Date())

		// fetch and delete offline ticket added
		dailyCheckDoneLiveData.setValue(false)
		// The flag was reset to false just above, so it is true only when this call ran the daily
		// check, even if no overview existed.
		if (lastMaintenanceDailyCheck != stringDate)
		{
			// The MaintenanceOverview results obtained here supply the ticket ids reported to the
			// server as deleted_tickets.
			val maintenanceOverviewRealmResults = realmHelper.realm.h1(MaintenanceOverview::class.java)
											.o("ticketId")
											.B()

			// With no overviews the deleted_tickets parameter is left out, but the flag still
			// becomes true, so the response's "DT" list is still acted on.
			if (maintenanceOverviewRealmResults.size > 0)
			{
				val deleted = JSONArray()
				// Each record becomes {"ticketId": id}, e.g. ids 7 and 9 give
				// [{"ticketId":7},{"ticketId":9}]; a JSONException skips only that record.
				for (i in 0..maintenanceOverviewRealmResults.size - 1)
				{
					val ticket = JSONObject()
					try
					{
						ticket.put("ticketId", (maintenanceOverviewRealmResults[i] as MaintenanceOverview).ticketId)
						deleted.put(ticket)
					} catch (e: JSONException)
					{
						e.printStackTrace()
					}
				}

				// The caller's RequestParams is modified and keeps this key after the call.
				params.put("deleted_tickets", deleted.toString())
			}

			dailyCheckDoneLiveData.setValue(true)
		}

		tasksLiveData.setValue(Resource.loading())
		// The handler below finishes by moving tasksLiveData out of the loading state set just
		// above.
		ApiClient.getRequest("get_my_task_by_type.json", params,
			object: LoadingResponseHandler(null)
			{
				override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?)
				{
					// The error is published before super.onFailure runs.
					tasksLiveData.setValue(Resource.error("Error occurred", null))
					super.onFailure(statusCode, headers, responseBody, error)
				}

				override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?)
				{
					// An error message found by ResponseParser takes precedence: it is published
					// and neither "DT", "total" nor "result" is processed.
					val parsedErrorMessage = ResponseParser.getErrorMessage(String(responseBody!!, Charsets.UTF_8))
					if (parsedErrorMessage != null)
					{
						tasksLiveData.setValue(Resource.error(parsedErrorMessage, null))
						return
					}

					val jsonResponse = ResponseParser.parseJsonObject(String(responseBody, Charsets.UTF_8))

					if (jsonResponse != null)
					{
						// The flag is read when the response arrives, so another call to this
						// method before then changes what this handler sees.
						if(dailyCheckDoneLiveData.value == true)
						{
							// delete maintenance related for deleted tickets
							try
							{
								// Expects "result" to be an object holding a "DT" array; if it is
								// not, the JSONException is caught and no deletion is scheduled,
								// and the task list is still processed.
								val deletedArray = jsonResponse.getJSONObject("result").getJSONArray("DT")
								if(deletedArray != null)
								{
									postTicketDeletion(deletedArray)
								}
							} catch (e: JSONException)
							{
								e.printStackTrace()
							}

						}

						if (jsonResponse.has("total"))
						{
							// A JSON null total becomes -1; a missing "total" key leaves the
							// previous value in place.
							totalLiveData.setValue(if(jsonResponse.isNull("total")) -1 else jsonResponse.getInt("total"))
						}

						if (jsonResponse.has("result"))
						{
							try
							{
								// Here "result" must be an array; otherwise the JSONException
								// below turns the whole response into an error.
								val jsonArray = jsonResponse.getJSONArray("result")
								val tasks = arrayListOf<Ticket>()

								for (i in 0..jsonArray.length() - 1)
								{
									val obj = jsonArray.getJSONObject(i)

									// add to array for adapter
									val ticket = Ticket()
									// Each ticket is built from its own JSON text, which is also
									// what applyOfflineState reads through obj.
									ticket.jsonTicket = obj.toString()
									ticket.buildTicketFromJson()

									if(obj.has("siteoperator_flags"))
									{
										val siteOperatorFlagArrays = obj.getJSONArray("siteoperator_flags")
										val gson = Gson()
										// The anonymous TypeToken keeps the List element type at
										// runtime so Gson can create SiteOperatorFlags items
										// instead of generic maps.
										val type = object: TypeToken<List<SiteOperatorFlags>>()
										{}.type

										val siteOperatorFlagArray: List<SiteOperatorFlags> = gson.fromJson(siteOperatorFlagArrays.toString(), type)
										ticket.setSiteOperatorFlags(siteOperatorFlagArray)
									}

									// check for all cases
									val (offlineTicket, dontAdd, hasForm) = applyOfflineState(ticket, obj)

									// The second value is applyOfflineState's isValid, so a ticket
									// is kept when it is valid or still has forms; only an expired
									// PM ticket whose offline records were just deleted is
									// dropped.
									if ((dontAdd))
									{
										tasks.add(offlineTicket)
									}
									else if(hasForm)
									{
										tasks.add(offlineTicket)
									}
								} // end of for loop

								// An empty array still gives success with an empty list.
								tasksLiveData.setValue(Resource.success(tasks))

							} catch (e: JSONException)
							{
								// One malformed element discards the whole list and publishes the
								// exception message.
								tasksLiveData.setValue(Resource.error(e.message.toString(), null))
							}
						}
						else
						{
							tasksLiveData.setValue(Resource.error("Error occurred", null))
						}
					}
					else
					{
						tasksLiveData.setValue(Resource.error("Error occurred", null))
					}

				}

			})
	}

	/**
	 * Works synchronously from Realm with no loading state, and requires SessionHolder.currentUser
	 * to be set, since the role id is dereferenced with !!.
	 */
	fun loadOfflineTasks(ticketType: String?, taskGroupCode: String?)
	{
		val realmResults = realmHelper.realm.h1(TicketOfflineData::class.java)
										.y("ticketType", ticketType)
										.w("roleId", SessionHolder.currentUser!!.roleId)
										.B()


		val jsonTicketArray = JSONArray()

		// A null or empty result skips straight to publishing an empty success list.
		if (!(realmResults == null || realmResults.isEmpty()))
		{
			// A JSONException from one record ends the loop; records collected before it are still
			// shown.
			try
			{
				for (i in realmResults)
				{
					val ticketOfflineData = i as TicketOfflineData
					val jsonObjectTicket = JSONObject(ticketOfflineData.jsonTicket)
					var bindToTab = true
					// A null or blank taskGroupCode keeps every record; otherwise the record's
					// work scope from Ticket.getWorkScope, built from its subtype and optional
					// activity type, must equal the code ignoring case, e.g. "pm" matches "PM".
					if (!taskGroupCode.isNullOrBlank())
					{
						if (!taskGroupCode.equals(Ticket.getWorkScope(jsonObjectTicket.getString("ticket_subtype"), if (jsonObjectTicket.has("ticket_activity_type"))
						{
							jsonObjectTicket.getString("ticket_activity_type")
						}
						else
						{
							null
						}), true))
						{
							bindToTab = false
						}
					}

					if (bindToTab)
					{
						jsonTicketArray.put(jsonObjectTicket)

					}
				}
			}
			catch (e: JSONException)
			{
				e.printStackTrace()
			}
		}

		val tasks = arrayListOf<Ticket>()
		// The records are copied into JSON first, so any TicketOfflineData deleted by
		// applyOfflineState does not alter the collection already iterated.
		if (jsonTicketArray.length() > 0)
		{
			for (i in 0..jsonTicketArray.length() - 1)
			{
				val obj = jsonTicketArray.getJSONObject(i)

				// add to array for adapter
				val ticket = Ticket()
				ticket.jsonTicket = obj.toString()
				ticket.buildTicketFromJson()

				if(obj.has("siteoperator_flags"))
				{
					val siteOperatorFlagArrays = obj.getJSONArray("siteoperator_flags")

					val gson = Gson()
					val type = object: TypeToken<List<SiteOperatorFlags>>()
					{}.type

					val siteOperatorFlagArray: List<SiteOperatorFlags> = gson.fromJson(siteOperatorFlagArrays.toString(), type)
					ticket.setSiteOperatorFlags(siteOperatorFlagArray)
				}

				// check for all cases
				val (offlineTicket, dontAdd, hasForm) = applyOfflineState(ticket, obj)
				// Same rule as for server results: kept when valid or still holding forms.
				if (dontAdd)
				{
					tasks.add(offlineTicket)
				}
				else if(hasForm)
				{
					tasks.add(offlineTicket)
				}
			}
		}

		// Always success here, possibly with an empty list.
		tasksLiveData.setValue(Resource.success(tasks))
	}

	/**
	 * taskType and taskKey are added to the caller's params, which keep them after the call.
	 */
	fun fetchTaskDetail(params: RequestParams, taskType: String?, taskKey: String?)
	{
		params.add("taskType", taskType)
		params.add("taskKey", taskKey)
		// Observers see loading until one of the handlers below publishes success or error.
		taskDetailLiveData.setValue(Resource.loading())
		ApiClient.getRequest("get_my_task_detail.json", params,
			object: LoadingResponseHandler(null)
			{

				override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?)
				{
					// Unlike fetchTasksWithDailyCheck, super.onFailure runs before the error is
					// published.
					super.onFailure(statusCode, headers, responseBody, error)
					taskDetailLiveData.setValue(Resource.error("Error occurred", null))
				}

				override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray)
				{
					val response = String(responseBody, Charsets.UTF_8)
					val jsonResponse = ResponseParser.parseJsonObject(response)
					if (jsonResponse != null)
					{
						if(jsonResponse.has("detail"))
						{
							try
							{
								// "detail" must be a JSON object; an array or a plain value is
								// published as an error.
								if (jsonResponse.get("detail") is JSONObject)
								{
									val jsonDetail = jsonResponse.getJSONObject("detail")
									val detailChildList = arrayListOf<GeneralExpandableListChild>()
									// Each key becomes one child, label with underscores turned
									// into spaces and value as text, e.g. "site_name":"North"
									// gives label "site name" and value "North".
									for (i in 0..jsonDetail.length() - 1)
									{
										val detailChildItem = GeneralExpandableListChild()
										val keys = jsonDetail.names()
										detailChildItem.label = keys?.get(i).toString().replace('_', ' ')
										detailChildItem.value = jsonDetail.getString(jsonDetail.names()?.get(i).toString())
										detailChildList.add(detailChildItem)
									}

									taskDetailLiveData.setValue(Resource.success(detailChildList))
								}
								else
								{
									taskDetailLiveData.setValue(Resource.error("Error occurred", null))
								}
							} catch (e: JSONException)
							{
								taskDetailLiveData.setValue(Resource.error("Error occurred", null))
							}
						}
						else
						{
							taskDetailLiveData.setValue(Resource.error("Error occurred", null))
						}
					}
					else
					{
						taskDetailLiveData.setValue(Resource.error("Error occurred", null))
					}
				}

			})
	}

	/**
	 * Same request pattern as fetchTaskDetail, adding taskType and taskKey to the caller's params.
	 */
	fun fetchTaskTimeline(params: RequestParams, taskType: String?, taskKey: String?)
	{
		params.add("taskType", taskType)
		params.add("taskKey", taskKey)
		timelinesLiveData.setValue(Resource.loading())

		ApiClient.getRequest("get_my_task_timeline.json", params,
			object: LoadingResponseHandler(null)
			{
				override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?)
				{
					super.onFailure(statusCode, headers, responseBody, error)
					timelinesLiveData.setValue(Resource.error("Error occurred", null))
				}

				override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray)
				{
					val response = String(responseBody, Charsets.UTF_8)
					val jsonObject = ResponseParser.parseJsonObject(response)
					// When the body cannot be parsed nothing is published, so observers keep the
					// loading state.
					if (jsonObject != null)
					{
						if(jsonObject.has("timeline"))
						{
							try
							{
								// All six timeline fields are read with getString, so any missing
								// field fails the whole timeline; only "ticket_timeline_updatedby"
								// is optional and stays unset when null.
								val jsonArray = jsonObject.getJSONArray("timeline")
								val timelines = arrayListOf<TicketTimeline>()
								for (i in 0..jsonArray.length() - 1)
								{
									val obj = jsonArray.getJSONObject(i)
									val timeline = TicketTimeline()
									timeline.udpateDate = obj.getString("ticket_timeline_updateddate")
									timeline.title = obj.getString("ticket_timeline_title")
									timeline.note = obj.getString("ticket_timeline_note")
									timeline.type = obj.getString("ticket_timeline_type")
									timeline.icon = obj.getString("ticket_timeline_icon")
									timeline.duration = obj.getString("ticket_timeline_duration")
									if (!obj.isNull("ticket_timeline_updatedby"))
									{
										timeline.updateBy = obj.getString("ticket_timeline_updatedby")
									}

									timelines.add(timeline)
								}

								// An empty timeline is published as an error rather than an empty
								// success.
								if(timelines.size > 0)
								{
									timelinesLiveData.setValue(Resource.success(timelines))
								}
								else
								{
									timelinesLiveData.setValue(Resource.error("Error occurred", null))
								}
							} catch (e: JSONException)
							{
								e.printStackTrace()
								timelinesLiveData.setValue(Resource.error("Error occurred", null))
							}
						}
						else
						{
							timelinesLiveData.setValue(Resource.error("Error occurred", null))
						}
					}
				}

			})
	}

	/**
	 * if daily check is needed, this function deletes the maintenance fields, values and overviews
	 * of the tickets deleted on the server
	 *
	 * the deletion runs after a short delay through Handler
	 */
	private fun postTicketDeletion(deletedTicketIds: JSONArray)
	{
		// Handler() binds to the current thread's Looper, so the deletion can run only after this
		// onSuccess has returned and the task list has been published, and no earlier than 100 ms
		// later.
		Handler().postDelayed({ deleteOfflineTickets(deletedTicketIds, this) }, 100)
	}

	companion object
	{
		// Each "DT" entry must be an object with an integer "ticket_id"; a bad entry throws and
		// stops the loop, leaving ids before it already handled.
		private fun deleteOfflineTickets(deletedTicketIds: JSONArray, myTaskViewModel: MyTaskViewModel)
		{
			try
			{
				val deletedIds = deletedTicketIds

				for (i in 0..deletedIds.length() - 1)
				{
					val deletedId = deletedIds.getJSONObject(i)
					val ticketId = deletedId.getInt("ticket_id")
					// The MaintenanceFormField, MaintenanceFormValue and MaintenanceOverview
					// results for this ticketId are gathered first and then passed together to
					// deleteRealmResults through the lambda given to realm.v0.
					val maintenanceFormFields = myTaskViewModel.realmHelper.realm.h1(MaintenanceFormField::class.java)
										.w("ticketId", ticketId)
										.B()

					val maintenanceFormValues = myTaskViewModel.realmHelper.realm.h1(MaintenanceFormValue::class.java)
										.w("ticketId", ticketId)
										.B()

					val maintenanceOverviews = myTaskViewModel.realmHelper.realm.h1(MaintenanceOverview::class.java)
										.w("ticketId", ticketId)
										.B()

					myTaskViewModel.realmHelper.realm.v0 { realm -> deleteRealmResults(maintenanceFormFields, maintenanceFormValues, maintenanceOverviews, realm) }
				}
			}
			catch (e: JSONException)
			{
				Log.d("MYTASK_VIEWMODEL", "failed delete maintenance realm, " + e.message)
				e.printStackTrace()
			}
		}

		private fun deleteRealmResults(x: RealmResults<*>, y: RealmResults<*>, z: RealmResults<*>, realm: Realm)
		{
			// Called on form fields, then form values, then overviews.
			x.e()
			y.e()
			z.e()
		}

		/*************************************************************************************
		 * These methods will handle offline tickets
		 ************************************************************************************/
		private fun updateValidUntil(obj: JSONObject, offlineTicket: TicketOfflineData, realm: Realm)
		{
			// A missing key, or the text "null" that getString returns for JSON null, keeps the
			// stored date; an unparseable date is only logged, and in every case the record still
			// goes to realm.X.
			try
			{
				if (obj.has("ticket_validuntil"))
				{
					// update validUntil
					val validUntil = obj.getString("ticket_validuntil")
					if (validUntil != null && validUntil != "null")
					{
						// The server value must use this same yyyy-MM-dd pattern to parse.
						val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
						offlineTicket.ticketValidUntil = dateFormat.parse(validUntil)
					}
				}
			} catch (e: ParseException)
			{
				e.printStackTrace()
			}
			realm.X(offlineTicket)
		}

		private fun deleteOfflineRecords(siteMaintenanceOfflineData: SiteMaintenanceOfflineData?, offlineTicket: TicketOfflineData, realm: Realm)
		{
			// The !! throws on null; the only caller reaches here after checking both records
			// exist. Site data is deleted before the ticket record.
			siteMaintenanceOfflineData!!.deleteFromRealm()
			offlineTicket.deleteFromRealm()
		}
	}
	/*************************************************************************************
	 * This will add the formOverview to the list to be build later
	 ************************************************************************************/
	private fun addFormOverview(formOverview: FormOverview)
	{
		// The list is never cleared, so applyOfflineState sees overviews from every ticket loaded
		// before.
		this.formOverviews.add(formOverview)
	}

	/**
	 * Joins the non-empty formGroup values with commas, skipping null, empty and the text "null";
	 * groups "A", "", "B" give "A,B". Returns null when there are no fields, but an empty string
	 * when fields exist and all groups are skipped; duplicates are kept.
	 */
	private fun buildFormGroups(ticketId: Int?, maintenanceformId: Int): String?
	{
		val realmResults = realmHelper.realm.h1(MaintenanceFormField::class.java)
										.w("ticketId", ticketId)
										.w("maintenanceformId", maintenanceformId)
										.o("formGroup")
										.B()

		var groups: String? = null

		if (realmResults.size > 0)
		{
			val groupsList = arrayListOf<CharSequence>()
			for (i in 0..realmResults.size - 1)
			{
				grp@ while (true)
				{
					val currentObj = realmResults[i]
					val group = (currentObj as MaintenanceFormField).formGroup

					if (group != null && group.length > 0 && group != "null")
					{
						groupsList.add(group)
					}

					break@grp
				}
			}

			groups = TextUtils.join(",", groupsList)
		}

		return groups
	}

	/**
	 * A JSONException skips only the current form; forms saved before it stay saved.
	 */
	private fun saveForms(forms: JSONArray?, ticketId: Int?)
	{
		if (forms != null && forms.length() > 0)
		{
			for (i in 0..forms.length() - 1)
			{
				try
				{
					//save the form to database
					val jsonForm = forms.getJSONObject(i)

					val maintenanceformId = jsonForm.getString("maintenanceform_id").toInt()
					val maintenanceFormCode = jsonForm.getString("maintenanceform_code")
					val maintenanceFormName = jsonForm.getString("maintenanceform_name")
					val siteOperatorCode = jsonForm.getString("siteoperator_code")
					// Reads the same object as jsonForm.
					val companyName = forms.getJSONObject(i).getString("company_name")
					val ticketNumber = jsonForm.getString("ticket_number")

					// get form groupd from form fields

					val formGroups = buildFormGroups(ticketId, maintenanceformId)

					// save form to realm
					var maintenanceForm: MaintenanceForm? = realmHelper.realm.h1(MaintenanceForm::class.java)
															.w("id", maintenanceformId)
															.D() as MaintenanceForm?
					realmHelper.realm.beginTransaction()

					if (maintenanceForm == null)
					{
						maintenanceForm = MaintenanceForm()
						maintenanceForm.setId(maintenanceformId)
					}

					maintenanceForm.setTicketNumber(ticketNumber)
					maintenanceForm.setSiteCode(siteOperatorCode)
					maintenanceForm.setCompanyName(companyName)
					maintenanceForm.setFormGroups(formGroups)

					realmHelper.realm.a1(maintenanceForm)
					realmHelper.realm.l()

					//append to the form overview list
					var maxInstance = -1

					// Stays -1 when neither key is present; form_maxinstance is checked last and
					// wins, so values 3 and 5 give 5.
					if (jsonForm.has("maintenanceform_maxinstance") && !jsonForm.isNull("maintenanceform_maxinstance"))
					{
						maxInstance = jsonForm.getInt("maintenanceform_maxinstance")
					}
					if (jsonForm.has("form_maxinstance") && !jsonForm.isNull("form_maxinstance"))
					{
						maxInstance = jsonForm.getInt("form_maxinstance")
					}
					// now add to formOverview
					val formOverview = FormOverview()
					// A null ticketId throws here, after the form has already been stored.
					formOverview.setTicketId(ticketId!!)
					formOverview.setMaintenanceFormId(maintenanceformId)
					formOverview.setMaintenanceFormCode(maintenanceFormCode)
					formOverview.setMaintenanceFormName(maintenanceFormName)
					formOverview.setMaxInstance(maxInstance)
					addFormOverview(formOverview)

				} catch (e: JSONException)
				{
					e.printStackTrace()
				}

			}
		}
	}

	/**
	 * get offline forms for a particular ticket
	 * save the form to realm so that it can be reused
	 *
	 * @param ticketId id of the ticket have offline handling
	 */
	private fun loadOfflineForms(ticketId: Int?)
	{
		// The stored jsonForm must be a JSON array; otherwise the error is logged and no overview
		// is added.
		val siteMaintenanceOfflineData = realmHelper.realm.h1(SiteMaintenanceOfflineData::class.java)
										.w("ticketId", ticketId)
										.D() as SiteMaintenanceOfflineData?

		if (siteMaintenanceOfflineData != null)
		{
			try
			{
				//convert to json array
				val jsonForms = JSONArray(siteMaintenanceOfflineData.jsonForm)

				saveForms(jsonForms, ticketId)

			} catch (e: JSONException)
			{
				e.printStackTrace()
			}

		}
	}

	/**
	 * Marks the ticket as available offline where its offline data exists.
	 * Returns the ticket, whether it is still valid and whether it still has forms.
	 */
	private fun applyOfflineState(ticket: Ticket, obj: JSONObject): Triple<Ticket, Boolean, Boolean>
	{
		// Both flags start true and only the PM branch can change them; AM, RM, WM and any other
		// type return the ticket with true and true.
		var isValid = true
		var hasForm = true
		when (ticket.type)
		{
			"AM" ->
			{
				// isNull is also true for a missing key, so the eatplist id is set only when a
				// value is present.
				if (!obj.isNull("eatplist_id"))
				{
					ticket.setEatpListId(obj.getInt("eatplist_id"))
				}

				// An AM ticket is marked offline and valid only when both TicketOfflineData and
				// PhysicalItemOfflineData results are non-empty; the ticket id is passed as an Int
				// to the first and as is to the second.
				val offlineTickets = realmHelper.realm.h1(TicketOfflineData::class.java)
										.w("ticketId", ticket.id.toInt())
										.B()
				val physicalItems = realmHelper.realm.h1(PhysicalItemOfflineData::class.java)
										.y("ticketId", ticket.id)
										.B()
				if (offlineTickets.size > 0 && physicalItems.size > 0)
				{
					ticket.setTicketOffline(true)
					ticket.setValid(true)
				}
			}
			"PM" ->
			{
				// A PM ticket counts as offline only when both its SiteMaintenanceOfflineData and
				// its TicketOfflineData are found.
				val siteMaintenanceOfflineData = realmHelper.realm.h1(SiteMaintenanceOfflineData::class.java)
										.w("ticketId", ticket.id.toInt())
										.D() as SiteMaintenanceOfflineData?
				var notOffline = siteMaintenanceOfflineData == null
				val offlineTicket = realmHelper.realm.h1(TicketOfflineData::class.java)
										.w("ticketId", ticket.id.toInt())
										.D() as TicketOfflineData?
				if (offlineTicket == null)
				{
					notOffline = true
				}

				if (!notOffline)
				{
					// The !! holds because notOffline is false only when offlineTicket was found.
					ticket.setCollaboration(offlineTicket!!.isCollaboration)
					ticket.setTicketOffline(true)
					// The stored valid-until is refreshed from the server JSON before
					// checkValidDate decides validity.
					realmHelper.realm.v0 { realm -> updateValidUntil(obj, offlineTicket, realm) }
					isValid = ticket.checkValidDate()
					if (!isValid)
					{
						// expired ticket: drop its offline data when none of its forms was filled
						loadOfflineForms(ticket.id.toInt())
						// Counts MaintenanceOverview results with this ticket's id for every entry
						// in formOverviews, including entries left by earlier tickets; e.g. two
						// forms with 0 and 1 overviews give 1 and the ticket is kept.
						var filledForms = 0
						for (i in 0..formOverviews.size - 1)
						{
							val formOverview = formOverviews[i]
							filledForms += realmHelper.realm.h1(MaintenanceOverview::class.java)
										.w("ticketId", ticket.id.toInt())
										.w("maintenanceformId", formOverview.maintenanceFormId)
										.B()
										.x("id", Sort.ASCENDING)
										.size
						}

						// With no filled form, the site and ticket offline records are removed and
						// hasForm is false, so callers drop the ticket from the list.
						if (filledForms <= 0)
						{
							realmHelper.realm.v0 { realm -> deleteOfflineRecords(siteMaintenanceOfflineData, offlineTicket, realm) }
							hasForm = false
						}
					}
				}

				// A PM ticket without offline data keeps both defaults, so it is valid and has
				// forms.
				ticket.setValid(isValid)
				ticket.setFormExist(hasForm)
			}
			"RM", "WM" ->
			{
				// RM and WM need both site data and an offline ticket for the current role to be
				// offline, but are always marked valid with forms.
				var notOffline = false
				val siteMaintenanceOfflineData = realmHelper.realm.h1(SiteMaintenanceOfflineData::class.java)
										.w("ticketId", ticket.id.toInt())
										.D() as SiteMaintenanceOfflineData?
				if (siteMaintenanceOfflineData == null)
				{
					notOffline = true
				}

				val offlineTicket = realmHelper.realm.h1(TicketOfflineData::class.java)
										.w("ticketId", ticket.id.toInt())
										.w("roleId", SessionHolder.currentUser!!.roleId)
										.D() as TicketOfflineData?
				if (offlineTicket == null)
				{
					notOffline = true
				}

				if (!notOffline)
				{
					ticket.setTicketOffline(true)
				}
				ticket.setValid(true)
				ticket.setFormExist(true)
			}
		}

		return Triple(ticket, isValid, hasForm)
	}

	/*************************************************************************************
	 * These variables will be used to handle offline tickets
	 ************************************************************************************/
	private val formOverviews = arrayListOf<FormOverview>()

	/*************************************************************************************
	 * these variables hold the loaded data for the views
	 ************************************************************************************/
	private val taskGroupsLiveData = MutableLiveData<Resource<ArrayList<MyTaskGroup>>>()
	/**
	 * Set to loading per fetch and replaced by success or error.
	 */
	private val tasksLiveData = MutableLiveData<Resource<ArrayList<Ticket>>>()
	/**
	 * Holds -1 when the server sends a null total.
	 */
	private val totalLiveData = MutableLiveData<Int>()
	/**
	 * True only when the last fetchTasksWithDailyCheck call ran the daily check.
	 */
	private val dailyCheckDoneLiveData = MutableLiveData<Boolean>()
	private val detailItemsLiveData = MutableLiveData<Resource<ArrayList<Any>>>()
	private val taskDetailLiveData = MutableLiveData<Resource<ArrayList<GeneralExpandableListChild>>>()
	private val timelinesLiveData = MutableLiveData<Resource<ArrayList<TicketTimeline>>>()

	/**
	 * The getters return the same objects as read-only LiveData, so only this class can publish
	 * values.
	 */
	val taskGroups: LiveData<Resource<ArrayList<MyTaskGroup>>>
		get() = taskGroupsLiveData
	val tasks: LiveData<Resource<ArrayList<Ticket>>>
		get() = tasksLiveData
	val total: LiveData<Int>
		get() = totalLiveData
	val dailyCheckDone: LiveData<Boolean>
		get() = dailyCheckDoneLiveData
	val detailItems: LiveData<Resource<ArrayList<Any>>>
		get() = detailItemsLiveData
	val taskDetail: LiveData<Resource<ArrayList<GeneralExpandableListChild>>>
		get() = taskDetailLiveData
	val timelines: LiveData<Resource<ArrayList<TicketTimeline>>>
		get() = timelinesLiveData

	/*************************************************************************************
	 * These inner classes will handle parsing of the json with Kotlin + Gson
	 ************************************************************************************/
	class TaskGroupCallback(private val context: Context,
							private val myTaskViewModel: MyTaskViewModel)
		: LoadingResponseHandler(null)
	{
		/**
		 * Publishes an error with an empty message without calling super.onFailure.
		 */
		override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?)
		{
			myTaskViewModel.taskGroupsLiveData.setValue(Resource.error("", null))
		}

		override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?)
		{
			// super.onSuccess runs before parsing.
			super.onSuccess(statusCode, headers, responseBody)

			// A null result from parseResponseWithHandler, or a missing "result" key, publishes
			// the same empty-message error.
			val jsonResult = ResponseParser.parseResponseWithHandler(context, String(responseBody!!, Charsets.UTF_8))

			if (jsonResult != null)
			{
				if (jsonResult.has("result"))
				{
					try
					{
						val jsonArray = jsonResult.getJSONArray("result")
						val taskGroups = arrayListOf<MyTaskGroup>()
						for (i in 0..jsonArray.length() - 1)
						{
							// Each group is parsed twice: Gson fills MyTaskGroup, then its "items"
							// array is parsed separately into MyTaskChild objects and assigned to
							// taskChild.
							val taskGroup = Gson().fromJson(jsonArray.getJSONObject(i).toString(), MyTaskGroup::class.java)
							val taskGroupType = object: TypeToken<ArrayList<MyTaskChild>>()
							{
							}.type
							val taskFilter = Gson().fromJson<ArrayList<MyTaskChild>>(jsonArray.getJSONObject(i)
																			.getJSONArray("items")
																			.toString(), taskGroupType)
							taskGroup.taskChild = taskFilter
							taskGroups.add(taskGroup)
						}

						myTaskViewModel.taskGroupsLiveData.setValue(Resource.success(taskGroups))
					} catch (e: Exception)
					{
						myTaskViewModel.taskGroupsLiveData.setValue(Resource.error("", null))
					}
				}
				else
				{
					myTaskViewModel.taskGroupsLiveData.setValue(Resource.error("", null))
				}
			}
			else
			{
				myTaskViewModel.taskGroupsLiveData.setValue(Resource.error("", null))
			}

		}

	}

}
