package api.json

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.edit
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import java.net.URI

object ServerConfig {

    /**
     * Reads the same key that initServerConfig and saveServerAddress write, returning the caller's
     * default when it is unset.
     */
    @JvmStatic
    fun getServerAddress(context: Context, defaultValue: String): String =
        PrefsHelper.getPreferencesString(context, "basic.server.ip", defaultValue)

    @JvmStatic
    fun initServerConfig(prefs: SharedPreferences) {
        var server = prefs.getString("basic.server.ip", null)
        if (server == null) {
            prefs.edit {
                putString("basic.server.ip", server ?: "127.0.0.1")
            }
            server = "127.0.0.1"
        }

        // Url.buildServerUrl uses this value as the host of server URLs.
        AppState.appVersion = server

        // any stored port is reset to 80
        val port = prefs.getInt("basic.server.port", -1)
        if (port != -1) {
            prefs.edit {
                putInt("basic.server.port", 80)
            }
        }

        if (prefs.getString("basic.saved.developer.options", "Production")
                .equals("Development", ignoreCase = true)
        ) {
            AppState.baseUrl = "https://"+prefs.getString("basic.saved.developer.urloptionsselection","")
        }else{
            AppState.baseUrl = "https://"+AppState.appVersion
        }
        AppState.baseUrl = "${AppState.baseUrl}/index.php/Mobile2/"

        // The finished base URL is also persisted, so it can be read back from preferences.
        prefs.edit { putString("basic.server.base.url", AppState.baseUrl) }
    }

    @SuppressLint("InflateParams")
    @JvmStatic
    fun showServerAddressDialog(
        context: Context,
        layoutInflater: LayoutInflater,
        onConfirmClick: (String) -> Unit
    ) {
        val view = layoutInflater.inflate(LayoutIds.activity_setting_config_server_address, null)

        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(context).apply {
            setTitle("Server Address")
            setView(view)
            // This handler is empty because the real OK handling is installed after show. A button
            // listener set through getButton replaces the builder's automatic dismiss.
            setPositiveButton(StringResourceIds.alert_button_ok, ::onPositiveClick)
            setNegativeButton(StringResourceIds.alert_button_cancel, ::onCancelClick)
        }.create()

        val editText = view.findViewById<EditText>(ViewIds.setting_ad_server_address_txt).apply {
            setText(PrefsHelper.getPreferencesString(context, "basic.server.ip", ""))
            // Places the cursor after the prefilled text.
            setSelection(length())
        }

        // getButton only returns a button once the dialog is shown, so the OK listener has to be
        // attached in the show listener.
        alertDialog.setOnShowListener { setSaveClickListener(alertDialog, editText, context, onConfirmClick,it) }
        alertDialog.show()
    }

    private fun setSaveClickListener(
        alertDialog: androidx.appcompat.app.AlertDialog,
        editText: EditText,
        context: Context,
        onConfirmClick: (String) -> Unit,
        dialog: DialogInterface
    ) {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            saveServerAddress(editText, context, onConfirmClick,dialog,it)
        }
    }

    private fun saveServerAddress(
        editText: EditText,
        context: Context,
        onConfirmClick: (String) -> Unit,
        di: DialogInterface,
        view:View
    ) {
        val rawInput = editText.text.toString()
        val isValidUrl = try {
            URI.create(rawInput)
            true
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }

        if (!isValidUrl) {
            // The toast shows the rejected text, and the dialog stays open because nothing
            // dismisses it.
            showToast(context, context.getString(StringResourceIds.setting_cannot_parse_url, rawInput))
        } else {

            // strip leading and trailing characters up to ' '
            val s = editText.text.toString()
            // Advances startIndex past leading characters at or below ' ', then moves endIndex
            // back past trailing ones. For empty text endIndex starts at -1, the loop never runs,
            // and the slice is empty.
            var startIndex = 0
            var endIndex = s.length - 1
            var startFound = false

            while (startIndex <= endIndex) {
                val index = if (!startFound) startIndex else endIndex
                val charAt = s[index]
                val match = charAt <= ' '

                if (!startFound) {
                    if (!match) startFound = true else startIndex++
                } else {
                    if (!match) break else endIndex--
                }
            }
            // endIndex is inclusive, hence the + 1 for subSequence's exclusive end.
            val baseUrl = s.subSequence(startIndex, endIndex + 1).toString()

            // The trimmed text is stored, but the callback below receives the untrimmed rawInput.
            PrefsHelper.putString2(context, "basic.server.ip", baseUrl)
            PrefsHelper.checkDeveloperOption(context)
            onConfirmClick(rawInput)
            // Dismissal is explicit because the replaced OK listener no longer closes the dialog
            // on its own.
            di.dismiss()
            showToast(context, "Configuration saved!")
        }
    }

    private fun onPositiveClick(di: DialogInterface, i: Int) {}
    /**
     * Cancel closes the dialog without saving anything.
     */
    private fun onCancelClick(di: DialogInterface, i: Int) = di.cancel()

    private fun showToast(context: Context, text: String) =
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}
