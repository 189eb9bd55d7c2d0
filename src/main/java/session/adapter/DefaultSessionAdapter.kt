package session.adapter

import app.view.ViewInflater

/**
 * Adds nothing to DefaultViewInflater, so all behaviour is inherited.
 */
class DefaultSessionAdapter : ViewInflater.DefaultViewInflater() {

}
