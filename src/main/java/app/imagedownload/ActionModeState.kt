package app.imagedownload

/** The action mode manager's own state: idle (after the mode last on, if any) or a mode selected. */
sealed class ActionModeState {
    class Idle(val item: ActionModeItem? = null) : ActionModeState()

    class Selected(val item: ActionModeItem) : ActionModeState()
}
