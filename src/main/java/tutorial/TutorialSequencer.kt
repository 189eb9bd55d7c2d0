/*
 * Runs a guided sequence of highlighted-view prompts over an activity and records the section as
 * done once the user reaches the end. show turns each TutorialViewProps into a TapTarget, keeping
 * list order, and starts a TapTargetSequence. When the sequence finishes, markCompleted writes a
 * ToggleSetting keyed by sectionId in a Realm transaction, and then the registered
 * SequenceListener is told. A cancelled sequence writes nothing and notifies no one. setListener
 * may be called before or after show, because the listener is read only at finish time.
 */
package tutorial

import android.app.Activity
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.Realm
import app.model4.ToggleSetting

class TutorialSequencer(
        private val activity: Activity,
        private val sectionId: String
) {

    interface SequenceListener {
        fun onSequenceFinished()
    }

    /**
     * Created on first use, which is the first finished sequence, so a tutorial that is cancelled
     * or never shown never builds it.
     */
    private val realmHelper by lazy { RealmHelper(activity) }

    /**
     * Holds a single listener: each setListener call replaces the previous one. If none is set,
     * finishing only records completion.
     */
    private var listener: SequenceListener? = null

    fun show(listOfSequenceViewProps: List<TutorialViewProps>) {
        TapTargetSequence(activity)
                .targets(toTapTargets(listOfSequenceViewProps))
                .listener(object : TapTargetSequence.Listener {
                    override fun onSequenceCanceled(lastTarget: TapTarget) {}

                    override fun onSequenceFinish() {
                        // Completion is stored before the listener runs, so a listener that reads
                        // the setting already sees the new value.
                        markCompleted()
                        listener?.onSequenceFinished()
                    }

                    override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {}
                })
                .start()
    }

    fun setListener(listener: SequenceListener) {
        this.listener = listener
    }

    private fun markCompleted() {
        val newTutorial = ToggleSetting(sectionId, false)
        // copyToRealmOrUpdate inside executeTransaction replaces an existing object with the same
        // primary key, so repeated finishes for one section leave one record.
        realmHelper.realm.executeTransaction { writeSeen(newTutorial, it) }
    }

    private fun toTapTargets(listOfSequenceViewProps: List<TutorialViewProps>): List<TapTarget> =
        mutableListOf<TapTarget>()
                .apply {
                    listOfSequenceViewProps.forEach {
                        add(toTapTarget(it))
                    }
                }

    /**
     * Only non-null props are applied. Each null leaves the library's default for that property
     * untouched.
     */
    private fun toTapTarget(targetViewProps: TutorialViewProps): TapTarget =
        TapTarget.forView(
                targetViewProps.targetView,
                targetViewProps.titleText,
                targetViewProps.descriptionText).apply {
            targetViewProps.outerCircleColor?.let { outerCircleColor(it) }
            targetViewProps.outerCircleAlpha?.let { outerCircleAlpha(it) }
            targetViewProps.targetCircleColor?.let { targetCircleColor(it) }
            targetViewProps.titleTextSize?.let { (titleTextSize(it)) }
            targetViewProps.titleTextColor?.let { titleTextColor(it) }
            targetViewProps.descriptionTextSize?.let { descriptionTextSize(it) }
            targetViewProps.descriptionTextColor?.let { descriptionTextColor(it) }
            targetViewProps.descriptionTextAlpha?.let { descriptionTextAlpha(it) }
            targetViewProps.textColor?.let { textColor(it) }
            targetViewProps.typeFace?.let { textTypeface(it) }
            targetViewProps.dimColor?.let { dimColor(it) }
            targetViewProps.drawShadow?.let { drawShadow(it) }
            targetViewProps.cancelable?.let { cancelable(it) }
            targetViewProps.tintTarget?.let { tintTarget(it) }
            targetViewProps.transparentTarget?.let { transparentTarget(it) }
            targetViewProps.icon?.let { icon(it) }
            targetViewProps.targetRadius?.let { targetRadius(it) }
        }

    private fun writeSeen(toggle: ToggleSetting, realm: Realm) {
        realm.copyToRealmOrUpdate(toggle)
    }
}
