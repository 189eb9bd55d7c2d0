/*
 * Holds key handlers for the maintenance form screens. On Shift+F, the two page handlers read the
 * cached field list for the form (page 1) or for the form and asset (page 2). They turn it into
 * one text line per field, copy the text to the clipboard and show a toast. Every handler returns
 * false, so the key is never reported as handled and normal key processing continues.
 */
package app.maintenance

import android.content.Context
import android.view.KeyEvent
import android.widget.Toast
import app.component.MaintenanceFieldData
import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.mobile.android.util.ClipboardHelper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

object FormStructureKeyHandler {
    // Debug key hook; never consumes the key.
    @JvmStatic
    fun consumeKey(keyCode: Int, event: KeyEvent, context: Context?): Boolean {
        return false
    }

    /**
     * Each page-1 line holds the id, name, label and type, separated by " ; ", with the field's
     * defaultValue2 printed under the uiType label.
     */
    private fun describeFieldDetailed(
        it: MaintenanceFieldData
    ) = "id=${it.id} ; name=${it.name} ; label=${it.label} ; type=${it.type} ; uiType=${it.defaultValue2}"

    // Shift+F copies the page 1 form field structure to the clipboard.
    fun handlePage1StructureCopyKey(
        context: Context,
        keyCode: Int,
        event: KeyEvent,
        formQueryData: TicketForm
    ): Boolean {
        consumeKey(keyCode, event, context)
        if (keyCode == KeyEvent.KEYCODE_F && event.isShiftPressed) {
            val cacheStore = DependencyProvider.getCacheStore()
            // runBlocking blocks the calling thread until the field-options flow first emits.
            // firstOrNull gives null for a flow that completes empty, and that null becomes the
            // "<null>" text.
            val fields = runBlocking { cacheStore.listFieldOptions(formQueryData).firstOrNull() }
            val c = fields?.joinToString("\n") { describeFieldDetailed(it) } ?: "<null>"
            ClipboardHelper.copyToClipboard(context, c, "WelvoLix_page1FormStructure")
            Toast.makeText(context, "Form structure are copied to clipboard! (1)", Toast.LENGTH_SHORT).show()
        }
        return false
    }

    fun handlePage1OtherKey(
        context: Context,
        keyCode: Int,
        event: KeyEvent,
        formQueryData: TicketForm
    ): Boolean {
        return false
    }

    /**
     * The page-2 format is shorter: only id, name and label, separated by " : ".
     */
    private fun describeFieldBrief(
        it: MaintenanceFieldData
    ) = "id=${it.id} : name=${it.name} : label=${it.label}"

    // Shift+F copies the page 2 (asset) form field structure to the clipboard.
    fun handlePage2StructureCopyKey(
        context: Context,
        keyCode: Int,
        event: KeyEvent,
        asset: Asset,
        formQueryData: TicketForm
    ): Boolean {
        consumeKey(keyCode, event, context)
        if (keyCode == KeyEvent.KEYCODE_F && event.isShiftPressed) {
            val cacheStore = DependencyProvider.getCacheStore()
            // Unlike page 1, first() throws NoSuchElementException if the flow completes without
            // emitting; a null list still becomes "<null>".
            val fields = runBlocking { cacheStore.listAssetFieldOptions(formQueryData, asset).first() }
            val c = fields?.joinToString("\n") { describeFieldBrief(it) }
            ClipboardHelper.copyToClipboard(context, c ?: "<null>", "WelvoLix_page2FormStructure")
            Toast.makeText(context, "Form structure are copied to clipboard! (2)", Toast.LENGTH_SHORT).show()
        }
        return false
    }

    fun handleActivityKey(
        context: Context,
        keyCode: Int,
        event: KeyEvent,
        asset: Asset,
        activityData: AssetActivitySimpleValue,
        formQueryData: TicketForm
    ): Boolean {
        return false
    }
}
