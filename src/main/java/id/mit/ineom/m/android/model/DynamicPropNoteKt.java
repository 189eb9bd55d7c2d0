/*
 * Static helper that builds a DynamicPropNote from a JSONObject through its companion's extra-data
 * factory.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONObject;

public final class DynamicPropNoteKt {
   public static final DynamicPropNote createNoteFromJson(JSONObject $this$createNoteFromJson) {
      return DynamicPropNote.Companion.newFromExtraDataJson($this$createNoteFromJson);
   }
}
