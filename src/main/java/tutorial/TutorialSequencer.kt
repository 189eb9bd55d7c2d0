package tutorial

import android.app.Activity
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.Realm
import app.model4.ToggleSetting

/**
 * Shows a tap-target sequence for one section. When the whole sequence finishes, it stores a
 * ToggleSetting keyed by sectionId with on set to false.
 */
class TutorialSequencer(
        private val activity: Activity,
        private val sectionId: String
) {

    interface SequenceListener {
        fun onSequenceFinished()
    }

    private val realmHelper by lazy { RealmHelper(activity) }

    /**
     * Stays null until setListener is called. A finish with no listener still marks completion.
     */
    private var listener: SequenceListener? = null

    fun show(listOfSequenceViewProps: List<TutorialViewProps>) {
        TapTargetSequence(activity)
                .targets(toTapTargets(listOfSequenceViewProps))
                .listener(object : TapTargetSequence.Listener {
                    // A cancelled sequence records nothing, so it is not marked completed and the
                    // listener is not told.
                    override fun onSequenceCanceled(lastTarget: TapTarget) {}

                    override fun onSequenceFinish() {
                        // Completion is recorded before the listener is notified.
                        markCompleted()
                        listener?.onSequenceFinished()
                    }

                    override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {}
                })
                .c()
    }

    fun setListener(listener: SequenceListener) {
        this.listener = listener
    }

    private fun markCompleted() {
        val newTutorial = ToggleSetting(key = sectionId, on = false)
        realmHelper.realm.v0 { writeSeen(newTutorial, it) }
    }

    /**
     * Keeps the input order, which is the order the targets are shown in.
     */
    private fun toTapTargets(listOfSequenceViewProps: List<TutorialViewProps>): List<TapTarget> =
        mutableListOf<TapTarget>()
                .apply {
                    listOfSequenceViewProps.forEach {
                        add(toTapTarget(it))
                    }
                }

    /**
     * Null props are skipped, so the library defaults stay in place.
     */
    private fun toTapTarget(targetViewProps: TutorialViewProps): TapTarget =
        TapTarget.forView(
                targetViewProps.targetView,
                targetViewProps.titleText,
                targetViewProps.descriptionText).apply {
            targetViewProps.outerCircleColor?.let { p(it) }
            targetViewProps.outerCircleAlpha?.let { o(it) }
            targetViewProps.targetCircleColor?.let { r(it) }
            targetViewProps.titleTextSize?.let { (z(it)) }
            targetViewProps.titleTextColor?.let { x(it) }
            targetViewProps.descriptionTextSize?.let { g(it) }
            targetViewProps.descriptionTextColor?.let { e(it) }
            targetViewProps.descriptionTextAlpha?.let { d(it) }
            targetViewProps.textColor?.let { u(it) }
            targetViewProps.typeFace?.let { v(it) }
            targetViewProps.dimColor?.let { i(it) }
            targetViewProps.drawShadow?.let { l(it) }
            targetViewProps.cancelable?.let { b(it) }
            targetViewProps.tintTarget?.let { w(it) }
            targetViewProps.transparentTarget?.let { B(it) }
            targetViewProps.targetRadius?.let { t(it) }
        }

    private fun writeSeen(toggle: ToggleSetting, realm: Realm) {
        realm.X(toggle)
    }
}
